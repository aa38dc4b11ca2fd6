/*
 * Reads the first line of a mobility CLI response into C6KWLSM._lcpCommStatus and calls
 * updateStateCount(false) on both paths. Unlike the table handlers, it never marks the blade fully
 * populated.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShowMobilityHandler extends SimpleRegExpParser
				  implements CliResponseHandlerIf
{
    C6KWLSM _wlsm;
    public ShowMobilityHandler(C6KWLSM wlsm)
    {
	_wlsm = wlsm;
    }

    public void accept(InputStream in) throws Exception
    {
		try {
	    BufferedReader br = new BufferedReader(new InputStreamReader(in));
	    // the first line we want
	    String l = br.readLine();
	    // Any occurrence of the substring "up" gives "Up", otherwise "Down"; an empty stream
	    // leaves l null, and the resulting exception is handled below.
	    _wlsm._lcpCommStatus = (l.indexOf("up") != -1)? "Up":"Down";
	    _wlsm.updateStateCount(false);
		}
		catch(Exception e)
		{
			_wlsm.updateStateCount(false);
			_wlsm.setState(BladeState.PARTIALLYPOPULATED);
			Log.printStackTrace(e);
		}
    }
}
