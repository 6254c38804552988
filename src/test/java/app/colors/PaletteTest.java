/*
 * Checks PaletteUtils through its outputs: seed colours taken from a parcelled wallpaper-colour
 * triple, a 360-bucket hue histogram built from CAM16 colours and weights, and the text dump of
 * seeds. It also covers the HTTP helpers that drop a response body or classify headers, and the
 * selector-driven measure. Each input is built directly and compared with fixed expected values.
 */
package app.colors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.material.color.utilities.Cam16;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaletteTest {
    private static final int RED = 0xFFFF0000;
    private static final int GRAY = 0xFF808080;

    /**
     * The three ints are written in the order the creator reads them, and the parcel is rewound to
     * position 0 first; without the rewind, reading would start after the written data.
     */
    private static WallpaperColorWrap wrap(int primary, int secondary, int tertiary) {
        Parcel p = Parcel.obtain();
        p.writeInt(primary);
        p.writeInt(secondary);
        p.writeInt(tertiary);
        p.setDataPosition(0);
        WallpaperColorWrap w = WallpaperColorWrap.CREATOR.createFromParcel(p);
        p.recycle();
        return w;
    }

    /** Seed colours from wallpaper colours, the hue histogram and the debug lines. */
    @Test
    public void seedColoursFromWallpaperColours() {
        // No populations: distinct main colours with chroma >= 5 (gray dropped, unset tertiary ignored).
        assertEquals(Arrays.asList(RED), PaletteUtils.colors(wrap(RED, GRAY, 0)));
        // Nothing colourful: the fallback seed.
        assertEquals(Arrays.asList(-14979341), PaletteUtils.colors(wrap(GRAY, 0, 0)));

        // Insertion-ordered maps pair each ARGB colour with its CAM16 form and with its weight:
        // red 0.75, gray 0.25.
        LinkedHashMap<Integer, Cam16> hc = new LinkedHashMap<>();
        hc.put(RED, Cam16.fromInt(RED));
        hc.put(GRAY, Cam16.fromInt(GRAY));
        LinkedHashMap<Integer, Double> weights = new LinkedHashMap<>();
        weights.put(RED, 0.75);
        weights.put(GRAY, 0.25);
        List<Double> hist = PaletteUtils.buildHueHistogram(hc, weights, true);
        assertEquals(360, hist.size());
        // Red falls in bucket 27, the hue the debug line below prints as H27, and carries its
        // whole weight there.
        assertEquals(0.75, hist.get(27), 1e-9);
        double sum = 0;
        for (double v : hist) sum += v;
        assertEquals(0.75, sum, 1e-9); // gray's weight stays out with the threshold on

        ArrayList<Integer> seeds = new ArrayList<>(Arrays.asList(RED));
        // The title comes first, then one line per seed giving hue, chroma and tone, then its hex
        // colour.
        assertEquals("seeds\nH27 C113T53  = #FF0000", PaletteUtils.formatColors("seeds", seeds));
    }

    /** Body stripping, hop-by-hop headers and the hue/chroma metric. */
    @Test
    public void httpHelpersAndMetric() {
        Response response = new Response.Builder()
                .request(new Request.Builder().url("https://example.com/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create("body", null)).build();
        // The stripped copy keeps the status but has no body, and a null response comes back as
        // null.
        Response stripped = PaletteUtils.stripBody(response);
        assertNull(stripped.body());
        assertEquals(200, stripped.code());
        assertNull(PaletteUtils.stripBody(null));
        assertFalse(PaletteUtils.isEndToEnd("keep-alive"));
        assertTrue(PaletteUtils.isEndToEnd("Content-Type"));

        // The int given to the constructor picks what measure returns: 16 gives a fixed 130, 17
        // gives the CAM16 chroma, and 0 gives the hue plus 310.
        Cam16 red = Cam16.fromInt(RED);
        assertEquals(130.0, new PaletteUtils(16).measure(red), 0);
        assertEquals(red.getChroma(), new PaletteUtils(17).measure(red), 1e-9);
        assertEquals(red.getHue() + 310.0, new PaletteUtils(0).measure(red), 1e-9);
    }
}
