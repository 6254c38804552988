package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.jalrovik.listener2.ClickDispatcher;

/** A message with an OK button; OK tells the callback (action 1) and closes the dialog. */
public class PromptDialog extends Dialog {
    /** Answer of the prompt. */
    public interface Callback {
        void onAction(int action);
    }

    public final Callback callback;
    /** Set once the user confirmed. */
    public boolean handled;

    public PromptDialog(Context context, CharSequence message, Callback callback) {
        super(context);
        this.callback = callback;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ClickDispatcher(this, 3));
        layout.addView(ok);
        setContentView(layout);
    }
}
