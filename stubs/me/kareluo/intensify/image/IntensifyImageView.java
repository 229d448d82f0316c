/* Stand-in for IntensifyImageView, which no registry serves: a view that shows an image file.
 * The image is drawn centred at a scale relative to its own pixel size: getBaseScale() is the
 * scale that fits the whole image in the view and is used until setScale() sets another one.
 * When the scaled image is larger than the view it can be dragged to see the rest. Very large
 * files are decoded subsampled to save memory; getImageWidth/Height report the file's size. */
package me.kareluo.intensify.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

public class IntensifyImageView extends View {
    private static final int MAX_DECODE_SIZE = 2048;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private int imageWidth;
    private int imageHeight;
    private int sampleSize = 1;
    private float scale = -1f;
    private float panX;
    private float panY;
    private float lastX;
    private float lastY;

    public IntensifyImageView(Context context) {
        this(context, null);
    }

    public IntensifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the image in the file; a file that cannot be decoded leaves the view empty. */
    public void setImage(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        imageWidth = Math.max(0, bounds.outWidth);
        imageHeight = Math.max(0, bounds.outHeight);
        sampleSize = 1;
        while (Math.max(imageWidth, imageHeight) / sampleSize > MAX_DECODE_SIZE) sampleSize *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        bitmap = imageWidth > 0 && imageHeight > 0 ? BitmapFactory.decodeFile(file.getPath(), options) : null;
        if (bitmap == null) {
            imageWidth = 0;
            imageHeight = 0;
        }
        scale = -1f;
        panX = 0;
        panY = 0;
        invalidate();
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /** Scale at which the whole image fits inside the view (1 when nothing is known yet). */
    public float getBaseScale() {
        if (imageWidth <= 0 || imageHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) return 1f;
        return Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
    }

    /** Shows the image at this scale of its own pixel size, centred. */
    public void setScale(float scale) {
        this.scale = scale;
        panX = 0;
        panY = 0;
        invalidate();
    }

    private float currentScale() {
        return scale > 0 ? scale : getBaseScale();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        float s = currentScale();
        clampPan(s);
        float left = (getWidth() - imageWidth * s) / 2f + panX;
        float top = (getHeight() - imageHeight * s) / 2f + panY;
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(s * sampleSize, s * sampleSize);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    private void clampPan(float s) {
        float spareX = Math.max(0, (imageWidth * s - getWidth()) / 2f);
        float spareY = Math.max(0, (imageHeight * s - getHeight()) / 2f);
        panX = Math.max(-spareX, Math.min(spareX, panX));
        panY = Math.max(-spareY, Math.min(spareY, panY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                panX += event.getX() - lastX;
                panY += event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                clampPan(currentScale());
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
