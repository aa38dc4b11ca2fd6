/*
 * Builds the "VTP Management Domain" dialog: the create overloads wrap a new instance through
 * Device.getEffDialogDD, and the shorter overload passes null as the context. m$construct sets the
 * descriptor and title and adds one category whose named group is Group_CreateMgmtDomainGrp,
 * seeded with inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_CreateMgmtDomain extends DialogDD implements GeneratedIf {

  private static final boolean isADP = false;

  public static DialogDD create(DeviceContext v$dc0,
                                int p$inst) throws Exception {
    return Device.getEffDialogDD(new Dialog_CreateMgmtDomain(v$dc0, p$inst));
  }

  public static DialogDD create(int p$inst) throws Exception {
    return Device.getEffDialogDD(new Dialog_CreateMgmtDomain(null, p$inst));
  }

  public int inst;

  public Dialog_CreateMgmtDomain(DeviceContext v$dc0,
                                 int p$inst) throws Exception {
    super(v$dc0);
    this.inst = p$inst;
  }

  protected DialogDD m$construct() throws Exception {
    _descriptor = Descriptor._Object;
    _dialog = this;
    _title = "VTP Management Domain";
    h$setCategories(
      new CategoryDD[]{
        new CategoryDD(_dialog, "", "", "cvcat:cvcat_vtp_mgmt"){
	  protected void m$construct() throws Exception {
            // The anonymous category reads inst from the enclosing dialog when its own m$construct
            // runs, so the group receives the value the constructor stored.
            h$setNamedGroup(new Group_CreateMgmtDomainGrp(_thisElement,new ElmtConstrArg())
                            ._$acceptCArgs(inst));
	  }
        }
      }
    );
    return this;
  }
}
