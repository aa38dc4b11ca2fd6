/*
 * Static pass-through that forwards each call unchanged to EventHandler or EseUtil. It exposes
 * event delivery, the event-handling lock flag, and the event hub and device log directories.
 */
package com.cisco.nm.dcm.cs.ems;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.ese.EventHandler;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

//SPL Helper Class to export EMS EventDelivery, Eseutil functionalities
public class EmsHelper {

    public static void deliverEvent(MsgBase eObj) throws DcmEmsException {
    		EventHandler.deliverEvent(eObj);		
        }
    
    /**
     * Returns true while EventHandler reports that event handling is locked.
     */
    public static boolean isEseLocked() {
    	return EventHandler.isEventHandlingLocked();
	}
    
    public static String getEventRootDir() {
    	return EseUtil.getEventHubDir();		
	}

    public static String getDevlogDir()  {
    	return EseUtil.getDevlogDir();		
	}
}
