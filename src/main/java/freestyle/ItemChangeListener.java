package freestyle;

import com.liblauncher.freestyle.bean.FreeStyleItemBean;

/** Told which free-style item to show. */
public interface ItemChangeListener {
    void showItem(int position, FreeStyleItemBean bean);
}
