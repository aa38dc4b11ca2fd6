/*
 * Tie servant that forwards call and deactivate to a separate CallBackOperations object, so the
 * implementation need not extend CallBackPOA. The target can be replaced through _delegate.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.PortableServer.POA;

public class CallBackPOATie extends CallBackPOA {
    private CallBackOperations _impl;
    private POA _poa;

    public CallBackPOATie(CallBackOperations delegate) {
        _impl = delegate;
    }

    public CallBackPOATie(CallBackOperations delegate, POA poa) {
        _impl = delegate;
        _poa = poa;
    }

    public CallBackOperations _delegate() {
        return _impl;
    }

    public void _delegate(CallBackOperations delegate) {
        _impl = delegate;
    }

    /**
     * Uses the POA given at construction if there is one, and otherwise falls back to the
     * skeleton's default.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }

    public void call(byte[] event) {
        _impl.call(event);
    }

    public void deactivate() {
        _impl.deactivate();
    }

} // class CallBackPOATie
