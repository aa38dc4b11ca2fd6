/*
 * Read-only choice property that shows a supply's status. _$acceptCArgs builds the variable name
 * from psNo, and m$read maps the integer it returns onto four labels. The class name is fixed, but
 * psNo selects which supply's variable is read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_chassisPs1Status extends ChoicePropertyDD implements GeneratedIf
{ 
   static final private boolean isADP = false;
   public transient ShadowObject $so0;
   public int psNo;

   public Property_chassisPs1Status(ElementDD _parent, ElmtConstrArg elmtConstrArg)
   {
      super(_parent, elmtConstrArg);

      _descriptor = Descriptor._Object;
      _labels = new String [] {"other", "ok", "minorFault", "majorFault"};

      _isReadonly = true;
   }

public Property_chassisPs1Status _$acceptCArgs(int _psNo) throws Exception
{
  psNo = _psNo;

  // psNo 1 gives chassisPs1Status.0 and psNo 2 gives chassisPs2Status.0.
  $so0 = _dc.createSO(Dsg.get("chassisPs"+psNo+"Status.0", Descriptor._Object));

  // Applies only when the constructor argument left the label unset.
  if (_label == null) _label = "chassisPs1Status";
  if (_alias == null) _alias = _label;

return this;
}
   
   protected void m$read() throws Exception
   {
      // Subtracting one maps device values 1 to 4 onto the labels, so 1 shows other and 4 shows
      // majorFault.
      value = $so0.scalar().intVal() - 1;
   }

}
