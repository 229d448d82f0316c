/* Stand-in for barteksc's android-pdf-viewer, which is not served by any registry: told which page
 * (0-based) is at the top of the PDFView when that changes. */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
