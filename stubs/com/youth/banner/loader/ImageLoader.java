/* Stand-in for the youth Banner library, which no registry serves: the image loader a banner uses.
 * It makes an ImageView for a page and subclasses load the page's item into it. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
