/* Stand-in for the Ping++ payment SDK (com.pingplusplus), a payment service that is not rebuilt
 * here: no payment is ever made. createPayment answers "unpaid": on the main thread it calls the
 * calling activity's onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data) with the extras
 * "pay_result" = "cancel" ("invalid" when the charge is empty), "error_msg" and "extra_msg". Only a
 * test may make it answer otherwise, through setTestResult. */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 241;

    private static final String TAG = "Pingpp";

    private static volatile String testResult;

    private Pingpp() {
    }

    /**
     * For tests only: the pay_result the next payments answer with ("success", "fail", "cancel",
     * "invalid"). null restores the default "cancel". Nothing in the app calls this.
     */
    public static void setTestResult(String payResult) {
        testResult = payResult;
    }

    public static void createPayment(Activity activity, String charge) {
        createPayment(activity, charge, null);
    }

    public static void createPayment(final Activity activity, String charge, String qwalletScheme) {
        String result = testResult;
        if (result == null) {
            result = (charge == null || charge.trim().isEmpty()) ? "invalid" : "cancel";
        }
        final Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", errorFor(result));
        data.putExtra("extra_msg", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(activity, data);
            }
        });
    }

    private static String errorFor(String result) {
        if ("cancel".equals(result)) {
            return "user_cancelled";
        } else if ("fail".equals(result)) {
            return "channel_returns_fail";
        } else if ("invalid".equals(result)) {
            return "invalid_charge";
        }
        return "";
    }

    private static void deliver(Activity activity, Intent data) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
        } catch (InvocationTargetException e) {
            // The app's own onActivityResult failed: let it fail as it would without reflection.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot deliver the payment result", e);
        }
    }
}
