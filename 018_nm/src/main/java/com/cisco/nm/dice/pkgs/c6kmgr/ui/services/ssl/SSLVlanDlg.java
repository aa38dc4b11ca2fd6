/*
 * Dialog for adding or editing one VLAN on an SSL blade: VLAN id, interface address, netmask,
 * gateway, admin flag and an optional static route. The VLAN panel calls back through
 * VLANSelListener: preventVLAN rejects ids that the blade or device checks refuse, and
 * vlanSelected fills the fields from an existing entry, switching the dialog between add and edit
 * mode. doOK builds an SSLVlan from the fields, verifies it and applies it to the blade, and
 * closes the dialog only if no error dialog was shown.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ssl;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSL.SSLAdminVlanException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSLVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class SSLVlanDlg extends DialogBD implements VLANSelListener{
        Device _device;
        C6KSSL _ssl;
        VLANSelectionPanel _vlan;
        IPAddressFieldBD _ipAddress;
        NetmaskComboField _mask;
        BooleanFieldBD _admin;
        IPAddressFieldBD _gateway;
        IPAddressFieldBD _destIpAddress;
        NetmaskComboField _destMask;
        IPAddressFieldBD _nextHop;
        /**
         * VLAN id of the current selection; set by populate and parsed again from the panel in
         * doOK.
         */
        int _vlanId = 0;
        boolean _isEdit = false;
        /**
         * Id of the blade's admin VLAN, captured in doOK after the user agrees to replace it.
         */
        int _prevAdmin = 0; 
        
        
        public SSLVlanDlg(C6KSSL ssl, Device device, boolean edit) {
            _isEdit = edit;
            // The constructor's flag only sets the first title and help tag; populate can flip
            // _isEdit later, depending on whether the chosen VLAN already exists.
            if (edit) {
                _title = "Edit SSL VLAN";
                setHelpTag("ssl_vlan_modify");
            }
            else {
                _title = "Add SSL VLAN";
                setHelpTag("ssl_vlan_add");
            }
            
            _device = device;
            _ssl    = ssl;
            construct();
        }
        
        private void construct() {            
            GroupBD vlanGrp = new GroupBD();            
            _vlan = new VLANSelectionPanel(!_isEdit, "VLAN", _device);
            _vlan.setVlanSelListener(this);
            _vlan.setLabelWidth("Destination IP Address");
            // VLANs already configured on the blade cannot be picked, so choosing an id in the
            // panel cannot select an existing entry.
            _vlan.preventSelection(_ssl.getSSLVlanIds(), "VLAN already configured on SSL Blade");
            vlanGrp.add(_vlan);            
            _ipAddress = new IPAddressFieldBD();
            _ipAddress.setAlias("IP Address");
            _ipAddress.setLabelWidth("Destination IP Address");            
            // The interface netmask offers the three listed masks; the route netmask below also
            // offers 255.255.255.255.
            _mask = new NetmaskComboField(new String[] { "255.0.0.0", "255.255.0.0", "255.255.255.0"});
            _mask.setLabelWidth("Destination IP Address");
            vlanGrp.add(_ipAddress);
            vlanGrp.add(_mask);
            
            _gateway = new IPAddressFieldBD();
            _gateway.setAlias("Gateway");
            _gateway.setLabelWidth("Destination IP Address");
            vlanGrp.add(_gateway);
            
            _admin = new BooleanFieldBD();
            _admin.setAlias("Make Admin VLAN");
            _admin.setLabelWidth("IP Address");
            vlanGrp.add(_admin);
            add(vlanGrp);                        
            
            add(constructRouteGroup());
            constructDialogButtons();
            setSize(310, 330);
        }
        
        private GroupBD constructRouteGroup(){
            GroupBD routeGroup = new GroupBD();
            routeGroup.setLabel("Route");
            
            _destIpAddress = new IPAddressFieldBD();
            _destIpAddress.setAlias("Destination IP Address");
            routeGroup.add(_destIpAddress);
            
            _destMask = new NetmaskComboField(new String[] { "255.0.0.0", "255.255.0.0", "255.255.255.0","255.255.255.255"});
            _destMask.setAlias("Destination Netmask");
            routeGroup.add(_destMask);
            
            _nextHop = new IPAddressFieldBD();
            _nextHop.setAlias("Next Hop");
            routeGroup.add(_nextHop);
            
            return routeGroup;
        }
        
        private void constructDialogButtons() {
            _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP)};
        }
        
        /**
         * Only the first id of the selection is used; a null array leaves every field as it is.
         */
        public void vlanSelected(int[] vlan, String panelId) {
            if(vlan != null){
                populate(vlan[0]);
            }                        
        }
        
        /**
         * The return value of isValidVlan is ignored, so a VLAN is rejected only through a
         * DiceException thrown by either check; only vlan[0] is checked.
         */
        public void preventVLAN(int[] vlan, String panelId) throws DiceException {
            _ssl.isValidVlan(vlan[0]); 
            ValidationUtils.checkForNonRecConfig(_device, _ssl, vlan[0]);        
        }
        
        void populate (int vlan){            
            _vlanId = vlan;
            // When the blade already has this VLAN, each stored value is copied into its field and
            // the dialog switches to edit mode; empty address strings are skipped so no IPAddress
            // is built from them, while both masks are set unconditionally.
            SSLVlan sslVlan = _ssl.getSSLVlan(_vlanId);
            String temp;
            if(sslVlan != null) {
                _vlan.setSelectedVLAN(String.valueOf(_vlanId));
                temp  = sslVlan.getIPAddress();
                if (temp.length() != 0)
                    _ipAddress.setVal(new IPAddress(temp));
                _mask.setVal(sslVlan.getIPMask());
                temp  = sslVlan.getGateway();                
                if (temp.length() != 0)
                    _gateway.setVal(new IPAddress(temp));
                temp = sslVlan.getRouteIpAddress();
                if(temp.length() != 0)
                   _destIpAddress.setVal(new IPAddress(temp));
                _destMask.setVal(sslVlan.getRouteIpMask());
                temp = sslVlan.getRouteGateway();
                if (temp.length() != 0)
                    _nextHop.setVal(new IPAddress(temp));
                _admin.setVal(sslVlan.isAdmin());
                _isEdit = true;
                _title = "Edit SSL VLAN";
            } 
            else {
                _isEdit = false;
                _vlan.setSelectedVLAN(String.valueOf(_vlanId));
            }            
        }
                    
        public void doOK() {             
            SSLVlan sslVlan = null;
            try{
                try {
                    // The id is parsed from the panel's current text, not taken from _vlanId; a
                    // null or non-numeric selection becomes a DiceException, which the outer
                    // handler shows.
                    _vlanId = Integer.parseInt(_vlan.getSelectedVLAN());
                } catch (Exception e) {
                    String errorString;
                    if (_vlan.getSelectedVLAN() != null)
                        errorString = "Invalid VLAN." + _vlan.getSelectedVLAN();
                    else
                        errorString = "Invalid VLAN.";
                    throw new DiceException(errorString);
                }   
                // The entry is built only from the dialog's fields.
                sslVlan = new SSLVlan(_vlanId);                
                // Only the IP address is required; mask, gateway and admin flag are copied as they
                // are, even when empty.
                if (_ipAddress.getStringVal() == null || _ipAddress.getStringVal().trim().length() == 0)
                {
                    throw new DiceException("Please specify a IP Address for the SSL VLAN.");
                }
                sslVlan.setIPAddress(_ipAddress.getStringVal());
                sslVlan.setIPMask(_mask.getStringVal());
                sslVlan.setGateway(_gateway.getStringVal());            
                sslVlan.setAdmin(_admin.getVal());    
                
                String destIp = _destIpAddress.getStringVal();
                String nextHop = _nextHop.getStringVal();
                if ((destIp != null && destIp.length() != 0) || (nextHop != null && nextHop.length() != 0)) {                    
                    sslVlan.setRouteIpAddress(_destIpAddress.getStringVal());
                    sslVlan.setRouteIpMask(_destMask.getStringVal());
                    sslVlan.setRouteGateway(_nextHop.getStringVal());
                }       
                // The verify call runs before any change is made. In add mode the VLAN is first
                // registered with the panel, then the entry is added, then the VLAN joins the
                // blade's allowed list.
                if (_isEdit) {
                    _ssl.verifyEditSSLVlan(sslVlan);
                    _ssl.editSSLVlan(sslVlan);
                }
                else {
                    _ssl.verifyAddSSLVlan(sslVlan);                    
                    _vlan.addNewCreatedVLAN(_vlan.getSelectedVLAN(), true);
                    _ssl.addSSLVlan(sslVlan);
                    _ssl.addAllowedVlan(_vlanId);
                }
            }
            catch (SSLAdminVlanException e) {              
                // The prompt offers to replace the blade's current admin VLAN; any answer other
                // than 0 returns and leaves the dialog open.
                if (UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION ,_engine.getMainFrame(), "SSL Error", e.getMessage()+". Do you want to replace it?") != 0)
                    return;              
                    // On confirmation the current admin VLAN loses its admin flag, and the same
                    // change is applied again, this time without a verify call.
                    _prevAdmin = _ssl.getAdminVlan();                                  
                    _ssl.getSSLVlan(_prevAdmin).setAdmin(false);
                    
                    try {
                        if (_isEdit)
                            _ssl.editSSLVlan(sslVlan);                            
                        else {
                            _vlan.addNewCreatedVLAN(_vlan.getSelectedVLAN(), true);
                            _ssl.addSSLVlan(sslVlan);
                            _ssl.addAllowedVlan(_vlanId);
                        }
                    } catch (DiceException e1) {
                        // If the retry fails, the error is shown and the dialog stays open.
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,_engine.getMainFrame(), "SSL Error", e1.getMessage());
                        return;
                    }
                }
            catch (DiceException e) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,_engine.getMainFrame(), "SSL Error", e.getMessage());
                return;
            }                        
            // Reached only when no error dialog was shown, so the dialog closes only after the
            // change has been applied.
            super.doOK();        
        } 
    }
