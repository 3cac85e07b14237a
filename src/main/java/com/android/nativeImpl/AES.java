/*
 * Passes key, iv and data unchanged to NE's native methods and returns their result.
 */
package com.android.nativeImpl;

import com.android.codec.NE;

public class AES {

	public static byte[] encrypt(byte[] key,byte[] iv,byte[] plain) {
		return NE.ae(key,iv,plain);
	}

	public static byte[] dencrypt(byte[] key,byte[] iv,byte[] cipher) {
		return NE.ade(key,iv,cipher);
	}

}
