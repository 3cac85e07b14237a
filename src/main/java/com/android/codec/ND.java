/*
 * Declares two native methods that take key, iv and data, and DES forwards to both.
 */
package com.android.codec;

public class ND {
    static { System.loadLibrary("codec"); }
    public native static byte[] dee(byte[] key, byte[] iv, byte[] data);

    public native static byte[] dde(byte[] key, byte[] iv, byte[] data);
}
