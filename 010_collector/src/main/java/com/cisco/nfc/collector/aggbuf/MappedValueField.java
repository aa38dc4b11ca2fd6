package com.cisco.nfc.collector.aggbuf;

/**
 * Integer field that may additionally carry an unmapped value. When an
 * unmapped value is present it takes the place of the integer value for
 * ordering, hashing and equality. This is done by overriding:
 * 1. compareTo()
 * 2. hashCode() & equals()
 * 3. setValue()
 * 4. unset()
 * Also a new method is added to allow the unmapped value (a reference) to be
 * set. Note that the unmapped value is not a separate copy, so it changes
 * if the value it refers to changes.
 */
public abstract class MappedValueField extends MappedValueFieldBase
                                       implements AggField {

  protected AggField unmappedValue = null;

  public MappedValueField() {
    super();
  }

  public MappedValueField(long value) {
    super(value);
  }

  public int hashCode() {
    return (unmappedValue == null) ? super.hashCode() :
            unmappedValue.hashCode();
  }

  /**
   * Defined through compareTo so equality follows the same unmapped-first rules as ordering.
   */
  public boolean equals(Object obj) {
    return (compareTo(obj) == 0);
  }

  public int compareTo(Object obj) {
    MappedValueField other = (MappedValueField) obj;

    // if neither has an unmapped value then use the value; a field without
    // an unmapped value sorts before one with it; otherwise compare the
    // unmapped values
    int cmp;
    if (unmappedValue == null) {
      if (other.unmappedValue == null) {
        // neither has an unmapped value, compare their values
        cmp = super.compareTo(obj);
      } else {
        cmp = -1;
      }
    } else if (other.unmappedValue == null) {
      // only this one has an unmapped value, so it sorts after the other
      cmp = +1;
    } else {
      // both have unmapped values, compare them
      cmp = unmappedValue.compareTo(other.unmappedValue);
    }
    return cmp;
  }

  /**
   * Setting a plain value drops any unmapped value so the integer decides ordering again.
   */
  public void setValue(long value) {
    super.setValue(value);
    unmappedValue = null;
  }

  public void unset() {
    super.unset();
    unmappedValue = null;
  }

  /**
   * Clears the integer value so only the unmapped reference is used; the reference is kept, not
   * copied.
   */
  public void setUnmappedValue(AggField unmappedValue) {
    super.unset(); // no need to nullify the unmappedValue here
    this.unmappedValue = unmappedValue;
  }

}
