/*
 * Mutable set of CertificateStatus entries kept as table keys; incl and excl return this for
 * chaining.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

public final class CertificateStatusSet extends com.cisco.nm.util.enum_.SetBase
{
    public CertificateStatusSet()
    {
      // Keeps the array current at construction time; a later extension replaces _All and is not
      // seen here.
      _all = CertificateStatus.getAll();
    }

    public CertificateStatusSet incl(CertificateStatus v)
    {
      _elemTab.put(v,Boolean.TRUE); return this;
    }

    public CertificateStatusSet excl(CertificateStatus v)
    {
      _elemTab.remove(v); return this;
    }

    public boolean contains(CertificateStatus v)
    {
      return _elemTab.containsKey(v);
    }

}
