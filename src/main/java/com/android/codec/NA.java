/*
 * Declares native string and byte-array methods from the codec library, and Base64 forwards to
 * four of them.
 */
package com.android.codec;

public class NA {
    static { System.loadLibrary("codec"); }
     public native static String be(String data);

     public native static byte[] bbe(byte[] data);

     public native static byte[] bbd(byte[] data);

     public native static String bd(String data);

     public native static void test(String data);
}
