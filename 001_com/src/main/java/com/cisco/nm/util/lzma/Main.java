/*
 * Command-line tool that copies one file to another through LZMA. "e" wraps the output in
 * LzmaOutputStream to compress, and "d" wraps the input in LzmaInputStream to decompress. Any
 * exception prints a stack trace and exits with status 1.
 */
package com.cisco.nm.util.lzma;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Main
{
    private static 
    void usageHalt()
    {
	System.out.println("usage: ...lzma.Main (e|d) <input-file> <output-file>");
	System.exit(1);
    }

    public static
    void main(String[] args)
    {
	try {
	    if (args.length!=3)
		usageHalt();

	    // The command letter is case-insensitive, so "E" and "D" are accepted too.
	    String cmd=args[0].toLowerCase();
	    if (!"e".equals(cmd) && !"d".equals(cmd))
		usageHalt();
	    InputStream in=new FileInputStream(args[1]);
	    OutputStream out=new FileOutputStream(args[2]);

	    if ("e".equals(cmd))
		out=new LzmaOutputStream(out);
	    else
	    if ("d".equals(cmd))
		in=new LzmaInputStream(in);
	    else
		usageHalt();

	    byte[] buf=new byte[4096];
	    for (;;) {
		int n=in.read(buf);
		if (n<0)
		    break;
		out.write(buf,0,n);
	    }

	    in.close();
	    // In encode mode, closing the output is the step that runs compression, because
	    // LzmaOutputStream only encodes on close.
	    out.close();
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	    System.exit(1);
	}
    }
}
