/*
 * Builds a dialog group of seven properties and registers it with a category. create constructs
 * the group with a null constructor argument, and _$acceptCArgs runs m$construct to build every
 * property. h$setNamedGroup receives the group only after that, so the category never holds a
 * group whose properties are missing.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_MRRegConfGrp extends GroupDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  public Property_cmiMrRegExtendExpireProp cmiMrRegExtendExpireProp;
  public Property_cmiMrRegExtendRetryProp cmiMrRegExtendRetryProp;
  public Property_cmiMrRegExtendIntervalProp cmiMrRegExtendIntervalProp;
  public Property_cmiMrRegLifetimeProp cmiMrRegLifetimeProp;
  public Property_cmiMrRegRetransInitialProp cmiMrRegRetransInitialProp;
  public Property_cmiMrRegRetransMaxProp cmiMrRegRetransMaxProp;
  public Property_cmiMrRegRetransLimitProp cmiMrRegRetransLimitProp;

  /**
   * The category is both the parent given to the constructor and the holder the finished group is
   * registered in. An exception from building any property propagates, and then no group is
   * registered.
   */
  public static void create(CategoryDD category)
    throws Exception
  {
    category.h$setNamedGroup(new Group_MRRegConfGrp(category, null)._$acceptCArgs());
  }

  /**
   * This only sets the descriptor and label, so the public property fields stay null until
   * _$acceptCArgs has run.
   */
  public Group_MRRegConfGrp(ElementDD parent, ElmtConstrArg constrArg)
  {
    super(parent, constrArg);
    this._descriptor = Descriptor._Object;
    this._label = "MRRegConfGrp";
  }

  public Group_MRRegConfGrp _$acceptCArgs()
    throws Exception
  {
    m$construct();
    return this;
  }

  protected void m$construct()
    throws Exception
  {
    // Each field is assigned inside the array initializer, so a field and its entry in
    // h$setElements are the same instance. Every property gets the group's _thisElement as parent,
    // a label equal to its field name and the argument 0.
    h$setElements(new ElementDD[] { this.cmiMrRegExtendExpireProp = new Property_cmiMrRegExtendExpireProp(this._thisElement, new ElmtConstrArg().label("cmiMrRegExtendExpireProp"))._$acceptCArgs(0), this.cmiMrRegExtendRetryProp = new Property_cmiMrRegExtendRetryProp(this._thisElement, new ElmtConstrArg().label("cmiMrRegExtendRetryProp"))._$acceptCArgs(0), this.cmiMrRegExtendIntervalProp = new Property_cmiMrRegExtendIntervalProp(this._thisElement, new ElmtConstrArg().label("cmiMrRegExtendIntervalProp"))._$acceptCArgs(0), this.cmiMrRegLifetimeProp = new Property_cmiMrRegLifetimeProp(this._thisElement, new ElmtConstrArg().label("cmiMrRegLifetimeProp"))._$acceptCArgs(0), this.cmiMrRegRetransInitialProp = new Property_cmiMrRegRetransInitialProp(this._thisElement, new ElmtConstrArg().label("cmiMrRegRetransInitialProp"))._$acceptCArgs(0), this.cmiMrRegRetransMaxProp = new Property_cmiMrRegRetransMaxProp(this._thisElement, new ElmtConstrArg().label("cmiMrRegRetransMaxProp"))._$acceptCArgs(0), this.cmiMrRegRetransLimitProp = new Property_cmiMrRegRetransLimitProp(this._thisElement, new ElmtConstrArg().label("cmiMrRegRetransLimitProp"))._$acceptCArgs(0) });
  }
}
