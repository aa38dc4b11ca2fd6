package com.cisco.nm.dcm.cs.platform.util.trap;

import java.io.IOException;
import java.io.OutputStream;

/** AsnOctets.
 *
 * An ASN.1 OCTET STRING; a string is written as its bytes.
 */
public class AsnOctets extends AsnObject {

  public AsnOctets(String s) {
    this(s.getBytes());
  }

  public AsnOctets(byte[] b) {
    value = b;
    type = (byte) 0x04;
  }

  AsnOctets(byte[] b, byte type) {
    value = b;
    this.type = type;
  }

  public int size() {
    return value.length;
  }

  public void write(OutputStream out) throws IOException {
    AsnBuildHeader(out, type, value.length);
    out.write(value);
  }

  public String toString() {
    return new String(value);
  }

  private final byte[] value;
  private final byte type;
}
