/*
 * Base for the key pair export destination pages. It holds the private key encryption field, which
 * defaults to TripleDES, and the passphrase and confirmation fields, all with labels sized from
 * one shared width string so they line up. Subclasses call constructUI before laying out these
 * fields and override getDestination to build the ExternalPKI; the base version returns null.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert.PrivateKeyPBECipher;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert.PrivateKeyPBECipherField;
import com.cisco.nm.uid.base.PasswordFieldBD;

class KeyPairExportPage extends DefaultWizardPage {
	private static final String LABEL_CONFIRM_PASSPHRASE = "Confirm Passphrase";
    private static final String LABEL_PASSPHRASE = "Passphrase";
    private static final String LABEL_ENCRYPTION = "Encryption";
	
    /**
     * Label width sample shared with subclasses such as KeyPairExportLFSPage, so every label
     * column on the page has the same width.
     */
    static final String WIDTH = "Confirm Passphrase:2";
	
    PrivateKeyPBECipherField encryptionType;
    PasswordFieldBD passphrase;
    PasswordFieldBD confirmPassphrase;
    
    void constructUI() {
    	// Sizing sample used for both password fields, so the passphrase and its confirmation
    	// render at the same width.
    	String PASSPHRASE_WIDTH = "12345678901234567890";
    	
    	this.encryptionType = new PrivateKeyPBECipherField();
    	this.encryptionType.setAlias(LABEL_ENCRYPTION);
    	this.encryptionType.setLabel(LABEL_ENCRYPTION);
    	this.encryptionType.setLabelWidth(WIDTH);
    	this.encryptionType.setWidth("12345678");
    	this.encryptionType.setVal(PrivateKeyPBECipher.TripleDES);
    	
    	passphrase = new PasswordFieldBD();
    	passphrase.setAlias(LABEL_PASSPHRASE);
    	passphrase.setLabel(LABEL_PASSPHRASE);
    	passphrase.setLabelWidth(WIDTH);
    	passphrase.setWidth(PASSPHRASE_WIDTH);
    	passphrase.setVal("");

    	confirmPassphrase = new PasswordFieldBD();
    	confirmPassphrase.setAlias(LABEL_CONFIRM_PASSPHRASE);
    	confirmPassphrase.setLabel(LABEL_CONFIRM_PASSPHRASE);
    	confirmPassphrase.setLabelWidth(WIDTH);
    	confirmPassphrase.setWidth(PASSPHRASE_WIDTH);
    	confirmPassphrase.setVal("");

    	
    }
    
    ExternalPKI getDestination() throws Exception
	{
		return null;
	}
}
