/*
 * Copies the text after 'BOOT variable =' into SystemModel._bootVariable as captured, e.g.
 * 'flash:a.bin,1' from 'BOOT variable = flash:a.bin,1'; a field still null after load is stored as
 * null.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class ShowBoot extends SimpleRegExpParser implements CliResponseHandlerIf
{
	public String _bootVariable;
	public final static String _bootVariable_RE = ".*BOOT variable\\s+=\\s+(.*)";

	byte END;

	SystemModel      _system;

	ShowBoot(SystemModel system)
	{
		_system = system;
	}

	public void accept(InputStream in) throws Exception
	{
        load(in);
	    
		_system._bootVariable = _bootVariable;
	}
}
