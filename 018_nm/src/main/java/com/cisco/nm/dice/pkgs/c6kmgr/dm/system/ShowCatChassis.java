/*
 * Reads the chassis MAC address count from a command response and turns it into the
 * SystemModel._chassisMac1024 flag.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class ShowCatChassis extends SimpleRegExpParser implements CliResponseHandlerIf
{
    public Integer           _macs;
    public final static String _macs_RE                         = "\\s*chassis MAC addresses:\\s*([0-9]+).*";

    byte END;

    SystemModel      _system;

    ShowCatChassis(SystemModel system)
    {
        _system = system;
    }

    public void accept(InputStream in) throws Exception
    {
        load(in);
        
        // Only a count of exactly 64 clears the flag; 1024, or any other number including 0, sets
        // it, and a null _macs throws NullPointerException.
        if (_macs.intValue() != 64)
            _system._chassisMac1024 = true;
        else
            _system._chassisMac1024 = false;
    }
}
