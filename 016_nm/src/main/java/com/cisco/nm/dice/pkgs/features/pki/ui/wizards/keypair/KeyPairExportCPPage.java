/*
 * Wizard page for the second and last step of a key pair export, where the user picks how the
 * private key is encrypted and enters a passphrase twice. The page builds a title, an instruction
 * line and a bordered group holding the fields and a PEM note, then sets the default values. save
 * turns the entries into an ExternalPKI named after wizard.keypairName and hands that same object
 * to both the wizard and its summary page. The next page is the summary page read from the wizard
 * when this page is built, so wizard.summaryPage must already be set by then.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert.PrivateKeyPBECipher;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;

class KeyPairExportCPPage extends KeyPairExportPage {
    /**
     * Caption shown on the border of the group that holds the encryption fields.
     */
    private static final String LABEL_ENCRYPTION_OF_KEY = "Encryption of Private Key";
    /**
     * Used by save and getDestination to read the key pair name and to publish the result.
     */
    private KeypairExportWizard wizard;
    private WizardPageBD nextPage;

    LabelBD title;
    GroupBD contentGrp;

    TextAreaFieldBD pubKey;
    TextAreaFieldBD prvKey;

    /**
     * Constructor: Constructs the UI
     */
    KeyPairExportCPPage(KeypairExportWizard wizard) {
        this.wizard = wizard;
        // The value is copied once here; assigning wizard.summaryPage later does not change what
        // g$getNextPage returns.
        this.nextPage =wizard.summaryPage;
        constructUI();
        setHelpTag("keyprs_exp_cppst_wzd");
    }

    void constructUI() {

        super.constructUI();

        title = new LabelBD();
        title.setText("<html><b>Step 2 of 2: Specify Encryption Parameters</b></html>");

        contentGrp = createContentGrp();

        LayoutConstraints lc = null;

        // Rows 0 and 1 hold the title and the instruction text; row 3 holds the content group,
        // which takes all spare space because it has weighty 1 and fills both ways.
        lc = getConstraints(0, 0);
        lc.setInsets(10, 10, 0, 10);
        lc.setFill(FillType.HORIZONTAL);
        _group.add(title, lc);

        lc = getConstraints(0, 1);
        lc.setGridwidth(4);
        lc.setInsets(10, 10, 0, 10);
        _group.add(UIDefaults.encloseGroup(newLabel("Select an encryption algorithm" +
                " and specify a passphrase to protect the private key.", 80)), lc);

        lc = getConstraints(0, 3);
        lc.setInsets(10, 5, 5, 5);
        lc.setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH);
        _group.add(contentGrp, lc);
    }

    GroupBD createContentGrp() {

        GroupBD container;
        LayoutConstraints lc = null;
        final String LABEL_DISPLAY_PUBLIC_KEY =
            "Public and private key pair will be displayed in PEM format on successful completion of the wizard.";

        super.constructUI();
        LabelBD note = new LabelBD();
        note.setImage(GUIHelper.getImageURL("informational16.gif"));
        note.setText(GUIHelper.wrapLabel(LABEL_DISPLAY_PUBLIC_KEY, 80));

        container = new GroupBD();
        container.setLabel(LABEL_ENCRYPTION_OF_KEY);

        lc = new LayoutConstraints().setGridx(0).setGridy(0);
        lc.setWeightx(1.0);
        lc.setInsets(10, 10, 0, 0).setAnchor(AnchorType.NORTHWEST);
        container.add(
            UIDefaults.encloseGroup(encryptionType), lc);

        lc = new LayoutConstraints().setGridx(0).setGridy(1);
        lc.setInsets(0, 10, 0, 0).setAnchor(AnchorType.NORTHWEST);
        container.add(
            UIDefaults.encloseGroup(passphrase), lc);

        lc = new LayoutConstraints().setGridx(0).setGridy(2);
        lc.setInsets(0, 10, 0, 0).setAnchor(AnchorType.NORTHWEST);
        container.add(
            UIDefaults.encloseGroup(confirmPassphrase), lc);

        lc = new LayoutConstraints().setGridx(0).setGridy(3);
        lc.setInsets(15, 10, 10, 0).setAnchor(AnchorType.NORTHWEST);
        lc.setGridwidth(4);
        container.add(
            UIDefaults.encloseGroup(note), lc);

        // An empty group with weighty 1 at row 4 soaks up the leftover height, keeping the rows
        // above packed at the top.
        lc = new LayoutConstraints().setGridx(0).setGridy(4);
        lc.setWeighty(1.0).setFill(FillType.BOTH);

        container.add(new GroupBD(), lc);

        // Defaults are applied only after the fields are placed in the container.
        reset();

        return container;
    }

    /**
     * Encryption defaults to TripleDES, so a value is always selected; unlike the group variants,
     * getDestination does no "none chosen" check.
     */
    void reset() {
        encryptionType.setVal(PrivateKeyPBECipher.TripleDES);
        passphrase.setVal("");
        confirmPassphrase.setVal("");
    }

    public WizardPageBD g$getNextPage() {
        return nextPage;
    }

    public void save() throws Exception {
        // getDestination runs before either assignment, so its checks are applied before
        // wizard.pki and the summary page are set; both receive the same instance.
        wizard.pki = getDestination();
        wizard.summaryPage.pki = wizard.pki;
    }

    ExternalPKI getDestination() throws Exception {
        ExternalPKI pki = new ExternalPKI(1, 1);

        // Relies on an earlier step having set wizard.keypairName.
        pki.getRSAKeyPair().name = wizard.keypairName;

        // getVal returns the enum that is one less than the enum defined in PrivateKeyPBECipher
        int encryption = encryptionType.getVal().getValue();
        // Example: a selection whose getValue() is 0 is stored as encryption 1.
        pki.setPrvKeyEncryption(encryption+1);

        String phrase = passphrase.getVal();
        // Only the first failing rule is reported, in this order: empty, rejected by
        // DMHelper.isValidCmdPhrase, not matching the confirmation, shorter than 8 characters. A
        // matching 6-character phrase that passes isValidCmdPhrase fails as too short; exactly 8
        // characters passes.
        if (phrase.equals("")) {
            KeypairExportWizard.handleError("Specify the passphrase to encrypt the private key.");
        } else if (!DMHelper.isValidCmdPhrase(phrase)) {
             KeypairExportWizard.handleError("Passphrase is invalid.");
        } else if (!phrase.equals(confirmPassphrase.getVal())) {
            KeypairExportWizard.handleError("Passphrase does not match the confirmation.");
        } else if (phrase.length() < 8) {
            KeypairExportWizard.handleError("Passphrase is too short. Specify a passphrase of at least 8 characters.");
        }
        pki.setPassphrase(phrase);

        return (pki);
    }

    /**
     * Returns top-left anchored constraints for cell (x, y) with horizontal fill, weightx 1 and no
     * insets; callers adjust them before use.
     */
    LayoutConstraints getConstraints(int x, int y) {
        LayoutConstraints lc = new LayoutConstraints();
        lc.setGridx(x).setGridy(y);
        lc.setWeightx(1.0);
        lc.setInsets(0, 0, 0, 0);
        lc.setFill(FillType.HORIZONTAL);
        lc.setAnchor(AnchorType.NORTHWEST);
        return lc;
    }
}
