/*
 * Chainable Permission set keyed in _elemTab. The constructor captures the array that getAll
 * currently returns, and extendWith replaces that array, so a set built earlier keeps the old one.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * PermissionSet definition for Permission enumeration type
 */
public final class PermissionSet extends SetBase {
    public PermissionSet() { _all = Permission.getAll(); }
    public PermissionSet incl(Permission v) { _elemTab.put(v,Boolean.TRUE); return this; }
    public PermissionSet excl(Permission v) { _elemTab.remove(v); return this; }
    public boolean contains(Permission v) { return _elemTab.containsKey(v); }
}
