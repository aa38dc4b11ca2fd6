/*
 * An aggregate network address together with its mask. The constructors validate both values and
 * store the address as returned by getSubnet for the mask. The table-aware constructor also
 * rejects a pair whose string forms already appear in the given table. Validation failures raise
 * DiceException with a user-facing message.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

public class AggregateAddr implements Serializable{

	IPAddress _addr;
    Netmask _mask;

    /**
     * Leaves both fields null. AggregateEntry fills them directly when parsing device commands.
     */
    public AggregateAddr() {
    }

    public AggregateAddr(IPAddress ipAddr, Netmask mask) throws DiceException{
    	validateAddr(ipAddr);
    	validateMask(mask);
    	// Stores the getSubnet result rather than the raw input address.
    	_addr = ipAddr.getSubnet(mask);
    	_mask = mask;
    }
    
    public AggregateAddr(AggregateTable aggregateTable, IPAddress ipAddr, String maskStr) throws DiceException {
    	validateAddr(ipAddr);
    	// A null or blank mask is rejected here, before it is parsed.
    	if (maskStr==null || maskStr.trim().length() == 0) {
    		throw new DiceException("Please enter a valid value for Aggregate Mask.");
    	}
    	Netmask mask = new Netmask(maskStr);
    	validateMask(new Netmask(mask));
    	_addr = ipAddr.getSubnet(mask);
    	_mask = mask;
    	
    	//check for duplicates
    	AggregateEntry dup = aggregateTable.getEntry(_addr.toString(), _mask.toString());
    	if (dup != null) {
    		throw new DiceException("Aggregate Address already exits. Please enter a different value.");
    	}
    }

    public void validateAddr(IPAddress addr) throws DiceException {
    	if (addr != null && IPAddress.isLegalIPAddress(addr.toString())) {
    		return;
    	} else {
    		throw new DiceException("Please enter a valid value for Aggregate Network.");
    	}
    }
    
    
    public void validateMask(Netmask mask) throws DiceException {
    	if (mask != null && Netmask.isLegalNetmask(mask)) {
    		return;
    	} else {
    		throw new DiceException("Please enter a valid value for Aggregate Mask.");
    	}
    }
    
    public IPAddress getAddr() {
		return _addr;
	}

	public Netmask getMask() {
		return _mask;
	}



    public String toString() {
    	StringBuffer buf = new StringBuffer();

    	// The address and mask parts are joined with no separator between them.
    	buf.append("IPADDRESS:\t" + _addr.toString());
		buf.append("MASK:\t" + _mask.toString());
		
		return buf.toString();
	}
}
