package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;

/**
 * Per-trustpoint state shared by export and import tasks: the trustpoint, format, external PKI
 * location and optional CA chain.
 */
public class CertTask
{
    public final static boolean DEBUG = false;
    
    Trustpoint          _trustpoint;

    CertFormat          _format;

    ExternalPKI         _pki;

    boolean             _includeCAChain;

    /**
     * CA trustpoints above this trustpoint. It may be null or empty, and the preview treats both
     * as having no chain.
     */
    Trustpoint[]        _caTrustpointChain;

    ExternalPKI[]       _caPKIChain;

    public CertTask()
    {
        super();
    }

    public CertFormat getFormat()
    {
        return _format;
    }

    public ExternalPKI getPKI()
    {
        return _pki;
    }

    public String getTrustpointName()
    {
        // Returns an empty string rather than null when no trustpoint is set, so callers can put
        // it straight into text.
        return (_trustpoint == null ? "" : //$NON-NLS-1$
                                            _trustpoint.getName());
    }

    public Trustpoint getTrustpoint()
    {
        return _trustpoint;
    }

    /**
     * @param format
     *            The format to set.
     */
    public void setFormat(CertFormat format)
    {
        this._format = format;
    }

    /**
     * @param pki
     *            The pki to set.
     */
    public void setPKI(ExternalPKI pki)
    {
        this._pki = pki;
    }

    /**
     * @param trustpoint
     *            The trustpoint to set.
     */
    public void setTrustpoint(Trustpoint trustpoint)
    {
        this._trustpoint = trustpoint;
    }

    /**
     * @return Returns the _includeCAChain.
     */
    public boolean isIncludeCAChain()
    {
        return _includeCAChain;
    }


    /**
     * @param chain
     *            The _includeCAChain to set.
     */
    public void setIncludeCAChain(boolean chain)
    {
        this._includeCAChain = chain;
    }

    /**
     * @return Returns the _caPKIChain.
     */
    public ExternalPKI[] getCAPKIChain()
    {
        return _caPKIChain;
    }

    /**
     * @return Returns the _caTrustpointChain.
     */
    public Trustpoint[] getCATrustpointChain()
    {
        return _caTrustpointChain;
    }


    /**
     * @param chain
     *            The _caPKIChain to set.
     */
    public void setCAPKIChain(ExternalPKI[] chain)
    {
        this._caPKIChain = chain;
    }

    /**
     * @param chain
     *            The _caTrustpointChain to set.
     */
    public void setCATrustpointChain(Trustpoint[] chain)
    {
        // Stores the caller's array reference, so later changes to that array show up here.
        this._caTrustpointChain = chain;
    }


}
