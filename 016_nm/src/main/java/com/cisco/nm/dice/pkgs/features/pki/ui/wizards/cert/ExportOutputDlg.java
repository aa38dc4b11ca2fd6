/*
 * Shows, in a resizable read-only dialog with a single Close button, the PEM text of a
 * trustpoint's CA certificate, private key and SSL certificate taken from an ExternalPKI object.
 * The constructor builds the layout and stores the PKI source. The three displayed areas are
 * filled only when the dialog is displayed, each read separately so that one failed read does not
 * stop the others. The PEM certificate request is copied into the csr field at construction time.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.util.Log;

class ExportOutputDlg extends DialogBD {
    private static final String TITLE_CERT_AND_PRVKEY = "Certificates and Private Key - ";
    private static final String LABEL_FAILED = "Failed";
    private static final String LABEL_PRVKEY_NOT_EXPORTABLE = "Private key is not exportable";

    private static final String LABEL_PRV_KEY = "Private Key";
    private static final String LABEL_CA_CERT = "CA Certificate";

    /**
     * Source of all PEM text; set once in the constructor and read again by g$onDisplay.
     */
    ExternalPKI _pki;

    TextAreaFieldBD ca_cert;
    TextAreaFieldBD pubKey;
    TextAreaFieldBD privKey;

    TextAreaFieldBD csr;
    TextAreaFieldBD proxyCert;
    DialogBD dlg;

    public ExportOutputDlg(String trustpointName, ExternalPKI pki) {

        _pki = pki;
        // Must run before the next line, because csr is created inside constructUI and calling
        // setVal earlier would hit a null field.
        constructUI();
        csr.setVal(_pki.getPEMCSR());
        _title = TITLE_CERT_AND_PRVKEY + trustpointName;
    }

    void constructUI() {
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.CLOSE) };

        ca_cert = new TextAreaFieldBD();
        // Marked uneditable so the user cannot change the exported text; the same option is
        // applied to the other two displayed areas.
        ca_cert._options.incl(FieldOption.UNEDITABLE);
        GroupBD caGroup = new GroupBD();
        caGroup.setLabel(LABEL_CA_CERT);
        caGroup.add(ca_cert, UIDefaults.getLC(0, 0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));

        privKey = new TextAreaFieldBD();
        privKey._options.incl(FieldOption.UNEDITABLE);
        GroupBD privGroup = new GroupBD();
        privGroup.setLabel(LABEL_PRV_KEY);
        privGroup.add(privKey, UIDefaults.getLC(0, 0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));

        proxyCert = new TextAreaFieldBD();
        proxyCert._options.incl(FieldOption.UNEDITABLE);
        GroupBD proxyGroup = new GroupBD();
        proxyGroup.setLabel("SSL Certificate");
        proxyGroup.add(proxyCert, UIDefaults.getLC(0, 0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));

        csr = new TextAreaFieldBD();

        // The three groups stack in rows 0 to 2, each with weight 1.0 in both directions and fill
        // BOTH, so they share any extra space equally when the dialog is resized.
        add(caGroup, UIDefaults.getLC(0, 0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
        add(privGroup, UIDefaults.getLC(0, 1).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
        add(proxyGroup, UIDefaults.getLC(0, 2).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));

        setSize(420, 450);
        setResizable(true);
    }

    /**
     * Fills the areas from the PKI object in three independent try blocks; stack traces are logged
     * only when Env.showInternalExceptions is set.
     */
    public void g$onDisplay() {
        try {
            ca_cert.setVal(_pki.getPEMCACert());
        } catch (Exception ex) {
            if (Env.showInternalExceptions)
                Log.printStackTrace(ex);
        }

        try {
            privKey.setVal(_pki.getPEMPrvKey());
        } catch (Exception ex) {
            if (Env.showInternalExceptions)
                Log.printStackTrace(ex);
            // Unlike the CA certificate, a failed private key read is reported in the area itself
            // with a fixed message.
            privKey.setVal(LABEL_PRVKEY_NOT_EXPORTABLE);
        }

        try {
            proxyCert.setVal(_pki.getPEMProxyCert());
        } catch (Exception ex) {
            if (Env.showInternalExceptions)
                Log.printStackTrace(ex);
            proxyCert.setVal(LABEL_FAILED);
        }

    }
}
