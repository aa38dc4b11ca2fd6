/*
 * Pulls the fru, serial number and product number strings, each the text inside single quotes,
 * from a command response and copies them unchanged into SystemModel; any still null after load
 * are stored as null.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class ShowIdprom extends SimpleRegExpParser implements CliResponseHandlerIf
{
	public String _fru;
	public final static String _fru_RE = ".*fru.*'(.+)'.*";

    public String _serialNumber;
    /**
     * Example: "Serial Number = 'ABC123'" yields ABC123.
     */
    public final static String _serialNumber_RE = ".*Serial Number = '(.+)'.*";

	public String _productNumber;
    public final static String _productNumber_RE = ".*Product Number = '(.+)'.*";

	byte END;

	SystemModel      _system;

	ShowIdprom(SystemModel system)
	{
		_system = system;
	}

	public void accept(InputStream in) throws Exception
	{
        load(in);
        
        _system._fru = _fru;
        _system._serialNumber = _serialNumber;
        _system._productNumber = _productNumber;
	}
}
