package com.cisco.nm.dcm.cs.platform.util.trap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.StringTokenizer;

/** AsnObjectId.
 *
 * An ASN.1 OBJECT IDENTIFIER given in dotted form, such as "1.3.6.1.4.1.9".
 */
public class AsnObjectId extends AsnObject {

  public AsnObjectId(String oid) {
    this.oid = oid.startsWith(".") ? oid.substring(1) : oid;
    StringTokenizer st = new StringTokenizer(this.oid, ".");
    long[] arcs = new long[st.countTokens()];
    for (int i = 0; i < arcs.length; i++) arcs[i] = Long.parseLong(st.nextToken());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    if (arcs.length >= 2) {
      writeArc(out, arcs[0] * 40 + arcs[1]);
      for (int i = 2; i < arcs.length; i++) writeArc(out, arcs[i]);
    } else if (arcs.length == 1) {
      writeArc(out, arcs[0] * 40);
    }
    content = out.toByteArray();
  }

  /** Base 128, high bit set on every byte but the last. */
  private static void writeArc(ByteArrayOutputStream out, long arc) {
    int n = 1;
    for (long a = arc >> 7; a > 0; a >>= 7) n++;
    for (int i = n - 1; i >= 0; i--) {
      int b = (int) ((arc >> (7 * i)) & 0x7f);
      out.write(i > 0 ? b | 0x80 : b);
    }
  }

  public int size() {
    return content.length;
  }

  public void write(OutputStream out) throws IOException {
    AsnBuildHeader(out, (byte) 0x06, content.length);
    out.write(content);
  }

  public String toString() {
    return oid;
  }

  private final String oid;
  private final byte[] content;
}
