package com.schibsted.spain.parallaxlayerlayout;

public final class R {

    public static final class attr {
        public static final int layout_parallaxIncrementMultiplier = 2130968974;
        public static final int layout_parallaxZIndex = 2130968975;
        public static final int parallaxOffsetBase = 2130969083;
        public static final int parallaxOffsetIncrement = 2130969084;
        public static final int parallaxScaleHorizontal = 2130969085;
        public static final int parallaxScaleVertical = 2130969086;
    }

    public static final class styleable {
        public static final int[] ParallaxLayerLayout = {2130969083, 2130969084, 2130969085, 2130969086};
        public static final int ParallaxLayerLayout_parallaxOffsetBase = 0;
        public static final int ParallaxLayerLayout_parallaxOffsetIncrement = 1;
        public static final int ParallaxLayerLayout_parallaxScaleHorizontal = 2;
        public static final int ParallaxLayerLayout_parallaxScaleVertical = 3;
        public static final int[] ParallaxLayerLayout_LayoutParams = {2130968974, 2130968975};
        public static final int ParallaxLayerLayout_LayoutParams_layout_parallaxIncrementMultiplier = 0;
        public static final int ParallaxLayerLayout_LayoutParams_layout_parallaxZIndex = 1;
    }
}
