/*
 * Builds the CtrlSysGrp dialog group, which holds four property editors inside one nested GroupDD
 * with layout 'V' and an empty alias. As in the sibling groups, the constructor sets the
 * descriptor and label, and _$acceptCArgs runs m$construct to create the children; create
 * registers the filled group with its CategoryDD parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_StringROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRegReqFailedNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaServingPdsnHostnameprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSystemStatusprop;

public class Group_CtrlSysGrp extends GroupDD implements GeneratedIf {

  private static final boolean isADP = false;

  public static void create(CategoryDD parent) throws Exception {
    // Registers the group only after _$acceptCArgs has built the nested children.
    parent.h$setNamedGroup((new Group_CtrlSysGrp(parent,null)) ._$acceptCArgs());
  }

  ///////////////////////-------- ASSOCIATIONS ---------------------------------

  public Property_cCdmaServingPdsnHostnameprop cCdmaServingPdsnHostnameprop;

  /**
   * Named after its class rather than its content; m$construct configures it through string
   * arguments and a trailing 0.
   */
  public Property_StringROProp StringROProp;

  public Property_cCdmaRegReqFailedNotifEnabledprop cCdmaRegReqFailedNotifEnabledprop;

  public Property_cCdmaSystemStatusprop cCdmaSystemStatusprop;

  ///////////////////////---------END ASSOCIATIONS----------------------------


  public Group_CtrlSysGrp(
    ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent,elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._label ="CtrlSysGrp";
  }

  public Group_CtrlSysGrp _$acceptCArgs() throws Exception {
    // A second call would rebuild the nested group and reassign all four property fields.
    m$construct();
    return this;
  }

  ///////////////////////////------ ENCAPSULATED METHODS -----------------------------------

  // Construction
  protected void m$construct() throws Exception {
    // The outer array holds only the nested GroupDD, and the four properties sit in that group's
    // element list, yet each is constructed with this group's _thisElement as parent, not the
    // nested group. The trailing comma after the last property is legal in a Java array
    // initializer.
    h$setElements(
      new ElementDD[] {
          //--------------------------- HIDDEN-GROUP GROUP ---------------------------------------
  new GroupDD(_thisElement,(new ElmtConstrArg()).layout('V').alias(""))


  .h$setElements(
      new ElementDD[] {

        cCdmaServingPdsnHostnameprop = new Property_cCdmaServingPdsnHostnameprop(_thisElement,(new ElmtConstrArg()).label("cCdmaServingPdsnHostnameprop"))._$acceptCArgs(),

        StringROProp = new Property_StringROProp(_thisElement,(new ElmtConstrArg()).label("StringROProp"))._$acceptCArgs("cCdmaSystemVersion", "cCdmaSystemVersion", "PDSN System Version", 0),

        cCdmaRegReqFailedNotifEnabledprop = new Property_cCdmaRegReqFailedNotifEnabledprop(_thisElement,(new ElmtConstrArg()).label("cCdmaRegReqFailedNotifEnabledprop"))._$acceptCArgs(),

        cCdmaSystemStatusprop = new Property_cCdmaSystemStatusprop(_thisElement,(new ElmtConstrArg()).label("cCdmaSystemStatusprop"))._$acceptCArgs(0),

          }
          )
          }
    );
  }
  ///////////////////////---------END ENCAPSULATED METHODS----------------------------
}
