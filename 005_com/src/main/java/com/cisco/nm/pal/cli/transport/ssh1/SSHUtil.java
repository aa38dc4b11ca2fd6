package com.cisco.nm.pal.cli.transport.ssh1;

import java.security.SecureRandom;

/**
 * A utility class for SSH implementation
 */
public class SSHUtil 
{
    /**
     * Fills in the pad buffer with random data.
     *
     * @param padBuf
     */
    public static void fillPadWithRandomData(byte[] padBuf) {
    	if (padBuf != null && padBuf.length != 0) {
    		SecureRandom sr = new SecureRandom();
    		sr.nextBytes(padBuf);
    	}
    }


    //   32 character perline
    private static final int HEX_LINE_LEN = 32;
    private static final String hexSpaceBuf =
    "                                ";


    /**
     * Create a printable dump from the provided buffer.
     *
     * @param buf data to be dumped.
     * @param len valid length of data in the buffer.
     */
    public static String getOctetString(byte[] buf, int len)
    {
        StringBuffer s = new StringBuffer();
        StringBuffer nlChars = new StringBuffer();
        StringBuffer nlBytes = new StringBuffer();
        String spaceBuf = hexSpaceBuf;
        int i;
        int j;

        for (i=0; i<len; i++) {
            j = (int) buf[i];
            if (j < 0)
                j += 256;

            if ((j>31) && (j<127)) {
                nlChars.append((char)j);
                nlBytes.append(".");
            }
            else {
                nlChars.append(".");
                nlBytes.append(" " + (byte)j);
            }
            // print a new line every line length
            if (((i != 0) && (((i+1)/HEX_LINE_LEN)*HEX_LINE_LEN == (i+1))) ||
                (i+1 >= len)) {
                if (nlChars.length() > 0)
                {
                    s.append("\n" + nlChars.toString());
                    j = nlChars.length();
                    if (j < HEX_LINE_LEN)
                        s.append(spaceBuf.substring(0, HEX_LINE_LEN-j));
                    nlChars.delete(0, nlChars.length());
                }
                if (nlBytes.length() > 0) {
                    s.append("        " + nlBytes.toString());
                    nlBytes.delete(0, nlBytes.length());
                }
            }
        }
        return s.toString();
    }
}
