package com.example.feedback_client;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.iconmark.DispatchClickListener;

import com.model.x.launcher.R;

/** The feedback screen; its FAQ button opens the FAQ. */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button faq = new Button(this);
        faq.setId(R.id.feedback_faq);
        faq.setText(R.string.feedback_faq);
        faq.setOnClickListener(new DispatchClickListener(this, 14));
        setContentView(faq);
    }
}
