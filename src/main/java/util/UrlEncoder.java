package util;

import android.util.Pair;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.BitSet;
import java.util.List;

/**
 * Static helper methods for percent-encoding strings and building query
 * strings from name/value pairs. Which characters are left unencoded is chosen
 * per call, and a space may be written as '+' instead of %20.
 */
public class UrlEncoder {

	/**
	 * Each set is indexed by byte value 0 to 255 and serves as a white list for percentEncode; a
	 * set bit means that byte is written unencoded.
	 */
	public static final BitSet slashChars;
	public static final BitSet alphanumericChars;
	public static final BitSet reservedChars;
	public static final BitSet pathChars;
	public static final BitSet queryChars;
	public static final BitSet fragmentChars;
	public static final BitSet delimiterChars;
	public static final BitSet unreservedChars;
	public static final BitSet userInfoChars;

	/*
	 * Set up sets of characters using the BitSet class as we need to do quick
	 * contains() testing on individual characters at a later stage of the
	 * encoding process.
	 */
	static {
		slashChars = new BitSet(256);
		slashChars.set('/');

		alphanumericChars = new BitSet(256);

		/*
		 * We don't use Locale-dependent Character.isLetterOrDigit() because we
		 * only want the ASCII letters and digits here; every other byte is
		 * percent-encoded.
		 */
		for (int i = 'a'; i <= 'z'; i++) {
			alphanumericChars.set(i);
		}

		for (int i = 'A'; i <= 'Z'; i++) {
			alphanumericChars.set(i);
		}

		for (int i = '0'; i <= '9'; i++) {
			alphanumericChars.set(i);
		}

		alphanumericChars.set('_'); // underscore
		alphanumericChars.set('-'); // dash
		alphanumericChars.set('.');
		alphanumericChars.set('*');

		// Copied before the five marks below are added to alphanumericChars, so unreservedChars
		// never holds '!', '~', '\'', '(' or ')', and urlEncode percent-encodes them.
		unreservedChars = new BitSet(256);
		unreservedChars.or(alphanumericChars);

		reservedChars = new BitSet(256);
		// From here alphanumericChars also holds these five, and so do pathChars, queryChars,
		// userInfoChars and fragmentChars, which are built from it afterwards.
		alphanumericChars.set('!');
		alphanumericChars.set('~');
		alphanumericChars.set('\'');
		alphanumericChars.set('(');
		alphanumericChars.set(')');

		reservedChars.set(';');
		reservedChars.set(':');
		reservedChars.set('&');
		reservedChars.set('=');
		reservedChars.set('+');
		reservedChars.set(',');
		reservedChars.set('$');

		// Must come after reservedChars and the additions to alphanumericChars, since or() copies
		// only the bits set at this moment.
		pathChars = new BitSet(256);
		pathChars.or(alphanumericChars);
		pathChars.or(reservedChars);

		queryChars = new BitSet(256);
		queryChars.or(alphanumericChars);
		queryChars.set(';');
		queryChars.set('@');
		queryChars.set(':');

		queryChars.set('&');
		queryChars.set('=');
		queryChars.set('+');
		queryChars.set(',');
		queryChars.set('$');

		userInfoChars = new BitSet(256);
		userInfoChars.or(queryChars);
		/*
		 * Same as queryChars, but '/' is also left unencoded.
		 */
		userInfoChars.set('/');

		delimiterChars = new BitSet(256);
		delimiterChars.set(';');
		delimiterChars.set('/');
		delimiterChars.set('?');
		delimiterChars.set(':');
		delimiterChars.set('@');
		delimiterChars.set('&');
		delimiterChars.set('=');
		delimiterChars.set('+');
		delimiterChars.set('$');
		delimiterChars.set(',');
		/*
		 * The characters '[' and ']' form part of an IPv6 address in the
		 * authority portion of a URI. Although they are reserved characters,
		 * it's simpler to treat them as delimiters here.
		 */
		delimiterChars.set('[');
		delimiterChars.set(']');

		fragmentChars = new BitSet(256);
		fragmentChars.or(delimiterChars);
		fragmentChars.or(alphanumericChars);
	}

	/**
	 * Build a query string from a list of name value pairs, separated by '&'.
	 * <p>
	 * Names and values are encoded according to the given encoding.
	 */
	public static String buildQueryString(
	    List<? extends Pair<String, String>> pairs, String encoding) {
		return buildQueryString(pairs, '&', encoding);
	}

	/**
	 * Build a query string from a list of name value pairs and separate the
	 * pairs with the given separator character.
	 * <p>
	 * Names and values are encoded according to the given encoding.
	 */
	public static String buildQueryString(
	    List<? extends Pair<String, String>> pairs, char separatorChar,
	    String encoding) {
		final StringBuilder queryBuilder = new StringBuilder();

		// An empty list yields an empty string; the separator goes only between pairs.
		for (Pair<String, String> pair : pairs) {
			String name = pair.first;
			String value = pair.second;

			name = urlEncode(name, encoding);
			value = urlEncode(value, encoding);

			if (queryBuilder.length() > 0) {
				queryBuilder.append(separatorChar);
			}

			queryBuilder.append(name);
			// A null value writes the name alone, with no '='.
			if (value != null) {
				queryBuilder.append("=");
				queryBuilder.append(value);
			}
		}

		return queryBuilder.toString();
	}

	/**
	 * Percent-encodes a String. Bytes in the white list are kept as they are,
	 * a space becomes '+' when {@code blanksAsPlus} is set, and every other
	 * byte is written as '%' followed by two upper-case hexadecimal digits.
	 * 
	 * @param text
	 *            The text to encode.
	 * @param charset
	 *            The character set to encode this in.
	 * @param whiteList
	 *            Characters that should be excluded from encoding.
	 * @return The encoded String, or null if {@code text} is null.
	 */
	public static String percentEncode(String text, Charset charset,
	    BitSet whiteList, boolean blanksAsPlus) {
		if (text == null) {
			return null;
		}

		StringBuilder builder = new StringBuilder();
		// Encoding works on bytes, so a non-ASCII character becomes one escape per byte, e.g. 'é'
		// in UTF-8 gives "%C3%A9".
		ByteBuffer bb = charset.encode(text);
		while (bb.hasRemaining()) {
			// Masking keeps the byte in 0..255 so it can index the 256-bit white lists.
			int b = bb.get() & 0xff;
			if (whiteList.get(b)) {
				// if a safe character, don't encode
				builder.append((char) b);
			} else {
				// The white list is checked first, so a list holding ' ' keeps spaces as they are.
				if (blanksAsPlus && b == ' ') {
					builder.append('+');
				} else {
					// if an unsafe character, encode as % followed by two
					// hexadecimal digits.
					builder.append("%");
					char hexadecimal = Character
					    .toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)); // upper 4 bits
					builder.append(hexadecimal);

					hexadecimal = Character.toUpperCase(Character.forDigit(b & 0xf,
					    16)); // Lower 4 bits
					builder.append(hexadecimal);
				}
			}
		}

		return builder.toString();
	}

	public static String urlEncode(String text, String encoding) {
		if (text == null) {
			return null;
		}
		// Charset.forName throws for an unknown or unsupported charset name.
		Charset charset = encoding != null ? Charset.forName(encoding) : AdAdapter.charset;
		return percentEncode(text, charset, unreservedChars, true);
	}
}
