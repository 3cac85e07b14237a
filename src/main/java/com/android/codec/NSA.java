/*
 * Declares five native methods from the codec library, and SHA wraps each one; df takes a file
 * path string.
 */
package com.android.codec;

public class NSA {
    static { System.loadLibrary("codec"); }
     public native static String d(String data);

     public native static String df(String path);

     public native static String dse(String data);

     public native static byte[] dsb(byte[] data);

     public native static String d2(String data);
}
