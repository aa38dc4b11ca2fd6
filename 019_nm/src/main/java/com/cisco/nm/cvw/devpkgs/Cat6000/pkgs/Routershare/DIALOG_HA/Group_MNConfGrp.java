/*
 * Declares a named dialog group whose single element is an MNConfTable carrying six column
 * properties. create builds the group under a category and registers it as a named group. The
 * constructor sets only the descriptor and label; the elements are built later by _$acceptCArgs,
 * which runs m$construct and returns the same instance so the call can be chained. Each property
 * is both stored in a public field and placed in the table's column array, so other code can reach
 * a column through its field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_MNConfGrp
  extends GroupDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  
  /**
   * The group is built with a null ElmtConstrArg, so its label comes from the constructor rather
   * than from construction arguments.
   */
  public static void create(CategoryDD c)
    throws Exception
  {
    c.h$setNamedGroup(new Group_MNConfGrp(c, null)._$acceptCArgs());
  }
  
  public Group_MNConfGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _label = "MNConfGrp";
  }
  
  /**
   * These property fields are null until m$construct runs, which happens only through
   * _$acceptCArgs.
   */
  public Property_cmiMrMobNetIfIndexProp cmiMrMobNetIfIndexProp;
  public Property_cmiMrMobNetAddrProp cmiMrMobNetAddrProp;
  public Property_cmiMrMobNetPfxLenProp cmiMrMobNetPfxLenProp;
  public Property_cmiMrMobNetAddrTypeProp cmiMrMobNetAddrTypeProp;
  public Property_cmiMrMobNetStatusProp cmiMrMobNetStatusProp;
  public Property_cmiMrHaTunnelIfIndexProp cmiMrHaTunnelIfIndexProp;
  
  public Group_MNConfGrp _$acceptCArgs()
    throws Exception
  { m$construct();
    return this; }
  
  protected void m$construct() throws Exception
  {
    // Columns are added in the order written, each labelled with its own field name, and each is
    // parented to this group's _thisElement rather than to the table.
    h$setElements(new ElementDD[] { new MNConfTable(_thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] { cmiMrMobNetIfIndexProp = new Property_cmiMrMobNetIfIndexProp(_thisElement, new ElmtConstrArg().label("cmiMrMobNetIfIndexProp"))._$acceptCArgs(), cmiMrMobNetAddrProp = new Property_cmiMrMobNetAddrProp(_thisElement, new ElmtConstrArg().label("cmiMrMobNetAddrProp"))._$acceptCArgs(), cmiMrMobNetPfxLenProp = new Property_cmiMrMobNetPfxLenProp(_thisElement, new ElmtConstrArg().label("cmiMrMobNetPfxLenProp"))._$acceptCArgs(), cmiMrMobNetAddrTypeProp = new Property_cmiMrMobNetAddrTypeProp(_thisElement, new ElmtConstrArg().label("cmiMrMobNetAddrTypeProp"))._$acceptCArgs(), cmiMrMobNetStatusProp = new Property_cmiMrMobNetStatusProp(_thisElement, new ElmtConstrArg().label("cmiMrMobNetStatusProp"))._$acceptCArgs(), cmiMrHaTunnelIfIndexProp = new Property_cmiMrHaTunnelIfIndexProp(_thisElement, new ElmtConstrArg().label("cmiMrHaTunnelIfIndexProp"))._$acceptCArgs() }) });
  }
}
