/*
 * Turns a fixed-width table of access points from a CLI response into AccessPoint objects in the
 * shared C6KWLSM map, then records the blade's population state. Each call to accept calls
 * updateStateCount(false) once, whether parsing succeeds or fails.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.lib.scope.Table;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShowAPHandler extends SimpleRegExpParser
				  implements CliResponseHandlerIf
{
    C6KWLSM _wlsm;
    public ShowAPHandler(C6KWLSM wlsm)
    {
	_wlsm = wlsm;
    }

    public void accept(InputStream in) throws Exception
    {
		try {

	    BufferedReader br = new BufferedReader(new InputStreamReader(in));
	    Table t = Scope.parseFixedWidthTable(br);
	    for (int i = 0; i < t.length(); ++i)
	    {
		    Row r = t.getRow(i);
		    AccessPoint ap = new AccessPoint();
			ap.setIpAddress(r.getElement("ap_ip_address"));
			ap.setMacAddress(r.getElement("ap_mac_address"));
		    ap.setWirelessNwId(r.getElement("wireless_network_id"));
		    // Keyed by IP address, so a later row with the same address replaces an earlier one.
		    _wlsm._allAPs.put(ap.getIpAddress(), ap);
	    }
	    _wlsm.setState(BladeState.FULLYPOPULATED);
	    _wlsm.updateStateCount(false);
		}
		catch(Exception e)
		{
			// Rows stored before the failure stay in _allAPs; the blade is marked partially
			// populated and the error is logged, not rethrown.
			_wlsm.updateStateCount(false);
			_wlsm.setState(BladeState.PARTIALLYPOPULATED);
			Log.printStackTrace(e);
		}
    }
}
