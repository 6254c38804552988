/*
 * Lists the static SelectAppsActivity.allApps, so the count and rows follow that shared list and
 * callers must notify after changing it. Each bind sets the name and the tick from app.selected
 * and attaches fresh listeners, so a recycled row never keeps the previous app's handlers.
 */
package app.selectapps;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.DispatchClickListener;
import app.event.MultiEventHandler;
import app.imageselector.adapter.ActionClickListener;

import com.model.x.launcher.R;
import com.welrovan.select.activities.SelectAppsActivity;

import k6.SelectableApp;

/**
 * Rows of SelectAppsActivity. A row tap toggles the app (action 2, limited through eventHandler); the tick icon
 * toggles it through the activity (action 1 with a limit, DispatchClickListener kind 4 without one).
 */
public final class SelectAppsAdapter extends RecyclerView.Adapter<SelectAppViewHolder> {
    public final SelectAppsActivity activity;
    public MultiEventHandler eventHandler;

    public SelectAppsAdapter(SelectAppsActivity activity) {
        this.activity = activity;
        // The handler is copied from the activity once; if the activity replaces its eventHandler
        // later, this adapter keeps the old one.
        this.eventHandler = activity.eventHandler;
    }

    @Override
    public int getItemCount() {
        return SelectAppsActivity.allApps.size();
    }

    @Override
    public SelectAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectAppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectAppViewHolder holder, int position) {
        SelectableApp app = SelectAppsActivity.allApps.get(position);
        holder.title.setText(app.title);
        holder.checkIcon.setImageResource(app.selected ? R.drawable.app_check : R.drawable.app_uncheck);
        holder.itemView.setOnClickListener(new ActionClickListener(this, 2, app, holder));
        // The tick's listener depends on maxSelectCount at bind time; a limit of 0 or less gets
        // the kind-4 dispatch listener.
        holder.checkIcon.setOnClickListener(activity.maxSelectCount > 0
                ? new ActionClickListener(activity, 1, app, holder.checkIcon)
                : new DispatchClickListener(activity, 4, app, holder.checkIcon));
    }
}
