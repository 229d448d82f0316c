/* Stand-in for the magic-viewpager library (com.zhy:magic-viewpager), which no registry serves:
 * NonPageTransformer is a ViewPager.PageTransformer with no visible effect: every page is shown
 * at its plain position, full size and fully opaque. Installing a transformer still makes the
 * ViewPager apply its transformer drawing order, which callers rely on for side-by-side pages. */
package com.zhy.magicviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class NonPageTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setAlpha(1f);
    }
}
