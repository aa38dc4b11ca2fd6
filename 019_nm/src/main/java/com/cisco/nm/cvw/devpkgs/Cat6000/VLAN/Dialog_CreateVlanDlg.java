/*
 * Builds the "Create VLAN" dialog, which shares Group_ConfigCreateVLANGrp with the modify dialog
 * in this package. The create overloads build an instance, with a null context in the shorter one,
 * and pass it through Device.getEffDialogDD. The constructor only stores its arguments.
 * m$construct then sets the title and adds one category whose named group receives those stored
 * values.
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

public class Dialog_CreateVlanDlg extends DialogDD implements GeneratedIf {

  private static final boolean isADP = false;

  public static DialogDD create(DeviceContext v$dc0,
                                int p$domain_idx,
                                int p$pkg_type,
                                Object[] p$Vlan_no,
                                Object[] p$Vlan_name,
                                Cancel_flag p$is_cancel) throws Exception {
    return Device.getEffDialogDD(new Dialog_CreateVlanDlg(v$dc0, p$domain_idx, p$pkg_type, p$Vlan_no, p$Vlan_name, p$is_cancel));
  }

  public static DialogDD create(int p$domain_idx,
                                int p$pkg_type,
                                Object[] p$Vlan_no,
                                Object[] p$Vlan_name,
                                Cancel_flag p$is_cancel) throws Exception {
    return Device.getEffDialogDD(new Dialog_CreateVlanDlg(null, p$domain_idx, p$pkg_type, p$Vlan_no, p$Vlan_name, p$is_cancel));
  }

  public int domain_idx;
  public int pkg_type;
  public Object[] Vlan_no;
  public Object[] Vlan_name;
  public Cancel_flag is_cancel;

  public Dialog_CreateVlanDlg(DeviceContext v$dc0,
                              int p$domain_idx,
                              int p$pkg_type,
                              Object[] p$Vlan_no,
                              Object[] p$Vlan_name,
                              Cancel_flag p$is_cancel) throws Exception {
    super(v$dc0);
    this.domain_idx = p$domain_idx;
    this.pkg_type = p$pkg_type;
    // The arrays and the cancel flag are kept as the same references the caller passed, not
    // copies, and are forwarded unchanged to the group.
    this.Vlan_no = p$Vlan_no;
    this.Vlan_name = p$Vlan_name;
    this.is_cancel = p$is_cancel;
  }

  protected DialogDD m$construct() throws Exception {
    _descriptor = Descriptor._Object;
    _dialog = this;
    _title = "Create VLAN";
    h$setCategories(
      new CategoryDD[]{
        new CategoryDD(_dialog, "", "", "cvcat:cvcat_vtp_create"){
	  protected void m$construct() throws Exception {
            // The second argument is fixed at 0, where Dialog_ModifyVlanDlg passes the VLAN being
            // edited; the other five arguments come straight from the fields set in the
            // constructor.
            h$setNamedGroup(new Group_ConfigCreateVLANGrp(_thisElement,new ElmtConstrArg())
                            ._$acceptCArgs(domain_idx, 0, pkg_type, Vlan_no, Vlan_name, is_cancel));
	  }
        }
      }
    );
    return this;
  }
}
