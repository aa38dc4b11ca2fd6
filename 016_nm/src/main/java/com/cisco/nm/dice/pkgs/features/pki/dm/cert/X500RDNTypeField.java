/*
 * Wraps a single X500RDNType value stored as an index into X500RDNType.getAll(), so a missing
 * index reads as null. setVal returns the prior value. The choice list shows descriptions such as
 * "Common Name" rather than labels such as "CN".
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.uid.base.EnumFieldBD;

public class X500RDNTypeField extends EnumFieldBD {
public final X500RDNType setVal(X500RDNType v) {X500RDNType ov = getVal(); g$setBaseVal_FromImpl(v); return ov;}
public final X500RDNType getVal() {return X500RDNType.lookupIndex(g$getIndex());}
public final String getStringVal() { X500RDNType v = getVal(); return (v==null) ? null : v.toString(); }
public final int g$getNumberOfLabels() { return X500RDNType.getAll().length; }
public final String g$getLabel(int i) { return X500RDNType.getAll()[i].getDescr(); }
public static X500RDNTypeField create(String alias, X500RDNType value) {X500RDNTypeField f = new X500RDNTypeField(); f.setAlias(alias); f.setVal(value); return f;}
}
