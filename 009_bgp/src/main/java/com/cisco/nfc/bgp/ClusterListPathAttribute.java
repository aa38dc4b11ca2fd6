/*
 * Reads a path attribute's value, after PathAttribute's constructor has consumed the header, as a
 * list of unsigned 32-bit numbers held as Long; toString joins them with commas.
 */
package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClusterListPathAttribute extends PathAttribute {

    private List clusters;

    public ClusterListPathAttribute(ByteBuffer buf) throws IOException {
        super(buf);

        this.clusters = new ArrayList();
        // Reads four bytes per entry until bytesRead reaches length, so length 8 gives two
        // entries; masking keeps values with the top bit set positive.
        while (this.bytesRead < this.length) {
            this.clusters.add(new Long(((long)buf.getInt()) & 0xFFFFFFFFL));
            this.bytesRead += 4;
        }
    }

    /**
     * Builds an empty list with flags 0x80 and type CLUSTER_LIST, for use without a buffer.
     */
    ClusterListPathAttribute(String notused) {
        super();
        this.type  = PathAttribute.CLUSTER_LIST;
        this.flags = (byte)0x80;
        this.clusters = new ArrayList();
        if (0 > 255) {
            this.flags |= 0x10;
        }
    }

    public List getClusters() {
        return this.clusters;
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        for (Iterator i = this.clusters.iterator() ; i.hasNext() ; ) {
            s.append(i.next());
            if (i.hasNext()) {
                s.append(",");
            }
        }
        return s.toString();
    }

}
