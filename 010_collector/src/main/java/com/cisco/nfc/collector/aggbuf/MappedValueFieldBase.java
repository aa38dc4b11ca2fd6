/*
 * Abstract integer-backed field base that fixes the typed-collection hooks, static type() giving
 * STRING and getWriteBuffer() giving null, while each concrete subclass supplies text rendering,
 * writing and copying.
 */
package com.cisco.nfc.collector.aggbuf;

import java.io.BufferedWriter;
import java.io.IOException;

public abstract class MappedValueFieldBase extends IntegerField
                                           implements AggField {

  public MappedValueFieldBase() {
    super();
  }

  public MappedValueFieldBase(long value) {
    super(value);
  }

  // for typed collections of AggField values
  public static int type() {
    return AggFieldType.STRING;
  }

  public int getType() {
    return 3;
  }

  public char[] getWriteBuffer() {
    // no buffer is allocated for serialized output
    return null;
  }

  abstract public String toString();

  abstract public void write(BufferedWriter w, char[] buf) throws IOException;

  abstract public AggField copy();

}
