package com.cisco.nfc.collector.event;

import com.cisco.nfc.collector.config.Configurable;

/**
 * To build a new event transport, implement this interface. The {@link EventService} will
 * allow one or more event transports, which are used to send {@link NFCEvent} objects out of
 * the collector. 
 * <p>Lifecycle for this object include distinct init, update and destroy methods, those are
 * inherited from {@link Configurable}. Use the sendEvent() method to actually send an 
 * {@link NFCEvent} through this transport</p>
 * 
 *
 */
public interface EventTransport extends Configurable {

    /**
     * Send an {@link NFCEvent} object through the EventTransport.
     * 
     * @param event the event object to send
     */
    public void sendEvent( NFCEvent event );
    
}
