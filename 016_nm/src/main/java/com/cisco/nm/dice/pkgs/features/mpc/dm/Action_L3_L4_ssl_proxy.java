/*
 * Serializable L3/L4 classification action that names an SSL proxy; printAction adds a framed line
 * with that name after the base output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action_L3_L4_ssl_proxy extends Action implements Serializable {
	public String _sslProxyName;

	public Action_L3_L4_ssl_proxy(String sslProxyName) {
		_featureType = FeatureType.L3_L4_Classification;
		_actionType = ActionType.L3_L4_ssl_proxy;
		_sslProxyName = sslProxyName;
	}

	public void printAction(StringBuffer buf) {
		super.printAction(buf);
		buf.append("*********************************\n");
		// A null name comes out as the text "null" through string concatenation.
		buf.append("ssl-proxy Name: " + _sslProxyName + "\n");
		buf.append("*********************************\n");
	}
}
