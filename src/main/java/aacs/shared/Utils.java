/*
 * Static helpers that turn byte arrays into uppercase hex text and back, XOR two arrays, read a
 * whole file into memory, and SHA-1 hash a file; hashFile builds on loadAFile, and both report any
 * failure by printing the stack trace and returning null.
 */
package aacs.shared;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class Utils {

	public static String toHexString(byte[] ba) {
		if(ba == null) {
			return null;
		}
		char[] binToHexChar = {'0', '1', '2', '3', '4', '5', '6', '7',
                  			   '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        StringBuffer sb = new StringBuffer(ba.length*2);
        for (int i = 0; i < ba.length; i++) {
        	// Each byte gives its high nibble and then its low one; masking before the shift
        	// avoids sign extension, so byte -1 becomes "FF".
        	sb.append(binToHexChar[(ba[i] & 0xF0) >> 4]);
            sb.append(binToHexChar[ba[i] & 0x0F]);
        }
        return sb.toString();
	}

	public static byte[] hexStringToByteArray(String string) throws IllegalArgumentException {
		if(string == null) {
			throw new IllegalArgumentException("null");
		}
		int strlength = string.length();
		if(strlength%2 != 0) {
			throw new IllegalArgumentException("Invalid string length.");
		}
		int length = strlength/2;
		byte[] ba = new byte[length];
		for(int i=0; i<length; i++) {
			int value1 = Character.digit(string.charAt(i*2), 16);
			int value2 = Character.digit(string.charAt(i*2+1), 16);
			if(value1 == -1 || value2 == -1) {
				throw new IllegalArgumentException("Invalid character.");
			}
			// Character.digit accepts either case, so "3f" gives (3<<4)+15 = 63.
			ba[i] = (byte)((value1<<4)+value2);
		}
		return ba;
	}	
	
	public static void hexStringToByteArray(String string, byte[] out, int offset) throws IllegalArgumentException {
		if(string == null || out == null) {
			throw new IllegalArgumentException("null pointer.");
		}
		int strlength = string.length();
		if(strlength%2 != 0) {
			throw new IllegalArgumentException("Invalid string length.");
		}
		int length = strlength/2;
		// Length is checked before writing, but a bad character found midway leaves earlier bytes
		// already written into out.
		if(out.length - offset < length) {
			throw new IllegalArgumentException("Out to short for result.");
		}
		for(int i=0; i<length; i++) {
			int value1 = Character.digit(string.charAt(i*2), 16);
			int value2 = Character.digit(string.charAt(i*2+1), 16);
			if(value1 == -1 || value2 == -1) {
				throw new IllegalArgumentException("Invalid character.");
			}
			out[offset+i] = (byte)((value1<<4)+value2);
		}		
	}
	
	public static byte[] xor(byte[] in1, byte[] in2) {
		// The result takes in1's length; a shorter in2 throws ArrayIndexOutOfBoundsException.
		byte[] out = new byte[in1.length];
		for(int c=0; c<in1.length; c++) {
			out[c] = (byte)(in1[c] ^ in2[c]); 
		}
		return out;
	}

	public static byte[] loadAFile(File aFile) {
		try (FileInputStream fis = new FileInputStream(aFile)) {
			byte[] buffer = new byte[(int)aFile.length()];
			int pos = 0;
			int len;
			// A single read may return fewer bytes than asked, so this repeats until the buffer is
			// full.
			while(pos < aFile.length()) {
				len = fis.read(buffer, pos, (int)aFile.length()-pos);
				pos += len;
			}
			return buffer;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static byte[] hashFile(File aFile) {
		byte[] fileData = loadAFile(aFile);
		if (fileData == null) {
			return null;
		}
		try {
			// SHA-1 always yields a 20-byte digest.
			MessageDigest sha1 = MessageDigest.getInstance("SHA1");
			return sha1.digest(fileData);	
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}	
	
}
