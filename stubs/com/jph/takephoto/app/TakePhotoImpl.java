/* Stand-in for TakePhoto (com.jph.takephoto), which is not served by any registry: the TakePhoto
 * that works through the platform's own apps. The camera is asked with
 * MediaStore.ACTION_IMAGE_CAPTURE, writing to the asked file through the app's FileProvider
 * "<package>.fileprovider" if one is declared, else through a file: Uri, else (if the platform
 * refuses that) keeping the picture the camera returns in its "data" extra. The gallery is asked with
 * ACTION_PICK (or ACTION_GET_CONTENT, which also serves multiple picks). Picked content is copied
 * to a file in the app's cache. Cropping asks com.android.camera.action.CROP unless withOwnCrop is
 * set or no app answers it; then the centre of the picture is cut to the asked aspect and scaled to
 * the asked size in code. Compression scales the longer side down to maxPixel and lowers the JPEG
 * quality until the file fits maxSize. Work after a result runs on the calling (main) thread, and
 * the outcome goes to the TakeResultListener. No runtime permission is asked. */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {

    static final int RC_CAPTURE = 0x3101;
    static final int RC_PICK = 0x3102;
    static final int RC_CROP = 0x3103;

    private static final String CROP_ACTION = "com.android.camera.action.CROP";
    private static final String STATE = "com.jph.takephoto.state";

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;

    /** What one request needs across the trip to another app; saved with the instance state. */
    private static class State implements java.io.Serializable {
        CompressConfig compressConfig;
        TakePhotoOptions options;
        CropOptions cropOptions;      // null: no crop for this request
        String captureFile;           // where the camera writes
        String cropTarget;            // asked output of a single crop, or null
        int limit = 1;
        ArrayList<String> toCrop = new ArrayList<String>();
        ArrayList<TImage> done = new ArrayList<TImage>();
        String cropSource;            // file being cropped by another app
        String cropOut;               // where that app writes
    }

    private State state = new State();

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    // ---- configuration and lifecycle -------------------------------------------------------

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The showCompressDialog flag is ignored in this stub, whereas the TakePhoto library shows
        // a progress dialog while it compresses.
        state.compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        state.options = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getSerializable(STATE) instanceof State) {
            state = (State) savedInstanceState.getSerializable(STATE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putSerializable(STATE, state);
        }
    }

    // ---- requests ----------------------------------------------------------------------------

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        newRequest(null, null, 1);
        startCapture(fileOf(outPutUri, "capture"));
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        newRequest(options, fileOf(outPutUri, "crop"), 1);
        startCapture(cacheFile("capture"));
    }

    @Override
    public void onPickFromGallery() {
        newRequest(null, null, 1);
        startPick(false);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        newRequest(options, fileOf(outPutUri, "crop"), 1);
        startPick(false);
    }

    @Override
    public void onPickMultiple(int limit) {
        newRequest(null, null, limit);
        // A multiple pick in this stub goes to the system's ACTION_GET_CONTENT with
        // EXTRA_ALLOW_MULTIPLE, so whether more than one picture can be chosen depends on the app
        // that answers. The limit is applied only afterwards, by dropping extra Uris. The library
        // instead opens its own album screen, which enforces the limit while choosing.
        startPick(limit > 1);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        newRequest(options, null, limit);
        startPick(limit > 1);
    }

    private void newRequest(CropOptions crop, File cropTarget, int limit) {
        state.cropOptions = crop;
        state.cropTarget = cropTarget != null ? cropTarget.getPath() : null;
        state.limit = Math.max(1, limit);
        state.captureFile = null;
        state.toCrop = new ArrayList<String>();
        state.done = new ArrayList<TImage>();
        state.cropSource = null;
        state.cropOut = null;
    }

    private void startCapture(File target) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        state.captureFile = target.getPath();
        Uri output = shareable(target);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startOrThrow(intent, RC_CAPTURE);
        } catch (RuntimeException e) {
            if ("file".equals(output.getScheme())) {
                // The platform would not pass a file: Uri on; ask without EXTRA_OUTPUT and keep
                // the picture the camera returns in its "data" extra.
                start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), RC_CAPTURE);
            } else {
                fail("cannot open " + intent.getAction() + ": " + e.getMessage());
            }
        }
    }

    private void startPick(boolean multiple) {
        Intent intent = null;
        if (!multiple) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            if (answers(pick)) {
                intent = pick;
            }
        }
        if (intent == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (multiple) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        start(intent, RC_PICK);
    }

    private void start(Intent intent, int requestCode) {
        try {
            startOrThrow(intent, requestCode);
        } catch (RuntimeException e) { // no app for it, or the Uri may not leave the app
            fail("cannot open " + intent.getAction() + ": " + e.getMessage());
        }
    }

    private void startOrThrow(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    // ---- results -----------------------------------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_CAPTURE) {
            onCaptured(resultCode, data);
        } else if (requestCode == RC_PICK) {
            onPicked(resultCode, data);
        } else if (requestCode == RC_CROP) {
            onCropped(resultCode, data);
        }
    }

    private void onCaptured(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        File file = state.captureFile != null ? new File(state.captureFile) : null;
        if (file == null) {
            fail("the camera result arrived without a request");
            return;
        }
        if (file.length() == 0 && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            // Some cameras ignore EXTRA_OUTPUT and return only a thumbnail.
            try {
                writeJpeg((Bitmap) data.getExtras().get("data"), file, 95);
            } catch (IOException e) {
                fail("cannot save the photo: " + e.getMessage());
                return;
            }
        }
        if (!file.isFile() || file.length() == 0) {
            fail("the camera returned no photo");
            return;
        }
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(file.getPath());
        afterSources(paths);
    }

    private void onPicked(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.takeCancel();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<Uri>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        }
        if (data.getData() != null && !uris.contains(data.getData())) {
            uris.add(0, data.getData());
        }
        if (uris.isEmpty()) {
            fail("no picture was picked");
            return;
        }
        ArrayList<String> paths = new ArrayList<String>();
        try {
            for (int i = 0; i < uris.size() && i < state.limit; i++) {
                paths.add(toFile(uris.get(i)).getPath());
            }
        } catch (IOException | RuntimeException e) {
            fail("cannot read the picked picture: " + e.getMessage());
            return;
        }
        afterSources(paths);
    }

    private void afterSources(ArrayList<String> paths) {
        if (state.cropOptions == null) {
            ArrayList<TImage> images = new ArrayList<TImage>();
            for (String path : paths) {
                images.add(TImage.of(path));
            }
            finish(images);
            return;
        }
        state.toCrop = paths;
        state.done = new ArrayList<TImage>();
        cropNext();
    }

    private void cropNext() {
        while (!state.toCrop.isEmpty()) {
            String source = state.toCrop.remove(0);
            boolean single = state.done.isEmpty() && state.toCrop.isEmpty();
            File out = single && state.cropTarget != null ? new File(state.cropTarget) : cacheFile("crop");
            File parent = out.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // With withOwnCrop set, or when no app answers the crop action, this stub cuts the
            // centre of the picture in code without showing any screen. The library instead opens
            // its own crop screen, where the user chooses the region.
            if (!state.cropOptions.isWithOwnCrop()) {
                Intent crop = cropIntent(new File(source), out);
                if (answers(crop)) {
                    state.cropSource = source;
                    state.cropOut = out.getPath();
                    start(crop, RC_CROP);
                    return;
                }
            }
            try {
                cropInCode(new File(source), out);
            } catch (IOException | RuntimeException e) {
                fail("cannot crop the picture: " + e.getMessage());
                return;
            }
            addCropped(out);
        }
        finish(state.done);
    }

    private void onCropped(int resultCode, Intent data) {
        if (state.cropOut == null) {
            return;
        }
        File out = new File(state.cropOut);
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK || out.length() == 0) {
            // The cropper gave nothing usable: do it in code.
            try {
                cropInCode(new File(state.cropSource), out);
            } catch (IOException | RuntimeException e) {
                fail("cannot crop the picture: " + e.getMessage());
                return;
            }
        }
        addCropped(out);
        state.cropSource = null;
        state.cropOut = null;
        cropNext();
    }

    private void addCropped(File out) {
        TImage image = TImage.of(out.getPath());
        image.setCropped(true);
        state.done.add(image);
    }

    /**
     * In this stub, compression runs on the calling thread and the listener is called before
     * finish returns. The library compresses off the main thread and reports to the listener when
     * that work ends.
     */
    private void finish(ArrayList<TImage> images) {
        CompressConfig config = state.compressConfig;
        try {
            for (TImage image : images) {
                if (config == null) {
                    image.setCompressPath(image.getOriginalPath());
                } else {
                    image.setCompressPath(compress(new File(image.getOriginalPath()), config).getPath());
                    image.setCompressed(true);
                }
            }
        } catch (IOException | RuntimeException e) {
            listener.takeFail(TResult.of(images), "cannot compress the picture: " + e.getMessage());
            return;
        }
        listener.takeSuccess(TResult.of(images));
    }

    private void fail(String msg) {
        listener.takeFail(TResult.of(new ArrayList<TImage>(state.done)), msg);
    }

    // ---- picture work ----------------------------------------------------------------------

    private Intent cropIntent(File source, File out) {
        CropOptions o = state.cropOptions;
        Intent intent = new Intent(CROP_ACTION);
        intent.setDataAndType(shareable(source), "image/*");
        intent.putExtra("crop", "true");
        if (o.getAspectX() > 0 && o.getAspectY() > 0) {
            intent.putExtra("aspectX", o.getAspectX());
            intent.putExtra("aspectY", o.getAspectY());
        }
        if (o.getOutputX() > 0 && o.getOutputY() > 0) {
            intent.putExtra("outputX", o.getOutputX());
            intent.putExtra("outputY", o.getOutputY());
        }
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(out));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /** Cuts the centre of source to the asked aspect, scales it to the asked size, saves to out. */
    private void cropInCode(File source, File out) throws IOException {
        CropOptions o = state.cropOptions;
        int wanted = Math.max(o.getOutputX(), o.getOutputY());
        Bitmap bitmap = decode(source, wanted > 0 ? wanted : 2048);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = h;
        if (o.getAspectX() > 0 && o.getAspectY() > 0) {
            if ((long) w * o.getAspectY() > (long) h * o.getAspectX()) {
                cw = (int) ((long) h * o.getAspectX() / o.getAspectY());
            } else {
                ch = (int) ((long) w * o.getAspectY() / o.getAspectX());
            }
            cw = Math.max(1, cw);
            ch = Math.max(1, ch);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (o.getOutputX() > 0 && o.getOutputY() > 0
                && (cropped.getWidth() != o.getOutputX() || cropped.getHeight() != o.getOutputY())) {
            cropped = Bitmap.createScaledBitmap(cropped, o.getOutputX(), o.getOutputY(), true);
        }
        writeJpeg(cropped, out, 95);
    }

    /** Scales source to maxPixel on its longer side and fits it to maxSize bytes, in the cache. */
    private File compress(File source, CompressConfig config) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + source);
        }
        int maxPixel = config.getMaxPixel() > 0 ? config.getMaxPixel() : Integer.MAX_VALUE;
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        boolean tooLarge = longest > maxPixel;
        boolean tooHeavy = config.isEnableQualityCompress() && config.getMaxSize() > 0
                && source.length() > config.getMaxSize();
        int rotation = rotationOf(source);
        if (!tooLarge && !tooHeavy && rotation == 0) {
            return source;
        }
        Bitmap bitmap = decode(source, maxPixel);
        int quality = 90;
        byte[] jpeg = toJpeg(bitmap, quality);
        while (config.isEnableQualityCompress() && config.getMaxSize() > 0
                && jpeg.length > config.getMaxSize() && quality > 10) {
            quality -= 10;
            jpeg = toJpeg(bitmap, quality);
        }
        File out = cacheFile("compress");
        OutputStream os = new FileOutputStream(out);
        try {
            os.write(jpeg);
        } finally {
            os.close();
        }
        return out;
    }

    /** Decodes file with its longer side at most maxSide, upright if correctImage is set. */
    private Bitmap decode(File file, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + file);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        if (longer > maxSide) {
            float scale = (float) maxSide / longer;
            matrix.postScale(scale, scale);
        }
        int rotation = rotationOf(file);
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }
        if (!matrix.isIdentity()) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private int rotationOf(File file) {
        if (state.options == null || !state.options.isCorrectImage()) {
            return 0;
        }
        try {
            int orientation = new ExifInterface(file.getPath()).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static byte[] toJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        return bytes.toByteArray();
    }

    private static void writeJpeg(Bitmap bitmap, File out, int quality) throws IOException {
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } finally {
            os.close();
        }
    }

    // ---- files and intents -----------------------------------------------------------------

    private Context context() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    private boolean answers(Intent intent) {
        return !context().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** A new file in the app's cache, folder takephoto. */
    private File cacheFile(String kind) {
        Context c = context();
        File base = c.getExternalCacheDir() != null ? c.getExternalCacheDir() : c.getCacheDir();
        File dir = new File(base, "takephoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, kind + "_" + System.currentTimeMillis() + "_" + System.nanoTime() % 100000 + ".jpg");
    }

    /** The file behind a file: Uri, or a new cache file for any other Uri. */
    private File fileOf(Uri uri, String kind) {
        if (uri != null && "file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        return cacheFile(kind);
    }

    /** A file for a picked Uri: the file itself, or a copy of the content in the cache. */
    private File toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        InputStream in = context().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        File out = cacheFile("pick");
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

    /** A Uri another app may write to: from the app's FileProvider ("<package>.fileprovider") if
     * it declares one that covers the file, else a file: Uri. */
    private Uri shareable(File file) {
        Context c = context();
        if (Build.VERSION.SDK_INT >= 24) {
            String authority = c.getPackageName() + ".fileprovider";
            ProviderInfo provider = c.getPackageManager().resolveContentProvider(authority, 0);
            if (provider != null) {
                try {
                    return FileProvider.getUriForFile(c, authority, file);
                } catch (RuntimeException ignored) {
                    // not covered by the provider's paths
                }
            }
        }
        return Uri.fromFile(file);
    }
}
