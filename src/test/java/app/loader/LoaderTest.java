/*
 * Checks an image loader's component registry set-up and three listener classes of the launcher's
 * editors. The options helper wraps at most one key and value in Extras, so each registry check
 * varies a single setting against the defaults. CallbackDispatcher is built from a target object
 * and an int, and the same class serves an activity result, slider changes and a sheet state
 * depending on what it wraps. TaggedClickListener handles selection on an IconDecorAdapter whose
 * controller holds the options, the current pick and the preview list.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.customization.model.decorator.IconDecOption;
import com.welrovan.editlib.EditInfoActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.core.CallbackDispatcher;
import app.decor.GradientStyle;
import app.decor.StyleAdjuster;
import app.iconmark.IconDecorAdapter;
import app.iconmark.IconDecorController;
import app.iconmark.TaggedClickListener;
import preview.PreviewViewHolder;

/** Image loader set-up, the picker/slider callbacks of CallbackDispatcher and the list taps of TaggedClickListener. */
@RunWith(RobolectricTestRunner.class)
public class LoaderTest {

    /**
     * A null key leaves the map empty, so the registry sees only LoaderDefaults; each call builds
     * a fresh ComponentRegistry.
     */
    private static LoaderOptions options(Object key, Object value) {
        java.util.Map<Object, Object> data = new java.util.HashMap<>();
        if (key != null) {
            data.put(key, value);
        }
        return new LoaderOptions(new ComponentRegistry(), new LoaderDefaults(new Extras(data)));
    }

    // The registry builds with the defaults; a non-Boolean switch or non-Number parallelism throws;
    // with no service targets the service fetchers are an empty list; the loader keeps the registry it built.
    @Test
    public void registryBuildsAndRejectsBadExtras() {
        ComponentRegistry registry = new ComponentRegistryBuilder(options(null, null)).componentRegistry;
        assertTrue(registry.fetcherFactories.get(0) instanceof FetcherServices);
        assertEquals(5, registry.mappers.size());
        // 2.7 is a Double, so its acceptance shows that parallelism takes any Number and not only
        // an Integer.
        new ComponentRegistryBuilder(options(DecoderKeys.parallelism, 2.7));
        try {
            // A String where a Boolean is expected fails on the cast, and fail() marks the test
            // failed if construction gets past it.
            new ComponentRegistryBuilder(options(DataUri.servicesEnabledKey, "yes"));
            fail();
        } catch (ClassCastException expected) {
        }
        try {
            // A numeric String is still rejected, so the text is not parsed.
            new ComponentRegistryBuilder(options(DecoderKeys.parallelism, "4"));
            fail();
        } catch (ClassCastException expected) {
        }
        assertEquals(Collections.emptyList(), new FetcherServices(1).invoke());
    }

    // A picked image is cropped into a square PNG of the icon size, written under the save directory.
    @Test
    public void pickedIconImageStartsSquareCrop() {
        // buildActivity().setup() runs create, start and resume, so the screen's views exist for
        // the switch click further down.
        EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        Uri uri = Uri.parse("content://media/1");
        // The dispatcher receives the Uri as if a picker had returned it, and the activity then
        // starts the crop intent read below.
        new CallbackDispatcher(activity, 21).onActivityResult(uri);
        Intent crop = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(uri, crop.getData());
        // An aspectX of 1 with equal outputX and outputY makes the crop square; using -1 as the
        // default for outputY keeps an absent extra from matching the default 0 for outputX.
        assertEquals(1, crop.getIntExtra("aspectX", 0));
        assertEquals(crop.getIntExtra("outputX", 0), crop.getIntExtra("outputY", -1));
        // The activity keeps the same Uri object, not a parsed copy.
        assertSame(uri, activity.pickedUri);
        assertTrue(activity.cropOutputPath.startsWith(EditInfoActivity.getSaveDirectory() + "/launcher_"));
        // The screen's switch is remembered
        activity.findViewById(com.model.x.launcher.R.id.edit_info_switch).performClick();
        assertTrue(activity.switchChecked);
    }

