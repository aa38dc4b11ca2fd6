/*
 * Byte-array field shown as colon-separated two-digit lowercase hex, e.g. bytes 0x00, 0x1B, 0xFF
 * become 00:1b:ff; write() outputs that text only when set.
 */
package com.cisco.nfc.collector.aggbuf;

import java.io.BufferedWriter;
import java.io.IOException;

public class MacAddressField extends ByteArrayField implements AggField {

  private static final char DELIMITER = ':';

  public MacAddressField() {
    super();
  }

  public MacAddressField(byte[] addr) {
    super(addr);
  }

  public String toString() {
    return toString(super.getValue());
  }

  /**
   * One static builder is reused by every call to toString(byte[]), cleared before each use; 18
   * covers six pairs and five colons (17 chars).
   */
  private static StringBuilder sbuf_ = new StringBuilder(18);

  public static String toString(byte[] addr) {
    String value;
    if (addr != null) {
      sbuf_.setLength(0);
      for (int i = 0; i < addr.length; i++) {
        if (i > 0)
          sbuf_.append(DELIMITER);
        int n = addr[i] & 0xff;
        // Pads values 0 to 15 so each byte takes exactly two digits.
        if (n <= 0xf) sbuf_.append("0");
        sbuf_.append(Integer.toString(n, 16));
      }
      value = sbuf_.toString();
    } else {
      value = "";
    }
    return value;
  }

  public AggField copy() {
    return new MacAddressField(value_);
  }

  // API for typed collections

  public static int type() {
    return AggFieldType.MACADDRESS;
  }

  public int getType() {
    return type();
  }

  public char[] getWriteBuffer() {
    return new char[0];
  }

  public void write(BufferedWriter w, char[] buf) throws IOException {
    if (isSet()) {
      w.write(toString());
    }
  }
}
