/* Stand-in for TakePhoto (com.jph.takephoto), which is not served by any registry: the pictures of
 * one take or pick. */
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images != null ? images : new ArrayList<TImage>());
    }

    public static TResult of(TImage image) {
        ArrayList<TImage> list = new ArrayList<TImage>();
        if (image != null) {
            list.add(image);
        }
        return new TResult(list);
    }

    /** The first picture, or null if there is none. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
