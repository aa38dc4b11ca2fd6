package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Cells hold the Integer index of a PeerType, which is mapped back through PeerType.lookupIndex.
 */
public  class PeerTypeColumn extends EnumColumnBD {

	/**
	 *
	 * @param v    PeerType
	 * @return     PeerType
	 */
	public PeerType appVal(PeerType v) {
    	g$appBaseVal_FromImpl(v);
		return v;
	}
	
	/**
	 *         
	 * @param  row      int
	 * @param  v         PeerType
	 * @return          PeerType
	 */
	public  PeerType addVal(int row, PeerType v) {
    	g$addBaseVal_FromImpl(row, v);
		return v;
	}

	/**
	 *         
	 * @param  row      int
	 * @return          PeerType
	 */
	public  PeerType removeVal(int row) {
		// The old value is read before removal so it can be returned.
		PeerType ov =getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	/**
	 *         
	 * @param  row      int
	 * @param  v         PeerType
	 * @return          PeerType
	 */
	public  PeerType setVal(int row, PeerType v) {
		PeerType ov =getVal(row);
    	g$setBaseVal_FromImpl(row, v);
		return ov;
	}

	/**
	 *         
	 * @param  row      int
	 * @return          PeerType
	 */
	public  PeerType getVal(int row) {
		// A null cell, or an index outside getAll(), yields null.
		Integer pv = (Integer)baseGetVal(row);
		return (PeerType.lookupIndex(pv));
	}

	public int g$getNumberOfLabels() {
                return PeerType.getAll().length;
	}

	public String g$getLabel(int i) {
                // Columns list labels such as "ibgp", whereas PeerTypeField lists descriptions
                // such as "IBGP".
                return PeerType.getAll()[i].getLabel();
	}

        public static PeerTypeColumn create(String alias) {
                PeerTypeColumn c = new PeerTypeColumn();
                c.setAlias(alias);
                return c;
        }

}
