/*
 * Describes a device platform by name, command word, software version and PKI capability. Name and
 * command word come from the constructor and the rest from setters, so canGenerateCSRWithoutCA
 * needs setSwVersion to have been called first.
 */
package com.cisco.nm.dice.pkgs.features.pki.env;

import com.cisco.nm.xms.cliparser.IosVersion;

public class Platform {
	String				_name;
	String				_cmdWord;
	IosVersion			_swVersion;
	PKICapability		_capability;

	public Platform(String name, String cmd_word) {
		_name = name;
		_cmdWord = cmd_word;
	}

	public PKICapability getCapability() {
		return _capability;
	}

	public String getName() {
		return _name;
	}

	public IosVersion getSwVersion() {
		return _swVersion;
	}

	public void setCapability(PKICapability _arg) {
		_capability = _arg;
	}

	public void setName(String _arg) {
		_name = _arg;
	}

	public void setSwVersion(IosVersion _arg) {
		_swVersion = _arg;
	}

	public String getCmdWord() {
		return _cmdWord;
	}

	/**
	 * True when the version compares equal to or above 12.3(7); only a compareTo result of exactly
	 * -1 counts as older.
	 */
	public boolean canGenerateCSRWithoutCA() {
		// Supported from IOS 12.3(7) on
		IosVersion ios_look = new IosVersion("12.3(7)");
		return _swVersion.compareTo(ios_look) == -1 ?
			   false : true;
	}
}
