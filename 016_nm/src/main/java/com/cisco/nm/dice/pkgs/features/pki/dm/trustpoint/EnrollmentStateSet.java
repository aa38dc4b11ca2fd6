/*
 * Stores a set of EnrollmentState constants as keys of the inherited _elemTab, with _all referring
 * to every defined constant. incl and excl return the set so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.SetBase;

public final class
EnrollmentStateSet
extends SetBase
{
    public EnrollmentStateSet()
    {
        // Keeps the array that is current at construction; a later extendWith replaces
        // EnrollmentState's array but not this reference.
        _all = EnrollmentState.getAll();
    }

    public EnrollmentStateSet incl(EnrollmentState v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public EnrollmentStateSet excl(EnrollmentState v)
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(EnrollmentState v)
    {
        return (_elemTab.containsKey(v));
    }
}
