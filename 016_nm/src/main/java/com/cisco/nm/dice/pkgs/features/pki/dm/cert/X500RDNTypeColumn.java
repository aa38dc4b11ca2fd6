/*
 * Exposes a column of rows holding X500RDNType values, converting between typed values and the
 * stored base form. Reads map each stored Integer to an entry of _All through lookupIndex, so an
 * unset or out-of-range cell reads as null. removeVal and setVal return the value seen before the
 * change, and the choice labels are the entries' labels.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.uid.base.EnumColumnBD;

public class X500RDNTypeColumn extends EnumColumnBD {
public X500RDNType appVal(X500RDNType v) { g$appBaseVal_FromImpl(v); return v; }
public X500RDNType addVal(int row, X500RDNType v) { g$addBaseVal_FromImpl(row, v); return v; }
public X500RDNType removeVal(int row) { X500RDNType ov = getVal(row); baseRemoveVal(row); return ov; }
public X500RDNType setVal(int row, X500RDNType v) { X500RDNType ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; }
public X500RDNType getVal(int row) { return X500RDNType.lookupIndex((Integer)baseGetVal(row)); }
public int g$getNumberOfLabels() { return X500RDNType.getAll().length; }
public String g$getLabel(int i) { return X500RDNType.getAll()[i].getLabel(); }
public static X500RDNTypeColumn create(String alias) { X500RDNTypeColumn c = new X500RDNTypeColumn(); c.setAlias(alias); return c; }
}
