package com.cisco.nm.dcm.cs.platform.util.trap;

/**
 * A SNMP variable binding.
 * 
 * You can create variable bindings by passing an oid string to the
 * constructor, along with an appropriate AsnObject.  If you are
 * creating a request, you may omit the second parameter.
 *
 * @see         AsnObject
 */


public class varbind  {
  
  private AsnObjectId name;
  private AsnObject value;

  /**
   * Shares the same name and value objects with the source; nothing is deep-copied.
   */
  public varbind(varbind var) {
    name = var.name;
    value = var.value;
  }

	public AsnObjectId get_Oid() {
		return name;
	}

	public AsnObject get_value() {
		return value;
	}

	/**
	 * Expects element 0 to be an AsnObjectId; any other type throws ClassCastException.
	 */
	Object set_value(AsnSequence vb) {
		name = (AsnObjectId)vb.getObj(0);
		value = vb.getObj(1);
		return value;
	}

	
  /**
   * Construct a variable binding with no defined value.
   *
   * The value of the binding will be initialized to an ASN.1 NULL.
   *
   * @param Oid the Oid of the variable name
   */
  public varbind(String Oid) {
    name = new AsnObjectId(Oid);
    value = new AsnNull();
  }

  /**
   * Construct a complete variable binding.
   *
   * @param Oid the Oid of the variable name
   * @param val the value of the binding.
   */
  public varbind(String Oid, AsnObject val) {
    name = new AsnObjectId(Oid);
    value = val;
  }

	public String toString() {
		// Throws NullPointerException if the value was set to null.
		return new String(name.toString() + ": " + value.toString());
	}
}
