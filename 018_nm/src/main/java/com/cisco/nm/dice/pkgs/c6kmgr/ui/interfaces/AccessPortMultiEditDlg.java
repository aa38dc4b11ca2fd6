/*
 * Provides a dialog that applies one set of access-port settings to several L2Access ports at
 * once. Each setting field starts blank. save applies a setting to every selected port only when
 * the user gave it a value, so a blank field leaves each port's own value in place. Shared
 * interface fields go through PortMultiEditGrp. The access VLAN is checked against all ports
 * together through the interface model before any value is written.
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
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortSecurityViolation;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class AccessPortMultiEditDlg extends DialogBD implements VLANSelListener {
  VLANSelectionPanel _accessVlan;
  ComboFieldBD _portSec;
  IntegerFieldBD _maxMac;
  ComboFieldBD _violation;
  InterfaceModel _im;
  Device _device;
  public L2Access[] _intfs; // selected ports

  PortMultiEditGrp _intfEditGrp;

  public AccessPortMultiEditDlg(InterfaceModel im, L2Access[] ps, Device device) {
    super();
    _title = "Edit Multiple Ports " ;
    _im     = im;
    _intfs = ps;
    _device = device;
    setSize( 300, 540 );
    setSize(ClientType.SOL, 300, 590);
    
    _intfEditGrp = new PortMultiEditGrp(im, ps, device );
    
    _accessVlan = new VLANSelectionPanel(true,"Access VLAN", _device);
    _accessVlan.setVlanSelListener( this );
    
    // Port security is a three-way choice: Enabled, Disabled, or the blank entry added by
    // createComboField, which means no change.
    _portSec = createComboField("Port Security", new String[] {"Enabled", "Disabled"},"   Disabled   ");
    // Starts empty, so a null value in save means the maximum is left unchanged.
    _maxMac = IntegerFieldBD.create("Maximum MAC Addresses", null);
    _maxMac.setWidth("   1024  ");
    
    // The entries are the violation descriptions; save maps the chosen text back to an enum value
    // through a lowercase lookup.
    _violation = createComboField("Violation Policy",
                                  new String[] {PortSecurityViolation.protect.getDescr(),
                                                PortSecurityViolation.restrict.getDescr(),
                                                PortSecurityViolation.shutdown.getDescr()},
                                  "   restrict      " );
  
    add( _intfEditGrp._grp1.getComponents() );
    add( _accessVlan );
    add(_portSec);
    add(_maxMac);
    add( _violation );
   
    add( _intfEditGrp._grp2.getComponents() );

    StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
    helpBtn.setHelpTag("ports_access_multi_edit");
    
    _buttons = new ButtonBD[] {
      new StdButtonBD(ButtonType.OK),
      new StdButtonBD(ButtonType.CANCEL),
      helpBtn};
  }

  /**
   * Builds a non-editable combo holding vals plus a trailing blank entry, which is selected at
   * first. A null vals gives a disabled combo holding only the blank.
   */
  private ComboFieldBD createComboField(String alias, String[] vals, String wid) {
    ComboFieldBD cf = new ComboFieldBD();
    cf.setAlias(alias);
    cf.setWidth(wid);
    cf._options.incl(FieldOption.UNEDITABLE);
    if (vals == null) {
      cf.setEnabled(false);
    } else {
      cf.add(vals);
    }
    // empty entry means "leave unchanged"
    cf.add("");
    cf.setVal("");
    return cf;
  }
    
  /**
   * The checks, including the VLAN validation and the user's answer, come before setValuesInIntfDM
   * and the per-port loop. A DiceException from any check therefore stops save before any port is
   * written and is rethrown as a UIDException.
   */
  public void save() throws Exception {
    try {
      _intfEditGrp.validateValues();
      
      int av = 1;
      int portSecMac;
      PortSecurityViolation portSecVio;

      // a value is only applied when one was chosen
      boolean psChange = false;
      boolean portSec = false;
      String  portSecStr = _portSec.getStringVal();
      // E.g. 'Enabled' sets psChange and portSec to true, 'Disabled' sets psChange with portSec
      // false, and the blank entry leaves both false.
      if (portSecStr.length() > 0) {
	if (portSecStr.equals("Enabled"))
	  portSec = true;

	psChange = true;
      }
      
      boolean psmChange = false;
      Integer portSecMacVal = _maxMac.getVal();
      if (portSecMacVal != null) {	  
	portSecMac = portSecMacVal.intValue();
	L2Access.validatePortSecMaxMacAddr(portSecMac);
	psmChange = true;
      } else {
	// Zero is only a placeholder; with psmChange false it is never applied.
	portSecMac = 0;
      }

      boolean psvChange = false;
      String  psvVal = _violation.getStringVal();
      if (psvVal != null && psvVal.length() > 0) {
	// The chosen description is lowercased before the lookup.
	portSecVio = PortSecurityViolation.lookupEnum(psvVal.toLowerCase());
	psvChange = true;
      } else {
	portSecVio = null;
      }

      boolean avChange = false;
      // Unlike the single-port dialog, the default of 1 is never applied here, because avChange is
      // set only when a VLAN was picked.
      av = 1;
      String avStr = _accessVlan.getSelectedVLAN();
      if ( avStr != null && avStr.length() > 0 ) {
        av = Integer.parseInt( avStr );
	avChange = true;
      }
      
      try {
        // One call checks the VLAN against all selected ports.
        if (avChange)
          _im.validateAccessVlan( _intfs, av );
      } catch( DiceWarning warn ) {
        String warnMsg = MessageFormat.format("You could experience problems if you assign VLAN {0} as access VLAN.\n",
                                              new String[]{avStr});
        int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                                                         getEngineIf().getMainFrame(),
                                                         "Edit Access Port Warning",
                                                         warnMsg + warn.getMessage() + "\n" +
                                                         "Continue with Access VLAN assginment?");
        // user declined
        if ( returnVal == UIDMessageDialog.NO_CLICKED )
          avChange = false;
      }
      
      _intfEditGrp.setValuesInIntfDM();
      
      int n = _intfs.length;
      for( int i=0; i<n; i++ ) {
        L2Access ap = _intfs[i];

	// Each flag decides on its own whether its setting is written. E.g. if only a maximum of 10
	// was entered, only setPortSecMaxMacAddresses(10) runs for each port.
	if (avChange) {
	  _accessVlan.addNewCreatedVLAN(avStr, true);
	  ap.setAccessVlan( av );
	}
	
	if (psChange) 
	  ap.setPortSecEnabled(portSec);

	if (psmChange) 
	  ap.setPortSecMaxMacAddresses(portSecMac);

	if (psvChange) 
	  ap.setPortSecViolation(portSecVio); 
      }      
    } catch (DiceException ex) {
      throw new UIDException( "Edit Multiple Ports Error", ex );
    }
  }

  /**
   * Validates the first chosen id against all selected ports, as save does; a DiceWarning is only
   * logged.
   */
  public void preventVLAN(int[] vlan, String panelId) throws DiceException{
    if(vlan==null || vlan.length<=0)
      return;

    try {
      _im.validateAccessVlan( _intfs, vlan[0] );
    } catch( DiceWarning warn ) {
      Log.println("Should warn when VLAN " + vlan[0] + " is selected." );
    }
  }

  /**
   * Logs the first selected id when verbose; save reads the selection from the panel itself.
   */
  public void vlanSelected(int[] vlan, String panelId){
    
    if(vlan==null || vlan.length<=0)
      return;

    if (Env.verbose) {
      Log.println("user has selected vlan : " + vlan[0] );
    }
  }
}
