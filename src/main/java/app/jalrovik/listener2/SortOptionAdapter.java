/*
 * Feeds a dialog's single-choice list: row i shows names[i], reports sortTypes[i] as its id, and
 * is checked when that type equals checkedType.
 */
package app.jalrovik.listener2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** The rows of a sort dialog: one radio row per sort name, the row of the current sort type checked. */
public class SortOptionAdapter extends BaseAdapter {
    private final MaterialAlertDialogBuilder builder;
    private final int[] sortTypes;
    private final int checkedType;
    private final String[] names;
    public final int kind;

    public SortOptionAdapter(MaterialAlertDialogBuilder builder, int[] sortTypes, int checkedType, String[] names, int kind) {
        this.builder = builder;
        this.sortTypes = sortTypes;
        this.checkedType = checkedType;
        this.names = names;
        this.kind = kind;
    }

    @Override
    public int getCount() {
        // Counting the shorter array keeps each position valid in both arrays, so 4 names and 3
        // types give 3 rows.
        return Math.min(names.length, sortTypes.length);
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the sort type itself, not the position.
        return sortTypes[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a CheckedTextView, and the root of the platform
        // single-choice layout is one.
        CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                : (CheckedTextView) android.view.LayoutInflater.from(builder.getContext())
                        .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        row.setText(names[position]);
        // This is set on every bind, so a recycled row drops a stale check.
        row.setChecked(sortTypes[position] == checkedType);
        return row;
    }
}
