/*
 * Builds a dialog group of five input properties for a VLAN number, interface name, security
 * level, IP address and subnet mask. The static create method constructs the group and fills it
 * through _$acceptCArgs and m$construct, then hands it to the parent category as its named group.
 * The public fields keep handles to each property once m$construct has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Group_createFwIntGrp extends GroupDD implements GeneratedIf {
  private static final boolean isADP = false;

  public static void create(CategoryDD parent) throws Exception {
    // Chaining _$acceptCArgs here means the parent receives a group whose elements already exist.
    parent.h$setNamedGroup(new Group_createFwIntGrp(parent, null)._$acceptCArgs());
  }

  public Group_createFwIntGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._label = "createFwIntGrp";
  }

  public Group_createFwIntGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
  }

  protected void m$construct() throws Exception {
    // The two address values use Property_CreateGrpRwIPProp and the other three use
    // Property_CreateGrpRwProp. Each property receives its text argument through its own
    // _$acceptCArgs.
    h$setElements(new ElementDD[] {
      new GroupDD(this._thisElement, new ElmtConstrArg())
        .h$setElements(new ElementDD[] {
          this.vlanno = new Property_CreateGrpRwProp(this._thisElement, new ElmtConstrArg().label("vlanno"))._$acceptCArgs("VLAN Number"),
          this.ifname = new Property_CreateGrpRwProp(this._thisElement, new ElmtConstrArg().label("ifname"))._$acceptCArgs("Interface Name"),
          this.seclvl = new Property_CreateGrpRwProp(this._thisElement, new ElmtConstrArg().label("seclvl"))._$acceptCArgs("Security Level"),
          this.ipadd = new Property_CreateGrpRwIPProp(this._thisElement, new ElmtConstrArg().label("ipadd"))._$acceptCArgs("IP Address"),
          this.subnet = new Property_CreateGrpRwIPProp(this._thisElement, new ElmtConstrArg().label("subnet"))._$acceptCArgs("Subnet Mask")
        })
    });
  }

  /**
   * These fields stay null until m$construct runs, because the element array is what assigns them.
   */
  public Property_CreateGrpRwProp vlanno;
  public Property_CreateGrpRwProp ifname;
  public Property_CreateGrpRwProp seclvl;
  public Property_CreateGrpRwIPProp ipadd;
  public Property_CreateGrpRwIPProp subnet;
}
