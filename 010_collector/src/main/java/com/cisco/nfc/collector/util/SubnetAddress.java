/*
 * Pairs an address with a prefix length. The address is passed through applyMask before it is
 * stored, so equals, hashCode and compareTo all see the masked address. Ordering is by address and
 * then by longer mask first, and toString and write both use address/mask form.
 */
package com.cisco.nfc.collector.util;

import java.io.BufferedWriter;
import java.io.IOException;

public class SubnetAddress implements Comparable  {


    public SubnetAddress(LiteInetAddress addr, short mask) {
        addr_ = addr.applyMask(mask);
        mask_ = mask;
    }

    public LiteInetAddress getAddress() {
        return addr_;
    }

    public short getMask() {
        return mask_;
    }

    public int hashCode() {
        return addr_.hashCode()*31 + mask_;
    }

    public boolean equals(Object o) {
        SubnetAddress saddr =  (SubnetAddress) o;
        return (mask_ == saddr.mask_ &&
                addr_.equals(saddr.addr_));
    }

    public int compareTo(Object o) {
        SubnetAddress saddr =  (SubnetAddress) o;
        int rc = addr_.compareTo(saddr.addr_);
        if (rc == 0) {
            // Operands are reversed so the longer mask sorts first: for equal addresses, /24
            // against /16 gives 16-24 = -8.
            rc = saddr.mask_ - mask_;
        }
        return rc;
    }

    public String toString() {
        return addr_.toString() + '/' + mask_;
    }

    public void write(BufferedWriter wtr)
        throws IOException
    {
        addr_.write(wtr);
        wtr.write('/');
        wtr.write(String.valueOf(mask_));
    }


    protected final LiteInetAddress addr_;
    protected final short mask_;
}
