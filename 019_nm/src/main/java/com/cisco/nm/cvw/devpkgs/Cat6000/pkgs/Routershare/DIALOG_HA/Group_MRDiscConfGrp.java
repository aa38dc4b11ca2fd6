/*
 * Declares the named dialog group with the most parts: one MRDiscConfTable with eleven column
 * properties plus a row of seven buttons. create builds it under a category and registers it.
 * _$acceptCArgs runs m$construct, which installs the table as the group's elements, then installs
 * the buttons, and returns the group. Six buttons are StdButtonDD instances chosen by an integer
 * code. MO is an MRDiscMonitorButton that keeps a reference to this group and reads MRDiscTable
 * when clicked, so it depends on that field having been set during construction.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_MRDiscConfGrp
  extends GroupDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  
  public static void create(CategoryDD c)
    throws Exception
  {
    c.h$setNamedGroup(new Group_MRDiscConfGrp(c, null)._$acceptCArgs());
  }
  
  public Group_MRDiscConfGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _label = "MRDiscConfGrp";
  }
  
  /**
   * Every button field is assigned only in m$construct and is null before it runs.
   */
  public ButtonDD OK;
  public ButtonDD APPLY;
  public ButtonDD MO;
  public ButtonDD REF;
  public ButtonDD CANCEL;
  public ButtonDD PRINT;
  public ButtonDD HEL;
  /**
   * Read by MRDiscMonitorButton to get the selected row, so it must refer to the same table that
   * is installed as this group's element.
   */
  public TableDD MRDiscTable;
  public Property_cmiMrMaAddressTypeProp cmiMrMaAddressTypeProp;
  public Property_cmiMrMaAddressProp cmiMrMaAddressProp;
  public Property_cmiMrMaIsHaProp cmiMrMaIsHaProp;
  public Property_cmiMrMaAdvRcvIfProp cmiMrMaAdvRcvIfProp;
  public Property_cmiMrMaIfMacAddressProp cmiMrMaIfMacAddressProp;
  public Property_cmiMrMaAdvSequenceProp cmiMrMaAdvSequenceProp;
  public Property_cmiMrMaAdvFlagsProp cmiMrMaAdvFlagsProp;
  public Property_cmiMrMaAdvMaxRegLifetimeProp cmiMrMaAdvMaxRegLifetimeProp;
  public Property_cmiMrMaAdvMaxLifetimeProp cmiMrMaAdvMaxLifetimeProp;
  public Property_cmiMrMaAdvTimeReceivedProp cmiMrMaAdvTimeReceivedProp;
  public Property_cmiMrMaAdvTimeFirstHeardProp cmiMrMaAdvTimeFirstHeardProp;
  
  public Group_MRDiscConfGrp _$acceptCArgs()
    throws Exception
  { m$construct();
    return this; }
  
  protected void m$construct() throws Exception
  {
    // MRDiscTable is assigned inside this same expression, and this runs before any button is
    // built, so the field is set before the monitor button can be clicked.
    h$setElements(new ElementDD[] { MRDiscTable = new MRDiscConfTable(_thisElement, new ElmtConstrArg().label("MRDiscTable")).h$set(new PropertyDD[] { cmiMrMaAddressTypeProp = new Property_cmiMrMaAddressTypeProp(_thisElement, new ElmtConstrArg().label("cmiMrMaAddressTypeProp"))._$acceptCArgs(), cmiMrMaAddressProp = new Property_cmiMrMaAddressProp(_thisElement, new ElmtConstrArg().label("cmiMrMaAddressProp"))._$acceptCArgs(), cmiMrMaIsHaProp = new Property_cmiMrMaIsHaProp(_thisElement, new ElmtConstrArg().label("cmiMrMaIsHaProp"))._$acceptCArgs(), cmiMrMaAdvRcvIfProp = new Property_cmiMrMaAdvRcvIfProp(_thisElement, new ElmtConstrArg().label("cmiMrMaAdvRcvIfProp"))._$acceptCArgs(), cmiMrMaIfMacAddressProp = new Property_cmiMrMaIfMacAddressProp(_thisElement, new ElmtConstrArg().label("cmiMrMaIfMacAddressProp"))._$acceptCArgs(), cmiMrMaAdvSequenceProp = new Property_cmiMrMaAdvSequenceProp(_thisElement, new ElmtConstrArg().label("cmiMrMaAdvSequenceProp"))._$acceptCArgs(), cmiMrMaAdvFlagsProp = new Property_cmiMrMaAdvFlagsProp(_thisElement, new ElmtConstrArg().label("cmiMrMaAdvFlagsProp"))._$acceptCArgs(), cmiMrMaAdvMaxRegLifetimeProp = new Property_cmiMrMaAdvMaxRegLifetimeProp(_thisElement, new ElmtConstrArg().label("cmiMrMaAdvMaxRegLifetimeProp"))._$acceptCArgs(), cmiMrMaAdvMaxLifetimeProp = new Property_cmiMrMaAdvMaxLifetimeProp(_thisElement, new ElmtConstrArg().label("cmiMrMaAdvMaxLifetimeProp"))._$acceptCArgs(), cmiMrMaAdvTimeReceivedProp = new Property_cmiMrMaAdvTimeReceivedProp(_thisElement, new ElmtConstrArg().label("cmiMrMaAdvTimeReceivedProp"))._$acceptCArgs(), cmiMrMaAdvTimeFirstHeardProp = new Property_cmiMrMaAdvTimeFirstHeardProp(_thisElement, new ElmtConstrArg().label("cmiMrMaAdvTimeFirstHeardProp"))._$acceptCArgs() }) });
    
    // Buttons appear in the order written. Each StdButtonDD receives a code as its third argument:
    // OK 1, Apply 2, Refresh 3, Print 6, Cancel 7, Help 8. MO receives this group instead of a
    // code so that its action can reach MRDiscTable.
    h$setButtons(new ButtonDD[] { OK = new StdButtonDD(_thisElement, new ElmtConstrArg().label("OK").alias("OK"), 1), APPLY = new StdButtonDD(_thisElement, new ElmtConstrArg().label("APPLY").alias("Apply"), 2), MO = new MRDiscMonitorButton(this, _thisElement, new ElmtConstrArg().label("MO").alias("Monitor...")), REF = new StdButtonDD(_thisElement, new ElmtConstrArg().label("REF").alias("Refresh"), 3), CANCEL = new StdButtonDD(_thisElement, new ElmtConstrArg().label("CANCEL").alias("Cancel"), 7), PRINT = new StdButtonDD(_thisElement, new ElmtConstrArg().label("PRINT").alias("Print"), 6), HEL = new StdButtonDD(_thisElement, new ElmtConstrArg().label("HEL").alias("Help"), 8) });
  }
}
