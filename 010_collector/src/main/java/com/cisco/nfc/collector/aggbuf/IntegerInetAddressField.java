/*
 * Address field variant that prints a 4-byte address as its unsigned 32-bit value in decimal and
 * reports the INTEGER type; other lengths fall back to the address's own text.
 */
package com.cisco.nfc.collector.aggbuf;

import com.cisco.nfc.collector.util.LiteInetAddress;

import java.io.BufferedWriter;
import java.io.IOException;

public class IntegerInetAddressField extends InetAddressField {

  public IntegerInetAddressField() {
    super();
  }

  public IntegerInetAddressField(LiteInetAddress value) {
    super(value);
  }

  public String toString() {
    if(value_ != null ) {
        byte[] addr = value_.getAddress();
        if(addr.length == 4) {
            long val = 0;
            for( int i=0; i<addr.length; i++ ) {
                val <<= 8;
                val |= (addr[i] & 0xff);
            }
            return Long.toString(val);
        } 
        return value_.toString();
    }
    return "";
  }

  public AggField copy() {
    return new IntegerInetAddressField(value_);
  }

  // API for typed collections

  public static int type() {
    return AggFieldType.INTEGER;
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
