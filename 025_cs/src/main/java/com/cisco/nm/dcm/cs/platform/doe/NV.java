package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Representation of NV structure: a name-value attribute.
 */
public final class NV implements IDLEntity
{        
	/**
     * The name of an attribute.
     */
    public String name = null;

  /**
   * The value of an attribute.
   */
    public String value = null;

    public NV () {
    } // ctor

    public NV (String _name, String _value) {
        name = _name;
        value = _value;
    } // ctor

} // class NV
