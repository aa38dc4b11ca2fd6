/*
 * Takes the five-minute CPU figure from a command response, e.g. 7 from 'one minute: 6%; five
 * minutes: 7%', and stores the Integer in SystemModel._cpuUtil5Mins as is, so a null passes
 * through without error.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class ShowProcCpu extends SimpleRegExpParser implements CliResponseHandlerIf
{
	public Integer           _cpuUtil5Mins;
	public final static String _cpuUtil5Mins_RE                        = ".*five minutes:\\s*([0-9]+).*";

	byte END;

	SystemModel _system;

	ShowProcCpu(SystemModel system)
	{
		_system = system;
	}

	public void accept(InputStream in) throws Exception
	{
		load(in);
        
        _system._cpuUtil5Mins = _cpuUtil5Mins;
    }
    
}
