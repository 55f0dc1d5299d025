/*
 * Hashes a string's default-charset bytes with SHA1.getDigestOfString; a null input throws.
 */
package com.fq.fangtai.util;

public class Tools {

	public static String ToSHA1String(String inStr) {
		String outStr = "";
		outStr = SHA1.getDigestOfString(inStr.getBytes());
		return outStr;
	}
}
