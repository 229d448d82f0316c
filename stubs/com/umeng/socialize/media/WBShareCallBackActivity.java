/* Stand-in for UMeng's share and sign-in SDK (com.umeng.socialize), a service that is not rebuilt
 * here: the activity Sina Weibo returns to after a share. Nothing returns to it here; if it is
 * started it closes at once. */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
