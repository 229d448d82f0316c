/* Stand-in for ConvenientBanner, which no registry serves: told the data position of a tapped page. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
