package com.cisco.nm.cvw.devpkgs.SwitchAddlets;

import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Stand-in for the host's SwitchAddlets helper: the set bits of an octet string as a list of
 * numbers. Bit n is bit n % 8 of octet n / 8 counted from the low end; reverseOrder counts from
 * the high end of each octet instead, as a MIB's bit strings do.
 */
public class BitList {

    private final TreeSet _bits = new TreeSet();

    public BitList(byte[] octets) {
        for (int n = 0; octets != null && n < octets.length * 8; n++)
            if ((octets[n / 8] >> (n % 8) & 1) != 0)
                _bits.add(Integer.valueOf(n));
    }

    /** The numbers in list, parted by any of the characters of separators. */
    public BitList(String list, String separators) {
        for (StringTokenizer st = new StringTokenizer(list, separators); st.hasMoreTokens(); )
            _bits.add(Integer.valueOf(st.nextToken().trim()));
    }

    private BitList() {
    }

    public BitList reverseOrder() {
        BitList r = new BitList();
        for (Object o : _bits) {
            int n = ((Integer) o).intValue();
            r._bits.add(Integer.valueOf(n / 8 * 8 + 7 - n % 8));
        }
        return r;
    }

    /** The octets with the listed bits set; null where a number is negative. */
    public byte[] toOctets() {
        if (!_bits.isEmpty() && ((Integer) _bits.first()).intValue() < 0)
            return null;
        byte[] octets = new byte[_bits.isEmpty() ? 0 : ((Integer) _bits.last()).intValue() / 8 + 1];
        for (Object o : _bits) {
            int n = ((Integer) o).intValue();
            octets[n / 8] |= 1 << (n % 8);
        }
        return octets;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (Object o : _bits)
            sb.append(sb.length() == 0 ? "" : ", ").append(o);
        return sb.toString();
    }
}
