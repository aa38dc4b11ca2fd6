package com.cisco.nm.dcm.cs.platform.util.trap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

/** AsnSequence.
 *
 * An ASN.1 SEQUENCE, or another constructed type given by its tag, of AsnObjects in order.
 */
public class AsnSequence extends AsnObject {

  public AsnSequence() {
    this((byte) 0x30);
  }

  public AsnSequence(byte type) {
    this.type = type;
  }

  public AsnObject add(AsnObject obj) {
    items.addElement(obj);
    return obj;
  }

  public AsnObject getObj(int i) {
    return (AsnObject) items.elementAt(i);
  }

  public int size() {
    int n = 0;
    for (int i = 0; i < items.size(); i++) {
      int s = getObj(i).size();
      n += headerSize(s) + s;
    }
    return n;
  }

  public void write(OutputStream out) throws IOException {
    AsnBuildHeader(out, type, size());
    for (int i = 0; i < items.size(); i++) getObj(i).write(out);
  }

  public String toString() {
    return items.toString();
  }

  private final byte type;
  private final Vector items = new Vector();
}
