package com.obdania.baselibrary.httpUtils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 带加载进度的Glide目标
 * A Glide target that reports loading progress through onProgress(bytesRead, expectedLength)
 * and forwards every call to an optional wrapped target (which may be null).
 * Glide 3 does not expose byte counts while downloading, so progress is reported at the two
 * points it can know: 0 of an unknown length (-1) when loading starts, and the full length
 * when the resource is ready (the length of a non-empty downloaded File, 1 of 1 otherwise).
 *
 * @param <T> the model type, e.g. the String url
 * @param <Z> the resource type delivered to the target
 */
public class ProgressTarget<T, Z> implements Target<Z> {

    private final T model;
    private final Target<Z> target;
    private Request request;

    public ProgressTarget(T model, Target<Z> target) {
        this.model = model;
        this.target = target;
    }

    public T getModel() {
        return model;
    }

    public Target<Z> getWrappedTarget() {
        return target;
    }

    /**
     * @param bytesRead      bytes loaded so far
     * @param expectedLength total bytes, or a negative value when unknown
     */
    public void onProgress(long bytesRead, long expectedLength) {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        onProgress(0, -1);
        if (target != null) {
            target.onLoadStarted(placeholder);
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        if (target != null) {
            target.onLoadFailed(e, errorDrawable);
        }
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation) {
        long length = 1;
        if (resource instanceof File && ((File) resource).length() > 0) {
            length = ((File) resource).length();
        }
        onProgress(length, length);
        if (target != null) {
            target.onResourceReady(resource, glideAnimation);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        if (target != null) {
            target.onLoadCleared(placeholder);
        }
    }

    /**
     * The wrapped target decides the size; without one the original size is requested.
     */
    @Override
    public void getSize(SizeReadyCallback cb) {
        if (target != null) {
            target.getSize(cb);
        } else {
            cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
        }
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
        if (target != null) {
            target.setRequest(request);
        }
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void onStart() {
        if (target != null) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        if (target != null) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (target != null) {
            target.onDestroy();
        }
    }

    @Override
    public String toString() {
        return "ProgressTarget(" + model + ")";
    }
}
