/*
 * Tagged logging singleton: error messages always reach Logcat as "method message", while the
 * debug, info and warn calls print only when the compile-time DEBUG flag is true, which it is not
 * here.
 */
package com.obvania.base.log;

import android.util.Log;

public class LogMgr {
    private static final boolean DEBUG = false;
    private static String TAG = "xxxx";


    /**
     * TAG is static, so this changes the tag for every caller; returning this allows chaining
     * after Instance().
     */
    public LogMgr setTag(String tag) {
        TAG = tag;
        return this;
    }

    public static LogMgr Instance() {
        if(ourInstance == null) {
            synchronized(LogMgr.class) {
                if(ourInstance == null) {
                    ourInstance = new LogMgr();
                }
            }
        }
        return ourInstance;
    }

    public void d(String method, String message) {
        if(DEBUG) {
            Log.d(TAG, method + " " + message);
        }
    }

    public void e(String method, String message) {
        Log.e(TAG, method + " " + message);
    }

    public void i(String method, String message) {
        if(DEBUG) {
            Log.i(TAG, method + " " + message);
        }
    }

    public void w(String method, String message) {
        if(DEBUG) {
            Log.w(TAG, method + " " + message);
        }
    }

    private static volatile LogMgr ourInstance = null;
}
