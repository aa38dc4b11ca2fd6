package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * A <code>ServicePoliciesListTransientShim</code> instance represents a
 * serializable listener that internally holds a refereence to another
 * <code>ServicePoliciesListListener</code> instance which may not be
 * serializable. Hence, as a serializable class itself, instances of
 * this class will contain only a reference to <code>null</code> after
 * deserialization. All listener events generated through this shim
 * are passed to the non-serializable listener referred to by this
 * shim instance.
 **/
public class ServicePoliciesListTransientShim
    implements Serializable, ServicePoliciesListListener
{
  
    //
    // Public constructor
    //

    /**
     * Create a new shim instance for some transient (or
     * non-serializable) instance of <code>ServicePoliciesListListener</code>.
     *
     * @param listener a <code>ServicePoliciesListListener</code> to shim for.
     **/
    public ServicePoliciesListTransientShim(ServicePoliciesListListener listener)
    { _listener = listener; }


    //
    // Listener implement; see ServicePoliciesListListener for doc.
    //

    public Checkpoint checkAddElement(ServicePolicy element)
    { return _listener == null ? null : _listener.checkAddElement(element); }

    /**
     * With no target, after deserialization or when built with null, both checks return null,
     * which the listener contract treats as neutral.
     */
    public Checkpoint checkRemoveElement(ServicePolicy element)
    { return _listener == null ? null : _listener.checkRemoveElement(element); }

    /**
     * Events are dropped silently while no target is held, so listeners behind a deserialized shim
     * stop receiving changes until a new shim is attached.
     */
    public void elementAdded(ServicePolicy element)
    { if (_listener != null) _listener.elementAdded(element); }

    public void elementRemoved(ServicePolicy element)
    { if (_listener != null) _listener.elementRemoved(element); }

    //
    // Internal instance state.
    //

    // a refereence to some possibly transient listener
    private transient ServicePoliciesListListener _listener = null;

}
