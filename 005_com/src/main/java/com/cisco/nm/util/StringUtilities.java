package com.cisco.nm.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collection;
import java.util.StringTokenizer;

/**
 * Provides utilities to deal with strings.
 */
public class StringUtilities {
    /**
     * Get a nice, comma-separated list of a collection.
     *
     * @param list
     *            a collection of some object. This method pulls out all of their .toString()
     *            methods and stringifies them to print them to screen via this String.
     *
     * @return a string representation of the collection.
     */
    public static String commaList(Collection<? extends Object> list) {

        StringBuilder result = new StringBuilder();
        int i = 0;
        for (Object current : list) {
            result.append(current);
            i++;
            // Comparing against size() puts a separator only between elements. This relies on
            // size() matching the number of items the iteration visits.
            if (i < list.size()) {
                result.append(", ");
            }
        }
        return result.toString();
    }

    /**
     * Get a nice, comma-separated list, quoted, of the contents of a collection.
     *
     * @param list
     *            The collection to be formatted into the list. Each object must have the
     *            toString() method implemented in order for this to work.
     * @return a string representation of that input collection.
     */
    public static String commaQuotedList(Collection<? extends Object> list) {
        StringBuilder result = new StringBuilder();
        int i = 0;
        for (Object current : list) {
            result.append("\"" + current + "\"");
            i++;
            if (i < list.size()) {
                result.append(", ");
            }
        }
        return result.toString();
    }

    /**
     * Slurps an inputStream to a string and closes the stream.
     *
     * <p>
     * Typical use:
     * {@code String contents = stringFromInputStream( urlConnection.getInputStream());}
     * </p>
     *
     * @param is
     *            an InputStream where you operationally want a string.
     *
     * @return a String version of the stream, decoded with the platform default charset.
     * @throws IOException
     */
    public static String stringFromInputStream(InputStream is) throws IOException {
        StringBuilder buffer = new StringBuilder();
        int len = 0;
        byte[] buf = new byte[256];

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        // Chunks are collected and decoded once with the platform charset, so a multi-byte
        // character split across two 256-byte reads stays intact.
        try {
            while ((len = is.read(buf)) != -1) {
                bytes.write(buf, 0, len);
            }
        } finally {
            // make sure we don't leave the stream open
            is.close();
        }
        buffer.append(new String(bytes.toByteArray()));
        return buffer.toString();
    }

    /**
     * Reads a file and turns it into a string.
     *
     * <p>
     * Typical use:
     * {@code String contents = stringFromFile(new File("/etc/java.conf"));}
     * </p>
     *
     * @param file
     *            a File where all you need is a simple string.
     *
     * @return the file contents turned into a string, line endings unchanged.
     * @throws IOException
     */
    public static String stringFromFile(File file) throws IOException {
        StringBuilder contents = new StringBuilder();

        // FileReader decodes with the platform default charset.
        FileReader in = new FileReader(file);
        char[] buffer = new char[256];
        int c;

        try {
            while ((c = in.read(buffer)) != -1) {
                contents.append(new String(buffer, 0, c));
            }
        } finally {
            in.close();
        }

        return contents.toString();
    }

    /**
     * Throws a string out to a file.
     *
     * @param file
     *            the file to write to.
     * @param str
     *            the string to write.
     * @throws IOException
     */
    public static void stringToFile(File file, String str) throws IOException {
        PrintWriter out = new PrintWriter(file);
        // println appends the platform line separator after the string.
        out.println(str);
        out.close();
        if (out.checkError()) {
            throw new IOException("Could not write to " + file);
        }
    }

    public static byte[] getBytesFromString(String string, char separator, int radix) {
        StringTokenizer st = new StringTokenizer(string, "" + separator);

        // StringTokenizer skips empty tokens, so "1,,2" gives two bytes. Values above 255 wrap
        // when cast, and non-numeric tokens throw NumberFormatException.
        byte[] toReturn = new byte[st.countTokens()];
        int i = 0;

        while (st.hasMoreTokens()) {
            String curByte = st.nextToken();

            toReturn[i] = (byte) Integer.parseInt(curByte, radix);

            i++;
        }
        return toReturn;
    }

    /**
     * <p>
     * Converts a String with some radix to a byte array. This is useful for OIDs where each byte is represented as a
     * decimal.
     * </p>
     *
     * @param string
     * @return byte[]
     */
    public static byte[] fromString(String string, int radix) {
        // Digits per byte for the radix: radix 16 gives log 256 / log 16 = 2, and radix 10 gives
        // 2.41, which rounds to 2. So a decimal byte is assumed to take two digits, and values of
        // 100 and above do not fit.
        int digits = (int) Math.round((float) Math.log(256) / Math.log(radix));
        byte[] toReturn = new byte[string.length() / digits];

        // The string length must be a multiple of the digit count. A trailing partial group makes
        // substring throw.
        for (int n = 0; n < string.length(); n += digits) {
            String s = string.substring(n, n + digits);

            toReturn[n / digits] = (byte) Integer.parseInt(s, radix);
        }

        return toReturn;
    }

