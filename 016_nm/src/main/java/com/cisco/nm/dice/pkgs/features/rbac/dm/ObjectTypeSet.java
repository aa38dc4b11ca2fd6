/*
 * Set of ObjectType members kept as keys of the inherited _elemTab, each mapped to Boolean.TRUE;
 * incl and excl return this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
* Set definition for ObjectType enumeration type
*/
public final class ObjectTypeSet extends SetBase
{
    public ObjectTypeSet() { _all = ObjectType.getAll(); }
    public ObjectTypeSet incl(ObjectType v) { _elemTab.put(v,Boolean.TRUE); return this; }
    public ObjectTypeSet excl(ObjectType v) { _elemTab.remove(v); return this; }
    public boolean contains(ObjectType v) { return _elemTab.containsKey(v); }
}
