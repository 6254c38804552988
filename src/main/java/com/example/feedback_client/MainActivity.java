/*
 * Builds the feedback screen in code: a vertical layout holding a list of feedback topics, one
 * unticked CheckItem per feedback_topics string in resource order, above the FAQ button. A tap on
 * that button goes through DispatchClickListener kind 14 with this activity.
 */
package com.example.feedback_client;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checklist.CheckItem;
import app.checklist.CheckItemAdapter;

import app.iconmark.DispatchClickListener;

import com.model.x.launcher.R;

import java.util.ArrayList;

/** The feedback screen: the topics the feedback is about, ticked in a check list, and the FAQ button. */
public class MainActivity extends AppCompatActivity {
    /**
     * This is the list handed to CheckItemAdapter in onCreate.
     */
    public final ArrayList<CheckItem> topics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button faq = new Button(this);
        faq.setId(R.id.feedback_faq);
        faq.setText(R.string.feedback_faq);
        faq.setOnClickListener(new DispatchClickListener(this, 14));
        // This local shadows the topics field, so the field is reached as this.topics below.
        RecyclerView topics = new RecyclerView(this);
        topics.setLayoutManager(new LinearLayoutManager(this));
        for (String topic : getResources().getStringArray(R.array.feedback_topics)) {
            this.topics.add(new CheckItem(topic, false));
        }
        topics.setAdapter(new CheckItemAdapter(this.topics));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(topics);
        root.addView(faq);
        setContentView(root);
    }
}
