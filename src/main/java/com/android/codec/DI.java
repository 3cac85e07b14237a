/*
 * Declares native byte-array methods bound to the codec library, which loads when DI is first
 * initialized.
 */
package com.android.codec;

import android.content.Context;

public class DI {
    static { System.loadLibrary("codec"); }
     public native static byte[] i(Context context);

     public native static byte[] k(byte[] data);

     public native static byte[] v(byte[] data);
}
