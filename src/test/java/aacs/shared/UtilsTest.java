/*
 * Pins the behaviour of Utils with JUnit 4 tests covering hex encoding and decoding, XOR, reading
 * a file and SHA-1 hashing. Each test checks a normal result and then the edge cases: null input,
 * odd-length or non-hex strings, and missing files. File tests write into a TemporaryFolder that
 * JUnit creates before each test and deletes after it.
 */
package aacs.shared;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void toHexStringGivesUppercaseTwoCharactersAByte() {
		assertEquals("004FABFF", Utils.toHexString(new byte[] {0x00, 0x4F, (byte)0xAB, (byte)0xFF}));
		assertNull(Utils.toHexString(null));
	}

	@Test
	public void hexStringToByteArrayDecodesEitherCase() {
		assertArrayEquals(new byte[] {0x00, 0x4F, (byte)0xAB, (byte)0xFF}, Utils.hexStringToByteArray("004fABff"));
		assertThrows(IllegalArgumentException.class, () -> Utils.hexStringToByteArray(null));
		assertThrows(IllegalArgumentException.class, () -> Utils.hexStringToByteArray("ABC"));
		assertThrows(IllegalArgumentException.class, () -> Utils.hexStringToByteArray("0G"));
	}

	@Test
	public void hexStringToByteArrayWritesIntoBufferFromOffset() {
		byte[] out = {1, 1, 1, 1};
		Utils.hexStringToByteArray("0AFF", out, 1);
		assertArrayEquals(new byte[] {1, 0x0A, (byte)0xFF, 1}, out);
		assertThrows(IllegalArgumentException.class, () -> Utils.hexStringToByteArray(null, out, 0));
		assertThrows(IllegalArgumentException.class, () -> Utils.hexStringToByteArray("0A", null, 0));
		assertThrows(IllegalArgumentException.class, () -> Utils.hexStringToByteArray("0AB", out, 0));
		assertThrows(IllegalArgumentException.class, () -> Utils.hexStringToByteArray("0G", out, 0));
		// Offset 3 leaves room for one byte, but two bytes would need out[3] and out[4], so the
		// call is rejected.
		assertThrows(IllegalArgumentException.class, () -> Utils.hexStringToByteArray("0A0B", out, 3));
	}

	@Test
	public void xorIsBytewiseAndAsLongAsTheFirst() {
		// 0xFF^0x0F gives 0xF0 and 0x0F^0x0F gives 0x00; the extra byte of the second array is
		// ignored.
		assertArrayEquals(new byte[] {(byte)0xF0, 0x00}, Utils.xor(new byte[] {(byte)0xFF, 0x0F}, new byte[] {0x0F, 0x0F, 0x01}));
	}

	@Test
	public void loadAFileReadsAllBytesOrGivesNull() throws Exception {
		File file = folder.newFile();
		byte[] data = new byte[100000];
		// A nonzero last byte shows that all 100000 bytes were read, not only a first buffer's
		// worth.
		data[99999] = 7;
		Files.write(file.toPath(), data);
		assertArrayEquals(data, Utils.loadAFile(file));
		assertNull(Utils.loadAFile(new File(folder.getRoot(), "missing")));
	}

	@Test
	public void hashFileGivesSha1OrNull() throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), "abc".getBytes("US-ASCII"));
		// The SHA-1 of "abc" is a standard test vector.
		assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", Utils.toHexString(Utils.hashFile(file)));
		assertNull(Utils.hashFile(new File(folder.getRoot(), "missing")));
	}
}
