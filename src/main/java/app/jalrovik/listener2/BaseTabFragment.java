package app.jalrovik.listener2;

import androidx.fragment.app.Fragment;

/** Base of the store's tab fragments. */
public class BaseTabFragment extends Fragment {
}
