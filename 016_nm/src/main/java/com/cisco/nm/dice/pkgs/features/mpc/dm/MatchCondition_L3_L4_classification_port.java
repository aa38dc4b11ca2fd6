/*
 * Match condition on a protocol and ports, tagged as L3/L4 classification. The constructor sets
 * only the protocol; callers fill _mode, _port1 and _port2 through the public fields, which
 * getPortAsStr and the printout read.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class MatchCondition_L3_L4_classification_port extends MatchCondition implements Serializable {

	public MatchCondition_L3_L4_classification_port_Protocol _protocol;
	public MatchCondition_L3_L4_classification_port_Mode _mode;
	public String _port1;
	public String _port2;
	
	public MatchCondition_L3_L4_classification_port(Integer seqNo, MatchCondition_L3_L4_classification_port_Protocol protocol) {
		_featureType 		    = FeatureType.L3_L4_Classification;
		_type 			            = MatchConditionType.L3_L4_classification_port;
		_protocol              = protocol;
		_seqNo                      = seqNo;
	}
	
	public void printMatchCondition(StringBuffer sb) {
		super.printMatchCondition(sb);
		sb.append("*********************************\n");
		sb.append("Protocol: " + _protocol + "\n");
		sb.append("Mode: " + _mode + "\n");
		sb.append("Port1: " + _port1 + "\n");
		sb.append("Port2: " + _port2 + "\n");
		sb.append("*********************************\n");
	}
	
	public String getPortAsStr() {
	        String port = _protocol.getDescr();
	        
	        // Modes are compared by reference against the shared constants. portEq with _port1
	        // "80" gives the protocol description followed by " (80)", and portRange gives both
	        // ports as "(p1 - p2)". portAny or an unset mode returns null.
	        if (_mode == MatchCondition_L3_L4_classification_port_Mode.portEq) {
	            return port + " (" + _port1 + ")";
	        }
	        else if (_mode == MatchCondition_L3_L4_classification_port_Mode.portRange) {
	            return port + " (" + _port1 + " - " + _port2 + ")";
	        }
	        
	        return null;
	    }
}
