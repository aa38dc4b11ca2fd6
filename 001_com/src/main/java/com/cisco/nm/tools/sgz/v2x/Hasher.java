/*
 * Computes MD5 digests, either step by step through reset, update and digest on one instance, or
 * in one call through the static digest. main treats each argument as a file path, or as its own
 * bytes when no such file exists. It prints the input and the digest via Str.toHexString.
 */
package com.cisco.nm.tools.sgz.v2x;

import com.cisco.nm.util.Str;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public
class Hasher
{
	MessageDigest _md = MessageDigest.getInstance("MD5");
	
	public Hasher() throws Exception { }
	
	public void reset()
	{
		_md.reset();
	}
	
	public void update(byte[] data, int offs, int len)
	{
		_md.update(data, offs, len);
	}
	
	public void update(byte[] data)
	{
		update(data, 0, data.length);
	}
	
	public byte[] digest()
	{
		// MessageDigest resets itself after digest, so one Hasher can hash again.
		return _md.digest();
	}
	
	public static byte[]
	digest(byte[] data)
	throws
	Exception
	{
		Hasher h = new Hasher();
		h.update(data);
		return h.digest();
	}
			
	public static void
	main(String[] args)
	{
		try
		{
			Hasher h = new Hasher();
			for (int i=0; i<args.length; i++)
			{
				String arg = args[i];
				System.out.println("\""+arg+"\"");
				h.reset();
				byte[] bytes = readFile(arg);
				if (bytes == null)
				{
					// Falls back to the argument's bytes in the platform default charset when
					// readFile finds no file or fails.
					bytes = arg.getBytes();
				}
				h.update(bytes);
				byte[] result = h.digest();
				System.out.println(Str.toHexString(bytes));
				System.out.println("--> "+Str.toHexString(result));	
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			System.exit(1);
		}
	}
	
	private static byte[]
	readFile(String fn)
	{
		File f = new File(fn);
		byte[] bytes;
		if (!f.exists())
		{
			return null;
		}
		else
		{
			bytes = new byte[(int)f.length()];
			try
			{
				FileInputStream in = new FileInputStream(f);
				in.read(bytes);
				in.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return null;
			}
			return bytes;
		}
	}
}
