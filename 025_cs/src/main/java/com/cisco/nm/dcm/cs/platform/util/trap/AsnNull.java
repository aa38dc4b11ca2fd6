package com.cisco.nm.dcm.cs.platform.util.trap;

import java.io.IOException;
import java.io.OutputStream;

/** AsnNull.
 *
 * The ASN.1 NULL, the value of a binding that asks for a variable.
 */
public class AsnNull extends AsnObject {

  public int size() {
    return 0;
  }

  public void write(OutputStream out) throws IOException {
    AsnBuildHeader(out, (byte) 0x05, 0);
  }

  public String toString() {
    return "NULL";
  }
}
