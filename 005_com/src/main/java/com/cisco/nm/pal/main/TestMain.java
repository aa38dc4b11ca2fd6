/*
 * Runs PALMain once with a fixed device and action, after setting the PAL home property it
 * requires.
 */
package com.cisco.nm.pal.main;

public class TestMain {

	public static void main(String[] argv) throws Exception {
		System.setProperty("com.cisco.nm.pal.PALHome", "C:\\Documents and Settings\\devuser\\devuser_view\\mpls_oam\\pal\\palRuntime");
		PALMain.main(new String[] {"router-1.example", "getentPhysicalTable"});
	}
}
