package com.android.nativeImpl;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Base64Test {

	@Test
	public void roundTrips() {
		assertEquals("aGVsbG8=", Base64.encode("hello"));
		assertEquals("hello", Base64.decoder("aGVsbG8="));
		assertArrayEquals("aGVsbG8=".getBytes(), Base64.encodeB("hello".getBytes()));
		assertArrayEquals("hello".getBytes(), Base64.decodeB("aGVsbG8=".getBytes()));
		assertNull(Base64.decoder("not base64!"));
	}

}
