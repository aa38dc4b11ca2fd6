/*
 * Concrete directory with no backing location: getURL always returns null.
 */
package com.cisco.nm.resource;

import java.net.URL;

public class NullDirectoryResource extends DirectoryResource {

	public NullDirectoryResource(ResourceContext context,
			DirectoryResource parent, String name) {
		super(context, parent, name);
	}

	public URL getURL() {
		return null;
	}

}
