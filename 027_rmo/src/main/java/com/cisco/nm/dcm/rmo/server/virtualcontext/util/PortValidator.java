/*
 * Checks a port string when the object is constructed and throws an Exception with the message
 * "Invalid port: " plus the input when the string is not acceptable. Three forms are accepted: a
 * decimal number from 0 to 65535, the word "any" in any case, or a name found by binary search in
 * a small table ordered by name.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import java.util.Arrays;

public final class PortValidator {
    /**
     * Table entry ordered by its name alone, which is the ordering Arrays.binarySearch relies on;
     * the number plays no part in comparisons.
     */
    private static class LiteralValue implements Comparable {
        String strVal;
        int intVal;

        public int compareTo(Object o) {
            return (strVal.compareTo(((LiteralValue)o).strVal));
        }

        public LiteralValue(String strVal, int intVal) {
            this.strVal = strVal;
            this.intVal = intVal;
        }
    }

    // Must stay sorted by name for the binary search below
    private static LiteralValue[] PortLiteralValues = {
        new LiteralValue("domain", 53),
        new LiteralValue("ftp", 21),
        new LiteralValue("ftp-data", 20),
        new LiteralValue("h323", 1720),
        new LiteralValue("http", 80),
        new LiteralValue("https", 443),
        new LiteralValue("irc", 194),
        new LiteralValue("matip-a", 350),
        new LiteralValue("nntp", 119),
        new LiteralValue("pop2", 109),
        new LiteralValue("pop3", 110),
        new LiteralValue("rtsp", 554),
        new LiteralValue("sip", 5060),
        new LiteralValue("skinny", 2000),
        new LiteralValue("smtp", 25),
        new LiteralValue("telnet", 23),
        new LiteralValue("www", 80)
    };

    public PortValidator(String port) throws Exception {
        // Only the first character picks the branch: "12ab" goes to parsing and fails, while "-1"
        // goes to the name lookup and is rejected there. An empty string makes charAt(0) throw
        // StringIndexOutOfBoundsException.
        if (Character.isDigit(port.charAt(0))) {
            int portNum = -1;
            try {
                portNum = Integer.parseInt(port);
            } catch (NumberFormatException e) {
                throw new Exception("Invalid port: " + port);
            }

            if ((portNum < 0) || portNum > 65535) {
                throw new Exception("Invalid port: " + port);
            }
        } else {
            if (!port.equalsIgnoreCase("any")) {
                // non-number port strings must be one of the known literal values
                LiteralValue tmp = new LiteralValue(port.toLowerCase(), -1);
                // The search key is lowercased to match the table, so "HTTPS" is found; a negative
                // result means the name is absent.
                int i = Arrays.binarySearch(PortLiteralValues, tmp);
                if (i < 0) {
                    throw new Exception("Invalid port: " + port);
                }
            }
        }
    }


    public static void main(String[] args) {
        try {
            new PortValidator(args[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
