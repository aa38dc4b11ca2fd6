/*
 * Parses a module's "System Resources" output into a ModuleResource. accept runs a
 * SerializedTableRegExpParser defined by a fresh handler, whose pattern constants _1 to _4 each
 * sit beside the field holding its capture, and passes each parsed handler object to consume.
 * consume splits the slot text, converts the memory figures and writes everything into the wrapped
 * ModuleResource. The handler that runs accept therefore has to be built with a ModuleResource,
 * while the no-arg instance only serves as the parser definition.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
*
* Helper class for ModuleResource used for parsing the system resources
* output of a module
*/
public class ModuleResourceHandler implements SerializedTableRegExpParserDef
{
    //
    // PATTERNS AND PARSED VALUES
    //

    //
    // system resources for card 1/0:
    //
    public static final String _1 = "System\\sResources\\sfor\\s(\\S+):.*";

    public String _slot;

    // Installed Memory:       256,000,000,                   Free Memory:        216,151,276
    public static final String _2 = "\\s+Installed\\sMemory:\\s+(\\S+)\\s+.*";
    public String _installedMem;

    // Installed Memory:       256,000,000,                   Free Memory:        216,151,276
    public static final String _3 = "\\s+Free\\sMemory:\\s+(\\S+)\\s+.*";
    public String _freeMem;

    public static final String _4 = "\\s+CPU:\\s+(\\d+).*";
    public int _cpuUsage;


    ModuleResource _moduleResource;

    //
    // CONSTRUCTOR
    //
    /**
    * implicit constructor
    */
    public ModuleResourceHandler()
    {

    }


    public ModuleResourceHandler( ModuleResource moduleResource )
    {
        _moduleResource = moduleResource;

    }

    public void accept( InputStream in ) throws Exception
    {
        try
        {
            SerializedTableRegExpParser parser = new SerializedTableRegExpParser( new ModuleResourceHandler() );

            Vector v = parser.parse( in );

            Enumeration e = v.elements();

            while( e.hasMoreElements() )
            {
                consume( e.nextElement() );

            } // while

        } // try
        catch( Exception e )
        {
			// Any parse or conversion error is printed and swallowed, so rows after the failing
			// one are not applied and the caller sees no exception.
			e.printStackTrace();
        }

    }

    public void consume ( Object o )
    {
            ModuleResourceHandler data = ( ModuleResourceHandler )o;
			// slot is given as "slot/subslot"
			if (data._slot.indexOf("/")!=-1)
			{
				// For "1/0" the slot becomes 1 and the sub-slot 0; slot text without a slash
				// leaves both numbers unchanged.
				_moduleResource._slotNumber = Integer.parseInt(data._slot.substring(0,data._slot.indexOf("/")));
				_moduleResource._subSlotNumber=Integer.parseInt(data._slot.substring(data._slot.indexOf("/")+1));
			}

            _moduleResource._installedMem = getMemVal( data._installedMem);
            _moduleResource._freeMem = getMemVal( data._freeMem );
            _moduleResource._cpuUsed = data._cpuUsage;

			int installedMem =getMemVal(data._installedMem);
			int freeMem = getMemVal(data._freeMem);
   
    }
	
	/**
	 * Drops the commas before parsing, so the captured "256,000,000," becomes 256000000; figures
	 * above 2,147,483,647 make parseInt throw.
	 */
	public int getMemVal(String mem)
	{
		StringTokenizer tokens = new StringTokenizer(mem,",");

		StringBuffer buf = new StringBuffer();

		while(tokens.hasMoreTokens())
		{
			buf.append(tokens.nextToken());
		}

		return Integer.parseInt(buf.toString());
	}
        
} // end of class
