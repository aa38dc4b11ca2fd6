/*
 * Dialog for adding or editing one VLAN entry on a WebVPN blade, with fields for VLAN,
 * subinterface, IP address, netmask and an optional VRF. construct() builds the fields and
 * registers the dialog as the VLAN panel's listener. The panel then calls vlanSelected and
 * preventVLAN, and vlanSelected loads any existing entry for the chosen VLAN. doOK reads the
 * fields into a new WebVPNVlan and either verifies and edits it or verifies and adds it, according
 * to _isEdit. Any DiceException is shown in an error box, and doOK returns without calling
 * super.doOK().
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRFList;
import com.cisco.nm.dice.pkgs.features.vrf.ui.VRFSelector;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

public class WebVPNVlanDlg extends DialogBD implements VLANSelListener
{
     /* fields */
     Device             _device;
     C6KWebVPN          _webvpn;
     VLANSelectionPanel _vlan;
     StringFieldBD      _subInterface;
     IPAddressFieldBD   _ipAddress;
     NetmaskComboField  _mask;
     BooleanFieldBD     _vrfCheck;
     /**
      * Mirrors the VRF check box: the box's g$onChange sets it true when ticked and false when
      * cleared.
      */
     boolean            isVRF = false;
     /**
      * VLAN id last taken from populate or parsed in doOK; it stays 0 until one of those runs.
      */
     public int         _vlanId = 0;
     String             subInterface = "";
     /**
      * Chooses the edit or add path in doOK. The constructor sets it first, and populate
      * overwrites it depending on whether the blade already holds an entry for the chosen VLAN.
      */
     boolean            _isEdit = false;
     int                _prevAdmin = 0;
     VRFList            _vlist;
     VRF                _vrf;
     VRFSelector        _vrfSel;


     /* constructors */
     public WebVPNVlanDlg(C6KWebVPN        webvpn,
                          VRFList          vlist,
                          Device           device,
                          boolean          edit)
     {
          _isEdit = edit;
          if (edit) {
               _title = "Edit WebVPN VLAN";
               setHelpTag("ssl_vlan_modify");
          }
          else    {
               _title = "Add WebVPN VLAN";
               setHelpTag("ssl_vlan_add");
          }
          _device = device;
          _webvpn = webvpn;
          _vlist = vlist;
          // construct() runs after the fields are assigned because it reads _isEdit, _device and
          // _webvpn.
          construct();
     }


     private void construct() {
          GroupBD vlanGrp = new GroupBD();
          GroupBD vrfGrp = new GroupBD();
          vrfGrp._layoutMode = Orientation.HORIZONTAL;
          // The first argument is true only when the dialog was opened for adding.
          _vlan = new VLANSelectionPanel(!_isEdit, "VLAN", _device, 1);
          _vlan.setVlanSelListener(this);
          _vlan.setLabelWidth( "Destination IP Address" );
          // VLANs the blade already has are blocked in the picker and shown with this message.
          _vlan.preventSelection(_webvpn.getAssignedVlans(), "VLAN already configured on WebVPN Blade");
          _ipAddress = new IPAddressFieldBD();
          _ipAddress.setAlias( "IP Address" );
          _ipAddress.setLabelWidth( "SubInterface" );
          _subInterface = new StringFieldBD();
          _subInterface.setAlias( "SubInterface" );
          _subInterface.setWidth("SubInterface");
          _subInterface.setLabelWidth( "SubInterface  " );

          // The mask can only be one of these three values.
          _mask =
               new NetmaskComboField(new String[]{"255.0.0.0",
                                                  "255.255.0.0",
                                                  "255.255.255.0"});
          _mask.setLabelWidth( "Destination IP Address" );

          // Ticking the box enables the VRF selector. Clearing it disables the selector and blanks
          // its value, so the box and the selector stay in step.
          _vrfCheck = new BooleanFieldBD() {
               public void g$onChange() {
                    if( getVal() ) {
                       isVRF = true;
                       _vrfSel.setEnabled( true );
                    }
                    else {
                       isVRF = false;
                       _vrfSel.setEnabled( false );
                       _vrfSel.setVal( "" );
                    }
               }
          };

          _vrfCheck.setAlias("VRF");
          _vrfCheck.setLabelWidth("IP Address");
          vlanGrp.add(_vlan);
          vlanGrp.add(_subInterface);
          vlanGrp.add(_ipAddress);
          vlanGrp.add(_mask);
          vrfGrp.add(_vrfCheck, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setWeighty(1.0).setFill(FillType.VERTICAL));
          // Lists the blade's VRFs. When shown with no value, it clears the check box so the box
          // never claims a VRF that is not selected.
          _vrfSel = new VRFSelector(_webvpn.getVRFList(), _device, true) {
               public void g$onDisplay() {
                    if(_vrfSel.getVal() == null || _vrfSel.getVal().equals("")) {
                         _vrfCheck.setVal(false);
                    }
               }
          };
           vrfGrp.add(_vrfSel, new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
           vlanGrp.add(vrfGrp);
          
          add(vlanGrp);
          constructDialogButtons();
          setSize(350,250);
     }

     /**
      * On display, an unticked box leaves the selector disabled and empty, the same state the
      * box's onChange produces.
      */
     public void g$onDisplay() {
          if(!_vrfCheck.getVal()){
               _vrfSel.setEnabled(false);
               _vrfSel.setVal("");
          }
     }

     /**
      * creates the OK, Cancel & Help buttons
      */
     private void constructDialogButtons() {
          _buttons =
               new ButtonBD[] {
                    new StdButtonBD(ButtonType.OK),
                    new StdButtonBD(ButtonType.CANCEL),
                    new StdButtonBD(ButtonType.HELP),
               };
     }




     /**
      * Only the first selected VLAN is used, and a null selection is ignored.
      */
     public void vlanSelected(int[] vlan, String panelId )  {
          if( vlan != null )
               populate(vlan[ 0 ]);
     }

     /**
      * Only vlan[0] is checked. Either call can reject it by throwing DiceException.
      */
     public void preventVLAN(int[] vlan, String panelId ) throws DiceException {
          _webvpn.isValidVlan(vlan[0]);

          ValidationUtils.checkForNonRecConfig(_device,_webvpn,vlan[0]);

     }


     /**
      * Copies an existing blade entry into the fields and switches to edit mode, or switches to
      * add mode when the blade has no entry. For example, picking VLAN 20 that the blade already
      * holds loads its IP, mask, subinterface and any VRF.
      */
     void populate( int vlan ) {
          _vlanId = vlan;

          WebVPNVlan webvpnVlan = _webvpn.getWebVPNVlan(_vlanId);

          if ( webvpnVlan != null) {
               _vlan.setSelectedVLAN(String.valueOf(_vlanId));
               String temp = webvpnVlan.getIPAddress();
               // An empty stored IP leaves the IP field as it was.
               if ( temp.length() != 0 )
                     _ipAddress.setVal( new IPAddress(temp) );
               _mask.setVal(webvpnVlan.getIPMask());
               _subInterface.setVal(webvpnVlan.getSubInterface());
               String vrfEdit = webvpnVlan.getVRF();
               // The box is ticked only for a non-empty stored VRF. An empty VRF does not untick
               // it.
               if(vrfEdit != null && !vrfEdit.equals("")) {
                    _vrfCheck.setVal(true);
                    _vrfSel.setVal(webvpnVlan.getVRF());
               }
               _isEdit = true;
               _title = "Edit WebVPN VLAN";
          }
          else {
               _isEdit = false;
               _vlan.setSelectedVLAN(String.valueOf(_vlanId));
          }
     }


     public void doOK()  {

          WebVPNVlan webvpnvlan = null;

          try {
               // construct the request object before calling webvpn
               try {
                    // A non-numeric or null selection makes parseInt throw, and this is turned
                    // into a DiceException that carries the selected text when there is one.
                    _vlanId = Integer.parseInt(_vlan.getSelectedVLAN());
                    subInterface = _subInterface.getStringVal();
               } catch (Exception e) {
                    String errorString;
                    if ( _vlan.getSelectedVLAN() != null )
                         errorString = "Invalid VLAN." + _vlan.getSelectedVLAN();
                    else
                         errorString = "Invalid VLAN.";
                    throw new DiceException (errorString);
               }

               webvpnvlan = new WebVPNVlan(_vlanId, subInterface);
               // The IP address is required. The mask is not checked here.
               if(_ipAddress.getStringVal() == null || _ipAddress.getStringVal().trim().length() == 0) {
                    throw new DiceException("Please specify a IP Address for the SSL VLAN.");
               } else    {
                    webvpnvlan.setIPAddress(_ipAddress.getStringVal());
                    webvpnvlan.setIPMask(_mask.getStringVal());
                    // A VRF is attached only while the box is ticked.
                    if(_vrfCheck.getVal()) {
                         String vs = _vrfSel.getVal();
                         webvpnvlan.setVRF(vs);
                    }
                    // Verification runs before each change, so a rejected entry stops the sequence
                    // before the blade or the panel is modified. When adding, the VLAN is also
                    // registered as newly created in the panel and added to the blade's allowed
                    // VLANs.
                    if (_isEdit) {
                       _webvpn.verifyEditWebVPNVlan(webvpnvlan);
                       _webvpn.editWebVPNVlan(webvpnvlan);
                    }
                    else {
                       _webvpn.verifyAddWebVPNVlan(webvpnvlan);
                       _vlan.addNewCreatedVLAN(_vlan.getSelectedVLAN(), true );
                       _webvpn.addWebVPNVlan(webvpnvlan);
                       _webvpn.addAllowedVlan(_vlanId);
                    }
               }
            }
          catch (DiceException e) {
               // The error is shown and the early return skips super.doOK().
               UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                _engine.getMainFrame(),
                                                "WebVPN Error",
                                                e.getMessage() );
              return;
          }
          super.doOK();
    }
}
