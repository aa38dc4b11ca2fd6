/*
 * Dialog that adds a VLAN to a VPN blade, or edits one, as an inside VLAN with an SVI or as an
 * outside port VLAN. create builds a VLAN selection panel, which blocks VLANs already on the
 * blade, and a radio variant whose inside choice shows the SVI fields (IP, mask, crypto map, admin
 * status). As the panel's listener, the dialog fills the fields from an existing SVI in
 * vlanSelected and rejects unsuitable VLANs in preventVLAN. doOK validates the input, moves the
 * VLAN between the blade's inside and outside lists, adds or edits the SVI, and closes only if no
 * DiceException was thrown.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.vpn;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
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
import com.cisco.nm.util.Netmask;

public class VPNVlanDlg 
    extends DialogBD
    implements VLANSelListener
{
    Device _device;
    VLANSelectionPanel _vlan;
    VLANSelectionPanel _outsideVlan;

    VariantBD _sviData;
    GroupBD _sviGroup;
    private IPAddressFieldBD _ipAddress;
    private NetmaskComboField _mask;
    private SelectorFieldBD _cryptoMap;
    protected ActionMenuItemBD _clearCrypto;
    private AdminStatusField _adminStatus;
    C6KVPN _vpn;
    InterfaceModel _interfaces = null;
    /**
     * True means the inside choice; it starts true to match radio index 0, and g$onChange and
     * populate keep it in step with the radio.
     */
    boolean _isInside = true;
    boolean _isEdit;
    int _vlanId;
    /**
     * populate compares the SVI's admin status string with this value; any other string counts as
     * down.
     */
    private static final String UP = "up";
    private static final String DOWN = "down";

    /**
     * _isEdit keeps its default false here, so this constructor always opens the dialog in add
     * mode.
     */
    public VPNVlanDlg(Device device, InterfaceModel inf, C6KVPN vpn)
    {
        super();
        _device = device;
        _vpn = vpn;
        _interfaces = inf;
        setHelpTag("vpn_add_vlan");
        create();
    }

    public VPNVlanDlg(Device device, InterfaceModel inf, C6KVPN vpn, boolean edit)
    {
        super();
        _device = device;
        _vpn = vpn;
        _interfaces = inf;
        _isEdit = edit;
        if (_isEdit)
            setHelpTag("vpn_modify_vlan");
        else
            setHelpTag("vpn_add_vlan");
        create();
    }

    private void create()
    {

        if (_isEdit)
        {
            _title = "Edit VPN VLAN";
        }
        else
            _title = "Add VPN VLAN";

        _vlan = new VLANSelectionPanel(!_isEdit, "VLAN", _device);
        _vlan.setVlanSelListener(this);
        add(_vlan);
 
        // Builds the union of the blade's inside and outside VLANs, so neither kind can be picked
        // again.
        IntSet prevVlans = _vpn.getInsideVlans();
        prevVlans.add(_vpn.getOutsideVlans().toArray());
        _vlan.preventSelection(prevVlans.toArray(), "VLAN already configured on VPN Blade");
        createSVIInfo();
        add(_sviData);

        constructDialogButtons();

        setSize(330,280);
    }

    private void constructDialogButtons()
    {
         _buttons =
            new ButtonBD[] {
                   new StdButtonBD(ButtonType.OK),
                       new StdButtonBD(ButtonType.CANCEL),
                           new StdButtonBD(ButtonType.HELP)
                               };
    }

    private void createSVIInfo()
    {

       _sviData = new VariantBD()
       {
           public void getConstraints()
           {
               _layoutConstraints.setInsets(2, 2, 2, 2);
           }
           
            // In edit mode the value is forced back with setVal(true); in add mode index 0 means
            // inside and index 1 means outside.
            public void g$onChange()
            {
                if (_isEdit)
                {
                    // interface vlan or port vlan cant be changed while editing
                    setVal(true);
                }
                else
                    _isInside = (i$getCurrIdx() == 0) ? true : false;
            }
       };

       if (_isEdit)
       {
           _sviData.setEnabled(false);
           _sviData.setEditable(false);
       }
       else
       {
           _sviData.setEnabled(true);
           _sviData.setEditable(true);
       }

       _sviData._type = VariantType.RADIO;
       ComboValue combo = new ComboValue();
       // In edit mode only the inside option is offered, so an edited VLAN always stays an
       // interface VLAN.
       if (!_isEdit)
       {
           String[] sel = new String[] {"Interface(Inside)", "Port(Outside)"};
           combo.add(sel);
       }
       else
       {
           String[] sel = new String[] {"Interface(Inside)"};
           combo.add(sel);
       }
       _sviData._value = combo;
       _sviData._alias = null;

       _sviGroup = new GroupBD();

       _ipAddress = new IPAddressFieldBD();
       _ipAddress.setAlias("IP Address");
       _mask = new NetmaskComboField(new String[]
           {"255.0.0.0", "255.255.0.0", "255.255.255.0"});
      
       _sviGroup.add(_ipAddress);
       _sviGroup.add(_mask);
 
       _cryptoMap = new SelectorFieldBD();
       MenuButtonBD menuBtn = new MenuButtonBD();
       menuBtn.setLabel("...");
       MenuBD menu = new MenuBD();

       // The button menu has two items: pick a crypto map from a dialog, or clear the field.
       ActionMenuItemBD items[] = new ActionMenuItemBD[2];
       items[0] = new ActionMenuItemBD()
       {
           public void m$action()
           {

                CryptoMapSelectDlg dlg =
                    new CryptoMapSelectDlg(_device);
                dlg.setSel(_cryptoMap.getVal());
                dlg.open();
                // The field and the clear item change only when getAction returns 0; any other
                // result leaves both as they were.
                if (dlg.getAction() == 0)
                {
                    _cryptoMap.setVal(dlg.getSelected());
                    _clearCrypto.setEnabled(true);
                }
           }
       };
       items[0]._alias = "Select Crypto Map";

       _clearCrypto  = new ActionMenuItemBD()
       {
           // Empties the field and disables this item; picking a map or populating from an SVI
           // with a map enables it again.
           public void m$action()
           {
               _cryptoMap.setVal("");
               setEnabled(false);
          }
       };
       items[1] = _clearCrypto;
       items[1]._alias = "Clear Selection";
       // Starts disabled because the crypto map field starts empty.
       items[1].setEnabled(false);
       menu._items = items;
       menuBtn._menu = menu;
       
       _cryptoMap._menuBtn = menuBtn;
       _cryptoMap.setAlias("Crypto Map");
       _cryptoMap.setWidth("255.255.255.255");
       // Unlike the IP address and mask, the crypto map field cannot be typed in; it changes only
       // through the menu items and populate.
       _cryptoMap._options.incl(FieldOption.UNEDITABLE);
       _sviGroup.add(_cryptoMap);
       _adminStatus = AdminStatusField.create("Admin Status",
        AdminStatus.up);
       _adminStatus.setWidth("xdownx");
       _sviGroup.add(_adminStatus);

       GroupBD grp = new GroupBD();
       grp.add(_sviGroup,
           new LayoutConstraints().setGridx(0)
               .setGridy(0)
                   .setGridwidthRemainder()
                       .setGridheight(1)
                           .setWeightx(1.)
                               .setWeighty(0.)
                                   .setAnchor(AnchorType.NORTHWEST));
       // In add mode, group 0 holds the SVI fields for inside and group 1 is empty, because
       // outside VLANs take no SVI data.
       if (!_isEdit)
       {
           GroupBD[] groups = new GroupBD[2];
           groups[0] = grp;
           groups[1] = createDummySVIGroup();
           _sviData.setGroups(groups);
        }
        else
        {
           GroupBD groups[] = new GroupBD[1];
           groups[0] = grp;
           _sviData.setGroups(groups);
        }
        // Selects the inside group to start with, which matches the default value of _isInside.
        _sviData.i$setCurrIdx(0);
    }

    GroupBD createDummySVIGroup()
    {
        GroupBD sviGroup = new GroupBD();
        return sviGroup;
    }



    /**
     * Only the first selected VLAN is used, and a null selection is ignored.
     */
    public void vlanSelected(int[] vlan, String panelId)
    {
        if (vlan != null)
        {
            populate(vlan[0]);
        }
    }




    /**
     * Resets every SVI field to its default first, so values from a VLAN picked earlier do not
     * carry over when the new VLAN has no SVI.
     */
    public void populate(int vlanId)
    {
        _vlan.setSelectedVLAN(String.valueOf(vlanId));
        SVI vlan = _interfaces.getSVI(vlanId);
        _ipAddress.setVal((IPAddress) null);
        _mask.setVal("");
        _cryptoMap.setVal("");
        _clearCrypto.setEnabled(false);
        _adminStatus.setVal(AdminStatus.up);
        if (vlan != null)
        {
            // IP and mask are filled only when the SVI has a primary address; otherwise both stay
            // blank.
            if (vlan.getPrimIpAddr() != null)
            {
                _ipAddress.setVal(vlan.getPrimIpAddr());
                _mask.setVal(vlan.getPrimIpMaskAsStr());
            }
            if ((vlan.getCryptoMapStr() != null) &&
                (vlan.getCryptoMapStr().length() != 0))
            {
                _cryptoMap.setVal(vlan.getCryptoMapStr());
                _clearCrypto.setEnabled(true);
            }
            if (vlan.getAdminStatus().equals(UP))
                _adminStatus.setVal(AdminStatus.up);
            else                  
                _adminStatus.setVal(AdminStatus.down);
        }
        // Sets the radio from the blade's current membership; a VLAN that is neither inside nor
        // outside leaves _isInside and the radio as they were.
        if (_vpn.isInside(vlanId))
        {
            _isInside = true;
            _sviData.i$setCurrIdx(0);
            _sviData.setVal(true);
            // The radio is locked for an inside VLAN, and populate never makes it editable again,
            // even for a VLAN chosen later.
            _sviData.setEditable(false);
        }
        else if (_vpn.isOutside(vlanId))
        {
            _isInside = false;
             _sviData.i$setCurrIdx(1);
        }
    }

    /**
     * Rejects a VLAN by throwing DiceException: VLAN 1 is refused outright, and any other VLAN is
     * passed to ValidationUtils.checkForNonRecConfig. Only the first element of the array is
     * checked.
     */
    public void preventVLAN(int[] vlan, String panelId)
        throws DiceException
    {
        if (vlan[0] == 1)
             throw new DiceException("VLAN 1 is the default VLAN. Please select different VLAN.");
        ValidationUtils.checkForNonRecConfig(_device, _vpn, vlan[0]);
    }

    public void doOK()
    {
        try
        {
            try
            {
                // A null or non-numeric selection makes parseInt throw, and the catch turns that
                // into a DiceException that names the value when there is one.
                _vlanId = Integer.parseInt(_vlan.getSelectedVLAN());
            }
            catch (Exception exp1)
            {
                String errorString;
                if (_vlan.getSelectedVLAN() != null)
                   errorString = "Invalid VLAN " +_vlan.getSelectedVLAN();
                else
                    errorString = "Invalid VLAN ";
 
                throw new DiceException(errorString);
            }
            // Each change to the blade is validated just before it is made: an outside VLAN is
            // first removed from the outside list, then checked for adding as inside.
            if (_isInside)
            {
                if (_vpn.isOutside(_vlanId))
                {
                    _vpn.validateRemoveAllowedOutsideVlan(_vlanId);
                    _vpn.removeAllowedOutsideVlan(_vlanId);
                }
                _vpn.validateAddAllowedInsideVlan(_vlanId);
                SVI svi = new SVI(_vlanId, _device);
                // A null or empty IP gives the "Please enter" message, while any other string that
                // fails the check gives "Invalid IP address"; the netmask is checked the same way.
                if (!IPAddress.isLegalIPAddress(_ipAddress.getStringVal()))
                {
                    if ((_ipAddress.getStringVal() != null) && 
                        (_ipAddress.getStringVal().length() != 0))
                        throw new DiceException("Invalid IP address: " +
                            _ipAddress.getStringVal());
                    throw new DiceException("Please enter IP address");
                }
                if (!Netmask.isLegalNetmask(_mask.getStringVal()))
                {
                    if ((_mask.getStringVal() != null) && 
                        (_mask.getStringVal().length() != 0))
                        throw new DiceException("Invalid Netmask: " +
                            _mask.getStringVal());
                    throw new DiceException("Please Enter Netmask");
                }
                svi.setPrimIpAddrAndMask(_ipAddress.getStringVal(),
                    _mask.getStringVal());
                svi.setCryptoMapStr(_cryptoMap.getVal());
                if (_adminStatus.getVal() == AdminStatus.up)
                    svi.setAdminStatus(true);
                else                    
                    svi.setAdminStatus(false);
                // Adds a new SVI when none exists for the VLAN, and otherwise edits the existing
                // one, validating in each case before the change.
                if (_interfaces.getSVI(_vlanId) == null)
                {
                    _interfaces.validateAddSVI(svi);
                    _interfaces.addSVI(svi);
                }
                else
                {
                    _interfaces.validateEditSVI(svi);
                    _interfaces.editSVI(svi);
                }
                _vlan.addNewCreatedVLAN(_vlan.getSelectedVLAN(), true);
                // The VLAN joins the inside list only after the SVI has been stored.
                _vpn.addAllowedInsideVlan(_vlanId);
            }
            else
            {
                // The outside branch makes no SVI changes; it only moves the VLAN from the inside
                // list to the outside list.
                if (_vpn.isInside(_vlanId))
                {
                     _vpn.validateRemoveAllowedInsideVlan(_vlanId);
                     _vpn.removeAllowedInsideVlan(_vlanId);
                }
                _vpn.validateAddAllowedOutsideVlan(_vlanId);
                _vlan.addNewCreatedVLAN(_vlan.getSelectedVLAN(), true);
                _vpn.addAllowedOutsideVlan(_vlanId);
            }
        }
        
        catch (DiceException exp)
        {
            // Every DiceException from the steps above is shown here, and the return skips
            // super.doOK so the dialog stays open for correction.
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                _engine.getMainFrame(), "VPN VLAN Error", exp.getMessage());
            return;
        }
        // Reached only after every step has succeeded.
        super.doOK();
    }
}
