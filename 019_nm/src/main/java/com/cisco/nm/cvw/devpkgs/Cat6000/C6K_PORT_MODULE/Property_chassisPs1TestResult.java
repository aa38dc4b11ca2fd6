/*
 * Read-only string property that reports a supply's diagnostic result. _$acceptCArgs binds two
 * shadow objects to chassisPs<psNo>TestResult.0, and m$read picks the text to show from them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_chassisPs1TestResult extends StringPropertyDD implements GeneratedIf
{ 
   static final private boolean isADP = false;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public int psNo;

   public Property_chassisPs1TestResult(ElementDD _parent, ElmtConstrArg elmtConstrArg)
   {
      super(_parent, elmtConstrArg);

      _descriptor = Descriptor._Object;

      _isReadonly = true;
   }

public Property_chassisPs1TestResult _$acceptCArgs(int _psNo) throws Exception
{
  psNo = _psNo;

  // Both shadow objects name the same variable. The first is read as an integer and the second as
  // a string.
  $so0 = _dc.createSO(Dsg.get("chassisPs"+psNo+"TestResult.0", Descriptor._Object));
  $so1 = _dc.createSO(Dsg.get("chassisPs"+psNo+"TestResult.0", Descriptor._Object));

  if (_label == null) _label = "chassisPs1TestResult";
  if (_alias == null) _alias = _label;

return this;
}
   
   protected void m$read() throws Exception
   {
      // A zero integer value displays "(no error)". Any other value shows the variable's string
      // form instead.
      value = $so0.scalar().intVal() == 0 ? "(no error)" : $so1.scalar().stringVal();
   }

}
