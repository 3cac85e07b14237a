/*
 * Robolectric unit tests that feed the package's encoding, hashing and cipher wrappers fixed
 * inputs, mostly the three bytes of "abc", and compare their output with expected hex or Base64
 * strings. Two helpers turn bytes into lowercase hex and write "abc" to a temporary file, so the
 * file and string overloads can be checked against the same digest. Bad input is expected to give
 * null, not an exception.
 */
package com.android.nativeImpl;

import static org.junit.Assert.*;

import android.app.Application;
import android.provider.Settings;
import java.io.File;
import java.nio.file.Files;
import java.util.HexFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WrappersTest {

	static final byte[] ABC = "abc".getBytes();
	static final String SHA256 = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";

	static String hex(byte[] bytes) {
		return HexFormat.of().formatHex(bytes);
	}

	/**
	 * The file is deleted when the JVM exits, and Files.write returns the path it wrote, so the
	 * caller gets the filled file back.
	 */
	static File abc() throws Exception {
		File file = File.createTempFile("abc", null);
		file.deleteOnExit();
		return Files.write(file.toPath(), ABC).toFile();
	}

	@Test
	public void base64() {
		assertEquals("aGVsbG8=", Base64.encode("hello"));
		assertEquals("hello", Base64.decoder("aGVsbG8="));
		assertArrayEquals("aGVsbG8=".getBytes(), Base64.encodeB("hello".getBytes()));
		assertArrayEquals("hello".getBytes(), Base64.decodeB("aGVsbG8=".getBytes()));
		assertNull(Base64.decoder("not base64!"));
	}

	@Test
	public void md5() throws Exception {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.digset("abc"));
		// The short form is expected to be the middle 16 hex characters, positions 8 to 23, of the
		// 32-character digest above.
		assertEquals("3cd24fb0d6963f7d", MD5.digsetShort("abc"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.digset(abc()));
		assertEquals("80070713463e7749b90c2dc24911e275",
				MD5.digestHMAC("key".getBytes(), "The quick brown fox jumps over the lazy dog".getBytes()));
		// A missing file is expected to give null.
		assertNull(MD5.digset(new File("/nonexistent/abc")));
	}

	@Test
	public void sha() throws Exception {
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", SHA.sha1("abc"));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", SHA.sha1(abc()));
		assertEquals(SHA256, SHA.sha256("abc"));
		assertArrayEquals(HexFormat.of().parseHex(SHA256), SHA.sha256(ABC));
		assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
				+ "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f", SHA.sha512("abc"));
	}

	@Test
	public void aes() {
		byte[] key = "0123456789abcdef".getBytes(), iv = "fedcba9876543210".getBytes();
		byte[] cipher = AES.encrypt(key, iv, ABC);
		// Three input bytes come out as 16 bytes (32 hex characters), one padded block.
		assertEquals("88a72d2bb6cc078672d803b8fc0ddf52", hex(cipher));
		assertArrayEquals(ABC, AES.dencrypt(key, iv, cipher));
		assertEquals("424c5e8ee94f40361057c0158ea86bba", hex(AES.encrypt("0123456789abcdef0123456789abcdef".getBytes(), iv, ABC)));
		// A 10-byte key is not a valid AES key length, so encrypt is expected to return null.
		assertNull(AES.encrypt("0123456789".getBytes(), iv, ABC));
	}

	@Test
	public void des() {
		byte[] key = "8bytekey".getBytes(), iv = "initvect".getBytes();
		byte[] cipher = DES.encrypt(key, iv, ABC);
		// With DES, the three bytes fill one 8-byte block, which shows as 16 hex characters.
		assertEquals("82811a8259cb5536", hex(cipher));
		assertArrayEquals(ABC, DES.dencrypt(key, iv, cipher));
	}

	@Test
	public void rc4() {
		// The second argument is the input length, so nine plaintext bytes give nine cipher bytes,
		// or 18 hex characters.
		assertEquals("bbf316e8d940af0ad3", hex(RC4.crypt("Plaintext".getBytes(), 9, "Key")));
	}

	@Test
	public void rsa() {
		String text = "a text of 53 bytes, as many as an RSA-512 block takes";
		assertEquals(text, RSA.dencrypt(RSA.encrypt(text)));
		// One byte more than the 53 that fit must give null, and so must a Base64 string that is
		// not RSA output.
		assertNull(RSA.encrypt(text + "!"));
		assertNull(RSA.dencrypt(Base64.encode(text)));
	}

	@Test
	public void deviceNative() {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric lets the test set the Android ID, and getDeviceKey is expected to return it
		// as raw bytes.
		Settings.Secure.putString(app.getContentResolver(), "android_id", "abc");
		DeviceNative device = DeviceNative.getInstance(app);
		byte[] key = device.getAesKey(), iv = device.getAesIV();
		assertArrayEquals(ABC, device.getDeviceKey());
		assertEquals(32, key.length);
		assertEquals(16, iv.length);
		// The derived 32-byte key and 16-byte IV must work together as an AES-256 key and IV for a
		// round trip.
		assertArrayEquals(ABC, AES.dencrypt(key, iv, AES.encrypt(key, iv, ABC)));
	}

}
