/*
 * Passes values straight to NM's native methods and returns their String result as is.
 */
package com.android.nativeImpl;

import com.android.codec.NM;

import java.io.File;

public class MD5 {

	public static String digset(String origin) {
		return NM.be(origin);
	}

	public static String digsetShort(String origin) {
		return NM.bs(origin);
	}

	/**
	 * Passes only the absolute path, so the File object itself never reaches native code.
	 */
	public static String digset(File file) {
		return NM.bf(file.getAbsolutePath());
	}

	public static String digestHMAC(byte[] key, byte[] content) {
		return NM.bh(key,content);
	}


}
