/*
 * Delegating skeleton that receives requests through XDOEPOA and forwards each XDOE operation to a
 * separate implementation object, which can be swapped at run time, optionally bound to a chosen
 * POA.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.PortableServer.POA;

public class XDOEPOATie extends XDOEPOA {
    // Constructors

    public XDOEPOATie(XDOEOperations delegate) {
        this._impl = delegate;
    }

    public XDOEPOATie(XDOEOperations delegate, POA poa) {
        this._impl = delegate;
        this._poa = poa;
    }

    public XDOEOperations _delegate() {
        return this._impl;
    }

    public void _delegate(XDOEOperations delegate) {
        this._impl = delegate;
    }

    public POA _default_POA() {
        // Uses the POA given to the constructor, falling back to the servant's default when none
        // was given.
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    private XDOEOperations _impl;
    private POA _poa;


    public int attach(String childDOE, XDOE doeRef) {
        return _impl.attach(childDOE, doeRef);
    }

    public int publish(String id, String type, byte[] event) {
        return _impl.publish(id, type, event);
    }

    public String name() {
        return _impl.name();
    }

}
