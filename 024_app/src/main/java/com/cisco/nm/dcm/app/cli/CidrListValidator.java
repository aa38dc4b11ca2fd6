/*
 * Checks a comma-separated list of IPv4 addresses, each with an optional "/bits" suffix. The
 * constructor returns normally when every entry passes. Otherwise it throws an Exception whose
 * message names the bad entry. main runs the check on a single command-line argument.
 */
package com.cisco.nm.dcm.app.cli;

import java.util.StringTokenizer;

/**
 * Checks to see if string is a valid CIDR name or list.
 */
public final class CidrListValidator
{
    /**
     * Constructor.
     *
     * @param cidr_list_arg Comma-delimited list of network identifiers to check
     */
    public CidrListValidator(String cidr_list_arg)
        throws Exception
    {
        String cidr_list = cidr_list_arg.trim();

        // Strip quotes
        if (cidr_list.startsWith("\"") && cidr_list.endsWith("\"")) {
            // Quotes are removed only when both the first and last characters are quotes.
            cidr_list = cidr_list.substring(1, cidr_list.length() - 1);
        }

        StringTokenizer tok = new StringTokenizer(cidr_list, ",");
        while (tok.hasMoreTokens()) {
            String cidr = tok.nextToken().trim();
            int idx = cidr.lastIndexOf("/");
            // Rejects an entry with two or more slashes, since the first and last index then
            // differ, and an entry starting with a slash.
            if (cidr.indexOf("/") != idx ||
                idx == 0 || idx == cidr.length()) {
              throw new Exception("Invalid network identifier: " + cidr);
            }
            if (idx > 0) {
                int network_bits = 0;
                try {
                     network_bits = Integer.parseInt(cidr.substring(idx+1));
                } catch (Exception e) {
                     throw new Exception("Invalid network identifier: " + cidr);
                }
                if (network_bits < 0 || network_bits > 32) {
                     throw new Exception("Invalid network identifier, must be 0 to 32: " + cidr);
                }
            } else {
                // With no slash, the whole entry is the address.
                idx = cidr.length();
            }
            String ip = cidr.substring(0, idx);
            int i = ip.indexOf("..");
            // StringTokenizer skips empty octets, so "1..2.3.4" would otherwise count as four
            // octets. The empty octet is caught here instead.
            if (i >= 0 || ip.startsWith(".") || ip.endsWith(".")) {
                throw new Exception("Invalid IP address, missing octects: " + cidr);
            }

            StringTokenizer octTok = new StringTokenizer(ip, ".");
            int count;
            // At most four octets are read. A leftover token, as in "1.2.3.4.5", fails the check
            // after the loop.
            for (count = 0; octTok.hasMoreTokens() && count <= 3; count++) {
                String octect = octTok.nextToken();
                int iOct = 0;
                try {
                    iOct = Integer.parseInt(octect);
                } catch (Exception e) {
                    throw new Exception("Invalid IP address: " + cidr);
                }
                if (iOct < 0 || iOct > 255) {
                     throw new Exception("Invalid IP address, must be 0 to 255: " + cidr);
                }
            }
            if (count != 4 || octTok.hasMoreTokens()) {
                throw new Exception("Invalid IP address, must have 4 octects: " + cidr);
            }
        }
    }

    public static void main(String[] args)
            throws Exception
    {
        if (args.length != 1) {
           System.out.println("USAGE: <cidr,...>");
           return;
        }
        new CidrListValidator(args[0]);

        System.out.println("CIDR list is valid.");
    }
}
