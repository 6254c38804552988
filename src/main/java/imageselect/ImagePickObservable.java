package imageselect;

/** A screen that picks gallery images and tells a listener which one was picked. */
public interface ImagePickObservable {
    void setOnImagePickListener(OnImagePickListener listener);

    /** Told the picked image. */
    interface OnImagePickListener {
        void onImagePicked(android.net.Uri uri);
    }
}
