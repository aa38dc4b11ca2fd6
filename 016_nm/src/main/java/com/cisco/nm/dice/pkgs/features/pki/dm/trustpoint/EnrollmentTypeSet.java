/*
 * Stores a set of EnrollmentType constants as keys of the inherited _elemTab, with _all set to
 * every defined constant. incl and excl return the set for chaining.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.SetBase;

public final class
EnrollmentTypeSet
extends SetBase
{
    public EnrollmentTypeSet()
    {
        // Captures the array current at construction; a later extendWith does not update this
        // reference.
        _all = EnrollmentType.getAll();
    }

    public EnrollmentTypeSet incl(EnrollmentType v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public EnrollmentTypeSet excl(EnrollmentType v)
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(EnrollmentType v)
    {
        return (_elemTab.containsKey(v));
    }
}
