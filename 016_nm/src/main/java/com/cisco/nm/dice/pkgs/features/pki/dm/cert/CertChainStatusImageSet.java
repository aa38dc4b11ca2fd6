/*
 * Set of CertChainStatusImage constants kept as keys of the inherited _elemTab. _all is the array
 * getAll returns at construction, so a later extendWith does not reach sets that already exist.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.util.enum_.SetBase;

/**
 *  CertChainStatusImageSet
 */
public final class CertChainStatusImageSet
    extends SetBase
{
    public CertChainStatusImageSet()
    {
        super();
        _all = CertChainStatusImage.getAll();
    }

    /**
     * Returns this, so calls chain, as in new CertChainStatusImageSet().incl(VALID).incl(INVALID).
     */
    public CertChainStatusImageSet incl(CertChainStatusImage v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public CertChainStatusImageSet excl(CertChainStatusImage v)
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(CertChainStatusImage v)
    {
        return _elemTab.containsKey(v);
    }
}
