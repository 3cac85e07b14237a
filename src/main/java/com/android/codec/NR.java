/*
 * Declares two native string methods from the codec library, both wrapped by RSA.
 */
package com.android.codec;

public class NR {
    static { System.loadLibrary("codec"); }
     public native static String a(String data);

     public native static String de(String data);
}
