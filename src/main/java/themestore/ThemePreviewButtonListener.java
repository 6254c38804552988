package themestore;

import android.content.Intent;
import android.view.View;

import com.galnerel.edit.studio.HomeActivity;
import com.model.x.launcher.R;
import com.welrovan.theme.store.ThemePreviewActivity;

import app.jalrovik.listener2.ThemeShapeFragment;

/**
 * Buttons of the theme preview: kind 0 = back, 1 = customize (opens the icon studio), 2 = edit (opens the
 * shape editor over the preview and hides the edit and back buttons until back closes it).
 */
public final class ThemePreviewButtonListener implements View.OnClickListener {
    public final ThemePreviewActivity activity;
    public final int kind;

    public ThemePreviewButtonListener(ThemePreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.startActivity(new Intent(activity, HomeActivity.class));
                break;
            default: {
                ThemeShapeFragment fragment = new ThemeShapeFragment();
                activity.binding.getFragmentContainer().setVisibility(View.VISIBLE);
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(activity.binding.getFragmentContainer().getId(), fragment)
                        .commit();
                activity.setFragment(fragment);
                activity.binding.getEditButton().setVisibility(View.GONE);
                activity.binding.getBackButton().setVisibility(View.GONE);
                break;
            }
        }
    }
}
