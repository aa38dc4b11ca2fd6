/*
 * Fills SystemModel._supFlash and _supFlashFree with the total and free byte counts from an 'N
 * bytes total (M ... free' line, using the inherited load and then intValue on each field.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class DirSupBootflash extends SimpleRegExpParser implements CliResponseHandlerIf
{
	public Integer           _supFlash;
	public final static String _supFlash_RE                         = "\\s*([0-9]+)\\s+bytes total\\s+\\([0-9]+.*free.*";
	public Integer           _supFlashFree;
	public final static String _supFlashFree_RE                     = "\\s*[0-9]+\\s+bytes total\\s+\\(([0-9]+).*free.*";

	byte END;

	SystemModel _system;

	DirSupBootflash(SystemModel system)
	{
		_system = system;
	}

	public void accept(InputStream in) throws Exception
	{
		load(in);
        
        // A null field here throws NullPointerException; a null _supFlash leaves both model values
        // unchanged.
        _system._supFlash = _supFlash.intValue();
        _system._supFlashFree = _supFlashFree.intValue();
    }
}
