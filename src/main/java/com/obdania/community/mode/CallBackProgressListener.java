/*
 * Gives xUtils' ProgressCallback an app-level name without adding any methods.
 */
package com.obdania.community.mode;

import org.xutils.common.Callback;

public interface CallBackProgressListener extends Callback.ProgressCallback {
}
