/*
 * Reads a whole file into a byte array sized from the file's reported length, throwing IOException
 * if fewer bytes arrive.
 */
package com.cisco.nm.lib.snmp.lib.traps;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CreateByteArray {

	public static byte [] getBytesFromFile(String name) throws IOException
	{
		File _rdFile = new File(name);
		InputStream is = new FileInputStream(_rdFile);
		try {
		
		long length = _rdFile.length();
		byte[] bytes = new byte[(int) length];
		
		int offset = 0;
		int numRead = 0;
		
		// A single read may return fewer bytes than asked, so offset advances until the array is
		// full or read returns -1 at end of stream.
		while((offset< bytes.length) && (numRead = is.read(bytes,offset, bytes.length -offset)) >= 0)
		offset += numRead;
		
		//Check if all bytes have been read.
		if(offset < bytes.length)
		{
			throw new IOException("Could not completely read file " + _rdFile.getName());
		}
		
		return bytes;
		} finally {
		is.close();
		}
	}

}
