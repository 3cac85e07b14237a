/*
 * Passes data, size and key unchanged to NC.a and returns its result.
 */
package com.android.nativeImpl;

import com.android.codec.NC;

public class RC4 {

	public static byte[] crypt(byte[] data, int size, String key) {
		return NC.a(data,size,key);
	}

}
