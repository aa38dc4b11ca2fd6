package com.cisco.nm.util.mibservice;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

import java.io.Serializable;

/**
 *  Node of the MIB object tree. Derived objects add typed features
 *  (syntax, index, ...). A plain OBJECT has no syntax, no index and
 *  augments nothing.
 *<p>
 *  Children are kept as a singly linked list starting at the last
 *  inserted child; instances are not synchronized.
 */

public class OBJECT implements Serializable {
    String	_descriptor; //object name as in SMI
    String	_alias;      //alternative user provided refs (cisco: aliases)
    OBJECT      _base;	     //parent in the object tree
    int		_subId;	     //as portion of object id free from base
    byte	_access;     //SMI.unknown_access, not_accessible, read_only, ...

    String      _units; //optional, MIB module specific: "ms", "seconds",...
    Mib         _mib;  //associated mib

    //next pointer for alias chain
    OBJECT _alternate;
    //pointer to last child
    OBJECT _lastChild;
    //pointer to previous child of same base
    OBJECT _prevSibling;

    SnmpOid _oid; //caches the corresponding oid


    //root of the object tree
    static final OBJECT ROOT = new OBJECT("<root>");

    /**
     * Leaves the object unlinked: no base, no children, subId 0.
     */
    public OBJECT(){};

    //appends this object as last child of base
    OBJECT(OBJECT base) {
	// Links this object in as the newest child of base; a null base throws NullPointerException.
	_base = base;
	// Read the old last child before replacing it; swapping these two lines would make the new
	// child its own previous sibling.
	_prevSibling = base._lastChild;
	base._lastChild = this;
    }

    //used for ROOT
    private OBJECT(String descriptor) {
	_descriptor = descriptor;
    }

    OBJECT(OBJECT base, int subId) {
	_base = base;
	_prevSibling = base._lastChild;
	base._lastChild = this;
	_subId = subId;
	// Only this constructor sets not_accessible; the others leave access at 0, unknown_access.
	_access = SMI.not_accessible;
    }

    OBJECT(String descriptor, OBJECT base, int subId) {
	_descriptor = descriptor;
	_base = base;
	_prevSibling = base._lastChild;
	base._lastChild = this;
	_subId = subId;
    }

    //---------------------------------------------------------------
    public String descriptor() {return _descriptor;}

    //---------------------------------------------------------------
    public String alias() {
	// Returns the first non-null alias found from this object along the _alternate chain.
	for (OBJECT o = this; o != null; o = o._alternate) {
	    if (o._alias != null)
		return o._alias;
	}
	return null;
    }

    //---------------------------------------------------------------
    public OBJECT parent() {return _base;}

    //---------------------------------------------------------------
    public OBJECT alternate() {return _alternate;}

    //---------------------------------------------------------------
    public int subId() {return _subId;}


    //---------------------------------------------------------------
    /** Returns one of the SMI access codes
     */
    public byte access() {return _access;}

    //---------------------------------------------------------------
    /** Primarily a MIB module specific optional clause. Flags values
     *  as being, say, milliseconds, versus, say, hours.
     */
    public String units() {return _units;}
    //---------------------------------------------------------------
    /** Associated Mib
     */
     public Mib mib(){return _mib;}

    //---------------------------------------------------------------
    /** Return child with given subId. Linear in the number of children.
     */
    public OBJECT child(int subId) {
	// Searches newest first, so if two children share a subId the later inserted one is returned.
	for (OBJECT ch = _lastChild; ch != null; ch = ch._prevSibling) {
	    if (ch._subId == subId)
		return ch;
	}
	return null;
    }
    //---------------------------------------------------------------
    /** Returns the children in insertion order, or null if there
     *  are none.
     */
    public OBJECT[] children() {
	if (_lastChild == null)
	    return null;
	int n = 0;
	for (OBJECT ch = _lastChild; ch != null; ch = ch._prevSibling)
	    n++;
	OBJECT chs[] = new OBJECT[n];
	// The list runs newest first, so the array is filled from the end; children a, b, c inserted
	// in that order give [a, b, c].
	for (OBJECT ch = _lastChild; n > 0;) {
	    chs[--n] = ch;
	    ch = ch._prevSibling;
	}
	return chs;
    }

    //---------------------------------------------------------------
    /** Computes the oid from the parent chain and caches it
     */
    public SnmpOid oid() throws SnmpException {
	if (_oid == null) {
	    // A parentless or top-level object starts the oid with its own subId alone.
	    if (_base == null || _base == ROOT) {
		_oid = new SnmpOid("" + _subId);
	    } else {
		// Recursion fills each ancestor's cache too; with parents 1 and 3, subId 6 gives 1.3.6.
		// Nothing in this class resets _oid once set.
		_oid = new SnmpOid(_base.oid());
		_oid.addToOid(_subId);
	    }
	}
	return _oid;
    }

    //---------------------------------------------------------------
    /** Returns base indexes for given column
     */
    public OBJECT[] index() {
	return null;
    }

    //---------------------------------------------------------------
    /** Returns augmented entry for given column
     */
    public OBJECT augments() {
	return null;
    }

    //---------------------------------------------------------------
    public SnmpType syntax() {
	return null;
    }


    //---------------------------------------------------------------
    public String toString() {
	try {
	    // Objects without a descriptor print as their oid.
	    if (_descriptor == null)
		return oid().toString();
	    return _descriptor;
	} catch(Exception e) {
	    e.printStackTrace();
	    return _descriptor;
	}
    }

    /** Unlinks child from this object's list of children.
     */
    void removeChild(OBJECT child) {
	// Only sibling links change; the removed child's own _base and _prevSibling stay as they were,
	// and an unknown child leaves the list untouched.
	if (_lastChild == null || child == null) {
	    return;
	} else if (child == _lastChild) {
	    _lastChild = child._prevSibling;
	    return;
	} else {
	    for (OBJECT ch = _lastChild; ch != null; ch = ch._prevSibling) {
		if (ch._prevSibling == child) {
		    ch._prevSibling = child._prevSibling;
		    return;
		}
	    }
	}
    }

}
