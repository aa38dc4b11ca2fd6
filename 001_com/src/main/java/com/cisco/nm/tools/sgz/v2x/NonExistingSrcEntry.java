/*
 * Source entry for a name with no content: it gives a null stream and length -1.
 */
package com.cisco.nm.tools.sgz.v2x;

import java.io.IOException;
import java.io.InputStream;

class NonExistingSrcEntry extends SrcEntry
{
	NonExistingSrcEntry(String name)
	{
		super(name);
	}
	
	InputStream
	getInputStream()
	throws IOException
	{
		return null;
	}		
	
	long
	getLength()
	{
		return -1;
	}
}
