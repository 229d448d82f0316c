/* Stand-in for TakePhoto (com.jph.takephoto), which is not served by any registry: how to compress
 * pictures. maxPixel bounds the longer side in pixels; maxSize bounds the JPEG file in bytes
 * (lowering the quality step by step) when quality compression is on (the default). */
package com.jph.takephoto.compress;

import java.io.Serializable;

public class CompressConfig implements Serializable {

    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean enableQualityCompress = true;

    private CompressConfig() {
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public boolean isEnableQualityCompress() {
        return enableQualityCompress;
    }

    public CompressConfig enableQualityCompress(boolean enable) {
        this.enableQualityCompress = enable;
        return this;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
