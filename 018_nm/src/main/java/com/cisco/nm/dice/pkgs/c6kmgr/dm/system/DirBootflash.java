/*
 * Reads total and free flash byte counts from a command response: accept runs the inherited load,
 * then stores both public Integer fields in the shared SystemModel as ints.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class DirBootflash extends SimpleRegExpParser implements CliResponseHandlerIf
{
	public Integer           _msfcFlash;
	/**
	 * Example: '65536000 bytes total (1048576 bytes free)' gives 65536000 here and 1048576 from
	 * the free-space pattern below.
	 */
	public final static String _msfcFlash_RE                         = "\\s*([0-9]+)\\s+bytes total\\s+\\([0-9]+.*free.*";
	public Integer           _msfcFlashFree;
	public final static String _msfcFlashFree_RE                     = "\\s*[0-9]+\\s+bytes total\\s+\\(([0-9]+).*free.*";

	byte END;

	SystemModel _system;

	DirBootflash(SystemModel system)
	{
		_system = system;
	}

	public void accept(InputStream in) throws Exception
	{
		load(in);
        
        _system._msfcFlash = _msfcFlash.intValue();
        _system._msfcFlashFree = _msfcFlashFree.intValue();
    }
}
