/*
 * The first page of the certificate export wizard shows the trustpoint name read-only and a radio
 * choice between PEM and, only when the RSA key pair is exportable, PKCS12. Each choice has its
 * own group. The radio's g$onChange, together with the PEM group's checkboxes, sets
 * _wizard.exportSourceType. g$getNextPage maps that value to an export page. save uses it to make
 * sure _wizard.pki has the right type and format before handing off to the group. The constructor
 * reads exportability before constructUI because it decides whether the PKCS12 option exists.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.WizardPageCallbackIf;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class TrustpointExport extends DefaultWizardPage {
    //~ Static Fields/Initializers =============================================

    private static final String FORMAT_PKCS12 = CertFormat.PKCS12.getDescr();
    /**
     * Used as radio labels, with PEM first, so radio index 0 is PEM and index 1 is PKCS12.
     */
    private static final String FORMAT_PEM = CertFormat.PEM.getDescr();

    //~ Instance Fields ========================================================

    private TrustpointSetupWizard _wizard;
    private String _trustpointName;

    EnumFieldBD encryption;
    String[] encryptionTypes = { "3DES", "DES" };
    LabelBD _title;
    VariantBD radioPanel;
    VariantBD comboPanel;
    StringFieldBD trustpointName;
    PasswordFieldBD privPassPhrase;
    PasswordFieldBD confirmPassPhrase;
    PEMExportGroup pemGroup;
    PKCS12ExportGroup pkcs12Group;
    ButtonBD selectBtn;
    String username;
    String IPaddr;
    String caUrl;
    String password;
    String keyPair;
    String passPhrase;
    String serverUrl;
    String protocol;
    String[] protocolValues = { "tftp", "ftp", "rcp", "scp" };
    int[] encrpVals = new int[] {
	    2,
	    1
    };

    /**
     * Codes stored in _wizard.exportSourceType and compared in both g$getNextPage and save.
     */
    static final int EXPORT_TO_LFS = 1;
    static final int EXPORT_BY_CP = 2;
    static final int EXPORT_TO_RFS = 3;
    static final int EXPORT_PKCS12 = 4;

    TrustpointModel _trustpointDM;
    boolean isKeyExportable;

    //~ Constructors ===========================================================

    public TrustpointExport(TrustpointSetupWizard wizard,
        String trustpointName) {
        _wizard = wizard;
        _trustpointName = trustpointName;
        _trustpointDM = _wizard._trustpointDM;
        // Exportability is looked up by the wizard's trustpointName field, not by the constructor
        // argument.
        isKeyExportable = _trustpointDM.getTrustpoint(_wizard.trustpointName)
                   .getRSAKeyPair().getExportable();
        constructUI();

        setHelpTag("cert_exp_fmt_dest_wzd");
        setWizardPageTitle("Step 1 of 2: Specify Certificate Format and Destination");
    }

    //~ Methods ================================================================

    public WizardPageBD g$getNextPage() {
    	WizardPageBD nextPage = this;
        switch (_wizard.exportSourceType) {
        case EXPORT_TO_LFS:
            nextPage = _wizard.exportPages[1];

            break;

        case EXPORT_BY_CP:
            nextPage = _wizard.exportPages[3];

            break;

        case EXPORT_TO_RFS:
            nextPage = _wizard.exportPages[2];

            break;
        case EXPORT_PKCS12:
            nextPage = _wizard.exportPages[3];

            break;
        }

        return nextPage;
    }

    private void constructUI() {
        new GroupBD();
        _title = heading("Step 1 of 2:Specify Certificate Format and Destination");

        _group.add(newLabel(
                "Specify a format and destination for the certificates and private key."),
            getLayoutConstraints(0, 1).setInsets(0, 10, 0, 0)
                                      .setGridwidth(2));

        trustpointName = new StringFieldBD();
        trustpointName.setAlias("Trustpoint Name");
        trustpointName.setWidth("<<<           WIDHTH            >>>");
        // Read-only, so save copies back the name this page was given and uses it to reload the
        // trustpoint.
        trustpointName._options.incl(FieldOption.READONLY);
        trustpointName.setVal(_trustpointName);
        trustpointName.setLabelWidth("Trustpoint Name:");
        _group.add(UIDefaults.encloseGroup(trustpointName),
            getLayoutConstraints(0, 2).setInsets(10, 10, 0, 0));

        pemGroup = new PEMExportGroup(_wizard,new WizardPageCallbackIf() {
                public void setTitle(String title) {
                    setWizardPageTitle(title);
                }
            });

        pkcs12Group = new PKCS12ExportGroup(_wizard);

        ComboValue panelValues = new ComboValue();
        radioPanel = new VariantBD() {
                // Index 1 selects PKCS12. Index 0 takes the PEM destination from the checkboxes,
                // checked in the order local, copy-paste, network, so the last one set wins. If
                // none is set, exportSourceType keeps its previous value.
                public void g$onChange() {
                    if (radioPanel.i$getCurrIdx() == 1) {
                        _wizard.exportSourceType = EXPORT_PKCS12;
                        TrustpointExport.this.setTitle(
                            "Step 1 of 1: Specify Certificate Format and Destination");

                    }

                    if (radioPanel.i$getCurrIdx() == 0) {
                        if (pemGroup.sourceLFS.getVal()) {
                            _wizard.exportSourceType = EXPORT_TO_LFS;
                        }

                        if (pemGroup.sourceCopyPaste.getVal()) {
                            _wizard.exportSourceType = EXPORT_BY_CP;
                        }

                        if (pemGroup.sourceNetwork.getVal()) {
                            _wizard.exportSourceType = EXPORT_TO_RFS;
                        }
                    }
                }
            };
            
        // Without an exportable key only the PEM entry and group exist, so index 1 cannot be
        // chosen.
        if (isKeyExportable) {
            radioPanel._type = VariantType.RADIO;

            panelValues.add(new String[] { FORMAT_PEM, FORMAT_PKCS12 });
            radioPanel._value = panelValues;
            radioPanel._groups = new GroupBD[2];
            radioPanel._groups[0] = pemGroup;
            radioPanel._groups[1] = pkcs12Group;
        } else {
            radioPanel._type = VariantType.RADIO;
            panelValues.add(new String[] { FORMAT_PEM });
            radioPanel._value = panelValues;
            radioPanel._groups = new GroupBD[1];
            radioPanel._groups[0] = pemGroup;
        }

        radioPanel.setAlias("Format");

        radioPanel.i$setCurrIdx(0); //display index for PEM export

        _group.add(radioPanel,
            getLayoutConstraints(0, 5).setGridwidth(2)
                                      .setWeightx(1.0)
                                      .setWeighty(1.0)
                                      .setFill(FillType.BOTH)
                                      .setInsets(5, 5, 5, 5));
    }

    public void setTitle(String title) {
        setWizardPageTitle(title);
    }

    /**
     * PKCS12 input is validated first. Then the wizard's trustpoint is refreshed from the name
     * field, and the PKI object is prepared for the chosen export source before the matching group
     * saves.
     */
    public void save() throws Exception {
        if (radioPanel.i$getCurrIdx() == 1) {
            pkcs12Group.validate();
        }

        _wizard.trustpointName = trustpointName.getStringVal();
        _wizard.trustpoint = _trustpointDM.getTrustpoint(_wizard.trustpointName);

        ExternalPKI _pki = null;

        int index = 0;

        switch (_wizard.exportSourceType) {
        case EXPORT_TO_LFS:

            // An existing pki is kept only if its format and type already fit, so values from an
            // earlier pass survive. The constructor's first argument matches getType and the
            // second matches getFormat, as the RFS case (2, 1) shows.
            if ((_wizard.pki == null)
                    || (_wizard.pki.getFormat() != 1)
                    || (_wizard.pki.getType() != 1)) {
                _wizard.pki = new ExternalPKI(1, 1);
            }

            pemGroup.save();

            break;

        case EXPORT_BY_CP:

            if ((_wizard.pki == null)
                    || (_wizard.pki.getFormat() != 1)
                    || (_wizard.pki.getType() != 1)) {
                _wizard.pki = new ExternalPKI(1, 1);
            }

            pemGroup.save();

            break;

        case EXPORT_TO_RFS:

            if ((_wizard.pki == null)
                    || (_wizard.pki.getFormat() != 1)
                    || (_wizard.pki.getType() != 2)) {
                _wizard.pki = new ExternalPKI(2, 1);
            }

            pemGroup.save();

            break;

        case EXPORT_PKCS12:
            //perform validation
            try {
                // Exportability is checked again against the current trustpoint. Any other failure
                // during the lookup gets the same warning. NullException is rethrown as is, so its
                // warning is not shown twice.
                if (!_wizard.trustpoint.getRSAKeyPair().getExportable()) {
                    UIDMessageDialog
                        .showErrorDialog(UIDMessageDialog.WARNING, 
                                null,
                                "Wizard Error",
                                "Cannot perform this operation. \n" +
                                "Private key is not exportable.");
                    throw new NullException();
                }
            } catch (NullException e) {
                throw e;
            } catch (Exception e) {
                UIDMessageDialog
                    .showErrorDialog(UIDMessageDialog.WARNING, 
                            null,
                            "Wizard Error",
                            "Cannot perform this operation. \n" +
                            "Private key is not exportable.");
                throw new NullException();
            }

            // PKCS12 needs type 2 and format 2; a pki of any other kind is replaced.
            if ((_wizard.pki == null)
                    || (_wizard.pki.getFormat() != 2)
                    || (_wizard.pki.getType() != 2)) {
                _wizard.pki = new ExternalPKI(2, 2);
            }

            pkcs12Group.save();

            break;
        }
    }
}
