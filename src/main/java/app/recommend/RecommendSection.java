package app.recommend;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/** A home-feed section; its "more" button opens the wallpaper recommendations. */
public class RecommendSection {
    private final AppCompatActivity activity;
    /** The section's view, which the recommendation sheet refreshes. */
    public final View sectionView;

    public RecommendSection(AppCompatActivity activity, View sectionView) {
        this.activity = activity;
        this.sectionView = sectionView;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /** Shows the apply confirmation of the given type; OK runs resultListener. */
    public static void showDialog(FragmentManager fragmentManager, int type, Runnable resultListener) {
        ApplyConfirmDialog dialog = new ApplyConfirmDialog();
        dialog.type = type;
        dialog.resultListener = resultListener;
        dialog.show(fragmentManager, "ApplyConfirmDialog");
    }
}
