/*
 * Loads a text list that maps entry names to hash strings and answers lookups by name. parse reads
 * lines of the form hash, space, entry name into the map and closes the reader. The static read
 * methods build an instance from a path or from a stream, and a missing path yields null.
 */
package com.cisco.nm.tools.sgz.v2x;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public
class ExtSig
{
	private Map<String, String> entry2hash = new HashMap<String, String>();

    public String
    getHash(String entryName)
	{
		return entry2hash.get(entryName);
	}

    static ExtSig
    read(String sigName)
    {
		File f = new File(sigName);
		if (!f.exists())
		{
			return null;
		}
		
		try
		{
			return new ExtSig().parse(new FileReader(f));
		}
		catch (FileNotFoundException e)
		{
            e.printStackTrace();
            return null;
		}
	}

    public static ExtSig
    read(InputStream in)
    {
		return new ExtSig().parse(new InputStreamReader(in));
	}

    public ExtSig
    parse(InputStreamReader irdr)
    {
		try
		{
			BufferedReader rdr = new BufferedReader(irdr);
			for (;;)
			{
				String line = rdr.readLine();
				if (line == null)
				{
					break;
				}
			
				// each line: <hash> <entry name>
				int p = line.indexOf(" ");
				if (p < 0)
				{
					rdr.close();
					throw new RuntimeException("invalid signature "+line);
				}
				// Splits at the first space, so "ab12 dir/a b.txt" maps "dir/a b.txt" to "ab12".
				// If a name appears twice, the later line's hash wins.
				entry2hash.put(line.substring(p).trim(), line.substring(0, p).trim());
			}
			rdr.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException("error reading signature", e);
		}
		return this;
	}

    public void
    list()
    {
		for (String key : entry2hash.keySet())
		{
			System.out.println(entry2hash.get(key)+" "+key);
		}
	}
}