    /**
     * <p>
     * Converts a byte array to a String in some radix, zero-padding each byte and putting the separator
     * between bytes.
     * </p>
     *
     * @param string
     * @return String
     */
    public static String toString(byte[] string, char separator, int radix) {
        // For radix 16, digits is 2, so {10, 255} with ':' becomes "0a:ff". For radix 10, digits
        // is 2, so 200 prints as three unpadded digits.
        int digits = (int) Math.round((float) Math.log(256) / Math.log(radix));
        StringBuffer sb = new StringBuffer(string.length * (digits + 1));
        for (int i = 0; i < string.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            // The mask makes the byte unsigned, so -1 prints as ff instead of a negative number.
            int v = string[i] & 0xFF;
            String val = Integer.toString(v, radix);
            for (int padCount = 0; padCount < (digits - val.length()); padCount++) {
                sb.append('0');
            }
            sb.append(val);
        }

        return sb.toString();
    }

    /**
     * <p>
     * Converts a byte array to a String in some radix, zero-padding each byte.
     * </p>
     *
     * @param string
     * @return String
     */
    public static String toString(byte[] string, int radix) {
        // Same padding as the separator version, without separators: {1, 171} in radix 16 gives
        // "01ab".
        int digits = (int) Math.round((float) Math.log(256) / Math.log(radix));
        StringBuffer sb = new StringBuffer(string.length * (digits + 1));
        for (int i = 0; i < string.length; i++) {
            int v = string[i] & 0xFF;
            String val = Integer.toString(v, radix);
            for (int padCount = 0; padCount < (digits - val.length()); padCount++) {
                sb.append('0');
            }
            sb.append(val);
        }

        return sb.toString();
    }

    /**
     * if string contains non-ASCII characters, replace them with the placeholder and then send this back. Pretty naive
     * replacement, but strings with these characters should be rare.
     *
     * @param string
     * @param placeholder
     * @return the ASCII-only string
     */
    public static String toASCII(byte[] string, char placeholder) {
        StringBuffer sb = new StringBuffer(string.length);

        for (int i = 0; i < string.length; i++) {

            // Without the mask, negative bytes would be sign-extended into the char range. The
            // mask classifies every byte of 128 or above as non-ASCII.
            if (Character.isISOControl((char) string[i]) || ((string[i] & 0xFF) >= 128)) {
                sb.append(placeholder);
            } else {
                sb.append((char) string[i]);
            }
        }

        return sb.toString();
    }

    /**
     *
     * Takes a String --- which might contain unicode characters --- and converts it to a UTF-8 Byte Array
     *
     * @param string
     * @return the UTF-8 bytes
     */
    public static byte[] stringAsUTF8Bytes(String string) {
        int length = string.length();
        // A Java char is at most 0xFFFF, which takes at most three UTF-8 bytes. A surrogate pair
        // is encoded as one 4-byte sequence, fewer than the six bytes allowed for its two chars.
        int maxBytes = 3 * length; // 3 bytes for each character is the most we'll need
        byte[] bytes = new byte[maxBytes];
        int byteindex = 0;

        for (int i = 0; i < length; i++) {
            char c = string.charAt(i);
            if (c < 0x80) {
                bytes[byteindex++] = (byte) c;
            } else if (c < 0x800) {
                byte firstbyte = (byte) 0xC0;
                byte carays = (byte) 0x80;
                // Example: 'é' (0xE9) gives 0xC0|0x03 = 0xC3, then 0x80|0x29 = 0xA9.
                firstbyte |= (byte) (c >> 6);
                bytes[byteindex++] = firstbyte;
                carays |= (byte) (c & 0x3F);
                bytes[byteindex++] = carays;
            } else if (Character.isHighSurrogate(c) && i + 1 < length
                    && Character.isLowSurrogate(string.charAt(i + 1))) {
                int cp = Character.toCodePoint(c, string.charAt(++i));
                bytes[byteindex++] = (byte) (0xF0 | (cp >> 18));
                bytes[byteindex++] = (byte) (0x80 | ((cp >> 12) & 0x3F));
                bytes[byteindex++] = (byte) (0x80 | ((cp >> 6) & 0x3F));
                bytes[byteindex++] = (byte) (0x80 | (cp & 0x3F));
            } else {
                byte firstbyte = (byte) 0xE0;
                byte carays = (byte) 0x80;
                byte secondcarays = (byte) 0x80;
                firstbyte |= (byte) (c >> 12);
                bytes[byteindex++] = firstbyte;
                carays |= (byte) ((c >> 6) & 0x3F);
                bytes[byteindex++] = carays;
                secondcarays |= (byte) (c & 0x3f);
                bytes[byteindex++] = secondcarays;
            }
        }

        // Trims the buffer to the bytes actually written.
        bytes = Arrays.copyOf(bytes, byteindex);
        return bytes;
    }

    /**
     * Gets a string representation of an exception's stack.
     *
     * @param ex
     *            An exception.
     * @return A string-ified version of the exception

     */
    public static String getExceptionStackAsString(Throwable ex) {
        StringWriter sw = new StringWriter();
        ex.printStackTrace(new PrintWriter(sw));
        String exceptionAsString = sw.toString();
        return exceptionAsString;
    }

}
