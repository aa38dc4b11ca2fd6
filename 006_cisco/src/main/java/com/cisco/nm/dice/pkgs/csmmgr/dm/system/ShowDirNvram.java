/*
 * Reads an nvram directory listing and gathers into nvramFiles the final whitespace-separated
 * token of every entry line. accept ignores the first line and the header line, then tokenizes
 * each line until one contains "bytes total", at which point the vector becomes
 * SystemModel._nvramFiles. A first line containing "Error opening" stops parsing, and nothing is
 * stored.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Parses result of dir - nvram cli command. 
 */
public class ShowDirNvram
	extends SimpleRegExpParser
	implements SerializedTableRegExpParserDef, CliResponseHandlerIf 
{

	SystemModel _system;

    public ShowDirNvram()
	{
    }

    public ShowDirNvram(SystemModel system)
	{
        _system = system;
    }
	
	public Vector nvramFiles = new Vector();

	public void accept(InputStream in)
		throws Exception 
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        try
		{
			String nline = "";
			nline  = reader.readLine();
			if(nline.indexOf("Error opening") != -1)
			{
				return;
			}
			// skip the header line
			nline = reader.readLine();
			while(true)
			{
				String nextline = reader.readLine();
				// A listing with no "bytes total" line makes readLine return null, which tokenize
				// cannot handle; the catch appends an empty string and _system is left unchanged.
				if(nextline != null && nextline.indexOf("bytes total") != -1)
				{
					_system._nvramFiles = nvramFiles;
					return;
				}
				tokenize(nextline);
			}
		}
		catch (Exception ex)
		{
			nvramFiles.add("");
		}
	}

		// adds the last token of the line (the file name)
		void tokenize(String nline) 
		{
			StringTokenizer st = new StringTokenizer(nline);
       	 	String tval = "";
			int tn = 0;
        	while(st.hasMoreTokens()) 
			{
				tval = st.nextToken();
        	}
				
			// An empty or blank line leaves tval as the empty string and adds nothing; "2 -rw- 900
			// startup" adds "startup".
			if(tval != null && tval.trim().length() > 0)
			{
				nvramFiles.add(tval);
			}
    	}
}
