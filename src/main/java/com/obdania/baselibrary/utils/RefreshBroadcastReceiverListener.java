/*
 * Single-method callback contract that hands a Bundle to whatever implements refreshListener.
 */
package com.obdania.baselibrary.utils;

import android.os.Bundle;

/**
 * 自定义接口监听BroadcastReceiver
 *
 */

public interface RefreshBroadcastReceiverListener {

    void refreshListener(Bundle bundle);
}