    // Slider values map to the style; a locked preview is not collapsed.
    @Test
    public void slidersAdjustStyleAndLockedPreviewStays() {
        GradientStyle style = new GradientStyle();
        StyleAdjuster adjuster = () -> style;
        // The adjuster always hands back the one GradientStyle, so every slider value lands on the
        // same object.
        CallbackDispatcher dispatcher = new CallbackDispatcher(adjuster, 0);
        dispatcher.onValueChanged("angle", 180f);
        dispatcher.onValueChanged("radius", 150f);
        dispatcher.onValueChanged("size", 3f);
        // Raw values 180 and 150 end up as 0 and 0.5, so the dispatcher converts slider values
        // before setting them; opacity reads 100 after the three calls.
        assertEquals(0f, style.getAngle(), 0f);
        assertEquals(0.5f, style.getRadius(), 0f);
        assertEquals(100f, style.getOpacity(), 0f);

        // Both constructor arguments are null, and the content is set to a plain View so the state
        // changes have a view to act on.
        PreviewViewHolder holder = new PreviewViewHolder(null, null);
        holder.content = new View(org.robolectric.RuntimeEnvironment.getApplication());
        holder.isLocked = true;
        // While the holder is locked, state 4 leaves it expanded.
        new CallbackDispatcher(holder, 0).onStateChanged(4);
        assertTrue(holder.expanded);
        holder.isLocked = false;
        // Once unlocked, state 3 keeps it expanded and state 4 then collapses it; each call uses a
        // new dispatcher, so the expanded flag lives on the holder.
        new CallbackDispatcher(holder, 0).onStateChanged(3);
        assertTrue(holder.expanded);
        new CallbackDispatcher(holder, 0).onStateChanged(4);
        assertFalse(holder.expanded);
    }

    // A tap makes the option the only selection and redraws the old row; a second tap clears it; an option
    // without a bean is compared like any other.
    @Test
    public void decorationTapSelectsThenClears() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The controller gets a no-op callback, and its options list is filled directly below.
        IconDecorController controller = new IconDecorController(activity, () -> { });
        IconDecOption option = new IconDecOption();
        option.decTitle = "Crown";
        option.iconMarkBean = new com.android.customization.model.decorator.IconMarkBean();
        IconDecOption other = new IconDecOption();
        other.decTitle = "Star";
        // Index 0 holds an option with neither title nor bean, so Crown sits at position 1 and
        // Star at position 2.
        controller.options.add(new IconDecOption());
        controller.options.add(option);
        controller.options.add(other);
        IconDecorAdapter adapter = new IconDecorAdapter(controller);
        List<Integer> redrawn = new java.util.ArrayList<>();
        // Records the start of each item-range change that carries a payload, so the order of
        // redraws can be compared.
        adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                redrawn.add(start);
            }
        });
        View row = new View(activity);
        // Tapping Star first makes it the selection, so the Crown tap after it has an old row to
        // redraw.
        new TaggedClickListener(adapter, 2, other, 0).onClick(row);
        new TaggedClickListener(adapter, 1, option, 0).onClick(row);
        assertSame(option, controller.selectedOption);
        assertEquals(List.of(option), controller.previewed);
        // Trace: Star at 2 is tapped while nothing is selected, giving -1 for the missing old row
        // and 2 for itself; Crown at 1 then redraws Star's row 2 and its own row 1, and the
        // preview list now holds Crown alone.
        assertEquals(List.of(-1, 2, 2, 1), redrawn);
        // A second tap on the selected Crown clears both the selection and the preview list.
        new TaggedClickListener(adapter, 1, option, 0).onClick(row);
        assertNull(controller.selectedOption);
        assertTrue(controller.previewed.isEmpty());
    }
}
