/*
 * Fixed product name, version and build constants, exposed as a one-line start message and as a
 * VersionInfo.
 */
package com.cisco.nm.dice;

public class Version {
	
	public static final String 	NAME = "DICE";
	public static final String 	VERSION = "1.2";
	public static final String 	BUILD_ID = "builder_20070319_170338";
	public static final String  BUILD_NUMBER = "n/a";
	public static final String 	COPYRIGHT  = "Copyright (c) 2003-2005 Cisco Systems Inc.";
	public static final String 	COPYRIGHT2 = "All rights reserved";

	/**
	 * Gives Env.appName, then v1.2 and, in parentheses, the build ID, ", K9" when Env.isK9 is set,
	 * and "build n/a".
	 */
	public static String getInitMsg() {
		return	Env.appName + " v"+VERSION+" (" +
				BUILD_ID + (com.cisco.nm.dice.Env.isK9?", K9":"") + ", " + "build "+BUILD_NUMBER + ")";
	}
	
	public static VersionInfo getVersionInfo() {
		final VersionInfo vi = new VersionInfo();

		vi._name = NAME;
		vi._version = VERSION;
		vi._build_id = BUILD_ID;
		vi._build_number = BUILD_NUMBER;
		vi._copyright = COPYRIGHT;
		vi._copyright2 = COPYRIGHT2;
		// Setting _message makes VersionInfo.toString return this text instead of assembling its
		// own.
		vi._message = getInitMsg();

		return vi;
	}

	public static void main(String[] args) {
		System.out.println("NAME         = \""+NAME+"\"");
		System.out.println("VERSION      = \""+VERSION+"\"");
		System.out.println("BUILD_ID     = "+BUILD_ID);
		System.out.println("BUILD_NUMBER = "+BUILD_NUMBER);
	}
}
