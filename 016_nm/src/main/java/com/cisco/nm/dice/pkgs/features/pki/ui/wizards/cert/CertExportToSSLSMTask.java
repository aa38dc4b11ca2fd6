/*
 * Builds an HTML preview of a bulk certificate move from the local SSLSM to its redundant peer.
 * Each export task in _exportTasks is paired with the import task at the same index in
 * _importTasks. Callers fill the IP address, format and both bulk tasks through the setters, then
 * call getPreview with the platform name. The PEM layout numbers each trustpoint pair and appends
 * any CA trustpoint chains found on the import tasks, headed by a single CRL verification line.
 * Every other format gives a PKCS#12 table that also shows each export task's PKCS#12 URL.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;

import java.text.MessageFormat;

/**
 * Glue class to manage Bulk Cert Export task for SSLSM's trustpoint for its
 * peer
 */

public class CertExportToSSLSMTask
{
    /**
     * Chooses the preview layout: only CertFormat.PEM gets the numbered table and the chain
     * section, while any other value, null included, gets the PKCS#12 table.
     */
    CertFormat _format;

    // IP Address of redundant SSLSM
    String     _ipAddr;

    // redundant SSLSM
    DAARepositoryIf     _daaRepository;

    // bulk export task for SSLSM
    BulkCertExportTask  _exportTasks;

    // bulk import for Redundant SSLSM
    BulkCertImportTask  _importTasks;

    public DAARepositoryIf getDAARepository()
    {
        return _daaRepository;
    }

    public BulkCertExportTask getExportTasks()
    {
        return _exportTasks;
    }

    public BulkCertImportTask getImportTasks()
    {
        return _importTasks;
    }

    public String getIPAddr()
    {
        return _ipAddr;
    }

    public void setDAARepository(DAARepositoryIf repository)
    {
        this._daaRepository = repository;
    }

    public void setExportTasks(BulkCertExportTask task)
    {
        this._exportTasks = task;
    }

    public void setImportTasks(BulkCertImportTask task)
    {
        this._importTasks = task;
    }

    public void setIPAddr(String ipAddr)
    {
        this._ipAddr = ipAddr;
    }

    /**
     * Filled once per preview with {0} as the platform name and {1} as the peer IP address. These
     * are MessageFormat patterns, so a single quote acts as quoting, and any literal apostrophe
     * added to their text must be written twice.
     */
    private static final String PREVIEW_PKCS12_HEAD = "Export the certificates and private keys in " +
                                                       "PKCS#12 format to Redundant {0}." +
                                                       "<br><table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">" +
                                                       "<tr><td valign=\"top\">{0} IP Address: {1}<br></td></tr></table>" +
                                                       "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">" +
                                                       "<tr><td valign=\"top\" width=\"140\"><b>Local Trustpoint</b></td>" +
                                                       "<td valign=\"top\" width=\"160\"><b>Redundant {0} Trustpoint</b></td>" +
                                                       "<td valign=\"top\"><b>PKCS#12 File</b></td></tr>";

    /**
     * One row per task pair: {0} is the local trustpoint, {1} the peer trustpoint and {2} the
     * PKCS#12 URL after GUIHelper.stripPassword.
     */
    private static final String PREVIEW_PKCS12_BODY = "<tr><td valign=\"top\">{0}</td><td valign=\"top\">{1}</td><td valign=\"top\">{2}</td></tr>";

    private static final String PREVIEW_PKCS12_TAIL = "</table><br>";

    // the header applies to all tasks, hence define it only once
    private static final String PREVIEW_PEM_HEAD    = "Export the certificates and private keys in " +
                                                       "X.509 PEM format to Redundant {0}." +
                                                       "<br><table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">" +
                                                       "<tr><td valign=\"top\">{0} IP Address: {1}<br></td></tr></table>" +
                                                       "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\">" +
                                                       "<tr><td valign=\"top\" width=\"20\">&nbsp;</td>" +
                                                       "<td valign=\"top\" width=\"175\"><b>Local Trustpoint</b></td>" +
                                                       "<td valign=\"top\" width=\"175\"><b>Redundant {0} Trustpoint</b></td></tr>";

    /**
     * {0} is the 1-based row number, so the first pair shows as "1.", followed by the local and
     * peer trustpoint names.
     */
    private static final String PREVIEW_PEM_BODY    = "<tr><td valign=\"top\" width=\"20\">{0}.</td>" +
                                                       "<td valign=\"top\">{1}</td><td valign=\"top\">{2}</td></tr>";

    private static final String PREVIEW_PEM_TAIL    = "</table><br>";

    // bold out the Trustpoint param
    private static final String PREVIEW_CHAIN_TRUSTPOINT       = "<b>CA Certificate Chain for Trustpoint {0}:</b>";

