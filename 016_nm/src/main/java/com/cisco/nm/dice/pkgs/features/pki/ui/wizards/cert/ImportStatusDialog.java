/*
 * Runs a certificate import on a device and shows its progress as a list of status rows plus an
 * HTML text log. Each constructor chooses the rows and _importType. executeOperation then takes
 * either the PKCS#12 path or the PEM path, and the PEM path may first set up CA trustpoints
 * through createCAChain. Both paths run a TrustpointOperation whose callback echoes commands and
 * device output into the log, with passwords stripped, and marks rows as succeeded or failed.
 * doRefresh records whether the last reported step succeeded, and doOK refreshes the device frame
 * only in that case.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionPrompt;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionStatusHandlerIf;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.OperationStatus;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointOperation;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.util.Log;

public class ImportStatusDialog extends ConfigStatusDialog {
    public int _importType; // 4 selects the PKCS#12 file import

    public void doOK() {
        close();

        if (doRefresh)
            GUIHelper.refreshFrame(_device, false);
    }

    public ImportStatusDialog(Device device, Trustpoint trustpoint,
            Trustpoint[] caTrustpoints, ExternalPKI pki) {
        super(device);
        _trustpoint = trustpoint;
        _caTrustpoints = caTrustpoints;

        _pki = pki;

        // A PKI format of 2 switches this dialog to the PKCS#12 path; any other format keeps the
        // PEM path.
        if (pki.getFormat() == 2)
            _importType = 4;

        _title = "Certificate Import Status";

        constructUI(new String[] { "CA Trustpoints Setup",
                "CA Certificate (Issuer) Import", "Private Key Import",
                "SSL Certificate Import" });

        _buttons[1].setHelpTag("import_wzd_certif_status");
    }

    /**
     * Variant without CA trustpoints: tpType is stored as _importType as it is, and only the rows
     * for that kind of import are built.
     */
    public ImportStatusDialog(Device device, Trustpoint tp, ExternalPKI pki,
            int configType,
            int operation,
            int tpType) {
        super(device);

        _trustpoint = tp;
        _pki = pki;
        _importType = tpType;

        _title = "Certificate Import Status";
        String[] labels = null;

        if (_importType == 4)
            labels = new String[] { "PKCS#12 File Import" };
        else
            labels = new String[] { "CA Certificate Import",
                    "Private Key Import", "SSL Certificate Import" };

        setStatusImage("images/import-3.gif");

        constructUI(labels);

        _buttons[1].setHelpTag("import_wzd_certif_status");

    }

    /**
     * Chooses the path by _importType alone; an exception from either path reaches the caller
     * after the current row is marked failed.
     */
    public void executeOperation() throws Exception {
        if (_importType == 4)
            PKCS12Import(_trustpoint, _pki, _device._dc);
        else {
            // _trustpoint and _pki are saved here and restored after the CA chain step, so the PEM
            // import below runs with the values the dialog was built with.
            Trustpoint tpBackup = _trustpoint;
            ExternalPKI backup = _pki;

            if (_caTrustpoints != null) {
                _currentIndex = 0;
                // If the chain setup reports failure, the PEM import is not attempted.
                if (!createCAChain())
                    return;
            }

            _pki = backup;
            _trustpoint = tpBackup;

            setStatusImage("images/import-3.gif");
            PEMImport(_trustpoint, _pki, _device._dc);
        }

    }

    private void PEMImport(Trustpoint tp, ExternalPKI pki, DeviceContext dc)
            throws java.security.cert.CertificateException, java.io.IOException,
            CmdSvcException, Exception {
        // With CA trustpoints, row 0 is the trustpoint setup row, so the CA certificate, private
        // key and SSL rows sit at 1, 2 and 3 instead of 0, 1 and 2.
        int idxOffset = (_caTrustpoints != null ? 1 : 0);
        _currentIndex += idxOffset;
        replaceStatusWithImg(_currentIndex);

        TrustpointOperation ops = new TrustpointOperation(tp,
                new InteractionStatusHandlerIf() {
                    public boolean interactionStart(String state, String cmd) {
                        StringBuffer sb = new StringBuffer();
                        // Each command block starts with the step name in bold, and newlines
                        // become <BR> because the log text is HTML.
                        sb.append(new StringBuffer().append("<b>").append(
                                state.trim()).append(":</b> <BR>")
                                .toString());
                        sb.append(cmd.replaceAll("\n", "<BR>"));
                        appendText(sb.toString());

                        return true;
                    }

                    public boolean interactionUpdate(String state,
                            String interaction) {
                        interaction = GUIHelper.stripPassword(interaction);
                        appendText(interaction.replaceAll("\n", "<BR>"));
                        return true;
                    }

                    public String handlePrompt(String state,
                            InteractionPrompt prompt, String interactions) {
                        return null;
                    }

                    // Maps the reported step name to its row. For example, with CA trustpoints a
                    // successful Private Key Import marks row 2 as done and moves the progress
                    // image to row 3; the SSL step sets nextIndex to -1 because no row follows it.
                    // A state that names none of the steps leaves _currentIndex unchanged.
                    public boolean statusUpdate(String state, OperationStatus status) {
                        StringBuffer sb = new StringBuffer();
                        int nextIndex = 0;

                        // Both names are checked because the text "CA Certificate (Issuer) Import"
                        // does not contain "CA Certificate Import".
                        if ((state.indexOf("CA Certificate Import") != -1)
                                || (state.indexOf("CA Certificate (Issuer) Import") != -1)) {
                            _currentIndex = idxOffset;
                            nextIndex = _currentIndex + 1;
                        } else if (state.indexOf("Private Key Import") != -1) {
                            _currentIndex = idxOffset + 1;
                            nextIndex = _currentIndex + 1;
                        } else if (state.indexOf("SSL Certificate Import") != -1) {
                            _currentIndex = idxOffset + 2;
                            nextIndex = -1;
                        }

                        if (status.status == OperationStatus.SUCCESS) {
                            replaceStatusLabel(_currentIndex, true);
                            sb.append("<b>Status:</b> "
                                    + "Successful" + "<BR>");
                            // Overwritten by each status update, so after the last step it tells
                            // doOK whether to refresh.
                            doRefresh = true;

                        } else {
                            replaceStatusLabel(_currentIndex, false);
                            sb.append("<b>Status:</b> "
                                    + "Failed" + "<BR>");
                            doRefresh = false;
                        }

                        appendText(sb.toString());

                        // On failure the progress image stays on the failed row instead of moving
                        // on.
                        if (nextIndex != -1
                                && status.status == OperationStatus.SUCCESS)
                            replaceStatusWithImg(_currentIndex = nextIndex);

                        return true;
                    }
                }, dc, _trustpointCLIImpl);

        // Exceptions from execute are printed when Env.verbose is set, mark the row in progress
        // as failed and are then rethrown.
        try {
            ops.execute(7, pki);
        } catch (Exception ex) {
            if (Env.verbose)
                Log.printStackTrace(ex);
            replaceStatusLabel(_currentIndex, false);
            appendText(STATUS_FAILED);
            doRefresh = false;
            throw ex;
        }

    }

    private void PKCS12Import(Trustpoint tp, ExternalPKI pki, DeviceContext dc)
            throws java.security.cert.CertificateException, java.io.IOException,
            CmdSvcException, Exception {

        replaceStatusWithImg(_currentIndex);

        TrustpointOperation ops = new TrustpointOperation(tp,
                new InteractionStatusHandlerIf() {
                    public boolean interactionStart(String state, String cmd) {
                        StringBuffer sb = new StringBuffer();
                        sb.append(new StringBuffer().append("<b>").append(
                                state.trim()).append(":</b> <BR>")
                                .toString());
                        sb.append(cmd.replaceAll("\n", "<BR>"));
                        appendText(sb.toString());

                        return true;
                    }

                    public boolean interactionUpdate(String state,
                            String interation) {
                        interation = GUIHelper.stripPassword(interation);
                        appendText((interation.replaceAll("\n", "<BR>")));
                        return true;
                    }

                    public String handlePrompt(String state,
                            InteractionPrompt prompt, String interactions) {
                        return null;
                    }

                    public boolean statusUpdate(String state, OperationStatus status) {

                        // Only states naming PKCS#12 File Import are acted on, and they always use
                        // row 0.
                        if (state.indexOf("PKCS#12 File Import") != -1
                                && status.status == OperationStatus.SUCCESS) {
                            _currentIndex = 0;
                            replaceStatusLabel(_currentIndex, true);
                            appendText("<b>Status:</b> "
                                    + "Successful" + "<BR>");
                            doRefresh = true;
                        } else if (state.indexOf("PKCS#12 File Import") != -1
                                && status.status == OperationStatus.FAILURE) {
                            _currentIndex = 0;
                            replaceStatusLabel(_currentIndex, false);
                            appendText("<b>Status:</b> "
                                    + "Failed" + "<BR>");
                        }

                        return true;
                    }
                }, dc, _trustpointCLIImpl);

        // Handles failures the same way as the PEM path: logs when Env.verbose is set, marks the
        // current row failed, clears doRefresh and rethrows.
        try {
            ops.execute(7, pki);
        } catch (Exception ex) {
            if (Env.verbose)
                Log.printStackTrace(ex);
            replaceStatusLabel(_currentIndex, false);
            appendText(STATUS_FAILED);
            doRefresh = false;
            throw ex;
        }

    }

}
