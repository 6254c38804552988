package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;

import com.android.customization.picker.data.config.LayoutGravity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Icon option models read from JSON and carried between screens. */
@RunWith(RobolectricTestRunner.class)
public class IconOptionsTest {

    /** J2-32: layout gravity reads its name or any alternate, writes the name; entries keep order. */
    @Test
    public void layoutGravityFromJson() {
        Gson gson = new Gson();
        assertEquals(LayoutGravity.TOP_BOTTOM, gson.fromJson("\"td\"", LayoutGravity.class));
        assertEquals(LayoutGravity.BOTTOM_TOP, gson.fromJson("\"bottom-up\"", LayoutGravity.class));
        assertEquals("\"top_bottom\"", gson.toJson(LayoutGravity.TOP_BOTTOM));
        assertEquals(java.util.Arrays.asList(LayoutGravity.values()), LayoutGravity.getEntries());
    }
}
