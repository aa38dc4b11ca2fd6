/*
 * Reads a path attribute's value, after PathAttribute's constructor has consumed the header, as a
 * list of unsigned 32-bit numbers held as Long. toString prints each as two 16-bit halves,
 * high:low, separated by spaces.
 */
package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommunityPathAttribute extends PathAttribute {

    private List communities;

    public CommunityPathAttribute(ByteBuffer buf) throws IOException {
        super(buf);

        this.communities = new ArrayList();
        while (this.bytesRead < this.length) {
            // Four bytes per entry until bytesRead reaches length; the mask keeps values at or
            // above 0x80000000 positive.
            this.communities.add(new Long(((long)buf.getInt()) & 0xFFFFFFFFL));
            this.bytesRead += 4;
        }
    }

    /**
     * Builds an empty list with flags 0x80 and type COMMUNITY, for use without a buffer.
     */
    CommunityPathAttribute(String notused) {
        super();
        this.type  = PathAttribute.COMMUNITY;
        this.flags = (byte)0x80;
        this.communities = new ArrayList();
        if (0 > 255) {
            this.flags |= 0x10;
        }
    }

    public List getCommunities() {
        return this.communities;
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        Long c;
        
        for (Iterator i = this.communities.iterator() ; i.hasNext() ; ) {
            c = (Long)i.next();
            long mask = 0xFFFF0000L;
            // Splits each value into its 16-bit halves: 0x00640005 prints as "100:5" and
            // 0xFFFF0001 as "65535:1".
            long higher = (c.longValue() & mask)>>16;
            long lower = c.longValue() & 0xFFFFL;
            s.append(higher).append(":").append(lower);
            if (i.hasNext()) {
                s.append(" ");
            }
        }
        return s.toString();
    }

}
