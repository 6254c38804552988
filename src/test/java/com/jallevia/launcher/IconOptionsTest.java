/*
 * Checks option and config models through round trips. Gson reads and writes their JSON forms, and
 * Parcelable values are written to a Parcel, rewound and read back through their creators, showing
 * which fields survive. Some parcels are also written by hand, to test a creator's read order,
 * SafeParcel field skipping and the rejection of an unknown gravity name.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.MultiParcelCreator;
import app.core.TypedParcelCreator;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.customization.picker.data.config.LauncherResetConfig;
import com.android.customization.picker.data.config.WidgetConfig;
import com.android.wallpaper.util.IconColorSubJson;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.liveeffectlib.rgbLight.RGBLightItem;

import com.android.customization.picker.data.config.LayoutGravity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Icon option models read from JSON and carried between screens. */
@RunWith(RobolectricTestRunner.class)
public class IconOptionsTest {

    /** Layout gravity reads its name or any alternate, writes the name; entries keep order. */
    @Test
    public void layoutGravityFromJson() {
        Gson gson = new Gson();
        // "td" and "bottom-up" are read as alternate spellings, while writing gives the main name.
        assertEquals(LayoutGravity.TOP_BOTTOM, gson.fromJson("\"td\"", LayoutGravity.class));
        assertEquals(LayoutGravity.BOTTOM_TOP, gson.fromJson("\"bottom-up\"", LayoutGravity.class));
        assertEquals("\"top_bottom\"", gson.toJson(LayoutGravity.TOP_BOTTOM));
        // getEntries lists the constants in the same order as values().
        assertEquals(java.util.Arrays.asList(LayoutGravity.values()), LayoutGravity.getEntries());
    }

    /**
     * Writes the value and rewinds to position 0 so the creator reads from the start, then builds
     * the copy and recycles the parcel. Without the rewind, reading would begin at the end of what
     * was written.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * A mark bean with one URL in its data list.
     */
    private static IconMarkBean bean(String url) {
        IconMarkBean bean = new IconMarkBean();
        bean.data.add(url);
        return bean;
    }

    /** Options travel through their CREATORs; what each keeps, and equals/copy/toJson rules. */
    @Test
    public void iconOptionsCarriedBetweenScreens() {
        IconDecOption dec = new IconDecOption("Stars", bean("a.png"));
        dec.index = 2;
        dec.decScale = 0.5f;
        dec.setPrimeTag(true);
        // After the round trip, equals still holds and decScale comes back, but the prime tag does
        // not. The copy reports false although the original was set true, while toJson does carry
        // primeTag.
        IconDecOption decCopy = roundTrip(dec, IconDecOption.CREATOR);
        assertEquals(dec, decCopy);
        assertEquals(0.5f, decCopy.decScale, 0f);
        assertFalse(decCopy.isPrimeOption());
        assertTrue(dec.toJson().contains("\"primeTag\":true"));
        // The copy constructor shares the same bean object. Changing index alone makes the two
        // unequal, so index takes part in equals.
        IconDecOption shared = new IconDecOption(dec);
        assertSame(dec.iconMarkBean, shared.iconMarkBean);
        shared.index = 3;
        assertNotEquals(dec, shared);
        IconDecOption bare = new IconDecOption();
        bare.decTitle = "Stars";
        bare.index = 2;
        // an option built without a bean differs from one with a bean
        assertNotEquals(dec, bare);
        // The comparison is checked both ways, so equals is symmetric for this pair.
        assertNotEquals(bare, dec);

        IconShapeOption shape = new IconShapeOption("Heart", 7, "heart");
        shape.strokeShape = true;
        // shapeString survives the parcel, while strokeShape comes back false.
        IconShapeOption shapeCopy = roundTrip(shape, IconShapeOption.CREATOR);
        assertEquals("heart", shapeCopy.shapeString);
        assertFalse(shapeCopy.strokeShape);

        IconStrokeOption stroke = new IconStrokeOption();
        stroke.autoFitSourceColor = true;
        stroke.strokeColor = 0xFF00FF00;
        stroke.strokeType = IconStrokeOption.STROKE_TYPE_NO_MONO_AUTO_FIT_SOURCE_COLOR;
        // All three stroke fields survive, and the type constant reads back as 1.
        IconStrokeOption strokeCopy = roundTrip(stroke, IconStrokeOption.CREATOR);
        assertTrue(strokeCopy.autoFitSourceColor);
        assertEquals(0xFF00FF00, strokeCopy.strokeColor);
        assertEquals(1, strokeCopy.strokeType);
        // newArray returns an array of the requested length.
        assertEquals(2, ((Object[]) IconStrokeOption.CREATOR.newArray(2)).length);
    }

