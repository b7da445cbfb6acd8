/*
 * Static logging helpers for each Android log level, all gated by the constant DEBUG flag, so
 * while it is false every call does nothing. One-argument forms log under the shared "---" tag.
 * Two-argument forms use their first argument as the tag.
 */
package com.mi.utils;

import android.util.Log;

public class MyLog {
    /**
     * Being a constant false, this lets the compiler drop the guarded bodies. No log output
     * appears anywhere until it is set to true.
     */
    private static final boolean DEBUG = false;
    private static final String TAG = "---";
 
    public static  void LogV(String content) {
        if (DEBUG) {
            Log.getStackTraceString(new Throwable());
            Log.v(TAG, content);
        }
    }
 
    public static void LogV(String classname, String content) {
        if (DEBUG)
            Log.v(classname, content);
    }
    public static  void LogD(String content) {
        if (DEBUG) {
            Log.getStackTraceString(new Throwable());
            Log.d(TAG, content);
        }
    }
 
    public static void LogD(String classname, String content) {
        if (DEBUG)
            Log.d(classname, content);
    }
 
    public static void LogE(String content) {
        if (DEBUG) {
            Log.getStackTraceString(new Throwable());
            Log.e(TAG, content);
        }
    }
 
    public static void LogE(String classname, String content) {
        if (DEBUG) {
            Log.e(classname, content);
        }
    }
 
    public static void LogW(String content) {
        if (DEBUG) {
            Log.getStackTraceString(new Throwable());
            Log.w(TAG, content);
        }
    }
 
    public static void LogW(String classname, String content) {
        if (DEBUG)
            Log.w(classname, content);
    }
 
    public static  void LogI(String content) {
        if (DEBUG) {
            Log.getStackTraceString(new Throwable());
            Log.i(TAG, content);
        }
    }
 
    public static void LogI(String classname, String content) {
        if (DEBUG)
            Log.i(classname, content);
    }
}
