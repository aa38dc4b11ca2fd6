/*
 * Provides a dialog for editing one access port. It combines the shared interface fields from
 * InterfaceEditGrp, an access VLAN picker, and a port security checkbox that enables or disables
 * the maximum MAC and violation policy fields. save validates the input, may ask the user to
 * confirm a VLAN that raised a warning, then writes the values into the L2Access and passes it to
 * the interface model's editIntf. As a VLANSelListener, the dialog is called back by the VLAN
 * panel to check or log the chosen VLAN.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.DiceWarning;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortSecurityViolationField;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class AccessPortEditDlg extends DialogBD implements VLANSelListener {
  public L2Access _ap = null;
 
  InterfaceModel _im;
  Device _device;
  VLANSelectionPanel _accessVlan;
  VariantBD _ifPortSec;
  PortSecurityViolationField _violatePolicy;
  IntegerFieldBD _maxMac;
  InterfaceEditGrp _intfEditGrp;
 
  /**
     Constructor for AccessPortEditDlg
     @param im InterfaceModel 
     @param ap L2Access
     @param device Device 
  */
  public AccessPortEditDlg(final InterfaceModel im, final L2Access ap, final Device device) {
    super();
    _title = "Edit Access Port ";        
    _im = im;
    _ap = ap;
    _device = device;
    // Ports where link negotiation applies get a taller dialog: 500 instead of 475, and 555
    // instead of 525 on the SOL client.
    if (ap.isLinkNegotiationApplicable()) {
	setSize( 300, 500);
	setSize(ClientType.SOL, 300, 555);
    } else {
	setSize( 300, 475);
	setSize(ClientType.SOL, 300, 525);
    }
    
    _intfEditGrp= new InterfaceEditGrp( im, ap );

    _accessVlan = new VLANSelectionPanel(true,"Access VLAN", _device);
    _accessVlan.setVlanSelListener( this );
    // Preselects the port's current access VLAN, so saving without a change keeps the same value.
    _accessVlan.setSelectedVLAN(_ap.getAccessVlanAsStr());

    // port security checkbox; enables the max MAC and violation fields
    _ifPortSec = new VariantBD()  {
      // Runs on each toggle. The two fields it touches are assigned later in the constructor, but
      // they are only read when the event fires.
      public void
          g$onChange() {
        if (getVal() == true) {
          _maxMac.setEnabled( true );
          _violatePolicy.setEnabled( true );
        } else {
          _maxMac.setEnabled( false );
          _violatePolicy.setEnabled( false );
        }
        return;
      }
      // Applies the same rule when the dialog is shown, so the fields match the initial checkbox
      // value read from the port.
      public void g$onDisplay() {
	if (getVal() == true) {
          _maxMac.setEnabled( true );
          _violatePolicy.setEnabled( true );
        } else {
          _maxMac.setEnabled( false );
          _violatePolicy.setEnabled( false );
        }
        return;
      }

      // tighter spacing (2,2,2,2) around the checkbox than the standard one
      public void adjustConstraints() {
	
	_layoutConstraints.setInsets(2,2,2,2);
      }
    };

    _ifPortSec._alias = "Port Security";

    _ifPortSec.setVal(_ap.isPortSecEnabled());

    _maxMac=IntegerFieldBD.create("Maximum MAC Addresses", _ap.getPortSecMaxMacAddresses() );
    _maxMac.setWidth("x1025x");
    
    _violatePolicy = PortSecurityViolationField.create("Violation Policy",
                                                       _ap.getPortSecViolation());
    _violatePolicy.setWidth("xrestrict x");

    // fields grouped under the port security checkbox
    GroupBD portSecGrp = new GroupBD();
    portSecGrp.add(_maxMac);
    portSecGrp.add(_violatePolicy);
    GroupBD[] grp = {portSecGrp};    
    _ifPortSec.setGroups(grp);
    
    // Layout order: first shared group, access VLAN, second shared group, then port security with
    // its nested fields.
    add(_intfEditGrp._grp1.getComponents());
    add(_accessVlan);
    add(_intfEditGrp._grp2.getComponents());
    add(_ifPortSec);
    StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
    helpBtn.setHelpTag("ports_access_edit");

    _buttons = new ButtonBD[] { new StdButtonBD( ButtonType.OK ), 
                                    new StdButtonBD( ButtonType.CANCEL ),
                                    helpBtn};
  }
  
  /**
   * The checks run before setValuesInIntfDM and the setters, so a failing check stops save before
   * any value is written. A DiceException becomes a UIDException titled for this dialog, and
   * editIntf is reached only when nothing threw.
   */
  public void save() throws Exception {  
    try {
      _intfEditGrp.validateValues();
      
      Integer portSecMacVal = _maxMac.getVal();
      // An empty maximum is rejected rather than defaulted; the range check is done by L2Access.
      if (portSecMacVal == null)
        throw new DiceException("Maximum MAC Addresses must be specified.");
      int portSecMac = portSecMacVal.intValue();
      L2Access.validatePortSecMaxMacAddr(portSecMac);
      // With no VLAN selected, av stays 1. E.g. an empty picker on a port in VLAN 5 gives 5 != 1,
      // so VLAN 1 is validated and then set.
      int av = 1;
      String avStr = _accessVlan.getSelectedVLAN();
      boolean avChange = true;
      if ( avStr!=null && avStr.length()>0 ) {
        // Non-numeric text throws NumberFormatException, which the DiceException handler below
        // does not wrap.
        av = Integer.parseInt( avStr );
      }
      
      try {
        // no validation is needed if the selected access vlan equals the current access vlan
        if (_ap.getAccessVlan() != av)
          _ap.validateSetAccessVlan( av );
      }  catch( DiceWarning warn ) {
        String warnMsg = MessageFormat.format("You could experience problems if you assign VLAN {0} as access VLAN.\n",
                                              new String[]{avStr});
        // Answering No keeps the port's current access VLAN while the dialog's other values are
        // still saved.
        int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                                                         getEngineIf().getMainFrame(),
                                                         "Edit Access Port Warning",
                                                         warnMsg + warn.getMessage() + "\n" +
                                                         "Continue with Access VLAN assginment?");
        // user declined
        if ( returnVal == UIDMessageDialog.NO_CLICKED )
          avChange = false;
      }
      
      // Writes the shared interface fields only after the checks above have passed.
      _intfEditGrp.setValuesInIntfDM();
      // only newly selected vlans are added
      if (_ap.getAccessVlan() != av )
        _accessVlan.addNewCreatedVLAN(avStr, true);
      if (avChange) { 
	_ap.setAccessVlan(av);
      }
      
      // Port security values are saved even when the checkbox is off; the disabled fields keep
      // their values.
      _ap.setPortSecEnabled(_ifPortSec.getVal());
      _ap.setPortSecMaxMacAddresses(portSecMac);
      _ap.setPortSecViolation(_violatePolicy.getVal());
      
    } catch (DiceException ex) {
      throw new UIDException("Edit Access Port Error", ex);
    }
    _im.editIntf( _ap );
  }

  /**
   * Called by the VLAN panel with the chosen ids, of which only the first is checked. A
   * DiceWarning is only logged; any other DiceException from the port's validation propagates to
   * the caller.
   */
  public void preventVLAN(int[] vlan, String panelId) throws DiceException{
    if(vlan==null || vlan.length<=0)
      return;
      
   try {
       _ap.validateSetAccessVlan(vlan[0]);
        }catch(DiceWarning warn){
          Log.println("Warning should be displayed when you select vlan " + vlan[0]);
        } 
    }
    

    /**
     * Only logs the first selected id, and only when verbose logging is on; save reads the
     * selection back from the panel.
     */
    public void vlanSelected(int[] vlan, String panelId){
      
      if(vlan==null || vlan.length<=0)
	return;
      if (Env.verbose) {
	Log.println("user has selected vlan : " + vlan[0] );
      }
    }

}
