/*
 * Holds a certificate-map flag; the constructor ignores its version argument, so the flag stays
 * false until setCertMapEnabled is called.
 */
package com.cisco.nm.dice.pkgs.features.pki.env;

import com.cisco.nm.xms.cliparser.IosVersion;

public class PKICapability {

	protected boolean _isCertMapEnabled;

	public PKICapability(IosVersion versionInfo) { }

	public boolean isCertMapEnabled() {
		return _isCertMapEnabled;
	}

	public void setCertMapEnabled(boolean _arg) {
		_isCertMapEnabled = _arg;
	}
}
