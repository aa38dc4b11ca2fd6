package com.cisco.nm.xms.xdi.util.dtmatcher;

import com.cisco.nm.xms.xdi.DevType;

import java.io.Serializable;
import java.lang.reflect.Method;

public class DtElem implements Serializable {

    public DtElem _next;
    public DevType _type;

    /** The length of the OID that produced this DtElem. */
    transient int _oidLen;
    /** If true, then the OID that produced this DtElem ended in "*". */
    transient boolean _isWildcarded;

    DtElem(DevType type) { 
	this._type = type;
    }
    
    /**
     * Return true if this implements the method <code>g$isApplicable</code>.
     * This can be used to infer that a devtype has "specializations".
     */
    private boolean hasIsApplicableMethod() {
	// Only methods declared by the devtype's own class count; inherited ones are not seen.
	Method[] methods = this._type.getClass().getDeclaredMethods();
	for (int i = 0; i < methods.length; i++) {
	    Method m = methods[i];
	    if (m.getName().equals("g$isApplicable")) {
		return true;
	    }
	}

	return false;
    }

    /**
     * Return true if this DtElem has precedence over the given
     * DtElem that.
     */
    boolean hasPrecedenceOver(DtElem that) {
	// Tests run in order: strict supersession, then exact over wildcarded, then longer OID, then
	// the devtype descriptions.
	if (this._type.g$supersedes(that._type) &&
	    !that._type.g$supersedes(this._type)) {
	    return true;
	} else if (that._type.g$supersedes(this._type) &&
		   !this._type.g$supersedes(that._type)) {
	    return false;
	} else if (!this._isWildcarded && that._isWildcarded) {
	    return true;
	} else if (this._isWildcarded && !that._isWildcarded) {
	    return false;
	} else if (this._oidLen > that._oidLen) {
	    return true;
	} else if (this._oidLen < that._oidLen) {
	    return false;
	}

	// With the same description object, the type that declares g$isApplicable wins; otherwise the
	// later description time wins.
	if (this._type.$descr == that._type.$descr) {
	    return this.hasIsApplicableMethod() && !that.hasIsApplicableMethod();
	} else {
	    return this._type.$descr.getTime() > that._type.$descr.getTime();
	}
    }
    
    public String toString() {
	return this._type == null ? null : this._type.toString();
    }

}
