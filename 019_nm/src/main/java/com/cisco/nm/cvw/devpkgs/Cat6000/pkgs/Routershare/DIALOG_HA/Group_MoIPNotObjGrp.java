/*
 * Builds and registers a group of nine properties, passed to h$setElements in the order they are
 * created. Seven are kept in public fields. Two further address properties are created inline,
 * with no label and no field, so they can be reached only through the group's element list.
 * Registration in the category happens last, after m$construct has built every element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_MoIPNotObjGrp extends GroupDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  public Property_cmiTrapControlProp cmiTrapControlProp;
  public Property_cmiNtRegCOATypeProp cmiNtRegCOATypeProp;
  /**
   * This holds only the first genIPAddressProp built, the one given cmiNtRegCOA. The other two
   * instances of this type are never assigned to it.
   */
  public Property_genIPAddressProp genIPAddressProp;
  public Property_cmiNtRegHAAddrTypeProp cmiNtRegHAAddrTypeProp;
  public Property_cmiNtRegHomeAddressTypeProp cmiNtRegHomeAddressTypeProp;
  public Property_StringValReadonlyScalarProp StringValReadonlyScalarProp;
  public Property_cmiNtRegDeniedCodeProp cmiNtRegDeniedCodeProp;

  public static void create(CategoryDD category)
    throws Exception
  {
    category.h$setNamedGroup(new Group_MoIPNotObjGrp(category, null)._$acceptCArgs());
  }

  public Group_MoIPNotObjGrp(ElementDD parent, ElmtConstrArg constrArg)
  {
    super(parent, constrArg);
    this._descriptor = Descriptor._Object;
    this._label = "MoIPNotObjGrp";
  }

  public Group_MoIPNotObjGrp _$acceptCArgs()
    throws Exception
  {
    m$construct();
    return this;
  }

  protected void m$construct()
    throws Exception
  {
    // The three genIPAddressProp instances differ only in their name and text strings, and each
    // also gets 0. StringValReadonlyScalarProp takes a name, a text and the string .0 as its third
    // argument instead of a number.
    h$setElements(new ElementDD[] { this.cmiTrapControlProp = new Property_cmiTrapControlProp(this._thisElement, new ElmtConstrArg().label("cmiTrapControlProp"))._$acceptCArgs(), this.cmiNtRegCOATypeProp = new Property_cmiNtRegCOATypeProp(this._thisElement, new ElmtConstrArg().label("cmiNtRegCOATypeProp"))._$acceptCArgs(), this.genIPAddressProp = new Property_genIPAddressProp(this._thisElement, new ElmtConstrArg().label("genIPAddressProp"))._$acceptCArgs("cmiNtRegCOA", "Mobile Node's Care-of address", 0), this.cmiNtRegHAAddrTypeProp = new Property_cmiNtRegHAAddrTypeProp(this._thisElement, new ElmtConstrArg().label("cmiNtRegHAAddrTypeProp"))._$acceptCArgs(), new Property_genIPAddressProp(this._thisElement, new ElmtConstrArg())._$acceptCArgs("cmiNtRegHomeAgent", "Mobile Node's Home Agent address", 0), this.cmiNtRegHomeAddressTypeProp = new Property_cmiNtRegHomeAddressTypeProp(this._thisElement, new ElmtConstrArg().label("cmiNtRegHomeAddressTypeProp"))._$acceptCArgs(), new Property_genIPAddressProp(this._thisElement, new ElmtConstrArg())._$acceptCArgs("cmiNtRegHomeAddress", "Visiting Mobile Node Home (IP) address", 0), this.StringValReadonlyScalarProp = new Property_StringValReadonlyScalarProp(this._thisElement, new ElmtConstrArg().label("StringValReadonlyScalarProp"))._$acceptCArgs("cmiNtRegNAI", "Reg NAI", ".0"), this.cmiNtRegDeniedCodeProp = new Property_cmiNtRegDeniedCodeProp(this._thisElement, new ElmtConstrArg().label("cmiNtRegDeniedCodeProp"))._$acceptCArgs() });
  }
}
