/*
 * One package record: index, product, version, manufacturer, serial number.
 */
package com.cisco.nm.xms.xdi.ags.sysapp;

public class SysApplInstallPkgEntry 
{
	public Integer index   ;
	public String  prodName   ;
	public String  version    ;
	public String  manufacturer;
	public String  serialNum   ;
	
}
