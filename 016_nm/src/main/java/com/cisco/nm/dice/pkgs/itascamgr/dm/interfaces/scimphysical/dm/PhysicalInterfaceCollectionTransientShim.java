/*
 * Forwards listener calls to a wrapped listener that is excluded from serialization, so the shim
 * itself can sit in serialized state. After deserialization the transient reference is null: the
 * check methods then return null and notifications are dropped.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm;

public class PhysicalInterfaceCollectionTransientShim
implements java.io.Serializable, PhysicalInterfaceCollectionListener
{

    private transient PhysicalInterfaceCollectionListener _listener;

    public PhysicalInterfaceCollectionTransientShim(PhysicalInterfaceCollectionListener listener)
    {
        _listener = listener;
    }


    public com.cisco.nm.util.collections.Checkpoint checkAddElement(PhysicalInterface e)
    {   return (_listener==null)?null:_listener.checkAddElement(e);    }

    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(PhysicalInterface e)
    {   return (_listener==null)?null:_listener.checkRemoveElement(e); }

    public void elementAdded(PhysicalInterface e)
    {
        if(_listener != null)
        {   _listener.elementAdded(e);}
    }

    public void elementRemoved(PhysicalInterface e)
    {
        if(_listener != null)
        {   _listener.elementRemoved(e);}
    }

}
