/*
 * Holds a DOE_Event as an object or as serialized bytes, builds the other form on first request,
 * and caches it once conversion succeeds.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import java.io.IOException;

class EventObject {
    private DOE_Event event;
    private byte[] eventBlob;

    class EOException extends Exception { EOException(String msg) { super(msg); } };

    EventObject(DOE_Event event) {
        this.event = event;
    }

    EventObject(byte[] eventBlob) {
        this.eventBlob = eventBlob;
    }
    
    /**
     * Returns the cached event or decodes the blob. A failure becomes EOException and nothing is
     * cached, so a later call tries again.
     */
    DOE_Event event() throws EOException {
        if (event != null)
            return event;
        try {
            event = DOE_Event.getEvent(eventBlob);
            return event;
        } catch (Exception e) {
            String msg = "cannot unblobify event: " + e;
            throw new EOException(msg);
        }
    }

    byte[] eventBlob() throws EOException {
        if (eventBlob != null)
            return eventBlob;
        try {
            eventBlob = DOE_Event.toByteArray(event);
            return eventBlob;
        } catch (IOException e) {
            String msg = "cannot blobify event: " + event + ": " + e;
            throw new EOException(msg);
        }
    }

}
