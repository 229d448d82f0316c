/* Stand-in for TakePhoto (com.jph.takephoto), which is not served by any registry: takes a photo
 * with the camera or picks pictures from the gallery, optionally crops and compresses them, and
 * reports to a TakeResultListener. Forward onCreate, onSaveInstanceState and onActivityResult to
 * it. */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

public interface TakePhoto {

    /** Takes a photo into outPutUri (a file: Uri). */
    void onPickFromCapture(Uri outPutUri);

    /** Takes a photo, then crops it into outPutUri. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromGallery();

    /** Picks one picture, then crops it into outPutUri. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Picks up to limit pictures. */
    void onPickMultiple(int limit);

    /** Picks up to limit pictures and crops each. */
    void onPickMultipleWithCrop(int limit, CropOptions options);

    /** Compresses the results with config (null: no compression). The dialog flag is not used. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
