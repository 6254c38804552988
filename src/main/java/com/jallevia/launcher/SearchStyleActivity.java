/*
 * A screen whose whole content is one text view showing the style title, built in code without a
 * layout file.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The search-bar widget's style screen. */
public class SearchStyleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(com.model.x.launcher.R.string.search_style_title);
        // No other views or settings are added, so the title is all the screen shows.
        setContentView(title);
    }
}
