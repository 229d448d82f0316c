package com.obdania.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdania.community.config.ApiConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of full-screen photos for the photo viewer. Each page is an image fitted to the screen on a
 * black background that can be zoomed with a pinch or a double tap and dragged while zoomed. Entries
 * are stored file names, turned into addresses by ApiConfig.getFile with the P flag as its
 * thumbnail argument, or, when the URL flag is set, addresses loaded as they are.
 */
public class ViewPhotosAdapter extends PagerAdapter {
    private List<String> lists = new ArrayList<>();
    private boolean isP = true;
    private boolean isURL = false;

    public ViewPhotosAdapter() {
    }

    /**
     * Thumbnail flag passed to ApiConfig.getFile for file names. Read when a page is built.
     */
    public void setP(boolean p) {
        isP = p;
    }

    /**
     * Keeps the given list by reference; null counts as empty.
     */
    public void setLists(List<String> lists) {
        this.lists = lists != null ? lists : new ArrayList<String>();
        notifyDataSetChanged();
    }

    /**
     * True when the entries are complete addresses that are loaded without ApiConfig. Read when a
     * page is built.
     */
    public void setURL(boolean URL) {
        isURL = URL;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomImageView imageView = new ZoomImageView(container.getContext());
        imageView.setBackgroundColor(Color.BLACK);
        String item = lists.get(position);
        // An empty entry leaves the page black.
        if (!TextUtils.isEmpty(item)) {
            String url = isURL ? item.trim() : ApiConfig.getFile(item.trim(), isP);
            // No cross-fade, so the finished image replaces the view's drawable directly and its
            // fitting matrix is computed from the real picture.
            Glide.with(container.getContext()).load(url).dontAnimate().into(imageView);
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * ImageView that fits its picture in the centre and lets the user zoom between 1x and 4x with a
     * pinch, toggle 1x/2.5x with a double tap and drag the zoomed picture. While zoomed it reports
     * that it can scroll sideways until an edge is shown, so the pager only turns the page once the
     * edge is reached.
     */
    private static class ZoomImageView extends ImageView {
        private static final float MIN_SCALE = 1f;
        private static final float MAX_SCALE = 4f;
        private static final float DOUBLE_TAP_SCALE = 2.5f;

        private final Matrix baseMatrix = new Matrix();
        private final Matrix suppMatrix = new Matrix();
        private final Matrix drawMatrix = new Matrix();
        private final RectF displayRect = new RectF();
        private final float[] matrixValues = new float[9];
        private final ScaleGestureDetector scaleDetector;
        private final GestureDetector gestureDetector;
        private boolean atLeftEdge = true;
        private boolean atRightEdge = true;

        ZoomImageView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float factor = detector.getScaleFactor();
                    if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                        return false;
                    }
                    float scale = getScale();
                    float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                    float applied = target / scale;
                    suppMatrix.postScale(applied, applied, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                    return true;
                }
            });
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    if (scaleDetector.isInProgress() || getScale() <= MIN_SCALE) {
                        return false;
                    }
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    float scale = getScale();
                    float target = scale > MIN_SCALE + 0.01f ? MIN_SCALE : DOUBLE_TAP_SCALE;
                    float applied = target / scale;
                    suppMatrix.postScale(applied, applied, e.getX(), e.getY());
                    applyMatrix();
                    return true;
                }
            });
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            updateBaseMatrix();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            updateBaseMatrix();
        }

        @Override
        public boolean canScrollHorizontally(int direction) {
            if (getScale() <= MIN_SCALE + 0.01f) {
                return false;
            }
            return direction > 0 ? !atRightEdge : !atLeftEdge;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (getDrawable() == null) {
                return super.onTouchEvent(event);
            }
            // A second finger means a pinch; keep the pager from taking the gesture over.
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            return true;
        }

        private float getScale() {
            suppMatrix.getValues(matrixValues);
            return matrixValues[Matrix.MSCALE_X];
        }

        /**
         * Fits the picture into the view, centred, and drops any zoom.
         */
        private void updateBaseMatrix() {
            // setImageDrawable can run from the ImageView constructor, before the fields exist.
            if (baseMatrix == null) {
                return;
            }
            Drawable drawable = getDrawable();
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            suppMatrix.reset();
            baseMatrix.reset();
            if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
                setImageMatrix(baseMatrix);
                return;
            }
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            if (drawableWidth <= 0 || drawableHeight <= 0) {
                // No intrinsic size (for example a color): stretch it to the view.
                drawable.setBounds(0, 0, viewWidth, viewHeight);
                drawableWidth = viewWidth;
                drawableHeight = viewHeight;
            }
            baseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
            applyMatrix();
        }

        /**
         * Keeps the zoomed picture covering the view where it is larger than it, centres it where it
         * is smaller, then shows it.
         */
        private void applyMatrix() {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                drawMatrix.set(baseMatrix);
                drawMatrix.postConcat(suppMatrix);
                int drawableWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : drawable.getBounds().width();
                int drawableHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : drawable.getBounds().height();
                displayRect.set(0, 0, drawableWidth, drawableHeight);
                drawMatrix.mapRect(displayRect);

                float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                float deltaX = 0;
                float deltaY = 0;
                if (displayRect.width() <= viewWidth) {
                    deltaX = (viewWidth - displayRect.width()) / 2f - displayRect.left;
                } else if (displayRect.left > 0) {
                    deltaX = -displayRect.left;
                } else if (displayRect.right < viewWidth) {
                    deltaX = viewWidth - displayRect.right;
                }
                if (displayRect.height() <= viewHeight) {
                    deltaY = (viewHeight - displayRect.height()) / 2f - displayRect.top;
                } else if (displayRect.top > 0) {
                    deltaY = -displayRect.top;
                } else if (displayRect.bottom < viewHeight) {
                    deltaY = viewHeight - displayRect.bottom;
                }
                suppMatrix.postTranslate(deltaX, deltaY);
                atLeftEdge = displayRect.left + deltaX >= -0.5f;
                atRightEdge = displayRect.right + deltaX <= viewWidth + 0.5f;
            }
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            setImageMatrix(drawMatrix);
        }
    }
}
