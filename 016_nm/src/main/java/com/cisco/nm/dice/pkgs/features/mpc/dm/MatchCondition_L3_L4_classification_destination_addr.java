/*
 * Match condition on a destination address and netmask, tagged as L3/L4 classification. Its
 * helpers render the pair as the address, a slash and the mask's prefix length.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

public class MatchCondition_L3_L4_classification_destination_addr extends MatchCondition implements Serializable {

	public IPAddress _addr;
    public Netmask _mask;


	public MatchCondition_L3_L4_classification_destination_addr(Integer seqNo, IPAddress addr, Netmask mask) {
		_featureType 			= FeatureType.L3_L4_Classification;
		_type 					= MatchConditionType.L3_L4_classification_destination_addr;
		_seqNo 					= seqNo;
		_addr 					= addr;
		_mask                    = mask;
	}
	
	public void printMatchCondition(StringBuffer sb) {
		super.printMatchCondition(sb);
		sb.append("*********************************\n");
		sb.append("Destination Address: " + _addr + "\n");
		sb.append("Destination Mask: " + _mask + "\n");
		sb.append("*********************************\n");
	}
	
	public String getIPAddMaskAsStr() {
        if (_addr == null)
            return "";

        // A mask of length 24 gives the address followed by " / 24". A null address gives an empty
        // string, and a null mask gives a length of 0.
        return _addr + " / " + getintIPMask();
    }

    public int getintIPMask() {
        if (_mask == null)
            return 0;

        return _mask.getMaskLength();
    }
}
