/*
 * Set of SSLVersion elements kept as keys of _elemTab; incl and excl return the set itself, so
 * calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class SSLVersionSet
    extends SetBase
{
    public SSLVersionSet ()
    {
        // Keeps the array current at construction; a later extendWith assigns a new array that
        // this set does not see.
        _all = SSLVersion.getAll ();
    }

    public SSLVersionSet incl (SSLVersion v)
    {
        _elemTab.put (v, Boolean.TRUE);
        return this;
    }

    public SSLVersionSet excl (SSLVersion v)
    {
        _elemTab.remove (v);
        return this;
    }

    public boolean contains (SSLVersion v)
    {
        return _elemTab.containsKey (v);
    }

}
