/*
 * Declares a named dialog group holding one MNDiscTable with three column properties. It follows
 * the same build path as the other groups: create constructs it under a category, _$acceptCArgs
 * runs m$construct to build the table and its columns, and the result is registered as named. The
 * property fields are assigned inside that build, so they stay null between construction and
 * _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_MNDiscGrp
  extends GroupDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  
  public static void create(CategoryDD c)
    throws Exception
  {
    // The group is built with null construction arguments; its label is set in the constructor
    // instead.
    c.h$setNamedGroup(new Group_MNDiscGrp(c, null)._$acceptCArgs());
  }
  
  public Group_MNDiscGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _label = "MNDiscGrp";
  }
  
  public Property_mnRegAgentAddressProp mnRegAgentAddressProp;
  public Property_mnRegCOAProp mnRegCOAProp;
  public Property_cmiMnRegFlagsProp cmiMnRegFlagsProp;
  
  public Group_MNDiscGrp _$acceptCArgs()
    throws Exception
  { m$construct();
    return this; }
  
  protected void m$construct() throws Exception
  {
    // This table gets no creation dialog or delete hook, unlike the configuration table. Its three
    // columns appear in the order written.
    h$setElements(new ElementDD[] { new MNDiscTable(_thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] { mnRegAgentAddressProp = new Property_mnRegAgentAddressProp(_thisElement, new ElmtConstrArg().label("mnRegAgentAddressProp"))._$acceptCArgs(), mnRegCOAProp = new Property_mnRegCOAProp(_thisElement, new ElmtConstrArg().label("mnRegCOAProp"))._$acceptCArgs(), cmiMnRegFlagsProp = new Property_cmiMnRegFlagsProp(_thisElement, new ElmtConstrArg().label("cmiMnRegFlagsProp"))._$acceptCArgs() }) });
  }
}
