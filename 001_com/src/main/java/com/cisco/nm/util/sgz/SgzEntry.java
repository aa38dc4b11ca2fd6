/*
 * One archive entry: its name with leading slashes removed, its compression byte, and its data,
 * which may be null.
 */
package com.cisco.nm.util.sgz;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class SgzEntry
{
    public byte compression;
    public String name;
    public byte[] data;

    public SgzEntry(String n)
    {
	// strip off leading "/"s
	while (n.startsWith("/"))
	    n=n.substring(1);
	// For example, "//a/b" is stored as "a/b".
	name=n;
    }
    public SgzEntry(String n,byte[] d)
    {
	this(n);
	data=d;
    }
    public SgzEntry(String n,File f)
	throws IOException
    {
	this(n);
	// The buffer is sized from the file's length, cast to int, and then filled by a single read.
	data=new byte[(int)f.length()];
	FileInputStream fis=new FileInputStream(f);
	fis.read(data);
	fis.close();
    }
}
