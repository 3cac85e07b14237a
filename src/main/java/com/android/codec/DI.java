package com.android.codec;

import android.content.Context;

/**
 * Declarations only: each call throws UnsatisfiedLinkError unless the native library is loaded
 * first.
 */
public class DI {
     public native static byte[] i(Context context);

     public native static byte[] k(byte[] data);

     public native static byte[] v(byte[] data);
}
