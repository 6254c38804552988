/*
 * A bare activity with a single button, labelled with the platform's OK string, as its whole
 * content. The button's click goes to a ClickHandler of kind 5, which is given this activity.
 */
package com.jallevia.draggablegridviewpager;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import app.click.ClickHandler;

/** The draggable grid pager's test screen; its button closes it. */
public class DraggableGridViewPagerTestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button close = new Button(this);
        close.setText(android.R.string.ok);
        close.setOnClickListener(new ClickHandler(this, 5));
        setContentView(close);
    }
}
