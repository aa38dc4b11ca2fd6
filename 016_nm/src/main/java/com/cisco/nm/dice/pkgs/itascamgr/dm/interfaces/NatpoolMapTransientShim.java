package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * A <code>NatpoolMapTransientShim</code> instance represents a
 * serializable listener that internally holds a refereence to another
 * <code>NatpoolMapListener</code> instance which may not be
 * serializable. Hence, as a serializable class itself, instances of
 * this class will contain only a reference to <code>null</code> after
 * deserialization. All listener events generated through this shim
 * are passed to the non-serializable listener referred to by this
 * shim instance.
 **/
public class NatpoolMapTransientShim
    implements Serializable, NatpoolMapListener
{
  
    //
    // Public constructor
    //

    /**
     * Create a new shim instance for some transient (or
     * non-serializable) instance of <code>NatpoolMapListener</code>.
     *
     * @param listener a <code>NatpoolMapListener</code> to shim for.
     **/
    public NatpoolMapTransientShim(NatpoolMapListener listener)
    { _listener = listener; }


    //
    // Listener implementation
    //

    public Checkpoint checkAddElement(Natpool element)
    { return _listener == null ? null : _listener.checkAddElement(element); }

    /**
     * Once _listener is null, after deserialization or when built with null, both checks return
     * null, which the listener contract treats as neutral.
     */
    public Checkpoint checkRemoveElement(Natpool element)
    { return _listener == null ? null : _listener.checkRemoveElement(element); }

    /**
     * Callbacks are silently dropped when no target is held, so a deserialized shim never forwards
     * events until it is replaced.
     */
    public void elementAdded(Natpool element)
    { if (_listener != null) _listener.elementAdded(element); }

    public void elementRemoved(Natpool element)
    { if (_listener != null) _listener.elementRemoved(element); }

    //
    // Internal instance state.
    //

    // a refereence to some possibly transient listener.
    private transient NatpoolMapListener _listener = null;

}
