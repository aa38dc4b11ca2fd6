/*
 * Declares a named dialog group that has no table: its only element is one property placed
 * directly in the group. create builds the group under a category and registers it. _$acceptCArgs
 * runs m$construct, which creates that property, stores it in the public field and installs it as
 * the group's element list, then returns the group for chaining.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_MRConfGrp
  extends GroupDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  
  public static void create(CategoryDD c)
    throws Exception
  {
    c.h$setNamedGroup(new Group_MRConfGrp(c, null)._$acceptCArgs());
  }
  
  public Group_MRConfGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _label = "MRConfGrp";
  }
  
  public Property_cmiMrCollocatedTunnelProp cmiMrCollocatedTunnelProp;
  
  public Group_MRConfGrp _$acceptCArgs()
    throws Exception
  { m$construct();
    return this; }
  
  protected void m$construct() throws Exception
  {
    h$setElements(new ElementDD[] { cmiMrCollocatedTunnelProp = new Property_cmiMrCollocatedTunnelProp(_thisElement, new ElmtConstrArg().label("cmiMrCollocatedTunnelProp"))._$acceptCArgs() });
  }
}
