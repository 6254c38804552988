package com.jallevia.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.model.x.launcher.R;

import app.jalrovik.listener2.ActionClickListener;
import fenrira.ExpandClickHandler;

/** The newer compose widget (8033): a tap on its photo picks a new one. */
public class NewComposeWidgetView extends ComposeWidgetView {
    public NewComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAppWidget(int appWidgetId) {
        super.setAppWidget(appWidgetId);
        ImageView image = findViewById(R.id.compose_widget_image);
        image.setOnClickListener(new ActionClickListener(1, image, this));
    }

    /** The photo iv of widget was tapped: the user picks the widget's new photo, as with the gallery button. */
    public static void pickPhoto(ImageView iv, NewComposeWidgetView widget) {
        new ExpandClickHandler(widget, iv, android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888),
                widget.imagePath == null ? "" : widget.imagePath, 1).onClick(iv);
    }
}
