// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves.
// A plain stand-in: holds the bytes of an .svga file, nothing is parsed.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final byte[] mData;

    public SVGAVideoEntity(byte[] data) {
        mData = data;
    }
}
