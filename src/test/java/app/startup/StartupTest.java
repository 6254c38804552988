package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.model.x.launcher.R;

import databinding.IconPackSelectBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Icon Studio start-up tables. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /** A studio layout's root tag resolves through LayoutIds when DataBindingUtil binds it. */
    @Test
    public void studioTagsResolveThroughLayoutIds() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        View root = inflater.inflate(R.layout.lib_iconpack_select_layout, null, false);
        assertTrue(DataBindingUtil.bind(root) instanceof IconPackSelectBinding);
        // Each putPair call files both layouts of its pair.
        assertEquals(22, LayoutIds.layoutNames.size());
        assertEquals(R.layout.lib_texture_config_bottom_container, new com.galnerel.edit.studio.DataBinderMapperImpl()
                .getLayoutId("layout/lib_texture_config_bottom_container_0"));
    }
}
