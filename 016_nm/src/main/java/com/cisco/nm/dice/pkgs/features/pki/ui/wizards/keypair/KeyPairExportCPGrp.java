/*
 * Lays out a form for protecting an exported private key: an encryption choice, a passphrase, a
 * confirmation, and a note saying the keys will be shown in PEM format. It then turns those
 * entries into an ExternalPKI holding the encryption index and passphrase. The constructor runs
 * constructUI. constructUI first lets the base class create the three fields, then stacks them in
 * one column and finally clears them. getDestination checks the entries in order and stops at the
 * first failure, because handleError throws.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;

class KeyPairExportCPGrp extends KeyPairExportGrp {

    /**
     * Informational label with an icon, placed below the passphrase fields.
     */
    LabelBD note;
    /**
     * Constructor
     */
    KeyPairExportCPGrp() {
        constructUI();
    }

    void constructUI() {
        final String NOTE =
            "On success, the public and private keys will be displayed in " +
            "PEM format. You can copy\nand save the keys.";

        GroupBD container;
        LayoutConstraints lc = null;

        // Must run first because it creates encryptionType, passphrase and confirmPassphrase;
        // without it the adds below would receive null fields.
        super.constructUI();

        note = new LabelBD();
        note.setImage(GUIHelper.getImageURL("informational16.gif"));
        note.setText(NOTE);

        container = new GroupBD();

        // Rows 0 to 3 of the inner container stack the three fields and the note in one column,
        // anchored to the top left.
        lc = new LayoutConstraints().setGridx(0).setGridy(0);
        lc.setWeightx(1.0);
        lc.setInsets(0, 0, 0, 0).setAnchor(AnchorType.NORTHWEST);
        container.add(
            UIDefaults.encloseGroup(encryptionType), lc);

        lc = new LayoutConstraints().setGridx(0).setGridy(1);
        lc.setInsets(0, 0, 0, 0).setAnchor(AnchorType.NORTHWEST);
        container.add(
            UIDefaults.encloseGroup(passphrase), lc);

        lc = new LayoutConstraints().setGridx(0).setGridy(2);
        lc.setInsets(0, 0, 0, 0).setAnchor(AnchorType.NORTHWEST);
        container.add(
            UIDefaults.encloseGroup(confirmPassphrase), lc);

        // The note gets a 15 px top gap and spans four grid columns.
        lc = new LayoutConstraints().setGridx(0).setGridy(3);
        lc.setInsets(15, 0, 0, 0).setAnchor(AnchorType.NORTHWEST);
        lc.setGridwidth(4);
        container.add(
            UIDefaults.encloseGroup(note), lc);

        // The inner container fills the single cell of this group, stretching horizontally, with
        // 10 px top and left and 5 px right margins.
        lc = new LayoutConstraints().setGridx(0).setGridy(0);
        lc.setAnchor(AnchorType.NORTHWEST);
        lc.setWeightx(1.0).setWeighty(1.0).setFill(FillType.HORIZONTAL);
        lc.setInsets(10, 10, 0, 5);

        add(container, lc);

        clearValues();
    }

    /**
     * Index 0 is the value getDestination rejects, so a cleared form forces the user to pick an
     * algorithm explicitly.
     */
    void clearValues() {
        encryptionType.g$setIndex(new Integer(0));
        passphrase.setVal("");
        confirmPassphrase.setVal("");
    }

    ExternalPKI getDestination() throws Exception {
        ExternalPKI pki = new ExternalPKI(1, 1);

        // Index 0 counts as "none chosen" and the thrown UIDException ends the method; any other
        // index, e.g. 2, is stored as is.
        int encryption = encryptionType.g$getIndex();
        if (encryption == 0) {
            handleError("Specify the encryption algorithm to encrypt the private key.");
        }
        pki.setPrvKeyEncryption(encryption);

        String phrase = passphrase.getVal();
        // The empty check comes before the match check, so an empty passphrase is reported as
        // missing rather than as a mismatch; "abc" against "abd" gives the mismatch error.
        if (phrase.equals("")) {
            handleError("Specify the passphrase to encrypt the private key.");
        } else if (!phrase.equals(confirmPassphrase.getVal()))
            handleError("Passphrase does not match the confirmation.");
        pki.setPassphrase(phrase);

        return (pki);
    }
}
