/*
 * Writes one line per event to standard output: the type's label, a colon, then the resource's
 * full path.
 */
package com.cisco.nm.resource;

public class ResourceEventListenerPrinter implements ResourceEventListener {

	public void resourceChange(ResourceEvent event) {
		// Stays UNKNOWN when the code matches none of the five constants, so type 0 prints
		// "UNKNOWN:" plus the path.
		String type = "UNKNOWN";
		switch(event.getType()) {
			case ResourceEvent.PREADDED_TYPE:
				type = "PREADDED";
				break;
			case ResourceEvent.POSTADDED_TYPE:
				type = "POSTADDED";
				break;
			case ResourceEvent.PREREMOVED_TYPE:
				type = "PREREMOVED";
				break;
			case ResourceEvent.POSTREMOVED_TYPE:
				type = "POSTREMOVED";
				break;
			case ResourceEvent.CHANGED_TYPE:
				type = "CHANGED";
				break;
		}
		// The event's resource must be non-null, since its path is read unconditionally.
		System.out.println(type + ":" + event.getResource().getFullPath());
	}

}
