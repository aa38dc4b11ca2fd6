/*
 * Read-only choice property that shows a fan state as one of six labels. _$acceptCArgs binds a
 * shadow object to a table instance derived from psNo and sets the label. m$read maps the device's
 * integer onto the label list.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_PsFanStatusProp extends ChoicePropertyDD implements GeneratedIf
{ 
   static final private boolean isADP = false;
   public transient ShadowObject $so0;
   public int psNo;

   public Property_PsFanStatusProp(ElementDD _parent, ElmtConstrArg elmtConstrArg)
   {
      super(_parent, elmtConstrArg);

      _descriptor = Descriptor._Object;
      // Label positions are the device value minus one.
      _labels = new String [] {"Normal", "Warning", "Critical", "Shutdown", "Not Present", "Not Functioning"};

      _isReadonly = true;
   }

public Property_PsFanStatusProp _$acceptCArgs(int _psNo) throws Exception
{
  psNo = _psNo;

  // The instance is psNo plus one, so supply 1 reads instance 2 and supply 2 reads instance 3.
  $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.13.1.4.1.3").inst(psNo+1));

  _label = "ciscoEnvMonFanState";

  if (_label == null) _label = "PsFanStatusProp";
  if (_alias == null) _alias = _label;

return this;
}
   
   protected void m$read() throws Exception
   {
      // Shifts the value down by one, so 1 shows Normal and 6 shows Not Functioning.
      value = $so0.scalar().intVal() - 1;
   }

}
