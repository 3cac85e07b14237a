/*
 * Passes values straight to NA's native methods: the String variants go to be and bd, and the
 * byte-array variants go to bbe and bbd.
 */
package com.android.nativeImpl;

import com.android.codec.NA;

public class Base64 {

	public static String encode(String code) {
		return NA.be(code);
	}

	public static byte[] encodeB(byte[] code) {
		return NA.bbe(code);
	}

	public static byte[] decodeB(byte[] cipher) {
		return NA.bbd(cipher);
	}

	public static String decoder(String cipher) {
		return NA.bd(cipher);
	}

}
