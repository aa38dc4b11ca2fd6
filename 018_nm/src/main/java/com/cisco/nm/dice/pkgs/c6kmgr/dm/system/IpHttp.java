/*
 * Reads a command response and records in SystemModel only whether a line mentioned secure-server:
 * after load, a non-null _secureServer sets _secureServerAvailable true, and a null one sets it
 * false.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class IpHttp extends SimpleRegExpParser implements CliResponseHandlerIf
{
	public String _secureServer;
	public final static String _secureServer_RE = ".*(secure-server).*";
	
	byte END;

	SystemModel      _system;

	IpHttp(SystemModel system)
	{
		_system = system;
	}

	public void accept(InputStream in) throws Exception
	{
        load(in);
        
        _system._secureServerAvailable = _secureServer != null;
	}
}
