/*
 * Builds a dialog whose only content is a TextView showing the message. Taps on the text go to a
 * ClickHandler of kind 27 that holds this dialog.
 */
package r9;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.click.ClickHandler;

/** A popup whose tap closes it. */
public class PopupDialog extends Dialog {
    public PopupDialog(Context context, CharSequence message) {
        super(context);
        TextView text = new TextView(context);
        text.setText(message);
        text.setOnClickListener(new ClickHandler(this, 27));
        setContentView(text);
    }
}
