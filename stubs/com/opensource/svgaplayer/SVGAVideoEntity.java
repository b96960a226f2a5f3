// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves.
// A plain stand-in: stands for a found .svga file, nothing is parsed.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
