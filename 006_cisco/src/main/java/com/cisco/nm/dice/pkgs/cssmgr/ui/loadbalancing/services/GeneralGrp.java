/*
 * Builds a read-only summary panel of a load-balancing service's identity, addressing, keepalive
 * and redundancy settings, fills it from a Service plus a Keepalive, and can blank it.
 * constructGeneralGrp creates the thirteen fields and lays them out, so it must run before
 * updategeneral or clearGroup. Most fields hold text, but the IP address and port fields take
 * their own value types, and clearGroup sets those two to null while the rest get an empty string.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.Keepalive;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class GeneralGrp extends  GroupBD{
	
	StringFieldBD _servicetype;
	StringFieldBD _sslSlot;
	StringFieldBD _protocol;
	StringFieldBD _string;
	
	StringFieldBD _keepaliveType;
	StringFieldBD _sessionRedundancy;
	
	StringFieldBD _name;
	StringFieldBD _status;
	StringFieldBD _state;
	
	StringFieldBD _ipRange;
	StringFieldBD _portRange;
	IPAddressFieldBD _ipAddress;
	IntegerFieldBD _port;
	
	//constructs the General grp and returns
	GroupBD constructGeneralGrp()
	{
		// Two-column grid. Name with oper status, type with admin status, IP with IP range and
		// port with port range pair up in rows 0 to 3 at columns 0 and 2. Protocol, keepalive
		// type, string, session redundancy and slot then each take a row of their own in column 0.
		// Only the slot row has vertical weight 1.0, so it takes any extra height.
		GroupBD section = new GroupBD();
		
		
		_name= new StringFieldBD();
		_name._options.incl(FieldOption.READONLY);
		_name._alias = "Name";
		
		_state= new StringFieldBD();
		_state._options.incl(FieldOption.READONLY);
		_state._alias = "Admin Status";
		
		_status= new StringFieldBD();
		_status._options.incl(FieldOption.READONLY);
		_status._alias = "Oper Status";
		
		_servicetype = new StringFieldBD();
		_servicetype._options.incl(FieldOption.READONLY);
		_servicetype._alias = "Type";
		
		_ipAddress = new IPAddressFieldBD();
		_ipAddress._options.incl(FieldOption.READONLY);
		_ipAddress._alias = "IP Address";
		
		_port = new IntegerFieldBD();
		_port._options.incl(FieldOption.READONLY);
		_port._alias = "Port";
		
		_protocol = new StringFieldBD();
		_protocol._options.incl(FieldOption.READONLY);
		_protocol._alias = "Protocol";
		
		
		_ipRange = new StringFieldBD();
		_ipRange._options.incl(FieldOption.READONLY);
		_ipRange._alias = "IP Address Range";
		
		_portRange = new StringFieldBD();
		_portRange._options.incl(FieldOption.READONLY);
		_portRange._alias = "Port Range";

		_keepaliveType = new StringFieldBD();
		_keepaliveType._options.incl(FieldOption.READONLY);
		_keepaliveType._alias = "Keepalive Type";
		
		_string = new StringFieldBD();
		_string._alias = "String";
		_string._options.incl(FieldOption.READONLY);
		
		_sslSlot = new StringFieldBD();
		_sslSlot._options.incl(FieldOption.READONLY);
		_sslSlot._alias = "Slot";
		
		_sessionRedundancy = new StringFieldBD();
		_sessionRedundancy._options.incl(FieldOption.READONLY);
		_sessionRedundancy._alias = "Session Redundancy";
	
		
		section.add(_name, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_status, GBCHelper.getGBC(2, 0, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_servicetype,GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_state, GBCHelper.getGBC(2, 1, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_ipAddress, GBCHelper.getGBC(0, 2, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_ipRange, GBCHelper.getGBC(2, 2, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_port, GBCHelper.getGBC(0, 3, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_portRange,GBCHelper.getGBC(2, 3, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_protocol,GBCHelper.getGBC(0, 4, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_keepaliveType,GBCHelper.getGBC(0, 5, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_string,GBCHelper.getGBC(0, 6, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_sessionRedundancy, GBCHelper.getGBC(0, 7, 1.0, 0.0, FillType.HORIZONTAL));
		section.add(_sslSlot,GBCHelper.getGBC(0, 8, 1.0, 1.0, FillType.HORIZONTAL));
		
		
		// The section is wrapped in an outer group with insets of 5, 5, 0, 0 and fill in both
		// directions; this outer group is what the caller receives.
		GroupBD mainGroup= new GroupBD();
		mainGroup.add(section, GBCHelper.getGBC(0, 0, 1.0, 1.0,FillType.BOTH).setInsets(5, 5, 0, 0));
		return mainGroup;
	}
	
	//updates the general grp with svc details
	void updategeneral(Service s,Keepalive _kalive)
	{
		
		_name._value = s.getSvcName();
		
		// getSvcType and getSvcProtocol are dereferenced for their descriptions, so both must
		// return non-null.
		_servicetype._value= s.getSvcType().getDescr();
		_ipAddress._value = s.getSvcIp();
		// The port is boxed into an Integer for the IntegerFieldBD instead of being turned into
		// text.
		_port._value= new Integer(s.getSvcPort());
		_protocol._value= s.getSvcProtocol().getDescr();
		_sslSlot._value= String.valueOf(s.getSvcSslSlot());
		_string._value=s.getSvcCookieString();
		_status._value=s.getSvcStatus();
		_state._value=s.getSvcState();
		// Concatenating with an empty string turns each range into text whatever its type; a null
		// reference would show as the word null.
		_ipRange._value = ""+s.getSvcIpRange();
		_portRange._value = ""+s.getSvcPortRange();

		
		// A named keepalive shows its name, so a keepalive named ka1 gives Named (ka1). Otherwise
		// the Keepalive's type is shown in upper case, which means _kalive is dereferenced, and
		// must be non-null, only in that second case.
		if(s.isSvcNamedKeepalive())
			_keepaliveType._value = "Named" + " " + "("+ s.getSvcKeepaliveName()+ ")";
		else
			_keepaliveType._value=_kalive.getKeepaliveType().toUpperCase();
		
		
		// A redundant index of zero shows Disabled. Any other index is shown after the word
		// Enabled, so index 3 gives Enabled (3).
		if(s.getSvcRedundantIndex()!=0)
			_sessionRedundancy._value = "Enabled" + " " + "(" + s.getSvcRedundantIndex() + ")";
		else
			_sessionRedundancy._value = "Disabled";
		
	
	}
	
	//clear the general grp
	void clearGroup()
	{
		// Resets every field and leaves the layout built by constructGeneralGrp intact for the
		// next updategeneral call.
		_name._value ="";
		_servicetype._value = "";
		_ipAddress._value = null;
		_port._value = null;
		_protocol._value="";
		_sslSlot._value="";
		_status._value = "";
		_string._value="";
		_keepaliveType._value = "";
		_sessionRedundancy._value="";
		_ipRange._value= "";
		_portRange._value= "";
	}
}
