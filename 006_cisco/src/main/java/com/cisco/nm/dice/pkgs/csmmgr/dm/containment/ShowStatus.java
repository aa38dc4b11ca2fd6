/*
 * Checks the module status reply and reports a fatal device error when the module says it is
 * offline.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class ShowStatus extends SimpleRegExpParser implements CliResponseHandlerIf
{

  public String  _moduleOfflineStatus;
	/**
	 * The group captures everything after "CSM module is" and its whitespace.
	 */
	public static final String _moduleOfflineStatus_RE = ".*CSM module is\\s+(.*)";																			 
	byte END;
	Containment _contMod;
	
	public void accept(InputStream in) throws Exception
    {
	load(in);
	// Stays null when nothing matched, so no error is raised. Lowercasing lets "Offline" and
	// "OFFLINE" both match.
	if (_moduleOfflineStatus != null) {
		_moduleOfflineStatus = _moduleOfflineStatus.toLowerCase();	
		if (_moduleOfflineStatus.indexOf("offline") != -1) {
			_contMod._device.fatalError(new Exception("CSM Module is offline. Please try later."));
		} 
	}
    }
	public ShowStatus(Containment contMod) {

		_contMod = contMod;
	}

}
