/*
 * Builds the RSA key pair panel of a trustpoint operation and keeps the ExternalPKI that receives
 * a newly generated key. The constructor records the operation, treats operation 4 as
 * regeneration, fetches the key pair data model for the trustpoint's device and builds the layout.
 * It then creates the ExternalPKI with arguments chosen by the trustpoint's enrollment type. When
 * regenerating, the panel shows a generate option, the generation group and a warning. Otherwise
 * it offers two radio options: generate a new pair, or pick an existing one through a selection
 * dialog. save passes the generated key to the ExternalPKI only when regenerating with the
 * generate option set.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.keypair.KeyPairGenerateGrp;
import com.cisco.nm.dice.pkgs.features.pki.ui.keypair.KeySelectionDlg;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.library.BooleanGroupBD;

/**
 * Class which represents the key generation and 
 * selection panel.
 */
public class TrustpointOperationKeyGrp extends GroupBD {
    private static final String IMG_WARNING = "warning.gif";
    
    private static final String FIELD_KEY_NAME = "Key Pair Name";
    private static final String FIELD_SELECT_KEY = "Select an existing Key Pair";
    private static final String FIELD_GENERATE_NEW_KEY = "Generate a new Key Pair";
    Trustpoint _trustpoint;
    TrustpointCLIImpl _trustpointCLIImpl;
    ExternalPKI _pki;
    /**
     * True only for operation 4. It decides the layout in constructUI and whether save passes the
     * key on.
     */
    boolean _isRegenerate;
    int _operation;
    /**
     * Fetched for the trustpoint's device and shared by the generation group and the key selection
     * dialog.
     */
    KeyPairModel _keypairDM;
    
    // PresGrps
    BooleanGroupBD _generateKeyOpt;
    /**
     * Created only when not regenerating, so these stay null otherwise.
     */
    BooleanGroupBD _selectKeyOpt;
    SelectorFieldBD _selectedKey;
    KeyPairGenerateGrp _newKey;
    /**
     * Created only when regenerating.
     */
    GroupBD _warningGrp;
    
    public TrustpointOperationKeyGrp(Trustpoint tp, int operation, 
            TrustpointCLIImpl cliImpl) {
        _trustpoint = tp;
        _operation = operation;
        _isRegenerate = (operation == 4);
        _trustpointCLIImpl = cliImpl;
        // Must be fetched before constructUI, which hands it to KeyPairGenerateGrp.
        _keypairDM = DMHelper.getKeyPairDM(
                _trustpointCLIImpl.getDevice());
        constructUI();
        
        // Nothing in constructUI reads _pki, so creating it afterwards is enough for save.
        if (_trustpoint.getEnrollType() == Trustpoint.ENROLL_TERMINAL) {
            _pki = new ExternalPKI(1, 1);
        } else {
            _pki = new ExternalPKI(2, 1);
        }
    }
    
    public void save() throws Exception {
        // _newKey._key is filled by the regeneration group's own save override; super.save runs
        // before that key is read here.
        super.save();
        if (_isRegenerate) {
            if (_generateKeyOpt.getVal()) {
                _pki.setRSAKeyPair(_newKey._key);
            }            
        } 
    }
    
    protected void constructUI() {
        try {
            setLabel("RSA Key Pair");
           
            _generateKeyOpt = new BooleanGroupBD() {
                // Toggling the option enables or disables the generation group.
                public void g$onChange() { 
                    boolean val = getVal(); 
                    _newKey.setEnabled(val);
                }
            };
            _generateKeyOpt.setAlias(FIELD_GENERATE_NEW_KEY);
            _generateKeyOpt.setVal(true);
            if (_isRegenerate) {
                // The third argument evaluates to false here. save is overridden so it only
                // captures getKeyPair into _key for this panel's save to read.
                _newKey = new KeyPairGenerateGrp(_trustpoint.getRSAKeyPair(), 
                        true, !_isRegenerate, false, _keypairDM) {
                    @Override
                    public void save() throws DiceException { 
                        _key = getKeyPair();
                    }
                };
                _newKey.setLabel(null);
                LabelBD warning = LabelBD.create(GUIHelper.wrapLabel(
                    "If you generate a new key pair, all the certificates using this keys will be deleted.", 45), 
                        GUIHelper.getImageURL(IMG_WARNING));
                _warningGrp = new GroupBD();
                _warningGrp.add(warning);
                add(_generateKeyOpt, GBCHelper.getGBC(0, 0, 1.0, 0.0));
                add(_newKey, GBCHelper.getGBC(0, 1, 1.0, 0.0).setInsets(5,10, 5, 5));
                add (_warningGrp, GBCHelper.getGBC(0, 2, 1.0, 1.0));
                
            } else {
                // Non-regeneration path: an unchanged subclass of the generation group, with the
                // third argument true.
                _newKey = new KeyPairGenerateGrp(_trustpoint.getRSAKeyPair(),
                        true, !_isRegenerate, false, _keypairDM) {
                };
                _newKey.setLabel(null);
                
                // Both options get the RADIO option and the same group ID 1, pairing them as one
                // radio choice.
                _generateKeyOpt._options.incl(FieldOption.RADIO);
                _generateKeyOpt.setGroupID(1);
                
                _selectKeyOpt = new BooleanGroupBD() {
                    public void g$onChange() { 
                        _selectedKey.setEnabled(getVal());
                    }
                };
                _selectKeyOpt.setAlias(FIELD_SELECT_KEY);
                _selectKeyOpt._options.incl(FieldOption.RADIO);
                _selectKeyOpt.setGroupID(1);
                
                _selectedKey = new SelectorFieldBD();
                _selectedKey.setAlias(FIELD_KEY_NAME);
                _selectedKey._options.incl(FieldOption.UNEDITABLE);
                _selectedKey._menuBtn = new MenuButtonBD() {
                    protected void m$action() {
                        onKeySelect();
                    }
                };
                _selectedKey._menuBtn.setLabel("...");
                // Starts disabled because the generate option starts selected; _selectKeyOpt's
                // change handler enables it.
                _selectedKey.setEnabled(false);
                GroupBD selectedKeyGrp = new GroupBD();
                selectedKeyGrp.add(_selectedKey);
                
                add(_generateKeyOpt, GBCHelper.getGBC(0, 0, 1.0, 0.0));
                add(_newKey, GBCHelper.getGBC(0, 1).setInsets(0,15,0,0));
                add(_selectKeyOpt, GBCHelper.getGBC(0, 2, 1.0, 0.0));
                add(selectedKeyGrp, GBCHelper.getGBC(0, 3).setInsets(0,15,0,0));
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }
    
    protected void onKeySelect() {
       KeySelectionDlg dlg = new KeySelectionDlg(_keypairDM);
       dlg.open();
       // Only action 0 from the dialog copies its selected value into the key field; any other
       // action leaves the field unchanged.
       if (dlg.getAction() != 0) {
           return;
       }
       _selectedKey.setVal(dlg._selectedValue);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
