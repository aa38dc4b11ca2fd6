/*
 * Forwards UrqlsListener calls to a wrapped listener that is not serialized, so the shim itself
 * can be serialized without it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class UrqlsTransientShim implements Serializable, UrqlsListener
{
    //***** TRANSIENT Listener**********
    private transient UrqlsListener _listener; 
    /**
     * Equality is the default object identity, so a set finds this shim only by the same instance.
     */
    public UrqlsTransientShim( UrqlsListener listener )
    {
        _listener = listener;
    }

    //***** CONTROLS *****
    //check element added 
    public Checkpoint checkAddElement( Urql e )
    {
        // After deserialization _listener is null, so checks return null and notices do nothing.
        return _listener == null ? null : _listener.checkAddElement( e );
    }

    //check element removed
    public Checkpoint checkRemoveElement( Urql e )
    {
        return _listener == null ? null : _listener.checkRemoveElement( e );   
    }
    
   
    //**** FOR THE REST NO CONTROLS.....
    //element added
    public void elementAdded( Urql e )
    {
        if(_listener != null)
            _listener.elementAdded( e );      
    }
    
    // element removed 
    public void elementRemoved( Urql e )
    {
        if(_listener != null)
            _listener.elementRemoved( e );        
    } 
        

    
}//end UrqlsTransientShim-------------------------------------------
