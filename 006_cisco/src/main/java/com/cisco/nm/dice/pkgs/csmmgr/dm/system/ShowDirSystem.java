/*
 * Collects the last whitespace-separated token of each listing line into systemFiles and stores it
 * in SystemModel._systemFiles. accept skips the first line and the header, then reads lines until
 * end of stream or a line containing "bytes total" or "space information". An "Error opening"
 * first line returns with nothing stored.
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
 * Parses result of dir system: cli command. 
 */
public class ShowDirSystem
	extends SimpleRegExpParser
	implements SerializedTableRegExpParserDef, CliResponseHandlerIf 
{

	SystemModel _system;

    public ShowDirSystem()
	{
    }

    public ShowDirSystem(SystemModel system)
	{
        _system = system;
    }
	
	public Vector systemFiles = new Vector();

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
			String nextline = "";
			// Any of the three conditions ends the loop normally, so the collected names are
			// stored even when neither marker line appears.
			while((nextline = reader.readLine()) != null && (!(nextline.indexOf("bytes total") != -1) && 
				!(nextline.indexOf("space information") != -1)))
			{
				if(nextline != null)
				tokenize(nextline);
			}
			_system._systemFiles = systemFiles;
		}
		catch (Exception ex)
		{
			systemFiles.add("");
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
				
			// Blank lines add nothing; "6 -rw- 128 data.bin" adds "data.bin".
			if(tval != null && tval.trim().length() > 0)
			{
				systemFiles.add(tval);
			}
    	}
}
