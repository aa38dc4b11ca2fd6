/*
 * Shared base for the key export groups: it holds the encryption and passphrase fields, a common
 * label width and the error texts. The constructor builds nothing. Subclasses must call
 * constructUI, which creates the three fields without placing them, and then arrange the fields
 * themselves. getDestination returns null here and is overridden to check the input and build an
 * ExternalPKI. handleError throws, so any failed check ends that method.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

class KeyPairExportGrp extends GroupBD {

    EnumFieldBD  encryptionType;
    PasswordFieldBD  passphrase;
    PasswordFieldBD  confirmPassphrase;

    /**
     * Every field label created here, and the filename fields in the file-location subclass, get
     * this same setLabelWidth value.
     */
    final String WIDTH = "Private Key File Name*:";
    
    /**
     * Error texts that subclasses pass to handleError; the public and private key filename
     * messages are used by the file-location group.
     */
    final String ERR_NO_IPADDR            = "Specify the IP address of the remote system.";
    final String ERR_INVALID_IPADDR       = "IP address of the remote system is invalid.";
    final String ERR_INVALID_USERNAME     = "Specify a valid username.";
    final String ERR_INVALID_PASSWORD     = "Specify a valid password.";
    final String ERR_NO_PUBKEY = "Specify the public key filename.";
    final String ERR_NO_PRVKEY = "Specify the private key filename.";
    
    final String ERR_NO_ENCRYPTION  = "Specify the encryption algorithm to encrypt the private key.";
    
    final String ERR_NO_PASSPHRASE       = "Specify the passphrase to encrypt the private key.";
    final String ERR_PASSPHRASE_MISMATCH = "Passphrase does not match the confirmation.";
    
    /**
     * The fields stay null until constructUI runs, which subclass constructors call.
     */
    public KeyPairExportGrp() {
    }
    
    void constructUI() {
        final String PASSPHRASE_WIDTH = "12345678901234567890";

        // The choices come straight from ExternalPKI.ENCRYPTION_STR: index i shows
        // ENCRYPTION_STR[i], and subclasses store that same index as the encryption value.
        encryptionType = new EnumFieldBD() {
            public int g$getNumberOfLabels() {
                return ExternalPKI.ENCRYPTION_STR.length;
            }
    
            public String g$getLabel(int idx) {
                return ExternalPKI.ENCRYPTION_STR[idx];
            }
        };
        encryptionType.setAlias("Encryption");
        encryptionType.setLabel("Encryption");
        encryptionType.setLabelWidth(WIDTH);
        // The encryption box is sized by an 8-character sample, the passphrase boxes by the
        // 20-character PASSPHRASE_WIDTH.
        encryptionType.setWidth("12345678");

        passphrase = new PasswordFieldBD();
        passphrase.setAlias("Passphrase");
        passphrase.setLabel("Passphrase");
        passphrase.setLabelWidth(WIDTH);
        passphrase.setWidth(PASSPHRASE_WIDTH);
        passphrase.setVal("");
        
        confirmPassphrase = new PasswordFieldBD();
        confirmPassphrase.setAlias("Confirm Passphrase");
        confirmPassphrase.setLabel("Confirm Passphrase");
        confirmPassphrase.setLabelWidth(WIDTH);
        confirmPassphrase.setWidth(PASSPHRASE_WIDTH);
        confirmPassphrase.setVal("");
    }
        
    ExternalPKI getDestination() throws Exception {
        // Placeholder; the subclasses replace it with their own checks.
        return (null);
    }

    void handleError(String errMsg) throws Exception {
        // Throws instead of returning, so a caller's checks stop at the first failure and no
        // ExternalPKI is returned.
        throw new UIDException(errMsg);
    }
}