    /** Only "squircle" is a free shape; strokes are never prime; a decoration's tag decides. */
    @Test
    public void primeOptions() {
        assertFalse(new IconShapeOption("S", 0, "squircle").isPrimeOption());
        assertTrue(new IconShapeOption("C", 0, "circle").isPrimeOption());
        // A null shape string counts as prime, just like circle; only squircle does not.
        assertTrue(new IconShapeOption("N", 0, null).isPrimeOption());
        assertFalse(new IconStrokeOption().isPrimeOption());
        // Built from an int array, the option is not prime until its tag is set.
        IconDecOption dec = new IconDecOption("D", new int[0]);
        assertFalse(dec.isPrimeOption());
        dec.setPrimeTag(true);
        assertTrue(dec.isPrimeOption());
    }

    /** An icon-colour subset reads its pack name under either key. */
    @Test
    public void iconColorSubsetFromJson() {
        Gson gson = new Gson();
        // a uses the key icon_pack_name and b uses iconpack_name; both are returned by the same
        // getter. The colour is kept as text.
        IconColorSubJson a = gson.fromJson("{\"id\":3,\"icon_pack_name\":\"ios\",\"icon_colors\":[{\"id\":1,\"color\":\"FF0000\"}]}", IconColorSubJson.class);
        IconColorSubJson b = gson.fromJson("{\"id\":4,\"iconpack_name\":\"s10\",\"icon_colors\":[]}", IconColorSubJson.class);
        assertEquals("ios", a.getIconpack_name());
        assertEquals("FF0000", a.getIcon_colors().get(0).color);
        assertEquals("s10", b.getIconpack_name());
        assertEquals(4, b.getId());
    }

    /** Parcelled models come back by kind: reset configs, SafeParcel values, live effects; bad input throws. */
    @Test
    public void parcelledModelsRestored() {
        java.util.ArrayList<WidgetConfig> widgets = new java.util.ArrayList<>();
        // WidgetConfig's arguments are positional, and only label is checked after the trip.
        widgets.add(new WidgetConfig("p", "c", "Clock", "clock", 0, 1, 4, 2));
        // gravity, widgets and time come back intact; the true and 3 arguments are not checked.
        LauncherResetConfig reset = roundTrip(new LauncherResetConfig(widgets, LayoutGravity.BOTTOM_TOP, true, 3, 9L),
                LauncherResetConfig.CREATOR);
        assertEquals(LayoutGravity.BOTTOM_TOP, reset.gravity);
        assertEquals("Clock", reset.widgets.get(0).label);
        assertEquals(9L, reset.time);

        // A hand-built parcel holding an int 0, then a gravity name that no constant has. Reading
        // it must fail with IllegalArgumentException.
        Parcel bad = Parcel.obtain();
        bad.writeInt(0);
        bad.writeString("SIDEWAYS");
        bad.setDataPosition(0);
        try {
            LauncherResetConfig.CREATOR.createFromParcel(bad);
            fail();
        } catch (IllegalArgumentException expected) {
            // not a LayoutGravity
        }

        // A SafeParcel object: unknown field 9 is skipped, the reader ends exactly at the object's end.
        Parcel safe = Parcel.obtain();
        // beginObjectHeader returns the start position that finishObjectHeader needs in order to
        // write the object's total size.
        int start = SafeParcelWriter.beginObjectHeader(safe);
        SafeParcelWriter.writeInt(safe, 1, 7);
        SafeParcelWriter.writeString(safe, 9, "ignored", false);
        SafeParcelWriter.writeString(safe, 3, "three", false);
        SafeParcelWriter.finishObjectHeader(safe, start);
        safe.setDataPosition(0);
        assertTrue(new MultiParcelCreator(4).createFromParcel(safe) instanceof ads_mobile_sdk.qh2);
        // Ending at dataSize shows that the reader stopped at the length written in the header.
        assertEquals(safe.dataSize(), safe.dataPosition());

        // Laid out in the order that the creator picked by 99 reads: name, mode, an int array,
        // four ints, a byte, five ints and a byte. The bytes 1 and 0 come back as showNotch true
        // and showHole false.
        Parcel effect = Parcel.obtain();
        effect.writeString("rainbow");
        effect.writeInt(2);
        effect.writeIntArray(new int[] {1, 2});
        for (int i = 0; i < 4; i++) {
            effect.writeInt(i);
        }
        effect.writeByte((byte) 1);
        for (int i = 0; i < 5; i++) {
            effect.writeInt(i);
        }
        effect.writeByte((byte) 0);
        effect.setDataPosition(0);
        RGBLightItem light = (RGBLightItem) new TypedParcelCreator(99).createFromParcel(effect);
        assertEquals("rainbow", light.name);
        assertEquals(2, light.mode);
        assertTrue(light.showNotch);
        assertFalse(light.showHole);
        // The creator picked by -1 makes a PictureParticleItem array, and the one picked by 2
        // makes an array whose single slot is null.
        assertTrue(new MultiParcelCreator(-1).newArray(1) instanceof com.liveeffectlib.particle.PictureParticleItem[]);
        assertNull(new TypedParcelCreator(2).newArray(1)[0]);
    }
}
