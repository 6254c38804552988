package app.themelist;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.model.x.launcher.R;

import launcher.clicks.ClickHandler;

/** A dialog offering to watch a rewarded ad; its button runs listener (none: the tap does nothing). */
public class ClickListenerHolder extends Dialog {
    public View.OnClickListener listener;

    public ClickListenerHolder(Context context) {
        super(context);
        setContentView(R.layout.reward_ad_dialog);
        Button watch = findViewById(R.id.reward_ad_watch);
        watch.setOnClickListener(new ClickHandler(this, 4));
    }
}
