/*
 * Passes key, iv and data unchanged to ND's native methods and returns their result.
 */
package com.android.nativeImpl;

import com.android.codec.ND;

public class DES {

	public static byte[] encrypt(byte[] key,byte[] iv,byte[] plain) {
		return ND.dee(key,iv,plain);
	}

	public static byte[] dencrypt(byte[] key,byte[] iv,byte[] cipher) {
		return ND.dde(key,iv,cipher);
	}

}
