/*
 * Builds the "Modify VLAN" dialog: the create overloads wrap a new instance through
 * Device.getEffDialogDD, with the shorter one passing a null context, and the constructor stores
 * its six arguments. m$construct then sets the title and adds one category whose named group is
 * Group_ConfigCreateVLANGrp, the same group the create dialog uses, here given the VLAN to edit.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN.Group_ConfigCreateVLANGrp;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.Cancel_flag;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_ModifyVlanDlg extends DialogDD implements GeneratedIf {

  private static final boolean isADP = false;

  public static DialogDD create(DeviceContext v$dc0,
                                int p$d_id,
                                int p$vlan_id,
                                int p$pkg_type,
                                Object[] p$Vlan_no,
                                Object[] p$Vlan_name,
                                Cancel_flag p$is_cancel) throws Exception {
    return Device.getEffDialogDD(new Dialog_ModifyVlanDlg(v$dc0, p$d_id, p$vlan_id, p$pkg_type, p$Vlan_no, p$Vlan_name, p$is_cancel));
  }

  public static DialogDD create(int p$d_id,
                                int p$vlan_id,
                                int p$pkg_type,
                                Object[] p$Vlan_no,
                                Object[] p$Vlan_name,
                                Cancel_flag p$is_cancel) throws Exception {
    return Device.getEffDialogDD(new Dialog_ModifyVlanDlg(null, p$d_id, p$vlan_id, p$pkg_type, p$Vlan_no, p$Vlan_name, p$is_cancel));
  }

  public int d_id;
  /**
   * The VLAN being edited; it fills the second group argument, which Dialog_CreateVlanDlg sets to
   * 0.
   */
  public int vlan_id;
  public int pkg_type;
  public Object[] Vlan_no;
  public Object[] Vlan_name;
  public Cancel_flag is_cancel;

  public Dialog_ModifyVlanDlg(DeviceContext v$dc0,
                              int p$d_id,
                              int p$vlan_id,
                              int p$pkg_type,
                              Object[] p$Vlan_no,
                              Object[] p$Vlan_name,
                              Cancel_flag p$is_cancel) throws Exception {
    super(v$dc0);
    this.d_id = p$d_id;
    this.vlan_id = p$vlan_id;
    this.pkg_type = p$pkg_type;
    // The arrays and the cancel flag are stored as the caller's own references, so the group works
    // on the same objects the caller holds.
    this.Vlan_no = p$Vlan_no;
    this.Vlan_name = p$Vlan_name;
    this.is_cancel = p$is_cancel;
  }

  protected DialogDD m$construct() throws Exception {
    _descriptor = Descriptor._Object;
    _dialog = this;
    _title = "Modify VLAN";
    h$setCategories(
      new CategoryDD[]{
        new CategoryDD(_dialog, "", "", "cvcat:cvcat_vtp_modify"){
	  protected void m$construct() throws Exception {
            // Arguments go in the order d_id, vlan_id, pkg_type, Vlan_no, Vlan_name, is_cancel,
            // one for each stored field.
            h$setNamedGroup(new Group_ConfigCreateVLANGrp(_thisElement,new ElmtConstrArg())
                            ._$acceptCArgs(d_id, vlan_id, pkg_type, Vlan_no, Vlan_name, is_cancel));
	  }
        }
      }
    );
    return this;
  }
}
