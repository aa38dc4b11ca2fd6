/*
 * Holds one ARP entry, an IP address and a MAC string, with text output, logging and two kinds of
 * comparison. Full equality needs both fields to match, whereas identifier equality looks only at
 * the IP. So two entries for one IP with different MACs count as the same item but are not equal.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.dice.pkgs.features.model.DataModelIntf;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.io.Serializable;

public class ArpIpAddress implements Serializable, DataModelIntf {

	public IPAddress _arpIpAddress;
	public String _arpMacAddress;

    public String toString(){
		StringBuffer buf = new StringBuffer();
		// Each part is written only when it is set, so an entry with neither field gives an empty
		// string.
		if(_arpIpAddress!=null)
			buf.append(new StringBuffer().append("....... Arp Ip address:").append(_arpIpAddress.toString()).toString());
		if(_arpMacAddress!=null)
			buf.append(new StringBuffer().append("...... Net mask:").append(_arpMacAddress).toString());
		return new String(buf);	
	}
    
    public void print(){
		if(_arpIpAddress!=null){
			Log.println(new StringBuffer().append("..... Arp Ip address:").append(_arpIpAddress.toString()).toString());
		}
		if(_arpMacAddress!=null)
			Log.println(new StringBuffer().append("..... Arp ip netmask:").append(_arpMacAddress).toString());		
	}

	public String getInstanceTypeName() {
		// With no IP the instance name is null.
		if (_arpIpAddress != null)
			return _arpIpAddress.toString();
		return null;
	}
	public boolean equals(Object obj) {
		if (obj == null) return false;

		if (!(obj instanceof ArpIpAddress)) return false;
		if (this == obj) return true;

		ArpIpAddress b = (ArpIpAddress)obj;
		if (!ModelUtil.objectEqual(_arpIpAddress, b._arpIpAddress)) return false;
		return ModelUtil.objectEqual(_arpMacAddress, b._arpMacAddress);
	}

	public boolean eqaulsByIdentifier(Object obj) {
		if (obj == null) return false;

		if (!(obj instanceof ArpIpAddress)) return false;

		ArpIpAddress b = (ArpIpAddress)obj;
		// The MAC is ignored here, unlike in equals.
		return ModelUtil.objectEqual(_arpIpAddress, b._arpIpAddress);
	}
	
}
