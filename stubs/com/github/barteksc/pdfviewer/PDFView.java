/* Stand-in for barteksc's android-pdf-viewer, which is not served by any registry: a vertically
 * scrolling column of ImageViews, one per page, each page rendered with the platform's
 * android.graphics.pdf.PdfRenderer at the view's width. Load with
 * fromFile/fromAsset/fromStream(...).onPageChange(listener).load(); the listener hears the page
 * (0-based) at the top of the view. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This is a ScrollView, whereas the library's PDFView is a RelativeLayout that handles its own
 * flinging and pinch and double-tap zoom.
 */
public class PDFView extends ScrollView {

    private static final String TAG = "PDFView";

    private final LinearLayout column;
    private OnPageChangeListener pageChangeListener;
    private int pageCount;
    private int currentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null, null);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(null, assetName, null);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(null, null, stream);
    }

    /** The chain returned by fromFile/fromAsset/fromStream. */
    public class Configurator {
        private final File file;
        private final String asset;
        private final InputStream stream;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file, String asset, InputStream stream) {
            this.file = file;
            this.asset = asset;
            this.stream = stream;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        /**
         * All pages are rendered at once on the calling thread, and a failure only goes to the
         * log; the library decodes with Pdfium in the background, draws pages lazily, and reports
         * failures to an onError listener.
         */
        public void load() {
            pageChangeListener = onPageChangeListener;
            try {
                File source = file;
                if (source == null) {
                    InputStream in = stream != null ? stream : getContext().getAssets().open(asset);
                    source = copyToCache(in);
                }
                render(source);
            } catch (IOException | RuntimeException | LinkageError e) {
                // LinkageError: the platform's PdfRenderer is not available (e.g. under Robolectric).
                Log.e(TAG, "cannot show the PDF", e);
            }
        }
    }

    private File copyToCache(InputStream in) throws IOException {
        File out = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        } finally {
            os.close();
            in.close();
        }
        return out;
    }

    private void render(File file) throws IOException {
        column.removeAllViews();
        currentPage = -1;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer;
        try {
            renderer = new PdfRenderer(fd);
        } catch (IOException | RuntimeException | LinkageError e) {
            fd.close();
            throw e;
        }
        try {
            pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                try {
                    // Each page here becomes one full-width bitmap that stays in memory while it
                    // is shown, whereas the library renders only the visible parts of pages.
                    int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    image.setImageBitmap(bitmap);
                    column.addView(image, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                } finally {
                    page.close();
                }
            }
        } finally {
            renderer.close();
            fd.close();
        }
        scrollTo(0, 0);
        reportPage(0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child.getBottom() > t) {
                reportPage(i);
                return;
            }
        }
    }

    private void reportPage(int page) {
        if (pageCount == 0 || page == currentPage) {
            return;
        }
        currentPage = page;
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(page, pageCount);
        }
    }
}
