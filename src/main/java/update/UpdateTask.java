/*
 * Runnable that, for kind 4, passes the stored enabled flag to the preview section's listener. Any
 * other kind does nothing when run.
 */
package update;

import app.connection.MultiHandler;
import preview.PreviewSection;

/** Kind 4: tells the preview section's listener (handler.ref) whether layers are on. */
public class UpdateTask implements Runnable {
    private final MultiHandler handler;
    private final boolean enabled;
    private final int kind;

    public UpdateTask(MultiHandler handler, boolean enabled, int kind) {
        this.handler = handler;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            // handler.ref must hold a PreviewSection whenever kind is 4, or this cast throws
            // ClassCastException.
            PreviewSection section = (PreviewSection) handler.ref;
            // If no listener is set, the task ends without effect.
            if (section.listener != null) {
                section.listener.onPreviewUpdate(enabled);
            }
        }
    }
}
