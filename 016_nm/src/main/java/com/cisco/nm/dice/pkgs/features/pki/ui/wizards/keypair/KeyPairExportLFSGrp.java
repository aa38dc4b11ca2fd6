/*
 * Form for exporting a key pair to files: public and private key filename fields, each with a
 * Browse button, plus the shared encryption and passphrase fields. constructUI lets the base class
 * create the shared fields, then builds both filename fields and buttons, lays everything out in a
 * grid and clears the inputs. Both Browse buttons share one modal file chooser and copy the chosen
 * path into their own field. getDestination checks the two filenames, the encryption index and the
 * passphrase in that order and puts them into an ExternalPKI; the first failure throws through
 * handleError.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;

class KeyPairExportLFSGrp extends KeyPairExportGrp {
    StringFieldBD pubKeyFile;
    StringFieldBD prvKeyFile;
    ButtonBD pubKeyFileBtn;  // Browse button for public key
    ButtonBD prvKeyFileBtn;  // Browse button for private key
    /**
     * One chooser instance is shared by both Browse buttons, so it keeps whatever state the last
     * use left.
     */
    FileChooserDialog fileChooserDlg;

    /**
     * Constructor
     */
    public KeyPairExportLFSGrp() {
        constructUI();
    }

    public void constructUI() {

        LayoutConstraints lc = null;

        super.constructUI();

        // The dialog is modal, and each button reads show()'s return value directly to decide
        // whether to copy a path.
        DialogBD dlg = new DialogBD();
        dlg._title = "Browse"; //NON-NLS
        dlg._isModal = true;

        fileChooserDlg = new FileChooserDialog(dlg, "Browse a File", "", 0);

        pubKeyFile = GUIHelper.createStringField("Public Key Filename", false);
        pubKeyFile.setLabelWidth(WIDTH);

        // On approval the selected file's path replaces the field text; any other result leaves
        // the field unchanged.
        pubKeyFileBtn = new ButtonBD() {
            public void m$action() {
                if ((fileChooserDlg.show() == FileChooserDialog.APPROVE)) {
                    pubKeyFile.setVal(fileChooserDlg.getSelectedFile().getPath());
                }
            }
        };
        pubKeyFileBtn.setLabel("Browse...");

        prvKeyFile = GUIHelper.createStringField("Private Key Filename", false);
        prvKeyFile.setLabelWidth(WIDTH);

        prvKeyFileBtn = new ButtonBD() {
            public void m$action() {
                if ((fileChooserDlg.show() == FileChooserDialog.APPROVE)) {
                     prvKeyFile.setVal(fileChooserDlg.getSelectedFile().getPath());
                }
            }
        };
        prvKeyFileBtn.setLabel("Browse...");
        
        GroupBD container = new GroupBD();

        // The filename fields span columns 0 to 3 of rows 0 and 1 and stretch horizontally; their
        // Browse buttons sit at column 5 of the same rows.
        lc = new LayoutConstraints().setGridx(0).setGridy(0);
        lc.setWeightx(1.0).setGridwidth(4).setFill(FillType.HORIZONTAL);
        lc.setInsets(0, 0, 0, 0);
         container.add(
            UIDefaults.encloseGroup(pubKeyFile), lc);
        
        lc = new LayoutConstraints().setGridx(5).setGridy(0);
        lc.setInsets(0, 5, 0, 0);
        container.add(
            UIDefaults.encloseGroup(pubKeyFileBtn), lc);
        
        lc = new LayoutConstraints().setGridx(0).setGridy(1);
        lc.setWeightx(1.0).setGridwidth(4).setFill(FillType.HORIZONTAL);
        lc.setInsets(10, 0, 0, 0);
        container.add(
            UIDefaults.encloseGroup(prvKeyFile), lc);

        lc = new LayoutConstraints().setGridx(5).setGridy(1);
        lc.setInsets(10, 5, 0, 0);
        container.add(
            UIDefaults.encloseGroup(prvKeyFileBtn), lc);

        // Rows 2 to 4 hold the shared fields, wrapped with GUIHelper.createGrp rather than
        // UIDefaults.encloseGroup, each spanning two columns.
        lc = new LayoutConstraints().setGridx(0).setGridy(2);
        lc.setGridwidth(2);
        lc.setInsets(0, 0, 0, 0);
        container.add(
            GUIHelper.createGrp(encryptionType), lc);

        lc = new LayoutConstraints().setGridx(0).setGridy(3);
        lc.setGridwidth(2);
        lc.setInsets(0, 0, 0, 0);
        container.add(
            GUIHelper.createGrp(passphrase), lc);

        lc = new LayoutConstraints().setGridx(0).setGridy(4);
        lc.setGridwidth(2);
        lc.setInsets(0, 0, 0, 0);
        container.add(
            GUIHelper.createGrp(confirmPassphrase), lc);

        // The inner container fills this group's single cell with 10 px top and left and 15 px
        // right margins.
        lc = new LayoutConstraints().setGridx(0).setGridy(0);
        lc.setAnchor(AnchorType.NORTHWEST);
        lc.setWeightx(1.0).setFill(FillType.HORIZONTAL);
        lc.setWeighty(1.0).setInsets(10, 10, 0, 15);

        add(container, lc);

        clearValues();
    }

    /**
     * Resets all five inputs; index 0 is the "none chosen" state that getDestination rejects.
     */
    void clearValues() {
        encryptionType.g$setIndex(new Integer(0));
        passphrase.setVal("");
        confirmPassphrase.setVal("");
        pubKeyFile.setVal("");
        prvKeyFile.setVal("");
    }

    /**
     * Checks run in field order and handleError throws, so with both filenames empty only the
     * public key message appears. A path is stored only when non-empty.
     */
    ExternalPKI getDestination() throws Exception {
        ExternalPKI pki = new ExternalPKI(1, 1);

        String filename = pubKeyFile.getVal();
        if (filename.equals("")) {
            handleError(ERR_NO_PUBKEY);
        } else {
            pki.setPubKeyURL(filename);
        }
        
        filename = prvKeyFile.getVal();
        if (filename.equals("")) {
            handleError(ERR_NO_PRVKEY);
        } else {
            pki.setPrvKeyURL(filename);
        }

        // Index 0 is rejected; any other index, e.g. 3, is stored unchanged.
        int encryption = encryptionType.g$getIndex();
        if (encryption == 0) {
            handleError(ERR_NO_ENCRYPTION);
        }
        pki.setPrvKeyEncryption(encryption);

        String phrase = passphrase.getVal();
        // Only emptiness and the match with the confirmation are checked here; there are no length
        // or syntax rules.
        if (phrase.equals("")) {
            handleError(ERR_NO_PASSPHRASE);
        } else if (!phrase.equals(confirmPassphrase.getVal()))
            handleError(ERR_PASSPHRASE_MISMATCH);
        pki.setPassphrase(phrase);

        return (pki);
    }

}
