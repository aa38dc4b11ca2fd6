/*
 * Holds the command-line switch, and its description, for listing installed device packages,
 * reached through one shared instance created at class load.
 */
package com.cisco.nm.xms.xdi.cli;

public class Env extends com.cisco.nm.util.Env
{
	public	static	boolean showPkgs		         = false ;
	public	static	String  showPkgs_DESCR	 = "show installed device packages" ;

	public void semanticCheck() throws Exception
	{
	}
	static  byte      END ;

	//
	//	Singleton
	//
	private	static	Env	_Instance = new Env();

	public static Env instance() { return _Instance; }
}
