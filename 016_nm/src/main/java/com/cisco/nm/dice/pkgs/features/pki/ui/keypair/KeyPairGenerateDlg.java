package com.cisco.nm.dice.pkgs.features.pki.ui.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

/**
 * Generate Key Pair Dialog.
 * 
 */
public class KeyPairGenerateDlg extends DialogBD {

    public static final String ADD_KEY_PAIR_TITLE = "Add New Key Pair";

    public static final String REG_KEY_PAIR_TITLE = "Regenerate Key Pair";

    public KeyPairGenerateGrp grp;

    boolean isDirty;

    /**
     * Constructor.
     * 
     * @param dm Key pair data model
     */
    public KeyPairGenerateDlg(KeyPairModel dm) {
        // Adding only: regeneration is refused, the new pair goes into the model, and no default
        // key is given, so the title is the add title.
        this(false, true, dm);
    }

    /**
     * Constructor.
     * 
     * @param allowRegen <code>true</code> if key regeneration is allowed
     * @param saveToDM <code>true</code> if the newly created key has to be added to the DM
     * @param dm Key pair data model
     */
    public KeyPairGenerateDlg(boolean allowRegen, boolean saveToDM, KeyPairModel dm) {
        // With no default key the title is always the add title, and regeneration always asks
        // first.
        this(null, allowRegen, true, saveToDM, dm);
    }

    /**
     * Constructor.
     * 
     * @param defaultKey RSAKeyPair object or <code>null</code>
     * @param allowRegen <code>true</code> if key regeneration is allowed
     * @param confirmRegen <code>true</code> if user has to confirm before regenerating a key
     * @param saveToDM <code>true</code> if the newly created key has to be added to the DM
     * @param dm KeyPairModel object
     */
    public KeyPairGenerateDlg(RSAKeyPair defaultKey, boolean allowRegen, boolean confirmRegen,
            boolean saveToDM, KeyPairModel dm) {
        // A non-null default key also makes the name read-only in the group and preloads its
        // fields.
        grp = new KeyPairGenerateGrp(defaultKey, allowRegen, confirmRegen, saveToDM, dm);
        add(grp);
        constructBtns();
        // The title follows only whether a default key was passed, not whether regeneration is
        // allowed.
        if (defaultKey == null) {
            _title = ADD_KEY_PAIR_TITLE;
        } else {
            _title = REG_KEY_PAIR_TITLE;
        }
        setSize(300, 180);
        // SOL clients get a taller dialog (200 instead of 180).
        setSize(ClientType.SOL, 300, 200);
    }

    /**
     * Constructor.
     */
    KeyPairGenerateDlg(KeyPairModel dm, boolean saveToDM) {
        this(false, saveToDM, dm);
    }

    private void constructBtns() {
        _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP)};
        // Index 2 is HELP only because of the array order above; reordering the buttons moves the
        // help tag.
        _buttons[2].setHelpTag("key_pair_add");
    }

    /**
     * <br>
     * Overrides:<br>
     * <code>save</code> in class {@link DialogBD}<br>
     * 
     * @see com.cisco.nm.uid.base.DialogBD#save()
     */
    public void save() throws Exception {
        super.save();
        // This copy runs only if super.save() returns normally; if it throws, the dialog's flag
        // keeps its old value.
        isDirty = grp.isDirty;
    }

    /**
     * Returns the key pair object generated.
     * 
     * @return RSAKeyPair object
     */
    public RSAKeyPair getKeyPair() {
        // Before a successful save this is the default key or null; afterwards it is the pair
        // built from the fields.
        return grp._key;
    }
}
