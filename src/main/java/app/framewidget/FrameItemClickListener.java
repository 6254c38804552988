package app.framewidget;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import app.frameedit.FrameHolder;

import com.widgetbox.lib.framewidget.FrameEditActivity;

/** Kind 0: a photo slot of the frame editor was tapped; its crop is cleared and an image is picked for it. */
public final class FrameItemClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final FrameHolder editor;

    public FrameItemClickListener(int index, int kind, FrameHolder editor) {
        this.index = index;
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.frameBean.frame_item_crop.put(index, Uri.EMPTY);
        if (editor.getContext() instanceof FrameEditActivity) {
            ((FrameEditActivity) editor.getContext()).pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        }
    }
}
