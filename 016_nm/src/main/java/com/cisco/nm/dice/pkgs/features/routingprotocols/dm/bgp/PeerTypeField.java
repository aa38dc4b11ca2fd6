package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.uid.base.EnumFieldBD;

public  class PeerTypeField extends EnumFieldBD {

	/**
	 * set function, gives back old value
	 *         
	 * @param   v    the new value
	 * @return       the old value
	 */
	public final PeerType setVal(PeerType v) {
		// The old value is captured before the overwrite so it can be returned.
		PeerType ov =getVal();
    	g$setBaseVal_FromImpl(v);
		return ov;
	}

	/**
	 * get function, gives back value
	 *         
	 * @return          the value
	 */
	public final PeerType getVal() {
		// An unset index, or one outside getAll(), yields null, and getStringVal then returns null
		// too.
		Integer pv = g$getIndex();
		return (PeerType.lookupIndex(pv));
	}

	/**
     * get function, gives back string of value
     *
     * @return                            , the value
     */
    public final String getStringVal() {
        PeerType v = getVal();
        return (v == null ? null : v.toString());
    }
	public final int g$getNumberOfLabels() {
                return PeerType.getAll().length;
	}

	public final String g$getLabel(int i) {
                // This lists descriptions such as "IBGP", not labels as PeerTypeColumn does.
                return PeerType.getAll()[i].getDescr();
	}

	public static PeerTypeField create(String alias, PeerType value) {
		PeerTypeField f = new PeerTypeField();
		f.setAlias(alias); 
		f.setVal(value);
		return f;
	}

}
