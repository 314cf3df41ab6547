/*
 * Exercises Utils from main; a missing file makes hashFile return null, so the first line prints
 * "SHA-1: null".
 */
import java.io.File;

import aacs.shared.Utils;

/**
 * Prints the SHA-1 of the file named on the command line, then a hex round trip and an XOR.
 */
public class Example {

	public static void main(String[] args) {
		System.out.println("SHA-1: " + Utils.toHexString(Utils.hashFile(new File(args[0]))));
		byte[] key = Utils.hexStringToByteArray("0F0F");
		System.out.println("Round trip: " + Utils.toHexString(key));
		// 0xA5 XOR 0x0F is 0xAA for each byte, so this prints AAAA.
		System.out.println("XOR: " + Utils.toHexString(Utils.xor(Utils.hexStringToByteArray("A5A5"), key)));
	}
}
