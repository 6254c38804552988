/*
 * Shows the card names from the "list" extra as plain rows. Any finish, including a back press,
 * returns RESULT_OK with the list under the same key.
 */
package com.example.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/** Lists the search page's cards ("list" extra); closing hands the list back as the result. */
public class CardManager extends Activity {
    private ArrayList<String> cards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cards = getIntent().getStringArrayListExtra("list");
        // A missing extra becomes an empty list, so finish() returns an empty list rather than
        // null.
        if (cards == null) {
            cards = new ArrayList<>();
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cards));
        setContentView(list);
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("list", cards));
        super.finish();
    }
}
