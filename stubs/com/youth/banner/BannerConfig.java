// Replacement for the banner library's settings constants (1.4 API; the library is not served).
package com.youth.banner;

public class BannerConfig {
    /** Banner style: a row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred along the bottom. */
    public static final int CENTER = 6;
}
