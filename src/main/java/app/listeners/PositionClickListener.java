package app.listeners;

import android.content.Intent;
import android.view.View;

import app.suggestions.SuggestionsAdapter;

/**
 * Clicks on list items by position. Kind 1: a suggested app is launched.
 */
public final class PositionClickListener implements View.OnClickListener {

    private final int position;
    private final int kind;
    private final Object target;

    public PositionClickListener(int position, int kind, SuggestionsAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.target = adapter;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            SuggestionsAdapter adapter = (SuggestionsAdapter) target;
            Intent intent = adapter.items.get(position).info.intent;
            if (intent != null) {
                adapter.context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
