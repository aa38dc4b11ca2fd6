package com.cisco.nm.dice.pkgs.csmmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

/**
 * Parses the IXP utilization lines of cli command output.
 * Stores the results in System object properties.
 */
public class ShowUtilization
	extends SimpleRegExpParser
	implements CliResponseHandlerIf
{

	public String _IXP1;
	/**
	 * Each pattern keeps the rest of the line after its IXP label and the spaces following it; a
	 * label that never appears leaves its field null in the model.
	 */
	public static final String _IXP1_RE = "\\s*IXP1\\s+(.*)";
	
	public String _IXP2;
	public static final String _IXP2_RE = "\\s*IXP2\\s+(.*)";
	
	public String _IXP3;
	public static final String _IXP3_RE = "\\s*IXP3\\s+(.*)";
	
	public String _IXP4;
	public static final String _IXP4_RE = "\\s*IXP4\\s+(.*)";
	
	public String _IXP5;
	public static final String _IXP5_RE = "\\s*IXP5\\s+(.*)";
	

	byte END; // do not use! end marker of the parsed fields

	SystemModel _system;

    public ShowUtilization(SystemModel system)
	{
        _system = system;
    }

	public void accept(InputStream in)
		throws Exception
	{

		load(in);
		
		_system._IXP1 = _IXP1;
		_system._IXP2 = _IXP2;
		_system._IXP3 = _IXP3;
		_system._IXP4= _IXP4;
		_system._IXP5 = _IXP5;
	}


	
  }
