package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * AS_PATH path attribute (type 2): segments of 2-byte AS numbers, each an AS_SEQUENCE or an
 * AS_SET. As text a sequence is written as "100 200" and a set as "{300,400}".
 */
public class ASPathPathAttribute extends PathAttribute {
    public static final byte AS_SET = 1;
    public static final byte AS_SEQUENCE = 2;

    /** Segments in path order: each an Object[] { Byte segment type, List of Integer ASNs }. */
    private List segments = new ArrayList();

    public ASPathPathAttribute(ByteBuffer buf) throws IOException {
        super(buf);
        int end = bytesRead + length;
        while (bytesRead < end) {
            byte segType = buf.get();
            int count = buf.get() & 0xFF;
            List asns = new ArrayList();
            for (int i = 0; i < count; i++) {
                asns.add(new Integer(buf.getShort() & 0xFFFF));
            }
            segments.add(new Object[] { new Byte(segType), asns });
            bytesRead += 2 + 2 * count;
        }
    }

    /**
     * Parses a path written as toString writes it.
     */
    public ASPathPathAttribute(String path) {
        type = PathAttribute.AS_PATH;
        flags = (byte) 0x40;
        List sequence = null;
        StringTokenizer st = new StringTokenizer(path, " {}", true);
        while (st.hasMoreTokens()) {
            String t = st.nextToken();
            if (t.equals(" ")) {
                continue;
            }
            if (t.equals("{")) {
                List set = new ArrayList();
                for (t = st.nextToken(); !t.equals("}"); t = st.nextToken()) {
                    for (StringTokenizer asns = new StringTokenizer(t, ", "); asns.hasMoreTokens();) {
                        set.add(Integer.valueOf(asns.nextToken()));
                    }
                }
                segments.add(new Object[] { new Byte(AS_SET), set });
                sequence = null;
            } else {
                if (sequence == null) {
                    sequence = new ArrayList();
                    segments.add(new Object[] { new Byte(AS_SEQUENCE), sequence });
                }
                sequence.add(Integer.valueOf(t));
            }
        }
    }

    private ASPathPathAttribute() {
        type = PathAttribute.AS_PATH;
        flags = (byte) 0x40;
    }

    /**
     * Gets the path in the opposite direction: the segments, and the AS numbers of each sequence,
     * in reverse order.
     */
    public ASPathPathAttribute reverse() {
        ASPathPathAttribute r = new ASPathPathAttribute();
        for (Iterator i = segments.iterator(); i.hasNext();) {
            Object[] seg = (Object[]) i.next();
            List asns = new ArrayList((List) seg[1]);
            if (((Byte) seg[0]).byteValue() == AS_SEQUENCE) {
                Collections.reverse(asns);
            }
            r.segments.add(0, new Object[] { seg[0], asns });
        }
        return r;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (Iterator i = segments.iterator(); i.hasNext();) {
            Object[] seg = (Object[]) i.next();
            boolean set = ((Byte) seg[0]).byteValue() == AS_SET;
            String sep = set ? "," : " ";
            if (sb.length() > 0) {
                sb.append(" ");
            }
            if (set) {
                sb.append("{");
            }
            for (Iterator a = ((List) seg[1]).iterator(); a.hasNext();) {
                sb.append(a.next());
                if (a.hasNext()) {
                    sb.append(sep);
                }
            }
            if (set) {
                sb.append("}");
            }
        }
        return sb.toString();
    }
}
