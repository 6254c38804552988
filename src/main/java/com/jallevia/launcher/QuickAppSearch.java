/*
 * A search dialog over the launcher's drawer apps. Each edit cancels the pending search request
 * and posts it again, so the search runs only once typing has paused for the delay. processRequest
 * rebuilds the result column from scratch each time, adding one launcher shortcut view per
 * matching app.
 */
package com.jallevia.launcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.app.AppCompatDialog;
import com.model.x.launcher.R;
import java.util.Locale;

/**
 * Quick app search: a search box over the launcher's apps. Each change of the text, once typing pauses,
 * lists the apps whose names contain it; a tap on one starts it.
 */
public class QuickAppSearch extends AppCompatDialog {
    /**
     * Milliseconds, since it is handed to postDelayed.
     */
    static final long TYPING_DELAY = 150L;
    static final int ACTION_SEARCH = 100;
    private final Launcher mLauncher;
    final EditText mQuery;
    final LinearLayout mResults;
    /**
     * One instance is reused so that removeCallbacks finds and cancels the earlier posting of it.
     */
    private final LauncherActionRunnable mSearchRequest = new LauncherActionRunnable(this, ACTION_SEARCH);

    public QuickAppSearch(Launcher launcher) {
        super(launcher);
        mLauncher = launcher;
        LinearLayout content = new LinearLayout(launcher);
        content.setOrientation(LinearLayout.VERTICAL);
        mQuery = new EditText(launcher);
        mQuery.setHint(R.string.quick_app_search_hint);
        mQuery.setSingleLine(true);
        content.addView(mQuery);
        mResults = new LinearLayout(launcher);
        mResults.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(launcher);
        scroll.addView(mResults);
        content.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        mQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "ca" quickly posts at t for "c", then at t+50 removes that and reposts
                // for "a", so the search runs once, at t+200.
                mQuery.removeCallbacks(mSearchRequest);
                mQuery.postDelayed(mSearchRequest, TYPING_DELAY);
            }
        });
    }

    /** The text typed, trimmed. */
    public static String getRequest(QuickAppSearch search) {
        // Trimming makes a request of only spaces empty, so processRequest lists nothing for it.
        return search.mQuery.getText().toString().trim();
    }

    /** Lists the apps whose name contains request (ignoring case); an empty request lists none. */
    public static void processRequest(QuickAppSearch search, String request) {
        // Old results are cleared before the empty check, so an emptied box also empties the list.
        search.mResults.removeAllViews();
        if (request.isEmpty()) {
            return;
        }
        // Both sides are lowercased with Locale.ROOT, so "cam" matches "Camera" whatever the
        // device language is.
        String query = request.toLowerCase(Locale.ROOT);
        for (AppInfo app : search.mLauncher.mDrawerShowApps) {
            // Apps with a null title can never match.
            if (app.title != null && app.title.toString().toLowerCase(Locale.ROOT).contains(query)) {
                BubbleTextView view = search.mLauncher.createShortcut(null, new ShortcutInfo(app));
                // Opaque black overrides whatever text colour the shortcut view was created with.
                view.setTextColor(0xFF000000);
                search.mResults.addView(view);
            }
        }
    }
}
