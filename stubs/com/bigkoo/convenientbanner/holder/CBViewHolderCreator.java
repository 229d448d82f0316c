/* Stand-in for ConvenientBanner, which no registry serves: makes a new page holder each time the
 * banner needs a page view. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
