/*
 * Builds and registers a group of four properties through the same sequence: create, then
 * _$acceptCArgs, then m$construct, then h$setNamedGroup. Two entries take no arguments. The other
 * two are general-purpose property types that are configured entirely by the strings and numbers
 * passed to them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_MRSystemGrp extends GroupDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  public Property_cmiMrReverseTunnelProp cmiMrReverseTunnelProp;
  public Property_StringRWProp StringRWProp;
  public Property_TimeStampProp TimeStampProp;
  public Property_cmiMnAdvFlagsProp cmiMnAdvFlagsProp;

  public static void create(CategoryDD category)
    throws Exception
  {
    category.h$setNamedGroup(new Group_MRSystemGrp(category, null)._$acceptCArgs());
  }

  public Group_MRSystemGrp(ElementDD parent, ElmtConstrArg constrArg)
  {
    super(parent, constrArg);
    this._descriptor = Descriptor._Object;
    this._label = "MRSystemGrp";
  }

  public Group_MRSystemGrp _$acceptCArgs()
    throws Exception
  {
    m$construct();
    return this;
  }

  protected void m$construct()
    throws Exception
  {
    // StringRWProp receives cmiMrRedundancyGroup twice, a text and 0, while TimeStampProp receives
    // one name, a text and 0. These literals are passed exactly as written, including the doubled
    // space, so editing them changes what those properties are given.
    h$setElements(new ElementDD[] { this.cmiMrReverseTunnelProp = new Property_cmiMrReverseTunnelProp(this._thisElement, new ElmtConstrArg().label("cmiMrReverseTunnelProp"))._$acceptCArgs(), this.StringRWProp = new Property_StringRWProp(this._thisElement, new ElmtConstrArg().label("StringRWProp"))._$acceptCArgs("cmiMrRedundancyGroup", "cmiMrRedundancyGroup", "Redundance Group Name", 0), this.TimeStampProp = new Property_TimeStampProp(this._thisElement, new ElmtConstrArg().label("TimeStampProp"))._$acceptCArgs("cmiMaRegDateMaxRegsReceived", "Max Registration  received date", 0), this.cmiMnAdvFlagsProp = new Property_cmiMnAdvFlagsProp(this._thisElement, new ElmtConstrArg().label("cmiMnAdvFlagsProp"))._$acceptCArgs() });
  }
}
