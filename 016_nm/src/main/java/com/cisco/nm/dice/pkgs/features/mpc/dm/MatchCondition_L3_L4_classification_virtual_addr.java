package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

/**
 *	Subclass of MatchCondition
 *	Provides access to the virtual address information and any modifiers 
 *				for particular types of matching of that address (e.g. port qualifiers)
 *		
 */
public class MatchCondition_L3_L4_classification_virtual_addr
	extends	MatchCondition
	implements Serializable
{
	public IPAddress	_vipAddr;									// vip address to be classified
	public Netmask		_ipMask;									// vip mask to be used
	public MatchCondition_L3_L4_classification_virtual_addr_Mode	_mode;		// port matching mode
	public MatchCondition_L3_L4_classification_virtual_addr_Protocol	_protocol;	// protocol, null means IP
	public String	_port1;												// implies port eq, range start
	public String	_port2;												// implies port range end
	public Integer		_ipProtNo;									// IP protocol number

	/**
	 * Only sequence number and address are set here. Mask, mode, protocol, ports and protocol
	 * number stay null until assigned directly.
	 */
	public MatchCondition_L3_L4_classification_virtual_addr (Integer seqNo, IPAddress vipAddr) {

	    _featureType	= FeatureType.L3_L4_Classification;		
	    _type		= MatchConditionType.L3_L4_classification_virtual_addr;
	    _seqNo		= seqNo;
	    _vipAddr	= vipAddr;
	}
	
	public void printMatchCondition(StringBuffer sb) {
		super.printMatchCondition(sb);
		    sb.append("*********************************\n");

			sb.append("VIP Address: " + _vipAddr + "\n");
			sb.append("Mask: " + _ipMask + "\n");
			sb.append("Mode: " + _mode +  "\n");
			sb.append("Protocol: " + _protocol + "\n");
			sb.append("Port1: " + _port1 + "\n");
			sb.append("Port2: " + _port2 + "\n");
			sb.append("IP Protocol: " + _ipProtNo +  "\n"); 	
			
		    sb.append("*********************************\n");
}

	public String getVIPAsStr(){
		String vip = getVIPIPAddMaskAsStr(); 
		
		if (_protocol == null)
			vip  = vip + " IP " + getPortsAsStr();
		else		
			vip  = vip + " " + _protocol.getDescr() + " " + getPortsAsStr();
			
		return vip;	
	}
	
	private String getPortsAsStr (){
	
		// portAny and any both print "(Any)". ipProt, a null mode or any other mode add nothing.
		if ((_mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portAny) || (_mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.any))
			return "(Any)";
		else if (_mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portEq)
			return "(" + _port1 + ")";
		else if (_mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portRange)
			return "(" +  _port1 + " - " + _port2 + ")";
		else	
			return "";	
	}

	
	/**
	 * Empty when no VIP is set; a null mask shows as length 0.
	 */
	public String getVIPIPAddMaskAsStr() {	
		if (_vipAddr == null)
			return "";
		else		
			return _vipAddr + " / " + getintIPMask();
	}
	
	// Returns the length of the VIP mask, or 0 if no mask is set.
	public int getintIPMask(){
		
		if (_ipMask == null)
			return 0;
		else		
			return _ipMask.getMaskLength();
	}
	
	
}
