/*
 * Parses the admin-info CLI output and copies the admin VLAN, IP address and gateway into the SSL
 * model. Each public field has a *_RE pattern whose group captures the text after its label, as in
 * ' VLAN: 10' giving '10'. If load throws, the model keeps its previous values.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.ssl;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Log;

import java.io.InputStream;

public class AdminVlan extends SimpleRegExpParser implements CliResponseHandlerIf {
	String _cmd = new String("show ssl-proxy admin-info");
	public String _adminVLAN;
	public static final String _adminVLAN_RE = ".* VLAN: (.*)";
	public String _adminIPAddress;
	public static final String _adminIPAddress_RE = ".* IP address: (.*)";
	public String _adminGateway;
	public static final String _adminGateway_RE = ".* gateway: (.*)";
	SSLModel _sslMod;
    byte END;

	/**
	 * Constructs a new Admin Information
	 */
	public AdminVlan(SSLModel sslMod) throws Exception {
		super();
		_sslMod = sslMod;		
	}

	public void accept (InputStream in) {
	    try {
	    	load (in);
			_sslMod._adminVLAN = _adminVLAN;
			_sslMod._adminIPAddress = _adminIPAddress;
			_sslMod._adminGateway = _adminGateway;
	    }
	    catch (Exception ex) {
	    	Log.printStackTrace(ex);
	    }

	}	
}
