package com.cisco.nm.dice.pkgs.features.pki.ui.keypair;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeySize;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeySizeField;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Key Pair Generate Group.
 * 
 */
public class KeyPairGenerateGrp extends GroupBD {

    // Dialog titles for errors and warnings
    public static final String KP_ADD_ERR_TITLE = "Add Key Pair Error";

    public static final String KP_REGEN_WARNING_TITLE = "Warning";

    // Declaration of all the input fields
    protected StringFieldBD name;

    protected StringFieldBD usage;

    protected KeySizeField modulus;

    protected BooleanFieldBD exportable;

    public RSAKeyPair _key;

    KeyPairModel _keypairDM;

    boolean _saveToDM;

    boolean _allowRegeneration;

    boolean _confirmRegeneration;

    boolean isDirty;

    /**
     * Constructor.
     * 
     * @param allowRegneration <code>true</code> if key regeneration is allowed
     * @param saveToDM <code>true</code> if the newly created key has to be added to the DM
     * @param dm Key pair data model
     */
    public KeyPairGenerateGrp(boolean allowRegneration, boolean saveToDM, KeyPairModel dm) {
        // No default key, so the name stays editable and confirmation before regenerating is on.
        this(null, allowRegneration, true, saveToDM, dm);
    }

    /**
     * Constructor.
     * 
     * @param defaultKey RSAKeyPair object or <code>null</code>
     * @param allowRegen <code>true</code> if key regeneration is allowed
     * @param confirmRegen <code>true</code> if user has to confirm before regenerating a key
     * @param saveToDM <code>true</code> if the newly created key has to be added to the DM
     * @param dm Key pair data model
     */
    public KeyPairGenerateGrp(RSAKeyPair defaultKey, boolean allowRegen, boolean confirmRegen,
            boolean saveToDM, KeyPairModel dm) {
        // These must be set before init(), which reads _key to decide whether the name is
        // read-only.
        _keypairDM = dm;
        _allowRegeneration = allowRegen;
        _confirmRegeneration = confirmRegen;
        _saveToDM = saveToDM;
        _key = defaultKey;
        init();
        // Runs after init() because it writes into the fields init() creates.
        setValues();
    }

    /**
     * Constructor.
     * 
     * @param dm Key pair Data model
     */
    KeyPairGenerateGrp(KeyPairModel dm) {
        // Leaves _key null and all flags false: an existing name is rejected, and a new pair is
        // not written to the model.
        _keypairDM = dm;
        init();
    }

    /**
     * Constructor.
     * 
     * @param dm Key pair data model
     * @param saveToDM <code>true</code> if the newly created key has to be added to the DM
     */
    KeyPairGenerateGrp(KeyPairModel dm, boolean saveToDM) {
        this(dm);
        // Set after init(), which does not read this flag.
        _saveToDM = saveToDM;
    }

    /**
     * Constructor.
     * 
     * @param dm Key pair data model
     * @param kp RSAKeyPair object
     */
    KeyPairGenerateGrp(KeyPairModel dm, RSAKeyPair kp) {
        _keypairDM = dm;
        _key = kp;
        init();
        setValues();
    }

    /**
     * Common code for initialization used by the constructors.
     */
    void init() {

        name = new StringFieldBD();
        name.setLabel("Key Pair Name");
        name.setAlias("Key Pair Name");
        if (_key != null) {
            // An existing key's name is fixed, so saving acts on the same entry.
            name._options.incl(FieldOption.READONLY);
        }
        // Empty by default; setValues() replaces it when a key is given.
        name.setVal("");

        usage = new StringFieldBD();
        usage.setLabel("Usage");
        usage.setAlias("Usage");
        usage.setVal("General Purpose");
        usage._options.incl(FieldOption.READONLY);

        modulus = new KeySizeField();
        modulus.setLabel("Key Size");
        modulus.setAlias("Key Size");
        modulus.setUnits("bits");
        modulus.setWidth("1234567890");
        // New pairs default to 1024 bits.
        modulus.setVal(com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeySize.lookupEnum(1024));

        exportable = new BooleanFieldBD();
        exportable.setLabel("Exportable");
        exportable.setAlias("Exportable");

        add(name);
        add(usage);
        add(modulus);
        add(exportable);

        setLabel("");
    }

