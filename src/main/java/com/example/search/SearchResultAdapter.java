/*
 * Watches the query field and rebuilds the result rows on each edit. afterTextChanged looks up the
 * installed launcher activities, keeps those whose label contains the query, sorts them by label,
 * then switches the page between the history and hot lists and the results. Each row is a padded
 * TextView, and a long-press opens a ResultMenu for that row's result.
 */
package com.example.search;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallevia.launcher.AllAppsList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.iconmark.IconDecorLoader;
import menu.ResultMenu;
import results.SearchResult;

/**
 * The search page's results: the typed text lists the installed apps whose name holds it (ignoring case),
 * one SearchResult row each, in place of the history and hot lists; a long-press on a row opens its ResultMenu.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TextWatcher {
    private final SearchActivity activity;
    public final List<SearchResult> items = new ArrayList<>();

    public SearchResultAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed and lower-cased with Locale.ROOT, so "  Maps " becomes "maps" on every device
        // locale.
        String query = s.toString().trim().toLowerCase(Locale.ROOT);
        items.clear();
        // An empty query skips the app lookup, leaving items empty.
        for (ResolveInfo info : query.isEmpty() ? new ArrayList<ResolveInfo>() : AllAppsList.findActivitiesForPackage(activity, null)) {
            String label = info.loadLabel(activity.getPackageManager()).toString();
            String packageName = info.activityInfo.packageName;
            // Skips this app's own package; the test is a substring match, so "maps" matches
            // "Google Maps".
            if (!packageName.equals(activity.getPackageName()) && label.toLowerCase(Locale.ROOT).contains(query)) {
                // An explicit launcher intent for the matched activity's component.
                Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(new ComponentName(packageName, info.activityInfo.name));
                items.add(new SearchResult(packageName, intent, label));
            }
        }
        // Sorted case-insensitively, so "alarm" comes before "Browser".
        items.sort((a, b) -> a.label.compareToIgnoreCase(b.label));
        // An empty query shows history and hot words and hides the results; any text does the
        // reverse.
        activity.binding.historyView.setVisibility(query.isEmpty() ? View.VISIBLE : View.GONE);
        activity.binding.hotView.setVisibility(query.isEmpty() ? View.VISIBLE : View.GONE);
        activity.binding.resultView.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
        // The whole list is rebuilt, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // The padding values are raw pixels.
        view.setPadding(32, 24, 32, 24);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchResult result = items.get(position);
        ((TextView) holder.itemView).setText(result.label);
        // Set on every bind so that a recycled row opens the menu for its current result;
        // returning true consumes the long-press.
        holder.itemView.setOnLongClickListener(v -> {
            ResultMenu menu = new ResultMenu(activity);
            menu.show(v, new IconDecorLoader(result, activity, menu));
            return true;
        });
    }
}
