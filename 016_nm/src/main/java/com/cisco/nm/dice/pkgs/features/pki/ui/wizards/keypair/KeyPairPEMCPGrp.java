/*
 * Shows a public key and a private key in two text areas, in one of two modes chosen by whether a
 * key pair is given. With a key pair, both areas are read-only and update fills them with its PEM
 * text. Without one, the areas stay editable, a passphrase field sits above the private key, and
 * the group is labelled "Key Pair". The constructor builds the widgets, which clears them through
 * reset, and only then calls update, so the PEM values are not wiped.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;

public class KeyPairPEMCPGrp extends GroupBD {
	KeyPairPEMCPGrp(RSAKeyPair keypair) {
		this.keypair = keypair;
		constructUI();
		update();
	}

	void constructUI() {
		contentGrp = createContentGrp();

		LayoutConstraints lc = null;
		lc = getConstraints(0, 0);
		// Without a key pair the group gets its own margins; with one, it sits flush inside the
		// dialog.
		if (keypair != null) {
			lc.setInsets(0, 0, 0, 0);
		} else {
			lc.setInsets(10, 5, 5, 5);
		}
		lc.setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH);
		add(contentGrp, lc);
	}

	GroupBD createContentGrp() {
		LayoutConstraints lc = null;
		int gridy = 0;
		pubKey = new TextAreaFieldBD();
		prvKey = new TextAreaFieldBD();

		GroupBD container = new GroupBD();

		if (keypair != null) {
			container.setLabel("");
		} else {
			container.setLabel("Key Pair");
		}

		GroupBD keyGrp = new GroupBD();
		keyGrp.setLabel("Public Key");
		keyGrp.setBorderDepressed(true);
		lc = getConstraints(0, 0);
		lc.setWeighty(1.0).setFill(FillType.BOTH);
		keyGrp.add(pubKey, lc);

		lc = getConstraints(0, 0);
		// Both key groups take weighty 0.5, so they split extra height evenly.
		lc.setWeighty(0.5).setFill(FillType.BOTH);
		container.add(keyGrp, lc);

		keyGrp = new GroupBD();
		keyGrp.setLabel("Private Key");
		keyGrp.setBorderDepressed(true);

		// passphrase stays null when a key pair is given, which is why reset checks it before use.
		if (keypair == null) {
			passphrase = GUIHelper.createPasswordField("Passphrase",
					"12345678901234567890");
			passphrase.setLabelWidth("Passphrase:");
			lc = getConstraints(0, 0);
			lc.setInsets(0, 5, 0, 0);
			lc.setFill(FillType.NONE);
			keyGrp.add(UIDefaults.encloseGroup(passphrase), lc);
		} else {
			pubKey._options.incl(FieldOption.UNEDITABLE);
			prvKey._options.incl(FieldOption.UNEDITABLE);
		}

		lc = getConstraints(0, 1);
		lc.setGridwidth(6);
		lc.setWeighty(1.0).setFill(FillType.BOTH);
		keyGrp.add(prvKey, lc);

		lc = getConstraints(0, 1);
		lc.setWeighty(0.5).setFill(FillType.BOTH);
		container.add(keyGrp, lc);

		reset();

		return container;
	}

	/**
	 * Without a key pair this does nothing, leaving the areas empty for input.
	 */
	void update() {
		if (keypair == null) {
			return;
		}
		pubKey.setVal(keypair.getPEMPubKey());
		prvKey.setVal(keypair.getPEMPrvKey());
	}

	void reset() {
		pubKey.setVal("");
		prvKey.setVal("");
		if (passphrase != null) {
			passphrase.setVal("");
		}
	}

	LayoutConstraints getConstraints(int x, int y) {
		LayoutConstraints lc = new LayoutConstraints();

		lc.setGridx(x).setGridy(y);
		lc.setWeightx(1.0);
		lc.setInsets(0, 0, 0, 0);
		lc.setFill(FillType.HORIZONTAL);
		lc.setAnchor(AnchorType.NORTHWEST);

		return lc;
	}

	RSAKeyPair keypair;

	GroupBD contentGrp;

	TextAreaFieldBD pubKey;

	TextAreaFieldBD prvKey;
	
	PasswordFieldBD passphrase;
}
