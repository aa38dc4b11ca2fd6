/*
 * Dialog for editing how a NAM blade can be reached: its management VLAN, the HTTP and secure HTTP
 * ports, which of the two HTTP servers is on, and Telnet and SSH. The constructor builds the
 * fields and then fills them from the C6KNAM model. The dialog registers itself as the listener of
 * the VLAN panel, so preventVLAN lets the model reject a VLAN by throwing. On OK, doOK runs all of
 * the model's checks before it calls any setter. A failed check therefore leaves the model
 * unchanged and keeps the dialog open behind an error box.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KNAM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.DiceWarning;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FieldOptionSet;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class NAMAccessEditDlg extends DialogBD implements VLANSelListener {

    C6KNAM _nam;
    Device _device = null;
    BooleanFieldBD _httpServer;
    BooleanFieldBD _httpSecServer;
    IntegerFieldBD _httpPort;
    IntegerFieldBD _httpSecPort;
    BooleanFieldBD _telnet;
    BooleanFieldBD _ssh;
    VLANSelectionPanel _managementVLAN;

    /**
     * Nothing happens here; doOK reads the selected VLAN back from the panel instead.
     */
    public void vlanSelected( int[] vlan, String panelId ) { }
    
    public void preventVLAN( int[] vlan, String panelId )
	throws DiceException {
	
	 // Only the first element is checked, so the array must hold at least one VLAN.
	 _nam.validateManagementVLAN( vlan[0] );
    }
    
    public NAMAccessEditDlg( C6KNAM nam, Device device) {
        
        _title = "Edit NAM Access Details";
        setHelpTag("NAM_Edit_Access_Details");
        _nam = nam;
        _device = device;
        // construct must come first, because populate writes into the fields that construct
        // creates.
        construct();
        populate();
    }

    private void construct() {

	_managementVLAN = new VLANSelectionPanel( true, "Management VLAN", _device );
	_managementVLAN.setVlanSelListener( this );
	add(_managementVLAN);
        
	_httpPort = new IntegerFieldBD();
        _httpPort.setAlias("HTTP Port");
        _httpPort.setLabelWidth("HTTP Secure Port");
        _httpPort.setWidth("6500000");
        // Only the plain HTTP port gets a 1 to 65535 range on the field itself; the secure port is
        // range-checked only by validateHttpSecPort in doOK.
        _httpPort.setMin( 1 );
        _httpPort.setMax( 65535 );
	add(_httpPort);

	_httpSecPort = new IntegerFieldBD();
        _httpSecPort.setAlias("HTTP Secure Port");
        _httpSecPort.setWidth("6500000");
	add(_httpSecPort);

        GroupBD httpServer = new GroupBD();
        httpServer.setLabel("HTTP Server");
        httpServer._layoutMode = Orientation.HORIZONTAL;
       
	// The two server options are radio-style, and each handler clears the other option when its
	// own option becomes true, so at most one server ends up on. Turning one off does not turn the
	// other on, so both may be off.
	_httpServer = new BooleanFieldBD() {
                public void g$onChange() {
                    
                    if( this._value == true ) {
			_httpSecServer.setVal(false);
		    }
                }
            };
        _httpServer.setAlias("HTTP");
        _httpServer._options = new FieldOptionSet().incl(FieldOption.RADIO);
        httpServer.add(_httpServer);

	_httpSecServer = new BooleanFieldBD() {
                public void g$onChange() {
                    if( this._value == true ){
			_httpServer.setVal(false);  
		    }
                }
            };
        _httpSecServer._options = new FieldOptionSet().incl(FieldOption.RADIO);
	_httpSecServer.setAlias("Secure HTTP");
	httpServer.add(_httpSecServer);
        add(httpServer);
        
        
        GroupBD protocolGroup = new GroupBD();
        protocolGroup.setLabel("Protocols");
        protocolGroup._layoutMode = Orientation.HORIZONTAL;

        
        // Telnet and SSH are plain independent checkboxes, and both may be on at once.
        _telnet = new BooleanFieldBD();
	_telnet.setAlias("Telnet");
	protocolGroup.add(_telnet);

	_ssh = new BooleanFieldBD();
	_ssh.setAlias("SSH");
	protocolGroup.add(_ssh);
        add(protocolGroup);
        
        constructDialogButtons();        
    }
    
    private void constructDialogButtons() {
    
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
    }

    void populate() { 
	
	_httpServer.setVal(_nam.getHttpServer());
	_httpSecServer.setVal(_nam.getHttpSecServer());
	_httpPort.setVal(_nam.getHttpPort());
	_httpSecPort.setVal(_nam.getHttpSecPort());
	_telnet.setVal(_nam.getTelnet());
	_ssh.setVal(_nam.getSSH());
	
	// Without crypto, the secure server and SSH are greyed out and the secure port is read-only.
	// Their model values are still shown and are still written back by doOK.
	if( ! _nam.isCryptoEnabled() ) {
	
	    _httpSecServer.setEnabled(false);
	    _ssh.setEnabled(false);
	    _httpSecPort._options.incl(FieldOption.READONLY);
	}
        
	// A VLAN of 0 from the model means none is set, so the panel is left with no selection; doOK
	// maps 0 back to removeManagementVLAN.
	if( _nam.getManagementVLAN() != 0 ) {
	    
	    _managementVLAN.setSelectedVLAN( String.valueOf(_nam.getManagementVLAN()) );
	}
    }
   
    public void doOK() {
       
	try {
	    // A null check comes before intValue, so an empty value produces a message instead of a
	    // NullPointerException from unboxing.
	    if( _httpPort.getVal() == null ) {
        
		throw new DiceException( "Please specify an HTTP Port.");
	    }
       
	    _nam.validateHttpPort( _httpPort.getVal().intValue() );
	    
	    if( _httpSecPort.getVal() == null ) {
        
		throw new DiceException( "Please specify an HTTP Secure Port.");
	    }
               
	    _nam.validateHttpSecPort( _httpSecPort.getVal().intValue() );
	    
	    // The server flags are validated after both ports, and still before any setter is called.
	    _nam.validateSetHttpServer( _httpServer.getVal() );
	    _nam.validateSetHttpSecServer( _httpSecServer.getVal() );
	    
	    // vlanId stays 0 when nothing is selected, and that later leads to removeManagementVLAN.
	    int vlanId = 0;

	    if( _managementVLAN.getVal() != null ) {

		try{
		    // A selection that cannot be parsed becomes 0, which is still passed to
		    // completeValidateManagementVLAN.
		    vlanId = Integer.parseInt(_managementVLAN.getSelectedVLAN());
		} catch( Exception e ){
		    vlanId = 0;
		}

		try {
		    _nam.completeValidateManagementVLAN(vlanId);
		} catch( DiceWarning e ) {
		    
		    // A warning is shown as a yes/no question. Any answer other than Yes returns without
		    // saving and leaves the dialog open, while Yes goes on to save.
		    UIDMessageDialog messageBox = new UIDMessageDialog(UIDMessageDialog.QUESTION, 
								       _engine.getMainFrame(), "NAM Error", 
								       e.getMessage());
		    
		    if( messageBox.getReturnValue() != UIDMessageDialog.YES_CLICKED ) {
			return;
		    }
		}
	    }
       
	    // Setters are reached only after every check above has passed, so the model never gets a
	    // partial update from a rejected entry.
	    _nam.setHttpServer( _httpServer.getVal() );
	    _nam.setHttpSecServer( _httpSecServer.getVal() );
	    _nam.setHttpPort( _httpPort.getVal() );
	    _nam.setHttpSecPort( _httpSecPort.getVal() );
	    _nam.setTelnet( _telnet.getVal() );
	    _nam.setSSH( _ssh.getVal() );
	    
	    // For example, a selection of "10" calls setManagementVLAN(10), while no selection or an
	    // unparsable one calls removeManagementVLAN.
	    if( vlanId != 0) {
		_nam.setManagementVLAN(vlanId);
	    } else {
		_nam.removeManagementVLAN();
	    }
	
	}  catch( DiceException e ) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
                                             _engine.getMainFrame(),"NAM Error", e.getMessage());

	    // Returning before super.doOK keeps the dialog open with the user's input, so it can be
	    // corrected.
	    return;
	}
	super.doOK();
    }
}
