package com.android.codec;

/**
 * Declarations only; there are no Java bodies, and an unloaded native library makes every call
 * fail.
 */
public class NA {
     public native static String be(String data);

     public native static byte[] bbe(byte[] data);

     public native static byte[] bbd(byte[] data);

     public native static String bd(String data);

     public native static void test(String data);
}
