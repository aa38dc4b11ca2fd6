package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class PixNATCollection implements Serializable {
	
	/**
	 * A Vector, so the same NAT can be added twice and is then emitted twice, in insertion order.
	 */
	Vector _nats = new Vector();
	
	/**
	* Sets the NAT which is to be configured on the pix
	* @param nat
	*        The nat to be configured on the PIX inside to outside
	* @exception DiceException
	*/
	public void setNAT(PixNAT nat) throws DiceException {
		_nats.add(nat);
	}
	
	/**
	 * PixNAT does not override equals, so this removes the first entry that is this same object.
	 */
	public void removeNAT(PixNAT nat) {
		_nats.remove(nat);
	}
	
	/**
	 * backup is ignored, and every NAT is delivered.
	 */
	public void generateDelivery(PixNATCollection backup,ConfigValues values) {
		Enumeration enm = _nats.elements();
		while (enm.hasMoreElements()) {
		  PixNAT nat = (PixNAT)enm.nextElement();
		  nat.generateDelivery(null,values);
		}
	}

	public String toString() {
		StringBuffer tempString = new StringBuffer();
		tempString.append("Number of ACLs in NAT Collection : ").append(String.valueOf(_nats.size())).append("\n\n");
		Enumeration enm = _nats.elements();
		while (enm.hasMoreElements()) {
			PixNAT nat = (PixNAT)enm.nextElement();
			tempString.append(nat);
		}
		return tempString.toString();
	}
}
