package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

/**
 * Import side of a certificate task. It adds only where the certificate material comes from.
 */
public class CertImportTask extends CertTask
{
    SourceType _source;

    public CertImportTask()
    {
        super();
    }

    /**
     * @return Returns the source.
     */
    public SourceType getSource()
    {
        return _source;
    }

    /**
     * @param source
     *            The source to set.
     */
    public void setSource(SourceType source)
    {
        this._source = source;
    }

}
