package com.cisco.nm.util;

/**
 * IPv6 address and mask conversions. Addresses are handled as 16 byte values.
 */
public class Ipv6Helper {

    private static final String H16 = "[0-9a-fA-F]{1,4}";
    private static final String V4 = "((25[0-5]|2[0-4][0-9]|1?[0-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1?[0-9]?[0-9])";
    private static final String LS32 = "(" + H16 + ":" + H16 + "|" + V4 + ")";

    /**
     * An IPv6 address in any of the RFC 4291 text forms (full, "::" compressed, with a trailing
     * dotted IPv4 part).
     */
    public static final String IPV6_ADDRESS_REGEX_BODY = "("
            + "(" + H16 + ":){6}" + LS32
            + "|::(" + H16 + ":){5}" + LS32
            + "|(" + H16 + ")?::(" + H16 + ":){4}" + LS32
            + "|((" + H16 + ":){0,1}" + H16 + ")?::(" + H16 + ":){3}" + LS32
            + "|((" + H16 + ":){0,2}" + H16 + ")?::(" + H16 + ":){2}" + LS32
            + "|((" + H16 + ":){0,3}" + H16 + ")?::" + H16 + ":" + LS32
            + "|((" + H16 + ":){0,4}" + H16 + ")?::" + LS32
            + "|((" + H16 + ":){0,5}" + H16 + ")?::" + H16
            + "|((" + H16 + ":){0,6}" + H16 + ")?::"
            + ")";

    public static final String IPV6_ADDRESS_REGEX = "^" + IPV6_ADDRESS_REGEX_BODY + "$";

    /**
     * An IPv6 address followed by "/" and 0 to 128 mask bits.
     */
    public static final String IPV6_ADDRESS_AND_MASK_REGEX =
            "^" + IPV6_ADDRESS_REGEX_BODY + "/(12[0-8]|1[01][0-9]|[1-9]?[0-9])$";

    public static boolean validAddress(String address) {
        return address != null && address.trim().matches(IPV6_ADDRESS_REGEX);
    }

    /**
     * @return the 16 bytes of the address, each 0 to 255
     * @throws NumberFormatException if the string is not an IPv6 address
     */
    public static int[] parseAddress(String address) {
        if (!validAddress(address))
            throw new NumberFormatException("Not an IPv6 address: " + address);
        String text = address.trim();
        int[] groups = new int[8];
        int[] v4 = null;
        int lastColon = text.lastIndexOf(':');
        if (text.indexOf('.', lastColon) >= 0) {
            v4 = Ipv4Helper.parseIpAddress(text.substring(lastColon + 1));
            text = text.substring(0, lastColon + 1) + "0:0";
        }
        String[] halves = text.split("::", -1);
        String[] head = halves[0].isEmpty() ? new String[0] : halves[0].split(":");
        String[] tail = halves.length < 2 || halves[1].isEmpty() ? new String[0] : halves[1].split(":");
        for (int i = 0; i < head.length; i++)
            groups[i] = Integer.parseInt(head[i], 16);
        for (int i = 0; i < tail.length; i++)
            groups[8 - tail.length + i] = Integer.parseInt(tail[i], 16);
        int[] bytes = new int[16];
        for (int i = 0; i < 8; i++) {
            bytes[2 * i] = groups[i] >> 8;
            bytes[2 * i + 1] = groups[i] & 0xff;
        }
        if (v4 != null)
            System.arraycopy(v4, 0, bytes, 12, 4);
        return bytes;
    }

    /**
     * @return the RFC 5952 text form: lower case, no leading zeros, the longest run of two or more
     *         zero groups written "::"
     */
    public static String addressToString(int[] bytes) {
        int[] groups = new int[8];
        for (int i = 0; i < 8; i++)
            groups[i] = (bytes[2 * i] << 8) | bytes[2 * i + 1];
        int bestStart = -1;
        int bestLength = 1;
        for (int i = 0; i < 8; i++) {
            int j = i;
            while (j < 8 && groups[j] == 0)
                j++;
            if (j - i > bestLength) {
                bestStart = i;
                bestLength = j - i;
            }
            i = Math.max(i, j);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            if (i == bestStart) {
                sb.append("::");
                i += bestLength - 1;
                continue;
            }
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':')
                sb.append(':');
            sb.append(Integer.toHexString(groups[i]));
        }
        return sb.toString();
    }

    /**
     * @param mask mask bits ("64" or "/64") or an address style mask
     * @return the number of mask bits
     * @throws NumberFormatException if the mask is neither
     */
    private static int parseMaskBits(String mask) {
        if (mask == null)
            throw new NumberFormatException("No IPv6 mask");
        String trimmed = mask.trim();
        if (trimmed.indexOf(':') >= 0) {
            int[] bytes = parseAddress(trimmed);
            int bits = 0;
            boolean ended = false;
            for (int b : bytes) {
                for (int bit = 7; bit >= 0; bit--) {
                    boolean set = ((b >> bit) & 1) == 1;
                    if (set && ended)
                        throw new NumberFormatException("Not a contiguous IPv6 mask: " + mask);
                    if (set)
                        bits++;
                    else
                        ended = true;
                }
            }
            return bits;
        }
        int bits = Integer.parseInt(trimmed.startsWith("/") ? trimmed.substring(1) : trimmed);
        if (bits < 0 || bits > 128)
            throw new NumberFormatException("IPv6 mask bits out of range: " + mask);
        return bits;
    }

    /**
     * @param mask mask bits ("64" or "/64") or an address style mask
     * @return the address style mask, e.g. "ffff:ffff:ffff:ffff::"
     * @throws NumberFormatException if the mask is neither
     */
    public static String getAddressStyleSubnetMask(String mask) throws NumberFormatException {
        int bits = parseMaskBits(mask);
        int[] bytes = new int[16];
        for (int i = 0; i < 16; i++) {
            int byteBits = Math.max(0, Math.min(8, bits - 8 * i));
            bytes[i] = (0xff << (8 - byteBits)) & 0xff;
        }
        return addressToString(bytes);
    }

    /**
     * @param mask mask bits ("64" or "/64") or an address style mask
     * @return the prefix style mask, e.g. "/64", or "" if the mask is neither
     */
    public static String getNetworkPrefixSubnetMask(String mask) {
        try {
            return "/" + parseMaskBits(mask);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