    /**
     * One block per CA trustpoint in a chain: {0} is its 1-based position in that chain, {1} its
     * trustpoint name and {2} its CA name; numbering restarts at 1 for each import task's chain.
     */
    private static final String PREVIEW_CHAIN_CA_TRUSTPOINTS   = "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">" +
                                                                  "<tr><td valign=\"top\" width=\"20\">{0}.</td>" +
                                                                  "<td valign=\"top\" width=\"100\">CA Trustpoint:</td>" +
                                                                  "<td valign=\"top\">{1}</td></tr>" +
                                                                  "<tr><td>&nbsp;</td>" +
                                                                  "<td valign=\"top\" width=\"100\">CA:</td>" +
                                                                  "<td valign=\"top\">{2}</td></tr>" +
                                                                  "</table>";

    /**
     * Placed once in front of all chain sections rather than once per chain.
     */
    private static final String PREVIEW_CA_CHAIN_CRL_VERIFICATION = "CRL Verification for CA Certificate Chains: {0}<br><br>";

    /**
     * Both bulk tasks must be set, and the import task array must be at least as long as the
     * export one, since row idx reads importTasks[idx]. With no export tasks the result is just
     * the head and tail.
     */
    public String getPreview(String platformName)
    {
        String format;
        String crlVerification = null;
        CertExportTask[] exportTasks;
        CertImportTask[] importTasks;

        StringBuffer sb = new StringBuffer();
        exportTasks = _exportTasks.getTasks();
        importTasks = _importTasks.getTasks();

        // Example: two pairs where only the second import task has a two-entry chain. The result
        // is the head, rows "1." and "2.", and the tail. Then come the CRL line, the chain heading
        // for the second peer trustpoint, and chain rows "1." and "2.".
        if (_format == CertFormat.PEM)
        {
            StringBuffer caChainPreview = new StringBuffer();
            Trustpoint[] chain = null;

            // have only one header for all tasks
            format = PREVIEW_PEM_HEAD;
            sb.append(MessageFormat.format(format,
                        new String[]{platformName, getIPAddr()}));

            for (int idx = 0; idx < exportTasks.length; idx++)
            {
                format = PREVIEW_PEM_BODY;

                sb.append(MessageFormat.format(format,
                            new String[]{idx + 1 + "",
                                         exportTasks[idx].getTrustpointName(),
                                         importTasks[idx].getTrustpointName()}));

                // check if there is any chain available to print
                chain = importTasks[idx].getCATrustpointChain();

                // Import tasks with a null or empty chain add only their table row.
                if (chain != null && chain.length > 0)
                {
                    caChainPreview.append(MessageFormat.format(PREVIEW_CHAIN_TRUSTPOINT,
                                                new String[]{importTasks[idx].getTrustpointName()}));

                    for (int idx1 = 0; idx1 < chain.length; idx1++)
                    {
                        // The CRL setting comes only from the first CA trustpoint of the first
                        // non-empty chain and is shown once for all chains.
                        if (crlVerification == null)
                            crlVerification = chain[idx1].getCRLVerification().getDescr();

                        caChainPreview.append(MessageFormat.format(PREVIEW_CHAIN_CA_TRUSTPOINTS,
                                              new String[]{(idx1 + 1) + "",
                                                            chain[idx1].getName(),
                                                            chain[idx1].getCAName()}));
                    }
                }
            }

            // have only one tail for all tasks
            format = PREVIEW_PEM_TAIL;
            sb.append(format);

            // Chains are collected separately so they land after the closing table tag, and
            // inserting the CRL line at offset 0 puts it above the first chain heading. With no
            // chain anywhere, crlVerification stays null and this section is skipped.
            if (caChainPreview.length() > 0)
            {
                caChainPreview.insert(0,
                            MessageFormat.format(PREVIEW_CA_CHAIN_CRL_VERIFICATION,
                                                 new String[]{crlVerification}));

                // append to the main stream
                sb.append(caChainPreview.toString());
            }
        }

        else
        {
            ExternalPKI pki;

            // have one header for all tasks
            format = PREVIEW_PKCS12_HEAD;

            sb.append(MessageFormat.format(format,
                        new String[]{platformName, getIPAddr()}));

            for (int idx = 0; idx < exportTasks.length; idx++)
            {
                format = PREVIEW_PKCS12_BODY;
                // getPKI must be non-null for every export task in this branch, since its PKCS#12
                // URL fills the third column.
                pki = exportTasks[idx].getPKI();

                sb.append(MessageFormat.format(format,
                            new String[]{exportTasks[idx].getTrustpointName(),
                                         importTasks[idx].getTrustpointName(),
                                         GUIHelper.stripPassword(pki.getPKCS12URL())}));
            }

            // have one tail
            format = PREVIEW_PKCS12_TAIL;
            sb.append(format);
        }

        return sb.toString();
    }

    /**
     * @return Returns the format.
     */
    public CertFormat getFormat()
    {
        return _format;
    }

    /**
     * @param format
     *            The format to set.
     */
    public void setFormat(CertFormat format)
    {
        this._format = format;
    }
}
