/*
 * Mutable set of CertificateType entries held as table keys, with chainable incl and excl.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

public final class CertificateTypeSet extends com.cisco.nm.util.enum_.SetBase
{
    public CertificateTypeSet()
    {
      // Keeps the array current at construction; a later extendWith replaces _All and is not seen
      // here.
      _all = CertificateType.getAll();
    }

    public CertificateTypeSet incl(CertificateType v)
    {
      _elemTab.put(v,Boolean.TRUE); return this;
    }

    public CertificateTypeSet excl(CertificateType v)
    {
      _elemTab.remove(v); return this;
    }

    public boolean contains(CertificateType v)
    {
      return _elemTab.containsKey(v);
    }

}
