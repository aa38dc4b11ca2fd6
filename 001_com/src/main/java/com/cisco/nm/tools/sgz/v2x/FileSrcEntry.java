/*
 * Source entry backed by a file on disk. Each getInputStream call opens a new stream, and
 * getLength returns the file's size.
 */
package com.cisco.nm.tools.sgz.v2x;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

class FileSrcEntry extends SrcEntry
{
	File _file;
	
	FileSrcEntry(String name, File file)
	{
		super(name);
		_file = file;
		
	}
	
	InputStream
	getInputStream()
	throws IOException
	{
		return new FileInputStream(_file);
	}		
	
	long
	getLength()
	{
		return _file.length();
	}
}
