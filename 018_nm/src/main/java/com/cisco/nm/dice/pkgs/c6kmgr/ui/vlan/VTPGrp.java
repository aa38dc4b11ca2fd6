/*
 * Shows the device's VTP settings as read-only fields in a labelled group. An Edit button opens
 * VTPEditDlg on the same VlanModel and then reloads the fields through updateData. Enum settings
 * are shown by their getDescr() text, and a null setting is shown as null instead of failing.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;

//-----------------------------------------------------------------------
public class VTPGrp extends GroupBD
{
  Device _device;
  VlanModel _vm;
  GroupBD       _grp;
  StringFieldBD _domain;
  StringFieldBD _password;
  StringFieldBD  _mode;
  StringFieldBD _pruning;
  StringFieldBD  _version;
  StdButtonBD   _editBtn;
  VTPEditDlg     _editDlg;

  //-----------------------------------------------------------------------
  public VTPGrp (Device device)
  {
    super();
    _device=device;
    // The model is looked up once and shared with every edit dialog this group opens, so what
    // those dialogs write is what updateData reads back.
    _vm=(VlanModel)_device.lookupModel(VlanModel.class);
    construct();
  }

  //-----------------------------------------------------------------------
  private void construct () 
  {
    _grp = new GroupBD();
    _grp.setLabel("VLAN Trunking Protocol (VTP)");
    String mode = null;
    if(_vm.getVTPMode() != null)
      mode = _vm.getVTPMode().getDescr();
    _mode=createStringFieldBD("Mode",mode);
    _domain=createStringFieldBD("Domain Name",_vm.getVTPDomain());
    _password=createStringFieldBD("Password",_vm.getVTPPassword());
    String v2mode  = null;
    if(_vm.getVTPV2Mode() != null)
      v2mode = _vm.getVTPV2Mode().getDescr();
    _version=createStringFieldBD("V2 Mode",v2mode);
         
    String pruningMode = null;
    if(_vm.getVTPPruning() != null)
      pruningMode = _vm.getVTPPruning().getDescr();
    _pruning=createStringFieldBD("Pruning",pruningMode);
    _grp.add(_mode);
    _grp.add(_domain);
    _grp.add(_password);
    _grp.add(_version);
    _grp.add(_pruning);
    _editBtn = new StdButtonBD(ButtonType.EDIT)
    {
      public void m$action()throws Exception {
        // A new dialog is built on each click, so its fields start from the model's current
        // values.
        VTPEditDlg vtpDlg = new VTPEditDlg(_vm);
        vtpDlg.open();
        int closeStatus = vtpDlg.getAction();
        // A close status of 1 returns without refreshing; any other status reloads all five fields
        // from the model.
        if(closeStatus == 1)
          return;
        updateData();
      }
    };
   
    _grp.add(_editBtn, new LayoutConstraints()
        .setGridx(1).setGridy(6)
        .setGridheight(1).setGridwidthRemainder()
        .setWeighty(1.0).setWeightx(1.0)
        .setAnchor(AnchorType.NORTHEAST)
        .setFill(FillType.NONE)
        .setInsets(2, 2, 2, 2));
    add(_grp);
    setHelpTag("vtp_view");
  }

  private StringFieldBD createStringFieldBD(String alias, String val) {
    StringFieldBD sf =StringFieldBD.create(alias,val);
    // Adding READONLY to the field options makes each field built here display-only, so changes go
    // through the edit dialog.
    sf._options.incl(FieldOption.READONLY); 
    return sf;
  }
 //-----------------------------------------------------------------------
  public void updateData()
  {
     // Uses the same null handling as construct(): a missing mode, V2 mode or pruning value
     // becomes null rather than a getDescr() call on null.
     _mode.setVal(_vm.getVTPMode() != null ? _vm.getVTPMode().getDescr() : null);
     _domain.setVal(_vm.getVTPDomain());
     _password.setVal(_vm.getVTPPassword());
     _version.setVal(_vm.getVTPV2Mode() != null ? _vm.getVTPV2Mode().getDescr() : null);
     _pruning.setVal(_vm.getVTPPruning() != null ? _vm.getVTPPruning().getDescr() : null);
  }
}
