package com.lib.request.image.svg;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * This Glide decoder parses a stream into an SVG. handles always returns true, so it accepts every
 * stream offered to it.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
  @Override
  public boolean handles(InputStream source, Options options) {
    return true;
  }

  @Override
  public Resource<SVG> decode(InputStream source, int width, int height, Options options)
          throws IOException {
    try {
      SVG svg = SVG.getFromInputStream(source);

      // For SIZE_ORIGINAL the document's dimension is left unchanged; otherwise the requested size
      // overwrites it, and a null root throws.
      if (width != Target.SIZE_ORIGINAL) {
        float documentWidth = width;
        svg.setDocumentWidth(documentWidth); // throws "SVG document is empty" on a null root
      }
      if (height != Target.SIZE_ORIGINAL){
        float documentHeight = height;
        svg.setDocumentHeight(documentHeight); // throws "SVG document is empty" on a null root
      }

      return new SimpleResource<SVG>(svg);
    } catch (SVGParseException ex) {
      // Parse failures become IOException so Glide reports them as load failures.
      throw new IOException("Cannot load SVG from stream", ex);
    }
  }
}
