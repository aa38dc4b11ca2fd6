/*
 * Dialog for editing a layer 3 VLAN. It extends the layer 2 VLAN edit dialog with a panel for the
 * VLAN's SVI: description, admin status, primary IP address and mask. doOK runs the VLAN
 * validation and the SVI validation before committing either, so a validation failure commits
 * nothing. A DiceException from any step is shown in an error dialog and the superclass doOK is
 * skipped. The constructor swaps in its own OK, Cancel and Help buttons.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

public class Layer3VlanEditDlg extends Layer2VlanEditDlg
{
    SVI _svi;
    
    // SVI
    StringFieldBD _descr;
    AdminStatusField _adminStatus;
    IPAddressFieldBD _ipAddr;
    NetmaskComboField _mask;
    
    //=================================================================
   
    public Layer3VlanEditDlg(Device device, Vlan vlan, SVI svi) throws Exception {
        super(device, vlan);
        _svi = svi;
        
        _title = "Edit Layer 3 VLAN "; //$NON-NLS-1$
        setSize(300, 360);
        // Sets a separate, 20-pixel-taller size for the SOL client type.
        setSize(ClientType.SOL, 300, 380);
        
        // SVI Panel
        constructSVIPanel();
        
        StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
        helpBtn.setHelpTag("vlan_layer3_modify"); //$NON-NLS-1$
        
        // Replaces whatever button set the superclass built, so the Help button points at the
        // layer 3 help tag.
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            helpBtn
        };
    }
    
    //=================================================================
    void constructSVIPanel() {
        GroupBD sviGrp = new GroupBD();
        sviGrp.setLabel("SVI Details: "); //$NON-NLS-1$
        
        _descr = StringFieldBD.create("Description", _svi._description); //$NON-NLS-1$
        
        _adminStatus = AdminStatusField.create("Admin Status", _svi._adminStatus); //$NON-NLS-1$
        _adminStatus.setWidth("    Down "); //$NON-NLS-1$

        _ipAddr = new IPAddressFieldBD();
        _ipAddr.setAlias("IP Address"); //$NON-NLS-1$
        // The address and mask fields start from the SVI's current primary address and mask.
        _ipAddr.setVal(_svi.getPrimIpAddr());
        
        _mask = new NetmaskComboField(new String[] {"255.0.0.0", "255.255.0.0", "255.255.255.0"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        _mask.setAlias("Mask"); //$NON-NLS-1$
        _mask.setVal(_svi.getPrimIpMaskAsStr());

        sviGrp.add(_descr);
        sviGrp.add(_adminStatus);
        sviGrp.add(_ipAddr);
        sviGrp.add(_mask);

        add(sviGrp);
    }
    
    //==================================================================
    public void doOK() {
        try {
            // 1) Run validation code for both VLAN and SVI
            // Validate VLAN
            super.doValidate();
            
            // Validate SVI
            SVI svi = _svi;
            SVI.validateDescription(_descr.getVal());
            String ipAddrStr = _ipAddr.getStringVal();
            String maskStr = _mask.getStringVal();
            
            // Skips address validation only when both fields are empty, so clearing both is
            // accepted. If either field has text, the pair is validated together.
            if (ipAddrStr != null && ipAddrStr.length() > 0 || 
                maskStr != null && maskStr.length() > 0)
            {
                _svi.validateSetPrimIpAddrAndMask(ipAddrStr, maskStr);
            }

            // 2) Run commit code for both VLAN and SVI
            // Commit VLAN
            super.doCommit();
            
            // Commit SVI
            _svi.setDescription(_descr.getVal());
            _svi.setAdminStatus(_adminStatus.getVal());

            if (ipAddrStr != null && ipAddrStr.trim().length() > 0 &&
                maskStr != null && maskStr.trim().length() > 0)
            {
                // Validation already ran above, so the unvalidated setter is used to avoid
                // checking twice.
                _svi.setPrimIpAddrAndMaskWithoutValidate(
                    new AddressMask(
                        new IPAddress(ipAddrStr), 
                            new Netmask(maskStr)));
            }
            else
                _svi.setPrimIpAddrAndMaskWithoutValidate(null);
        }
        catch (DiceException ex) {
            UIDMessageDialog.showErrorDialog(
                                0, 
                                getEngineIf().getMainFrame(), 
                                "Edit VLAN Error", //$NON-NLS-1$
                                ex.getMessage());
            // Returning here skips super.doOK, so it only runs after every validation and commit
            // step has succeeded.
            return;
        }
        
        super.doOK();
    }
}
