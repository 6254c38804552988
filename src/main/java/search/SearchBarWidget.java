package search;

import android.content.Context;
import android.view.LayoutInflater;
import com.example.search.SearchActivity;
import com.jallevia.launcher.LauncherKKWidgetHostView;
import com.model.x.launcher.R;

/** The search bar widget (8081): a tap opens the launcher's search page with the keyboard up. */
public class SearchBarWidget extends LauncherKKWidgetHostView {
    public SearchBarWidget(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.search_bar_widget, this, true);
        setOnClickListener(v -> SearchActivity.launch(getContext(), true, true));
    }
}
