/*
 * Encodes and decodes Base64-style text with a 64-character table whose last two symbols are '+'
 * and '-'. The static block builds the reverse table toInt from ALPHABET. Base64Decode uses toInt
 * to turn each character back into its 6-bit value. Both Base64Encode overloads end in the
 * byte-array version, which adds the '=' padding.
 */
package com.belvalix.mobile.libcommon.utils;

import java.io.UnsupportedEncodingException;

/**
 * <br>Title: EncryptTools</br>
 */
public final class EncryptTools {
	private static final char[] ALPHABET = ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdef"
			+ "ghijklmnopqrstuvwxyz0123456789+-").toCharArray();
	/**
	 * Indexed by character code, so decoded characters must be below 128; characters not in
	 * ALPHABET, including '=', read as 0.
	 */
	private static int[] toInt = new int[128];

	static {
		for (int i = 0; i < ALPHABET.length; i++)
			toInt[ALPHABET[i]] = i;
	}

	/**
	 * Base64编码
	 *
	 * @param info 需要编码的字符串
	 * @return 编码后的字符串
	 */
	public static String Base64Encode(String info) {
		String encodeInfo = null;
		if (null != info) {
			byte[] bytes;
			try {
				bytes = info.getBytes("UTF-8");
			} catch (UnsupportedEncodingException el) {
				return encodeInfo;
			}

			encodeInfo = Base64Encode(bytes);
		}

		return encodeInfo;
	}

	/**
	 * Base64解码
	 *
	 * @param info 需要解码的字符串
	 * @return 解码后的字符串
	 */
	public static String Base64Decode(String info) {
		String decodeInfo = null;
		if (null != info) {
			byte[] result;
			int paddingCnt = 0;
			if (info.endsWith("==")) {
				paddingCnt = 2;
			} else if (info.endsWith("=")) {
				paddingCnt = 1;
			}
			// Each 4 characters hold 3 bytes, minus padding; for example an 8-character input
			// ending in "=" gives 3*8/4-1 = 5 bytes.
			result = new byte[3 * info.length() / 4 - paddingCnt];

			// 每组字符只在结果仍有空间时才继续读取
			for (int t = 0, i = 0; i < info.length(); i += 4) {
				int c0 = toInt[info.charAt(i)];
				int c1 = toInt[info.charAt(i + 1)];
				result[t++] = (byte) ((c0 << 2 | c1 >> 4) & 255);
				if (t >= result.length) {
					return new String(result);
				}
				int c2 = toInt[info.charAt(i + 2)];
				result[t++] = (byte) ((c1 << 4 | c2 >> 2) & 255);
				if (t >= result.length) {
					return new String(result);
				}
				int c3 = toInt[info.charAt(i + 3)];
				result[t++] = (byte) ((c2 << 6 | c3) & 255);
			}

			decodeInfo = new String(result);
		}

		return decodeInfo;
	}

	/**
	 * Base64编码
	 *
	 * @param data 需要编码的字节流
	 * @return 编码后的字符串
	 */
	public static String Base64Encode(byte[] data) {
		String encodeData = null;
		if (null == data)
			return null;

		int dataLen = data.length;
		// Output length rounds up to whole 4-character groups: 4 bytes give ((4+2)/3)*4 = 8
		// characters.
		char[] out = new char[((dataLen + 2) / 3) * 4];
		for (int i = 0, index = 0; i < dataLen; i += 3, index += 4) {
			int b0 = data[i] & 0xFF;
			int b1 = i + 1 < dataLen ? data[i + 1] & 0xFF : 0;
			int b2 = i + 2 < dataLen ? data[i + 2] & 0xFF : 0;
			out[index + 0] = ALPHABET[(b0 >> 2) & 0x3F];
			out[index + 1] = ALPHABET[((b0 << 4) | (b1 >> 4)) & 0x3F];
			out[index + 2] = ALPHABET[((b1 << 2) | (b2 >> 6)) & 0x3F];
			out[index + 3] = ALPHABET[b2 & 0x3F];
		}

		// 末尾补齐'='
		switch (dataLen % 3) {
			// One leftover byte fills only two real characters, so the last and second-to-last
			// slots both become '='. This case sets the last slot, then falls through so the
			// case-2 line, seeing dataLen % 3 == 1, sets the second-to-last.
			case 1:
				out[out.length - 1] = '=';
				// fall through
			case 2:
				out[out.length - (dataLen % 3 == 1 ? 2 : 1)] = '=';
				break;
			default:
				break;
		}

		encodeData = new String(out);
		return encodeData;
	}
}
