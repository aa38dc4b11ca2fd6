/*
 * Immutable record of one change to a resource: an int type code, the parent directory and the
 * affected resource. The codes form pre and post pairs for adding and removing, plus one for a
 * change.
 */
package com.cisco.nm.resource;

public class ResourceEvent {
	
	private int type;
	private DirectoryResource parent;
	private Resource resource;
	public static final int PREADDED_TYPE = 1;
	public static final int POSTADDED_TYPE = 2;
	public static final int PREREMOVED_TYPE = 3;
	public static final int POSTREMOVED_TYPE = 4;
	public static final int CHANGED_TYPE = 5;

	/**
	 * The type is not checked against the five constants; ResourceEventListenerPrinter reports any
	 * other value as UNKNOWN.
	 */
	public ResourceEvent(int type, DirectoryResource parent, Resource resource) {
		this.type = type;
		this.parent = parent;
		this.resource = resource;
	}
	
	public int getType() {
		return type;
	}

	public DirectoryResource getParent() {
		return parent;
	}

	public Resource getResource() {
		return resource;
	}


}
