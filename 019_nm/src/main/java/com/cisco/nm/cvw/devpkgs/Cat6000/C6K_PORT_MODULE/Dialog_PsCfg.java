/*
 * Builds a power-supply dialog with one category that holds one inline group of elements and four
 * standard buttons. Three integers given at construction decide which elements exist. psNo picks
 * the first or the second supply's type, status and diagnostic properties. hiVer and loVer decide
 * whether the redundancy and fan-status properties appear. Each property that is built receives
 * psNo through _$acceptCArgs, and the result is also stored in the group's matching public field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_PsCfg extends DialogDD implements GeneratedIf
{ 
  static final private boolean isADP = false;

  /**
   * Only 1 and 2 select per-supply properties; any other value leaves all six per-supply slots
   * null.
   */
  public int psNo;
  /**
   * Major and minor version numbers, read both by m$construct and by isPensacola to gate the
   * optional elements.
   */
  public int hiVer;
  public int loVer;

  /**
   * Both factories wrap a new instance through Device.getEffDialogDD and return its result. The
   * three-argument form passes a null device context.
   */
  static public DialogDD create(DeviceContext dc, int psNo, int hiVer, int loVer) throws Exception
  { return Device.getEffDialogDD(new Dialog_PsCfg(dc, psNo, hiVer, loVer)); }
  static public DialogDD create(int psNo, int hiVer, int loVer) throws Exception
  { return Device.getEffDialogDD(new Dialog_PsCfg(null, psNo, hiVer, loVer)); }

  public Dialog_PsCfg(DeviceContext dc, int _psNo, int _hiVer, int _loVer) throws Exception
  {
     super(dc);
     psNo  = _psNo;
     hiVer = _hiVer;
     loVer = _loVer;
  }

/**
 * Assembles the category, group, elements and buttons, then returns this. It reads psNo, hiVer and
 * loVer, so those fields must already hold their final values when it runs.
 */
protected DialogDD m$construct() throws Exception
{
    _descriptor = Descriptor._Object;
    _dialog = this;
    h$setCategories(new CategoryDD [] 
	{
new CategoryDD(_dialog,"","Power Supply","cvcat:cvcat_conf_ps1") {

protected void m$construct() throws Exception
{
  h$setInlineGroup
  (
    new GroupDD(_category) {
public ButtonDD cancel;
public ButtonDD refresh;
public ButtonDD print;
public ButtonDD help;
public Property_chassisPs1Type chassisPs1Type;
public Property_chassisPs2Type chassisPs2Type;
public Property_chassisPs1Status chassisPs1Status;
public Property_chassisPs2Status chassisPs2Status;
public Property_chassisPs1TestResult chassisPs1TestResult;
public Property_chassisPs2TestResult chassisPs2TestResult;
public Property_isRedundantPs isRedundantPs;
public Property_PsFanStatusProp PsFanStatusProp;

protected void m$construct() throws Exception
{
  // The array always has eight slots, each holding either a property or null. psNo 1 fills slots
  // one, three and five, and psNo 2 fills slots two, four and six. The redundancy slot needs hiVer
  // of at least 7, so a 6.x version leaves it null. The last slot depends on isPensacola.
  h$setElements
  (
    new ElementDD[] {
(psNo!=1?null:(chassisPs1Type = new Property_chassisPs1Type(_thisElement, new ElmtConstrArg().label("chassisPs1Type").alias("Power Supply Type"))._$acceptCArgs(psNo))),
(psNo!=2?null:(chassisPs2Type = new Property_chassisPs2Type(_thisElement, new ElmtConstrArg().label("chassisPs2Type").alias("Power Supply Type"))._$acceptCArgs(psNo))),
(psNo!=1?null:(chassisPs1Status = new Property_chassisPs1Status(_thisElement, new ElmtConstrArg().label("chassisPs1Status").alias("PS Status"))._$acceptCArgs(psNo))),
(psNo!=2?null:(chassisPs2Status = new Property_chassisPs2Status(_thisElement, new ElmtConstrArg().label("chassisPs2Status").alias("PS Status"))._$acceptCArgs(psNo))),
(psNo!=1?null:(chassisPs1TestResult = new Property_chassisPs1TestResult(_thisElement, new ElmtConstrArg().label("chassisPs1TestResult").alias("PS Diagnostic Errors"))._$acceptCArgs(psNo))),
(psNo!=2?null:(chassisPs2TestResult = new Property_chassisPs2TestResult(_thisElement, new ElmtConstrArg().label("chassisPs2TestResult").alias("PS Diagnostic Errors"))._$acceptCArgs(psNo))),
(hiVer<7?null:(isRedundantPs = new Property_isRedundantPs(_thisElement, new ElmtConstrArg().label("isRedundantPs"))._$acceptCArgs(psNo))),
(!isPensacola()?null:(PsFanStatusProp = new Property_PsFanStatusProp(_thisElement, new ElmtConstrArg().label("PsFanStatusProp").alias("PS Fan Status"))._$acceptCArgs(psNo)))
        }
  );

  h$setButtons
  (
    new ButtonDD[] {
cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"), 7),
refresh = new StdButtonDD(_thisElement, new ElmtConstrArg().label("refresh"), 3),
print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6),
help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help"), 8)
	}
  );
}
    }
  );
}
	},
      }
    );


return this;
}
      
   // Generated normal methods
  public boolean isPensacola(){
	if (hiVer > 7){
	    return true;
	}
 	if (hiVer == 7 && loVer >= 2){
	 return true;
	}
      return false;
   }

}
