/*
 * Deprecated pass-through that sends encrypt to NR.a and dencrypt to NR.de.
 */
package com.android.nativeImpl;

import com.android.codec.NR;

@Deprecated
public class RSA {

    public static String encrypt(String code){

        return NR.a(code);
    }
    public static String dencrypt(String cipher){
        return NR.de(cipher);
    }

}
