/*
 * Declares two native methods that take key, iv and data, and AES forwards to both.
 */
package com.android.codec;

public class NE {
    static { System.loadLibrary("codec"); }
     public native static byte[] ae(byte[] key, byte[] iv, byte[] data);

     public native static byte[] ade(byte[] key, byte[] iv, byte[] data);
}
