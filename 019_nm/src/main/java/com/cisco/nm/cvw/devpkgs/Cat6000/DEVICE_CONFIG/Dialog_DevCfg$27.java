package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

/**
 * Builds a group of three properties: two integer properties, each bound to instance 0 of its own
 * identifier, and one custom property class. Each element gets a label and an alias, so the alias
 * differs from the label; for example, the label cc6kxbarSwBusPeakUtilization has the alias "Peak
 * Utilization".
 */
class Dialog_DevCfg$27
  extends GroupDD
{
  public IntegerImplPropertyDD cc6kxbarSwBusUtilization;
  public IntegerImplPropertyDD cc6kxbarSwBusPeakUtilization;
  public Property_cc6kxbarSwBusPeakTimeUtilProp cc6kxbarSwBusPeakTimeUtilProp;
  
  Dialog_DevCfg$27(DialogDevCfgClosure26 outer, ElementDD _parent) throws Exception {
    super(_parent);
    this.outer = outer;
  }
  private final DialogDevCfgClosure26 outer;
  protected void m$construct() throws Exception {
    // Here the custom peak-time property calls _$acceptCArgs() with no argument, while the custom
    // properties in the sibling groups Closure22 and $24 pass 0. Each field is assigned inline, so
    // the fields and the registered array refer to the same instances.
    h$setElements(new ElementDD[] { this.cc6kxbarSwBusUtilization = new IntegerImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarSwBusUtilization").alias("Utilization"), Dsg.get(".1.3.6.1.4.1.9.9.217.1.4.4").inst(0)), this.cc6kxbarSwBusPeakUtilization = new IntegerImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarSwBusPeakUtilization").alias("Peak Utilization"), Dsg.get(".1.3.6.1.4.1.9.9.217.1.4.5").inst(0)), this.cc6kxbarSwBusPeakTimeUtilProp = (new Property_cc6kxbarSwBusPeakTimeUtilProp(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarSwBusPeakTimeUtilProp").alias("Peak Time Util")))._$acceptCArgs() });
  }
}
