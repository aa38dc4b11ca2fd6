/*
 * Attaches an SnmpType to an object-tree node so syntax() returns it instead of null;
 * hasSameSignature compares that type with another node's type.
 */
package com.cisco.nm.util.mibservice;

import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 *  An OBJECT carrying a syntax type.
 */
public class TypeOBJECT extends OBJECT {
    SnmpType  _type;

    public TypeOBJECT(){};

    /**
     * Unlike the base-taking constructor, this one and the next link the node under no parent.
     */
    TypeOBJECT(SnmpType type) {
	_type = type;
    }
    
    TypeOBJECT(String descriptor, SnmpType type) {
	_descriptor = descriptor;
	_type = type;
    }
    
    //appended as last child of base
    TypeOBJECT(OBJECT base, SnmpType type) {
	super(base);
	_type = type;
    }

    public SnmpType syntax() {
	return _type;
    }
    
    boolean hasSameSignature(OBJECT o) {
	return o instanceof TypeOBJECT
	    && _type.equals(((TypeOBJECT) o)._type);
    }
}
