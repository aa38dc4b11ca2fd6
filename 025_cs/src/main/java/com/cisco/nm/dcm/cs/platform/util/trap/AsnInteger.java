package com.cisco.nm.dcm.cs.platform.util.trap;

import java.io.IOException;
import java.io.OutputStream;

/** AsnInteger.
 *
 * An ASN.1 INTEGER, written in the fewest two's-complement bytes.
 */
public class AsnInteger extends AsnObject {

  public AsnInteger(int v) {
    value = v;
  }

  public int value() {
    return value;
  }

  public int size() {
    int n = 4;
    while (n > 1) {
      int top = (value >> (8 * (n - 1))) & 0xff;
      int next = (value >> (8 * (n - 2))) & 0x80;
      if ((top == 0 && next == 0) || (top == 0xff && next != 0)) n--;
      else break;
    }
    return n;
  }

  public void write(OutputStream out) throws IOException {
    int n = size();
    AsnBuildHeader(out, (byte) 0x02, n);
    for (int i = n - 1; i >= 0; i--) out.write((value >> (8 * i)) & 0xff);
  }

  public String toString() {
    return String.valueOf(value);
  }

  private int value;
}
