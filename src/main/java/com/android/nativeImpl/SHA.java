/*
 * Each overload passes straight to one of NSA's native methods, and the File overload sends only
 * the file's absolute path.
 */
package com.android.nativeImpl;

import com.android.codec.NSA;

import java.io.File;

public class SHA {

	public static String sha1(String origin) {

		return NSA.d(origin);
	}

	public static String sha1(File file) {

		return NSA.df(file.getAbsolutePath());
	}

	public static String sha256(String origin) {

		return NSA.dse(origin);
	}

	/**
	 * Unlike the String overload, this returns raw bytes, which DeviceNative stores as aesKEY.
	 */
	public static byte[] sha256(byte[] origin) {

		return NSA.dsb(origin);
	}

	public static String sha512(String origin) {

		return NSA.d2(origin);
	}

}