    /**
     * Sets the field values from passed _key.
     */
    public void setValues() {
        // With no key the defaults from init() stay.
        if (_key == null) {
            return;
        }
        name.setVal(_key.getName());
        usage.setVal(_key.getUsage());
        modulus.setVal(com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeySize.lookupEnum(_key
                .getKeySize()));
        exportable.setVal(_key.getExportable());
    }

    /**
     * <br>
     * Overrides:<br>
     * <code>save</code> in class {@link GroupBD}<br>
     * 
     * @see com.cisco.nm.uid.base.GroupBD#save()
     */
    public void save() throws Exception {
        RSAKeyPair kp = null, oldKeyPair = null, bkpKeyPair = null;
        // Trimmed, so a blank name counts as empty and outer spaces never reach the model.
        String kpName = name.getVal().trim(), errMsg = null;
        int kpSize = modulus.getVal().getValue();
        boolean isExportable = exportable.getVal();
        try {
            if (kpName.equals("")) {
                errMsg = "Specify a valid <0> name."; // customize the message
                errMsg = errMsg.replaceAll("<0>", "key pair");
                throw new DiceException(errMsg);
            } else if (!DMHelper.isValidCmdWord(kpName)) {
                String errmsg = "<0> name cannot contain a space ( ) or a question mark (?).";
                throw new DiceException(errmsg.replaceAll("<0>", "Key pair"));
            }
            kp = new RSAKeyPair(kpName, kpSize, isExportable);
            // Both the current and the backup entry are looked up under the same name; either may
            // be null.
            oldKeyPair = _keypairDM.getKeyPair(kpName);
            bkpKeyPair = _keypairDM.getKeyPairBackup(kpName);
            if (oldKeyPair != null) {
                if (!_allowRegeneration) {
                    String errmsg = "Key pair <0> already exists. Specify a different name.";
                    throw new DiceException(errmsg.replace("<0>", kpName));
                }
                // 0 means the user agreed (or was not asked) to regenerate
                int action = 0;
                // The user is asked only when the existing pair has a modulus, or when a backup
                // exists without one; otherwise it regenerates silently.
                if (_confirmRegeneration
                        && ((oldKeyPair.getModulus() != null) || ((bkpKeyPair != null) && (bkpKeyPair
                                .getModulus() == null)))) {

                    errMsg = "Key pair <0> already exists. On regenerating the keys, all the"
                            + " certificates that use this key pair will be removed.";
                    errMsg += " Do you want to regenerate?";
                    action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null, true, KP_REGEN_WARNING_TITLE,
                            errMsg.replace("<0>", kpName));
                }
                // Any answer other than 0 cancels.
                if (action != UIDMessageDialog.YES_CLICKED) {
                    // Not a DiceException, so it escapes the catch unwrapped; the model and _key
                    // stay unchanged.
                    throw new NullException();
                }
                // An existing name is regenerated whether or not _saveToDM is set.
                _keypairDM.regenerateKeyPair(kp);
                isDirty = true;
            } else if (_saveToDM) {
                // A default key but no model entry under this name: regenerate rather than add.
                if (_key != null) { // If an earlier existing key is in the DM
                    _keypairDM.regenerateKeyPair(kp);
                } else {
                    _keypairDM.addKeyPair(kp);
                }
                isDirty = true;
            }
        } catch (DiceException ex) {
            // Validation and model errors reach the user under the add-error title; _key keeps its
            // previous value.
            throw new UIDException(KP_ADD_ERR_TITLE, ex);
        }
        // Reached only when nothing above threw.
        _key = kp;
    }

    /**
     * Saves the RSAKeyPair object in the KeyPairModel.
     */
    public void saveKeyInDm() throws Exception {
        // Adds whatever _key holds: the default key or null before save(), the built pair after
        // it.
        this._keypairDM.addKeyPair(_key);
    }

    /**
     * Builds a key pair from the current field values.
     */
    protected RSAKeyPair getKeyPair() throws DiceException {
        // Reads the fields the same way as save(), but skips name checks and never touches the
        // model.
        String kpName = name.getVal().trim();
        int kpSize = modulus.getVal().getValue();
        boolean isExportable = exportable.getVal();
        return new RSAKeyPair(kpName, kpSize, isExportable);
    }
}
