/*
 * Shows the FAQ string as the activity's whole content, in a single TextView that carries the
 * feedback_faq_text id.
 */
package com.example.feedback_client;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.model.x.launcher.R;

/** The feedback FAQ. */
public class FeedbackFAQActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setId(R.id.feedback_faq_text);
        text.setText(R.string.feedback_faq_text);
        setContentView(text);
    }
}
