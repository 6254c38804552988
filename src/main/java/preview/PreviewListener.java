package preview;

/** Redraws a preview once the layer setting is known. */
public interface PreviewListener {
    void onPreviewUpdate(boolean layersEnabled);
}
