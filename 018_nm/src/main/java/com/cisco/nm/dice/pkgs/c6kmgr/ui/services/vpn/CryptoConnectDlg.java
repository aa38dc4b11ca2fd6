/*
 * Runs a dialog that adds or edits a crypto connection between an inside VLAN interface and an
 * outside interface. The outside side is either a VLAN with access and trunk ports, or a routed
 * port. The constructors store the device, the interface model and the VPN model, then build an
 * inside group (VLAN, IP address, netmask, crypto map) and an outside group with two radio pages.
 * populate fills the fields from existing interfaces for editing. The two VLAN listeners stop the
 * inside and outside VLANs from matching or being VLAN 1. doOK checks every input, writes the
 * result to the interface and VPN models, and closes the dialog only when no DiceException is
 * thrown.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.vpn;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.AccessPortsPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.TrunkPortsPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

public class CryptoConnectDlg extends DialogBD implements VLANSelListener {
    Device _device;
    VLANSelectionPanel _insideVlan;
    VLANSelectionPanel _outsideVlan;
    VariantBD _portSelectCombo;

    AccessPortsPanel _accessPorts;
    TrunkPortsPanel _trunkPorts;
    GroupBD _selector;
    SelectorFieldBD _routedPort;

    protected IPAddressFieldBD _ipAddress;
    protected NetmaskComboField _mask;
    protected SelectorFieldBD _cryptoMap;

    protected ActionMenuItemBD _clearCrypto;
    C6KVPN _vpn;

    /**
     * _interfaces is the model that doOK writes to. _imClone is the model returned by cloneModel,
     * which the access and trunk panels read and edit. The panel changes reach _interfaces only
     * through the commit calls in doOK.
     */
    InterfaceModel _interfaces = null;
    InterfaceModel _imClone = null;

    /**
     * Decides the help tag and title, the selector flag of the inside VLAN panel, and which
     * validation doOK runs before connecting.
     */
    private boolean _isEdit = false;

    /**
     * Both fields are set by populate and replaced in doOK. In edit mode, populate must run before
     * doOK, because doOK resets the crypto VLAN id on _outsideIntf when the connection changes.
     */
    SVI _insideIntf;
    Interface _outsideIntf;

    /**
     * Every field that create reads must be assigned before create is called. This constructor
     * always opens in add mode.
     */
    public CryptoConnectDlg(Device device, InterfaceModel interfaces, C6KVPN vpn){
        super();
        _device = device;
        _vpn = vpn;
        _interfaces = interfaces;
        setHelpTag("vpn_crypto_add");
        create();
    }

    public CryptoConnectDlg(Device device, InterfaceModel interfaces, C6KVPN vpn, boolean edit){
        super();
        _device = device;
        _vpn = vpn;
        _interfaces = interfaces;
        _isEdit = edit;
        if(_isEdit){
            setHelpTag("vpn_crypto_modify");
        }
        else{
            setHelpTag("vpn_crypto_add");
        }
        create();
    }

    /**
     * The title must be set before the groups are built. The inside group comes first and takes
     * grid row 0, across the full width, filling horizontally. The outside group is added after it
     * with default constraints.
     */
    public void create(){
        if(_isEdit){
            _title = "Edit Crypto Connection";
        }
        else{
            _title = "Add Crypto Connection";
        }
        add(constructInsideInterface(),
        new LayoutConstraints().setGridx(0).setGridy(0).setGridwidthRemainder().setGridheight(1).setWeightx(1).setWeighty(0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        add(constructOutsideInterface());
        constructDialogButtons();
        setSize(385,400);
    }

    private void constructDialogButtons() {
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
    }

    /**
     * Builds the inside VLAN panel, the address and netmask fields, and the crypto map field with
     * its menu. Some of these fields are read by selectedInsideVlan, populate and doOK.
     */
    GroupBD constructInsideInterface() {
        GroupBD insideInterface = new GroupBD();
        insideInterface.setLabel("VPN Inside Interface");

        // A local subclass is used so the inside panel can act as its own listener (it is
        // registered at the setVlanSelListener call below). It can also check its choice against
        // the outside panel.
        class VlanSelector extends VLANSelectionPanel implements VLANSelListener{
            public VlanSelector(boolean showSelector, String vlanLabel, Device device) {
                super(showSelector, vlanLabel, device);
            }

            /**
             * A null selection changes nothing. Otherwise only the first VLAN in the array is used
             * to load that VLAN's existing settings.
             */
            public void vlanSelected(int[] vlan, String panelId) {

                if(vlan != null)
                    CryptoConnectDlg.this.selectedInsideVlan(vlan[0]);
            }

            /**
             * Rejects VLAN 1, and any VLAN whose number as text equals the outside panel's
             * selection; for example, 30 is refused when "30" is already the outside VLAN. The
             * remaining check is left to ValidationUtils.
             */
            public void preventVLAN(int[] vlan, String panelId) throws DiceException {
                if(vlan[0] == 1){
                    throw new DiceException("VLAN 1 is the default VLAN. Please select different VLAN.");
                }
                if(String.valueOf(vlan[0]).equals(CryptoConnectDlg.this._outsideVlan.getSelectedVLAN())){
                    throw new DiceException("VLAN {0} is already selected as outside VLAN, Please select different VLAN.", String.valueOf(vlan[0]));
                }
                ValidationUtils.checkForNonRecConfig(CryptoConnectDlg.this._device, CryptoConnectDlg.this._vpn, vlan[0]);
            }
        }

        // In edit mode the panel's selector flag is off.
        _insideVlan = new VlanSelector(!_isEdit, "Interface VLAN", _device);
        _insideVlan.setVlanSelListener((VlanSelector) _insideVlan);
        insideInterface.add(_insideVlan);

        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        insideInterface.add(_ipAddress);

        _mask = new NetmaskComboField(new String[] {"255.0.0.0", "255.255.0.0", "255.255.255.0"});
        insideInterface.add(_mask);

        _cryptoMap = new SelectorFieldBD();
        // The "..." button opens a menu with two items: one picks a map through
        // CryptoMapSelectDlg, the other clears the field.
        MenuButtonBD menuBtn = new MenuButtonBD() {
        };
        menuBtn.setLabel("...");
        MenuBD menu = new MenuBD();
        ActionMenuItemBD[] items = new ActionMenuItemBD[2];
        items[0] = new ActionMenuItemBD() {
            public void m$action() {
                CryptoMapSelectDlg dlg = new CryptoMapSelectDlg(_device);
                dlg.setSel(_cryptoMap.getVal());
                dlg.open();
                // The map is copied back, and Clear is enabled, only when the sub-dialog returns
                // action 0. Any other result leaves the field as it was.
                if(dlg.getAction() == 0) {
                    _cryptoMap.setVal(dlg.getSelected());
                    _clearCrypto.setEnabled(true);
                }
            }
        };
        items[0]._alias = "Select Crypto Map";

        // Kept as a field so that selectedInsideVlan and populate can enable it. It disables
        // itself after clearing, so it only offers to clear a value that is there.
        _clearCrypto = new ActionMenuItemBD() {
            public void m$action() {
                _cryptoMap.setVal("");
                setEnabled(false);
            }
        };
        items[1] = _clearCrypto;
        items[1]._alias = "Clear Selection";

        items[1].setEnabled(false);
        menu._items = items;
        menuBtn._menu = menu;
        _cryptoMap._menuBtn = menuBtn;

        _cryptoMap.setAlias("Crypto Map");
        _cryptoMap.setWidth("255.255.255.255");
        // The field cannot be typed into, so its value comes only from the two menu actions or
        // from the code that fills it.
        _cryptoMap._options.incl(FieldOption.UNEDITABLE);
        insideInterface.add(_cryptoMap);

        return insideInterface;
    }

    GroupBD constructOutsideInterface() {
        GroupBD outsideGroup = new GroupBD();
        outsideGroup.setLabel("VPN Outside Interface");

        _portSelectCombo = new VariantBD();
        outsideGroup.add(_portSelectCombo);
        _portSelectCombo._type = VariantType.RADIO; //choose Radio as option

        ComboValue combo = new ComboValue();
        String[] sel = {"Access/Trunk", "Routed"};
        combo.add(sel);
        _portSelectCombo._value = combo;
        _portSelectCombo.setLabel("Connection Mode");
        _portSelectCombo._alias = "Connection Mode"  ;

        // The page index matches the radio index: 0 is Access/Trunk and shows the VLAN page, 1 is
        // Routed. doOK treats index 1 as routed, so the two orders must stay in step.
        _portSelectCombo._groups = new GroupBD[2];
        _portSelectCombo._groups[0] = constructVlanPage();
        _portSelectCombo._groups[1] = constructRoutedPage();
        // New dialogs open on the Routed page.
        _portSelectCombo.i$setCurrIdx(1);

        return outsideGroup;
    }

    GroupBD constructVlanPage() {
        GroupBD portSelectGrpVlan = new GroupBD();

        _selector = new GroupBD();
        _outsideVlan = new VLANSelectionPanel(true, "Outside VLAN", _device);
        _outsideVlan.setVlanSelListener(this);
        _selector.add(_outsideVlan);

        // If cloning or building a panel throws, the exception is only logged, and any panel not
        // yet built stays unassigned.
        try{
            _imClone = _interfaces.cloneModel();

            _accessPorts = new AccessPortsPanel(_imClone);
            // Both port panels stay disabled until an outside VLAN is chosen, which enables them
            // in vlanSelected.
            _accessPorts.setEnabled(false);
            _selector.add(_accessPorts);

            _trunkPorts = new TrunkPortsPanel(_imClone);
            _trunkPorts.setEnabled(false);
            _selector.add(_trunkPorts);
        }
        catch(Exception e){
            Log.printStackTrace(e);
        }

        portSelectGrpVlan.add(_selector,
            new LayoutConstraints().setGridx(0).setGridy(0).setGridwidthRemainder().setGridheight(1).setWeightx(1).setWeighty(0).setAnchor(AnchorType.NORTHWEST));

        return portSelectGrpVlan;
    }

    GroupBD constructRoutedPage() {
        GroupBD portSelectGrpRouted = new GroupBD();
        GroupBD routedSel = new GroupBD();
        _routedPort = new SelectorFieldBD();
        _routedPort.setWidth("FastEthernet18/12  ");
        routedSel.add(_routedPort);
        MenuButtonBD menu = new MenuButtonBD() {
            public void m$action() {
                // The port list dialog is given the _interfaces model, not the clone. A routed
                // port is set only when that dialog returns action 0.
                RoutedPortSelectDlg dlg = new RoutedPortSelectDlg(_interfaces);
                dlg.setSel(_routedPort.getVal());
                dlg.open();
                if(dlg.getAction() == 0)
                    _routedPort.setVal(dlg.getSelected());
            }
        };
        menu.setLabel("...");
        _routedPort._menuBtn = menu;

        _routedPort.setAlias("Routed Port");
        _routedPort.setLabelWidth("Interface VLAN");
        // Like the crypto map field, the routed port can only be set through its "..." dialog or
        // by populate.
        _routedPort._options.incl(FieldOption.UNEDITABLE);

        portSelectGrpRouted.add(routedSel, new LayoutConstraints().setGridx(0).setGridy(0).setGridheight(1).setGridwidth(1).setWeighty((double)1).setWeightx((double)1).setFill(FillType.NONE));

        return portSelectGrpRouted;
    }

    /**
     * Looks up the SVI for the chosen inside VLAN. IP and mask are overwritten only when the SVI
     * has a primary address, and the crypto map only when it is non-empty. If VLAN 20 has no SVI,
     * the fields keep whatever they already showed.
     */
    void selectedInsideVlan(int vlan) {
        SVI insideVlan = _interfaces.getSVI(vlan);
        if(insideVlan != null){
            if (insideVlan.getPrimIpAddr() != null) {
                _ipAddress.setVal(insideVlan.getPrimIpAddr());
                _mask.setVal(insideVlan.getPrimIpMaskAsStr());
            }
            if (insideVlan.getCryptoMapStr() != null  && insideVlan.getCryptoMapStr().length() != 0) {
                _cryptoMap.setVal(insideVlan.getCryptoMapStr());
                _clearCrypto.setEnabled(true);
            }
        }

    }

    //VLANSelListener
    public void vlanSelected(int[] vlan, String id) {

        // A null selection empties and disables both port panels and refreshes the group, so no
        // ports are left tied to a cleared VLAN.
        if(vlan == null) {
            _accessPorts.setVal("");
            _trunkPorts.setVal("");
            _accessPorts.setEnabled(false);
            _trunkPorts.setEnabled(false);
            _selector.refresh();
            return;
        }

        _accessPorts.setEnabled(true);
        _trunkPorts.setEnabled(true);
        // The access panel takes the VLAN number and the trunk panel takes a set. For outside VLAN
        // 30, the access panel is given 30 and the trunk panel the set {30}, both using _imClone.
        _accessPorts.setVlan(vlan[0], _imClone);
        IntSet trunkVlan = new IntSet();
        trunkVlan.add(vlan[0]);

        _trunkPorts.setVlans(trunkVlan, _imClone);
        _selector.refresh();

    }

    /**
     * Applies the same rules as the inside panel's check, this time against the inside selection:
     * not VLAN 1, not equal to the inside VLAN, then the ValidationUtils check.
     */
    public void preventVLAN(int[] vlan, String id) throws DiceException {
        if(vlan[0] == 1){
            throw new DiceException("VLAN 1 is the default VLAN. Please select different VLAN.");
        }
        if(String.valueOf(vlan[0]).equals(_insideVlan.getSelectedVLAN())){
            throw new DiceException("VLAN {0} is already selected as inside VLAN, Please select different VLAN.", String.valueOf(vlan[0]));
        }
        ValidationUtils.checkForNonRecConfig(_device, _vpn, vlan[0]);
    }

    /**
     * Both arguments must be non-null. An SVI as the outside interface selects the VLAN page and
     * loads its ports as vlanSelected does. Any other interface selects the Routed page and shows
     * its name.
     */
    public void populate(SVI insideVlan, Interface outside){
        _outsideIntf = outside;
        _insideIntf = insideVlan;
        _insideVlan.setSelectedVLAN(String.valueOf(insideVlan.getVlanId()));
        _ipAddress.setVal(insideVlan.getPrimIpAddr());
        _mask.setVal(insideVlan.getPrimIpMaskAsStr());
        _cryptoMap.setVal(insideVlan.getCryptoMapStr());
        // Clear is enabled only when the loaded crypto map is non-empty, so it matches what the
        // field shows.
        if(insideVlan.getCryptoMapStr() != null && insideVlan.getCryptoMapStr().length() != 0){
            _clearCrypto.setEnabled(true);
        }
        else{
            _clearCrypto.setEnabled(false);
        }

        if(outside.isSVI()){
            _portSelectCombo.i$setCurrIdx(0);
            int vlan = ((SVI)outside).getVlanId();
            _outsideVlan.setSelectedVLAN(String.valueOf(vlan));
            _accessPorts.setEnabled(true);
            _trunkPorts.setEnabled(true);
            _accessPorts.setVlan(vlan, _imClone);
            IntSet trunkVlan = new IntSet();
            trunkVlan.add(vlan);

            _trunkPorts.setVlans(trunkVlan, _imClone);
        }
        else{
            _portSelectCombo.i$setCurrIdx(1);
            _routedPort.setVal(outside._name);
        }
    }


    //validate and process
    public void doOK(){
        // Every failure is thrown as a DiceException and caught at the end. That shows an error
        // and returns before super.doOK, so the dialog stays open and the user can correct the
        // input.
        try{
            /* INSIDE PANEL */
            int insideVlan=0;
            int outsideVlan=0;
            boolean sameConnection=false;
            try{
                // A null or non-numeric selection makes parseInt throw. It is reported as an
                // invalid inside VLAN, with the selected text appended when there is any.
                insideVlan = Integer.parseInt(_insideVlan.getSelectedVLAN());
            }
            catch(Exception e){
                String errorString;
                if (_insideVlan.getSelectedVLAN() != null)
                    errorString = new StringBuffer().append("Invalid inside VLAN.").append(_insideVlan.getSelectedVLAN()).toString();
                else
                    errorString =  "Invalid inside VLAN.";
                throw new DiceException(errorString);
            }

            // A new SVI is built from the dialog fields. Further down it is used either to add the
            // VLAN's SVI or to edit the existing one.
            SVI insideInf = new SVI(insideVlan, _device);

            /* Process IP ADDRESS */
            if(!IPAddress.isLegalIPAddress(_ipAddress.getStringVal())){
                String msg = _ipAddress.getStringVal();
                if(msg != null && msg.length() != 0 )
                    throw new DiceException(new StringBuffer().append("Invalid IP address: ").append(_ipAddress.getStringVal()).toString());
                else
                    throw new DiceException("Please enter IP address");
            }
            /* Process Netmask */
            if(!Netmask.isLegalNetmask(_mask.getStringVal())){
                String msg = _mask.getStringVal();
                if(msg != null && msg.length() != 0)
                    throw new DiceException(new StringBuffer().append("Invalid Netmask: ").append(_mask.getStringVal()).toString());
                else
                    throw new DiceException("Please Enter Netmask");
            }
            insideInf.setPrimIpAddrAndMask(_ipAddress.getStringVal(), _mask.getStringVal());
            insideInf.setCryptoMapStr(_cryptoMap.getVal());
            insideInf.setAdminStatus(true);

            /* OUTSIDE PANEL */
            /* Routed page */
            if(_portSelectCombo.i$getCurrIdx() == 1){
                if(_isEdit)
                    _vpn.validateAddAllowedInsideVlan(insideVlan);
                else
                    _vpn.validateCryptoConnectVlan(_routedPort.getVal(), insideVlan);
                sameConnection = _vpn.validateOutsidePort(_routedPort.getVal(), insideVlan);
            }
            /* VLAN page */
            else{
                try{
                    // Parsed the same way as the inside VLAN, but only on the VLAN page, so
                    // outsideVlan stays 0 on the Routed page.
                    outsideVlan = Integer.parseInt(_outsideVlan.getSelectedVLAN());
                }
                catch(Exception e){
                    String errorString;
                    if (_outsideVlan.getSelectedVLAN() != null)
                        errorString = new StringBuffer().append("Invalid outside VLAN.").append(_outsideVlan.getSelectedVLAN()).toString();
                    else
                        errorString =  "Invalid outside VLAN.";
                    throw new DiceException(errorString);
                }

                if(_isEdit)
                    _vpn.validateAddAllowedInsideVlan(insideVlan);
                else
                    _vpn.validateCryptoConnectVlan(outsideVlan, insideVlan);
                sameConnection = _vpn.validateOutsideVlan(outsideVlan, insideVlan);
            }

            // a failed inside VLAN check asks the user whether to go on
            try {
                _vpn.validateInsideVlan(insideVlan);
            } catch(DiceException e){
                UIDMessageDialog messagebox = new UIDMessageDialog(UIDMessageDialog.QUESTION, null, "VPN Crypto Connection", e.getMessage());
                // Any answer other than Yes returns before any model change and before super.doOK,
                // leaving the dialog open.
                if(messagebox.getReturnValue() != UIDMessageDialog.YES_CLICKED){
                    return;
                }
            }

            //interface model
            if(_interfaces.getSVI(insideVlan) == null){
                _interfaces.validateAddSVI(insideInf);
                _interfaces.addSVI(insideInf);
            }
            else{
                _interfaces.validateEditSVI(insideInf);
                _interfaces.editSVI(insideInf);
            }

            //_insideIntf might be null if it's self added, so set it
            _insideIntf = insideInf;

            // These steps run before the connection is made below: the inside VLAN is added to the
            // selector as created, added to the allowed inside VLANs, and passed to
            // removeAllCryptoConnectedVlans.
            _insideVlan.addNewCreatedVLAN(_insideVlan.getSelectedVLAN(), true);
            _vpn.addAllowedInsideVlan(insideVlan);
            _vpn.removeAllCryptoConnectedVlans(insideVlan);

            // When an edit changes the pairing, the previous outside interface's crypto VLAN id is
            // set to 0.
            if(_isEdit && !sameConnection){
                _outsideIntf.setCryptoVlanId(0);
            }

            // In add mode the connection is always made. In edit mode it is made only when
            // sameConnection is false. On the VLAN page the port panels are then committed to
            // _interfaces.
            if(!_isEdit || !sameConnection){
                if(_portSelectCombo.i$getCurrIdx() == 1){
                    _vpn.cryptoConnectVlan(_routedPort.getVal(), insideVlan);
                    _outsideIntf = _interfaces.getIntf(_routedPort.getVal());
                }
                else{
                    _outsideVlan.addNewCreatedVLAN(_outsideVlan.getSelectedVLAN(), true);
                    _vpn.cryptoConnectVlan(outsideVlan, insideVlan);
                    _outsideIntf = _interfaces.getSVI(outsideVlan);
                    _accessPorts.commit(_interfaces);
                    _trunkPorts.commit(_interfaces);
                }
            }

            // Covers an edit where the pairing is unchanged on the VLAN page, so port changes made
            // in the panels are still committed.
            if(sameConnection && _portSelectCombo.i$getCurrIdx() == 0){
                _accessPorts.commit(_interfaces);
                _trunkPorts.commit(_interfaces);
            }
          }
          catch(DiceException e){
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "VPN Error", e.getMessage());
                return;
            }
        // Reached only when no DiceException was thrown and the user did not stop at the inside
        // VLAN question.
        super.doOK();
    }

}
