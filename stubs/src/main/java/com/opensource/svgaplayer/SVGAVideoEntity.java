/*
 * Stand-in for SVGAPlayer's SVGAVideoEntity (not served by any registry). The real library renders
 * the shapes of an .svga file; this stand-in treats a file as an opaque animation and plays each
 * one as a loop of FRAMES frames at FPS frames per second.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    static final int FPS = 20;
    static final int FRAMES = 20;

    SVGAVideoEntity() {
    }
}
