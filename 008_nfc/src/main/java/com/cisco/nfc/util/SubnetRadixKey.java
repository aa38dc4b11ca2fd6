/*
 * Address key whose length is the mask, so RadixMap matches only its first mask digits and
 * longestMatch finds the most specific stored subnet covering an address key.
 */
package com.cisco.nfc.util;

import java.net.InetAddress;

public class SubnetRadixKey extends InetAddressRadixKey {

  protected final int mask_;

  public SubnetRadixKey(InetAddress addr, int mask) {
    super(addr);

    if (mask > super.length() || mask < 0)
      throw new IllegalArgumentException(
          "invalid mask= " + mask + " for address length=" + super.length());
    mask_ = mask;
  }

  public SubnetRadixKey(InetAddressRadixKey key, int i) {
    this(key.addr_, i);
  }

  public int length() {
    return mask_;
  }

  public String toString() {
    return super.toString() + "/" + mask_;
  }
}
