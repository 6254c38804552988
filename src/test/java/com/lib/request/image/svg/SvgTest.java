/*
 * Checks SVG support at two levels: Glide, going through whatever module the app registers, turns
 * an SVG file into a PictureDrawable sized by the request, and SvgDecoder rejects broken or
 * non-SVG markup. The first test writes a real file into the app cache so Glide loads it by path.
 * The second calls the decoder directly with in-memory streams and checks the exception types and
 * one exact message.
 */
package com.lib.request.image.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.drawable.PictureDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SVG images through Glide, and the decoder's errors. */
@RunWith(RobolectricTestRunner.class)
public class SvgTest {
  /**
   * getBytes uses the platform default charset, which is enough here because every document passed
   * in is plain ASCII markup.
   */
  private static InputStream svg(String text) {
    return new ByteArrayInputStream(text.getBytes());
  }

  /** Glide, set up by the module the manifest names, loads an SVG file as a picture of the requested size. */
  @Test
  public void glideLoadsSvgAtTheRequestedSize() throws Exception {
    // The file goes into the application's cache directory, which Robolectric gives each test
    // fresh, so nothing is left behind between runs.
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shape.svg");
    Files.write(file.toPath(), ("<svg xmlns='http://www.w3.org/2000/svg' width='10' height='10'>"
        + "<rect width='10' height='10' fill='red'/></svg>").getBytes());
    // Glide's future-based get refuses to run on the main thread, so the load is submitted from a
    // single-thread executor. Both waits time out after 60 seconds, so a hung load fails the test
    // instead of blocking the run. The SVG declares 10x10 and the request asks for 120x60, so the
    // asserted size can only come from the request.
    PictureDrawable drawable = Executors.newSingleThreadExecutor().submit(() -> Glide.with(RuntimeEnvironment.getApplication())
        .as(PictureDrawable.class).load(file).submit(120, 60).get(60, TimeUnit.SECONDS)).get(60, TimeUnit.SECONDS);
    assertEquals(120, drawable.getIntrinsicWidth());
    assertEquals(60, drawable.getIntrinsicHeight());
  }

  /**
   * Two kinds of bad input: text that cannot be parsed at all, and valid XML that contains no SVG.
   */
  @Test
  public void badInputFails() {
    SvgDecoder decoder = new SvgDecoder();
    // The unclosed tag "<svg" cannot be parsed, and the decoder reports that as an IOException.
    assertThrows(IOException.class, () -> decoder.decode(svg("<svg"), 10, 10, new Options()));
    // This XML parses, but its root is not svg, so the failure is an IllegalArgumentException, and
    // its message is checked word for word.
    IllegalArgumentException empty = assertThrows(IllegalArgumentException.class,
        () -> decoder.decode(svg("<?xml version='1.0'?><other/>"), 10, 10, new Options()));
    assertEquals("SVG document is empty", empty.getMessage());
  }
}
