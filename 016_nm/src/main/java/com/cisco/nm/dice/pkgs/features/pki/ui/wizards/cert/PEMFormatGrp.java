package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;

/**
 * PEM format group. This class has the PEM specific options.
 *
 */
class PEMFormatGrp extends GroupBD
{
    LabelBD _descr;
    PrivateKeyPBECipherField _cipher;
    PasswordFieldBD _passphrase;
    PasswordFieldBD _passphraseConfirm;
    BooleanFieldBD _exportChain;

    public PEMFormatGrp()
    {
    	constructUI();
    }

    /**
     * Constructs the UI.
     */
    private void constructUI()
    {
    	_descr = GUIHelper.createLabel("Specify the encryption algorithm and passphrase to protect the private key.");
    	_cipher = new PrivateKeyPBECipherField();
    	_cipher.setAlias("Encryption");
    	_cipher.setWidth("XXXXXXX");
    	_cipher.setVal(PrivateKeyPBECipher.TripleDES);
		_passphrase = GUIHelper.createPasswordField("Passphrase", null);
		_passphraseConfirm = GUIHelper.createPasswordField("Confirm Passphrase", null);
		_exportChain = GUIHelper.createBooleanField("Export CA Certificates in Certificate Chains", false);
		layoutComponents();
    }

    /**
     * Lays out the UI components.
     */
    private void layoutComponents()
    {
    	int y = 0;
    	LayoutConstraints gbc = null;
    	GroupBD grp = new GroupBD();

    	// add the description
    	grp = new GroupBD();
    	grp.add(_descr);
    	gbc = GBCHelper.getGBC(0,y++,1.0,0.0);
    	gbc.setInsets(5, 10, 5, 5);
    	add(grp, gbc);

    	// add the components
    	grp = new GroupBD();
    	y = 0;
    	grp.add(_cipher,GBCHelper.getGBC(0,y++));
    	grp.add(_passphrase,GBCHelper.getGBC(0,y++));
    	grp.add(_passphraseConfirm,GBCHelper.getGBC(0,y++));
    	grp.add(_exportChain,GBCHelper.getGBC(0,y++,1.0,1.0));
    	gbc = GBCHelper.getGBC(0,1);
    	gbc.setInsets(5, 10, 5, 5);
    	add(grp, gbc);
    }

    /**
     * Returns the PBEncryption cipher type.
     * @return The PBEncryption cipher type.
     */
    PrivateKeyPBECipher getCipherType() { return _cipher.getVal(); }

    /**
     * Returns the passphrase.
     * @return passphrase.
     */
    String getPassphrase() { return _passphrase.getVal(); }

    /**
     * Checks if the client should export both the client certificate and the CA certificate
     * chain.
     * @return <code>true</code> if both should be exported, <code>false</code> otherwise.
     */
    boolean isExportChain() { return _exportChain.getVal(); }

    /**
     * Validate the fields on the page.
     *
     * @throws DiceException Thrown if fields are not valid.
     */
    public void validate() throws DiceException
    {
        // get the values
        String passphrase = _passphrase.getVal();
        String passphraseConfirm = _passphraseConfirm.getVal();

        // validate password
        DMHelper.validateCmdPhrase(passphrase, "passphrase");
        if (passphrase.length() < 8) throw new DiceException("The passphrase must be at least 8 characters long.");

        // handle processing of confirmed password
        DMHelper.validateCmdPhrase(passphraseConfirm, "passphrase confirmation");
        if (!passphrase.equals(passphraseConfirm))
        	throw new DiceException("Passphrase does not match the passphrase confirmation.");
    }
}
