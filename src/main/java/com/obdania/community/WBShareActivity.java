/*
 * Subclass of Umeng's Weibo share callback activity that adds no behavior of its own.
 */
package com.obdania.community;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
