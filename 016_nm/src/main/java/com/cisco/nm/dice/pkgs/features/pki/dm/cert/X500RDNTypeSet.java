/*
 * Holds a subset of X500RDNType entries as the keys of _elemTab. The universe _all is the array
 * that getAll returned at construction, so entries added by later extensions are not in it.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.util.enum_.SetBase;

public final class X500RDNTypeSet extends SetBase {
public X500RDNTypeSet() { super(); _all = X500RDNType.getAll(); }
public X500RDNTypeSet incl(X500RDNType v) { _elemTab.put(v, Boolean.TRUE); return this; }
public X500RDNTypeSet excl(X500RDNType v) { _elemTab.remove(v); return this; }
public boolean contains(X500RDNType v) { return _elemTab.containsKey(v); }
}
