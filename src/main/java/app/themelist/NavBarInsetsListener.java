/*
 * Pads a view by the navigation bar insets on the left, right and bottom, with no top padding. It
 * returns the insets unconsumed, so they keep being dispatched.
 */
package app.themelist;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class NavBarInsetsListener implements OnApplyWindowInsetsListener {

    public NavBarInsetsListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        v.setPadding(navBar.left, 0, navBar.right, navBar.bottom);
        return insets;
    }
}
