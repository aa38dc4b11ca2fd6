package com.cisco.nm.util;

/**
 * IPv4 address and subnet mask arithmetic on dotted decimal strings and octet arrays.
 */
public class Ipv4Helper {

    private static final String OCTET = "(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|0?[1-9][0-9]|0{0,2}[0-9])";

    /**
     * A dotted decimal address.
     */
    public static final String IPV4_ADDRESS_REGEX = "^(" + OCTET + "\\." + OCTET + "\\." + OCTET + "\\." + OCTET + ")$";

    /**
     * A dotted decimal address followed by "/" and 0 to 32 mask bits.
     */
    public static final String IPV4_ADDRESS_AND_MASK_BITS_REGEX =
            "^(" + OCTET + "\\." + OCTET + "\\." + OCTET + "\\." + OCTET + ")/(3[0-2]|[12]?[0-9])$";

    public static boolean validIpAddress(String address) {
        return address != null && address.trim().matches(IPV4_ADDRESS_REGEX);
    }

    /**
     * @return the four octets
     * @throws NumberFormatException if the string is not a dotted decimal address
     */
    public static int[] parseIpAddress(String address) {
        if (!validIpAddress(address))
            throw new NumberFormatException("Not an IPv4 address: " + address);
        String[] parts = address.trim().split("\\.");
        int[] octets = new int[4];
        for (int i = 0; i < 4; i++)
            octets[i] = Integer.parseInt(parts[i]);
        return octets;
    }

    private static long toLong(int[] octets) {
        return ((long) octets[0] << 24) | (octets[1] << 16) | (octets[2] << 8) | octets[3];
    }

    private static String toDotted(long address) {
        return ((address >> 24) & 0xff) + "." + ((address >> 16) & 0xff) + "." + ((address >> 8) & 0xff) + "." + (address & 0xff);
    }

    private static long maskOfBits(int bits) {
        return bits == 0 ? 0 : (0xffffffffL << (32 - bits)) & 0xffffffffL;
    }

    /**
     * @return the number of mask bits of a dotted mask, or -1 when its one bits are not contiguous
     */
    private static int bitsOfMask(long mask) {
        int bits = Long.bitCount(mask);
        return maskOfBits(bits) == mask ? bits : -1;
    }

    /**
     * @param mask mask bits ("24" or "/24") or a dotted decimal mask
     * @return the number of mask bits
     * @throws NumberFormatException if the mask is neither
     */
    private static int parseMaskBits(String mask) {
        if (mask == null)
            throw new NumberFormatException("No subnet mask");
        String trimmed = mask.trim();
        if (validIpAddress(trimmed)) {
            int bits = bitsOfMask(toLong(parseIpAddress(trimmed)));
            if (bits < 0)
                throw new NumberFormatException("Not a contiguous subnet mask: " + mask);
            return bits;
        }
        int bits = Integer.parseInt(trimmed.startsWith("/") ? trimmed.substring(1) : trimmed);
        if (bits < 0 || bits > 32)
            throw new NumberFormatException("Subnet mask bits out of range: " + mask);
        return bits;
    }

    /**
     * @param mask mask bits ("24" or "/24") or a dotted decimal mask
     * @return the dotted decimal mask, e.g. "255.255.255.0"
     * @throws NumberFormatException if the mask is neither
     */
    public static String getDottedDecimalSubnetMask(String mask) throws NumberFormatException {
        return toDotted(maskOfBits(parseMaskBits(mask)));
    }

    /**
     * @param mask mask bits ("24" or "/24") or a dotted decimal mask
     * @return the mask in CIDR notation, e.g. "/24", or null if the mask is neither
     */
    public static String getNetworkPrefixSubnetMask(String mask) {
        try {
            return "/" + parseMaskBits(mask);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String getNetworkAddress(int[] address, int[] mask) {
        return toDotted(toLong(address) & toLong(mask));
    }

    public static String getHostId(int[] address, int[] mask) {
        return toDotted(toLong(address) & ~toLong(mask) & 0xffffffffL);
    }

    public static String getNetworkBroadcastAddr(int[] address, int[] mask) {
        return toDotted((toLong(address) & toLong(mask)) | (~toLong(mask) & 0xffffffffL));
    }

    /**
     * The address after the network address; on a /31 or /32 the network address itself.
     */
    public static String getFirstHostAddr(int[] address, int[] mask) {
        long network = toLong(address) & toLong(mask);
        return toDotted(Long.bitCount(toLong(mask)) >= 31 ? network : network + 1);
    }

    /**
     * The address before the broadcast address; on a /31 or /32 the broadcast address itself.
     */
    public static String getLastHostAddr(int[] address, int[] mask) {
        long broadcast = (toLong(address) & toLong(mask)) | (~toLong(mask) & 0xffffffffL);
        return toDotted(Long.bitCount(toLong(mask)) >= 31 ? broadcast : broadcast - 1);
    }

    /**
     * A /31 (point to point) subnet has no room for network and broadcast addresses.
     */
    public static boolean isUnsupportedSlashThirtyOneSubnet(int[] address, int[] mask) {
        return bitsOfMask(toLong(mask)) == 31;
    }

    /**
     * @return whether hostAddress lies on the network of networkAddress and mask and is neither
     *         its network nor its broadcast address
     * @throws NumberFormatException if an address or the mask is malformed
     */
    public static boolean isValidHostIp(String networkAddress, String mask, String hostAddress) {
        long maskBits = toLong(parseIpAddress(getDottedDecimalSubnetMask(mask)));
        long network = toLong(parseIpAddress(networkAddress)) & maskBits;
        long host = toLong(parseIpAddress(hostAddress));
        if ((host & maskBits) != network)
            return false;
        if (Long.bitCount(maskBits) >= 31)
            return true;
        long broadcast = network | (~maskBits & 0xffffffffL);
        return host != network && host != broadcast;
    }
}
