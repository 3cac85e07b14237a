/*
 * Declares four native string-returning methods from the codec library, each wrapped by MD5, plus
 * a static Application field.
 */
package com.android.codec;

import android.app.Application;

public class NM {
    static { System.loadLibrary("codec"); }

    /**
     * Public static field that anyone can assign.
     */
    public static Application a;

    public native static String be(String data);

    public native static String bs(String data);

    public native static String bf(String path);

    public native static String bh(byte[] key, byte[] data);
}
