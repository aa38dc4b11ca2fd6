package com.cisco.nm.dcm.cs.ems.ese.inf;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

/**
 * <b>InfEventHandler</b> defines the interface that an event subscriber must implement.
 */
public interface InfEventHandler
{
    /**
     * The handler ID identifies a subscriber. processEvent is called once per delivered event, and
     * a throw reports that the event failed.
     */
    public String getHandlerId( );
    public String getModule( );
    public void processEvent( MsgBase eventObj ) throws DcmEmsException;
}
