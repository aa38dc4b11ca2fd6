/*
 * Holds a set of LSA entries in a Hashtable keyed by each LSA's LinkData object and produces
 * router-mode commands for them. generateNewCmd emits every entry, and generateModifyCmd compares
 * this table against a backup table. Lookups by network and mask scan a snapshot array from
 * getLSAs instead of using the table key.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class LSATable implements Serializable {
    int       _type;
    Hashtable _lsaTbl;

    public LSATable(int type) {
        _type  = type;
        _lsaTbl= new Hashtable();
    }

    public void generateNewCmd(ConfigValues routerCfgMode) {
        LSA[] lsaList = getLSAs();
        for (int i = 0; i < lsaList.length; i++) {
            lsaList[i].generateNewCmd(routerCfgMode);
        }
    }

    /**
     * Runs two passes. First, backup entries missing here get generateDeleteCmd, and matched ones
     * get generateModifyCmd with the backup entry. Then entries here that are missing from the
     * backup get generateNewCmd. For example, backup {A, B} and current {B, C} deletes A, modifies
     * B and adds C, with all deletes and modifies before the adds.
     */
    public void generateModifyCmd(ConfigValues routerCfgMode, LSATable backup) {
        LSA[] bkpLsaList = backup.getLSAs();
        LSA   lsa = null;
        for (int i = 0; i < bkpLsaList.length; i++) {
            lsa = getLSA(bkpLsaList[i].getLinkData());
            if (lsa == null) {
                bkpLsaList[i].generateDeleteCmd(routerCfgMode);
            } else {
                lsa.generateModifyCmd(routerCfgMode, bkpLsaList[i]);
            }
        }
        LSA[] lsaList = getLSAs();
        for (int i = 0; i < lsaList.length; i++) {
            lsa = backup.getLSA(lsaList[i].getLinkData());
            if (lsa==null) {
                lsaList[i].generateNewCmd(routerCfgMode);
            }
        }
    }

    /**
     * Keys on the LinkData instance. LinkData keeps Object's identity equals and hashCode, so
     * deleteLSA removes only an entry added with that same instance, and two entries with equal
     * network and mask can coexist.
     */
    public void addLSA(LSA lsa) {
        _lsaTbl.put(lsa.getLinkData(), lsa);
    }
    public void deleteLSA(LSA lsa) {
        _lsaTbl.remove(lsa.getLinkData());
    }
    /**
     * Matches on equals of the network and mask values and returns the first hit in enumeration
     * order, or null when nothing matches.
     */
    public LSA getLSA(LinkData linkData) {
        LSA[] lsaList = getLSAs();
        for (int i = 0; i < lsaList.length; i++) {
            if ((lsaList[i].getNetwork().equals(linkData._network)) &&
                (lsaList[i].getMask().equals(linkData._mask)              )) {
                return lsaList[i];
            }
        }
        return null;
    }
    public boolean isPresent(LSA lsa) {
        LSA tmp = getLSA(lsa.getLinkData());
        if (tmp == null) {
            return false;
        }
        return true;
    }
    /**
     * Uses the same match as the LinkData overload, but compares the toString forms against the
     * given text.
     */
    public LSA getLSA(String network, String mask) {
        LSA[] lsaList = getLSAs();
        for (int i = 0; i < lsaList.length; i++) {
            if ((lsaList[i].getNetwork().toString().equals(network)) &&
                (lsaList[i].getMask().toString().equals(mask)       )) {
                return lsaList[i];
            }
        }
        return null;
    }
    /**
     * Copies the values into a new array, so callers can iterate it while the table changes; the
     * order is the Hashtable's enumeration order.
     */
    public LSA[] getLSAs() {
        Enumeration enumeration = _lsaTbl.elements();
        LSA[]       lsaList     = new LSA[_lsaTbl.size()];
        int idx = 0;
        while (enumeration.hasMoreElements()) {
            lsaList[idx++] = (LSA)enumeration.nextElement();
        }
        return lsaList;
    }
    public int size() {
        return _lsaTbl.size();
    }
}
