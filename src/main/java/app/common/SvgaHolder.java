/*
 * Pairs an SVGAParser, created once from the given context, with an SVGA image view field that
 * stays null until assigned.
 */
package app.common;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

public final class SvgaHolder {
    public final SVGAParser parser;

    public SVGAImageView svgaView;

    public SvgaHolder(Context context) {
        this.parser = new SVGAParser(context);
    }
}
