/*
 * Set of CertFormat constants kept as keys of the inherited _elemTab, with _all taken from getAll
 * at construction.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.util.enum_.SetBase;

/**
 *  CertFormatSet
 */
public final class CertFormatSet
    extends SetBase
{
    public CertFormatSet()
    {
        super();
        _all = CertFormat.getAll();
    }

    /**
     * Returns this so inclusions chain; adding a constant twice leaves one entry.
     */
    public CertFormatSet incl(CertFormat v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public CertFormatSet excl(CertFormat v)
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(CertFormat v)
    {
        return _elemTab.containsKey(v);
    }
}
