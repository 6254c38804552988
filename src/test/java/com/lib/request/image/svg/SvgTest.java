package com.lib.request.image.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.drawable.PictureDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.caverock.androidsvg.SVG;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2-35: SVG images through Glide's decoder and transcoder. */
@RunWith(RobolectricTestRunner.class)
public class SvgTest {
  private static InputStream svg(String text) {
    return new ByteArrayInputStream(text.getBytes());
  }

  @Test
  public void decodesAtRequestedSizeAndTranscodesToPicture() throws IOException {
    SvgDecoder decoder = new SvgDecoder();
    InputStream in = svg("<svg xmlns='http://www.w3.org/2000/svg' width='10' height='10'>"
        + "<rect width='10' height='10' fill='red'/></svg>");
    Resource<SVG> decoded = decoder.decode(in, 120, 60, new Options());
    assertEquals(120f, decoded.get().getDocumentWidth(), 0f);
    assertEquals(60f, decoded.get().getDocumentHeight(), 0f);

    PictureDrawable drawable = new SvgDrawableTranscoder().transcode(decoded, new Options()).get();
    assertEquals(120, drawable.getIntrinsicWidth());
    assertEquals(60, drawable.getIntrinsicHeight());
  }

  @Test
  public void originalSizeKeepsTheDocumentSize() throws IOException {
    Resource<SVG> decoded = new SvgDecoder().decode(
        svg("<svg xmlns='http://www.w3.org/2000/svg' width='33' height='22'/>"),
        Integer.MIN_VALUE, Integer.MIN_VALUE, new Options());
    assertEquals(33f, decoded.get().getDocumentWidth(), 0f);
    assertEquals(22f, decoded.get().getDocumentHeight(), 0f);
  }

  @Test
  public void badInputFails() {
    SvgDecoder decoder = new SvgDecoder();
    assertThrows(IOException.class, () -> decoder.decode(svg("<svg"), 10, 10, new Options()));
    IllegalArgumentException empty = assertThrows(IllegalArgumentException.class,
        () -> decoder.decode(svg("<?xml version='1.0'?><other/>"), 10, 10, new Options()));
    assertEquals("SVG document is empty", empty.getMessage());
  }
}
