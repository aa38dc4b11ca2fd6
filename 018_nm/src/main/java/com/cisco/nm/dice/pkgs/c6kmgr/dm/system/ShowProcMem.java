/*
 * Copies processor memory totals from a command response into SystemModel as Integers, nulls
 * included.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class ShowProcMem extends SimpleRegExpParser implements CliResponseHandlerIf
{
	public Integer _procMemTotal;
	/**
	 * Example: 'Processor Pool Total: 1000 Used: 400 Free: 600' gives total 1000, used 400 and
	 * free 600; unlike the other two, this pattern allows only whitespace and an optional
	 * 'Processor Pool' before 'Total:'.
	 */
	public final static String _procMemTotal_RE                       =    "\\s*(?:Processor Pool)?\\s*Total:\\s*([0-9]+).*";

	public Integer _procMemUsed;
	public final static String _procMemUsed_RE                        = ".*Used:\\s*([0-9]+).*";

	public Integer _procMemFree;
	public final static String _procMemFree_RE                        = ".*Free:\\s*([0-9]+).*";

	byte END;

	SystemModel _system;

	ShowProcMem(SystemModel system)
	{
		_system = system;
	}

	public void accept(InputStream in) throws Exception
	{
		load(in);
        
        _system._procMemTotal = _procMemTotal;
        _system._procMemUsed = _procMemUsed;
        _system._procMemFree = _procMemFree;
	}

}
