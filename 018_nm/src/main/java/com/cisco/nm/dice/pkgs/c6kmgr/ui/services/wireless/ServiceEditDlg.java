/*
 * Dialog for the WLSM blade's service settings: control VLAN, control IP and mask, gateway, WLSE
 * address, and client and infrastructure authentication lists. Fields are prefilled from the blade
 * only when its state is FULLYPOPULATED. doOK checks the required inputs, builds a WLSMVlan and
 * writes every setting to the blade. A DiceException is shown in an error box, and doOK returns
 * without calling super.doOK().
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSMVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Netmask;

public class ServiceEditDlg extends DialogBD  implements VLANSelListener
{
    
    C6KWLSM _wlsm;
    Device _device;  
    // ip properties of main window
    VLANSelectionPanel     _ctrlVlan;
    IPAddressFieldBD       _ctrlIP;
    NetmaskComboField      _mask;
    IPAddressFieldBD       _gateway;
    IPAddressFieldBD       _wlseIP;
    AuthenListSelector     _clientAuth;
    AuthenListSelector     _infraAuth;

    public ServiceEditDlg( C6KWLSM wlsm, Device device) 
    {
        _title = "Edit Service Details";
        _wlsm = wlsm;
        _device = device;
        setHelpTag("wlsm_service_edit");
        construct();
    }
    
    public void construct() 
    {
        GroupBD properties = new GroupBD();
        
        // Control vlan
        _ctrlVlan = new VLANSelectionPanel( true, "Control VLAN", _device );
        _ctrlVlan.setWidth( "2334" );
        // The dialog listens to the panel so that preventVLAN can reject a VLAN before it is
        // chosen.
        _ctrlVlan.setVlanSelListener( this );
        properties.add( _ctrlVlan );
        
        // Control IP        
        _ctrlIP = new IPAddressFieldBD();
        _ctrlIP.setAlias( "Control IP: " );
        properties.add( _ctrlIP );
        
        // Control subnet mask
        _mask = new NetmaskComboField(new String[] {"255.0.0.0", 
                                                    "255.255.0.0",
                                                    "255.255.255.0"});
        _mask.setAlias( "Mask: " );
        properties.add( _mask );        
        
        // Gateway ip
        _gateway = new IPAddressFieldBD();
        _gateway.setAlias( "Gateway: ");
        properties.add( _gateway );

        // Wlse ip
        _wlseIP = new IPAddressFieldBD();
        _wlseIP.setAlias( "WLSE IP Address: ");
        properties.add( _wlseIP );
     
        // Client authentication list selector & Infrastructure authentication list selector
        _clientAuth = new AuthenListSelector(_device, _wlsm,"Client Authentication List");
        _infraAuth = new AuthenListSelector(_device, _wlsm,"Infrastructure Authentication List");
        GroupBD authGrp = new GroupBD();
        authGrp.setLabel("Authentication Lists");
        authGrp.add(_infraAuth);
        authGrp.add(_clientAuth);
        properties.add(authGrp);
        
        // if already configured set display values
        if( _wlsm.getState() == BladeState.FULLYPOPULATED ) 
        {
            // A control VLAN of 0 or below leaves the VLAN panel unselected.
            if( _wlsm.getControlVLAN() > 0 )
            	_ctrlVlan.setSelectedVLAN( String.valueOf( _wlsm.getControlVLAN() ) );
            _ctrlIP.setVal( _wlsm.getControlIP() );
            // The stored mask is passed to the combo field as its String form.
            _mask.setVal( String.valueOf( _wlsm.getControlMask() ) );
            _gateway.setVal( _wlsm.getGateway() );
            _wlseIP.setVal( _wlsm.getWlseIpAddress() );
            _clientAuth.setAuthenListName(_wlsm.getClientAuthenticationList());
            _infraAuth.setAuthenListName(_wlsm.getInfrastructureAuthenticationList());
        }
        add( properties );
        constructDialogButtons();
    }

    /**
     * creates the OK, Cancel & Help buttons
     */
    private void constructDialogButtons()
    {
        _buttons = new ButtonBD[] {
            new StdButtonBD( ButtonType.OK ),
            new StdButtonBD( ButtonType.CANCEL ),
            new StdButtonBD( ButtonType.HELP ),
        };
    }

    /**
     * Nothing happens on selection; doOK reads the chosen VLAN itself.
     */
    public void vlanSelected(int[] vlan, String panelId )  
    {
    }
    
    public void preventVLAN(int[] vlan, String panelId ) throws DiceException
    {
        // Only the first VLAN is checked, and a DiceException rejects it.
        ValidationUtils.checkForNonRecConfig( _device, _wlsm, vlan[0] );
    }    

    public void doOK()  
    {
        try 
        {
            // create wlsmvlan obj
            if( _ctrlVlan.getSelectedVLAN() == null )
                throw new DiceException("Please enter a value for Control VLAN");
            
            int cvid = Integer.parseInt( _ctrlVlan.getSelectedVLAN() );
            WLSMVlan wvlan = new WLSMVlan( cvid );
            
            // The control IP is required, and a blank text counts as missing.
            if( _ctrlIP.getVal() == null ||
                _ctrlIP.getStringVal().trim().length() == 0 )
                throw new DiceException("Please specify a IP Address for the control VLAN");
            else
                wvlan.setIPAddress( _ctrlIP.getVal() );   
            
            // The mask is required and is turned into a Netmask object.
            if( _mask.getStringVal() == null ||
                _mask.getStringVal().trim().length() == 0 )
                throw new DiceException("Please specify a network mask for the control VLAN");
            else
                wvlan.setIPMask( new Netmask(_mask.getStringVal()) );
                    
            // The gateway is optional and is set only when the field holds a value.
            if( _gateway.getVal() != null )
                wvlan.setGateway( _gateway.getVal() );

            // After the control VLAN is set, the WLSE address and both list names are written as
            // they stand. A name is null when its selector was never set.
            _wlsm.setControlVLAN( wvlan );
            _wlsm.setWlseIpAddress( _wlseIP.getVal() );
            _wlsm.setClientAuthenticationList(_clientAuth.authListName);
            _wlsm.setInfrastructureAuthenticationList(_infraAuth.authListName);
            // The control VLAN is registered as newly created in the panel only after every blade
            // setter has run.
            _ctrlVlan.addNewCreatedVLAN( _ctrlVlan.getSelectedVLAN(), true );
        }                
        catch (DiceException e) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                             _engine.getMainFrame(),
                                             "WLSM Error",
                                             e.getMessage() );
            return;
        }
        
        super.doOK();        
    }
}
