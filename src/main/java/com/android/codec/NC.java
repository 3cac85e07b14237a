/*
 * Declares one native method from the codec library, called by RC4.crypt.
 */
package com.android.codec;

public class NC {
    static { System.loadLibrary("codec"); }
     public native static byte[] a(byte[] data, int size, String key);
}
