/*
 * Mutable set of CertificateStatusImage entries, kept as keys in the base table, with incl and
 * excl returning this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

public final class CertificateStatusImageSet extends com.cisco.nm.util.enum_.SetBase
{
    public CertificateStatusImageSet()
    {
      // Keeps the array current at construction; a later extendWith replaces _All, so this set
      // keeps the older, shorter array.
      _all = CertificateStatusImage.getAll();
    }

    public CertificateStatusImageSet incl(CertificateStatusImage v)
    {
      _elemTab.put(v,Boolean.TRUE); return this;
    }

    public CertificateStatusImageSet excl(CertificateStatusImage v)
    {
      _elemTab.remove(v); return this;
    }

    public boolean contains(CertificateStatusImage v)
    {
      return _elemTab.containsKey(v);
    }

}
