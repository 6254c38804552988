/*
 * Checks, under Robolectric, how layout ids resolve to generated bindings: through DataBindingUtil
 * when inflating or when finding the binding of an existing root, and directly through three
 * DataBinderMapperImpl classes from different packages. Some tests inflate real layouts from the
 * app's R and check the resulting binding's type. Others give a mapper a FrameLayout tagged by
 * hand, to see how the root's tag is judged against the requested layout id. Mappers are
 * constructed in the tests that need them, so no mapper instance is shared between tests.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bindings.GntAdNativeLayoutBinding;

import com.model.x.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Data-binding lookup: DataBindingUtil → app-level merged mapper → module mappers. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** A native-ad template layout inflates into its binding through DataBindingUtil. */
    @Test
    public void adTemplateLayoutBindsThroughDataBindingUtil() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflating with no parent and attachToParent false leaves the root standalone, so
        // getRoot() below is this binding's own top view.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.gnt_ad_native_layout, null, false);
        assertTrue(binding instanceof GntAdNativeLayoutBinding);
        // getBinding and bind must both return this same instance rather than build a second
        // binding over the same root; assertSame checks identity, not equality.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
        // A layout no mapper knows gives no binding.
        assertNull(DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.launcher_loading_terms, null, false));
    }

    /** Icon-edit layouts bind through DataBindingUtil; the stroke item's binding is IconStrokeEditItemBinding. */
    @Test
    public void iconEditLayoutsBindThroughDataBindingUtil() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.icon_stroke_edit_item, null, false)
                instanceof binding.IconStrokeEditItemBinding);
        // The shape binding is kept so its root can be handed to a mapper directly below.
        ViewDataBinding shape = DataBindingUtil.inflate(inflater, R.layout.icon_shape_edit_item, null, false);
        assertTrue(shape instanceof binding.IconShapeEditItemBinding);
        // Several roots are only tag-checked; no binding is built from them.
        assertNull(new com.android.wallpaper.DataBinderMapperImpl()
                .getDataBinder(null, new View[]{shape.getRoot()}, R.layout.icon_shape_edit_item));
    }

    /** Null tag → RuntimeException, foreign tag → IllegalArgumentException, unknown id → null. */
    @Test
    public void mapperChecksTheRootTag() {
        // A bare FrameLayout starts with no tag, so the first call exercises the untagged-root
        // path.
        com.da.config.DataBinderMapperImpl mapper = new com.da.config.DataBinderMapperImpl();
        View root = new FrameLayout(RuntimeEnvironment.getApplication());
        // The catch order matters: IllegalArgumentException is a RuntimeException, so it is caught
        // first and turned into a failure, and only other runtime exceptions whose message
        // mentions "tag" pass.
        try {
            mapper.getDataBinder(null, root, R.layout.gnt_medium_template_view);
            fail();
        } catch (IllegalArgumentException e) {
            fail("null tag must not be an IllegalArgumentException");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("tag"));
        }
        // The tag names gnt_ad_native_layout while gnt_medium_template_view is requested, so the
        // mapper must reject the mismatch and end its message with the tag.
        root.setTag("layout/gnt_ad_native_layout_0");
        try {
            mapper.getDataBinder(null, new View[]{root}, R.layout.gnt_medium_template_view);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().endsWith("layout/gnt_ad_native_layout_0"));
        }
        // With the same tag, an id this mapper does not handle gives null rather than throwing,
        // while the tag's own layout id yields a binding.
        assertNull(mapper.getDataBinder(null, root, R.layout.launcher_loading_terms));
        assertNotNull(mapper.getDataBinder(null, root, R.layout.gnt_ad_native_layout));
    }

    /** The app module's layouts bind through DataBindingUtil; the landscape tag picks the land binding. */
    @Test
    public void appModuleLayoutsBindThroughDataBindingUtil() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_shape_option, null, false)
                instanceof com.jallevia.launcher.databinding.ItemShapeOptionBindingImpl);
        // Calling the app-level mapper directly tests the tag-to-class choice without inflating
        // anything.
        androidx.databinding.DataBinderMapper mapper = new com.jallevia.launcher.DataBinderMapperImpl();
        View land = new FrameLayout(context);
        // The "layout-land/" prefix makes the same layout id produce the landscape binding class,
        // and getLayoutId maps that tag string back to theme_icon_shape_layout.
        land.setTag("layout-land/theme_icon_shape_layout_0");
        assertTrue(mapper.getDataBinder(null, land, R.layout.theme_icon_shape_layout)
                instanceof com.jallevia.launcher.databinding.ThemeIconShapeLayoutBindingLandImpl);
        org.junit.Assert.assertEquals(R.layout.theme_icon_shape_layout, mapper.getLayoutId("layout-land/theme_icon_shape_layout_0"));
        // An id this mapper does not own gives null, even though the root carries a valid
        // landscape tag.
        assertNull(mapper.getDataBinder(null, land, R.layout.gnt_ad_native_layout));
        // Retagging the same view with item_shape_option's tag makes it a foreign tag for
        // theme_icon_shape_layout.
        land.setTag("layout/item_shape_option_0");
        try {
            mapper.getDataBinder(null, land, R.layout.theme_icon_shape_layout);
            fail();
        } catch (IllegalArgumentException expected) {
            // a tag of another layout
        }
    }
}
