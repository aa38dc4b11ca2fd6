/*
 * Plain record for one static VLAN mapping: mapped and real VLAN numbers, mapped and real IP
 * addresses and an optional real netmask; the constructor sets only the mapped IP address, the
 * other fields keep their defaults until set.
 */
package com.cisco.nm.dice.pkgs.features.staticvlan.dm;

import java.io.Serializable;

public class StaticVlan
    implements Serializable
{
    protected int _mappedVlan;
    protected int _realVlan;
    protected String _mappedIpAddr;
    protected String _realIpAddr;
    protected String _realIpNetmask;

	public StaticVlan( String key) { this._mappedIpAddr = key; }

	public void setMappedVlan( int i) {	_mappedVlan = i; }
	
	public int getMappedVlan() {	return _mappedVlan; }
		
	public void setRealVlan( int i) {	_realVlan = i; }
	
	public int getRealVlan() {return _realVlan; }

	public void setMappedIpAddr( String val) {_mappedIpAddr = val; }
	
	public String getMappedIpAddr() {return _mappedIpAddr; }
	
	public void setRealIpAddr( String val) {_realIpAddr = val; }
	
	public String getRealIpAddr() {return _realIpAddr; }

	public void setRealIpNetmask( String val) {_realIpNetmask = val; }
	
	public String getRealIpNetmask() {return _realIpNetmask; }
}
