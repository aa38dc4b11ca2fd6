/*
 * Reads and sets the QoS mapping method, one scalar at the instance the caller passes, as one of
 * four choices. _$acceptCArgs stores the instance and binds two shadow objects to the same object,
 * the first for reading and the second for writing. The class and IP-precedence properties read
 * this object at instance 0 and compare its raw device value, not the choice index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property for cggsnQosMappingMethod.
 *
 *
 *  Class name: Property_cggsnQosMappingMethodprop
 *  Methods Supported: read write
 *  Label: cggsnQosMappingMethod
 *  Alias: QoS method type
 */
public class Property_cggsnQosMappingMethodprop extends ChoicePropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public int inst;
   public Property_cggsnQosMappingMethodprop(ElementDD parent, ElmtConstrArg cargs) {
      super(parent, cargs);
      this._descriptor = Descriptor._Object;
      // Positions must equal the device values minus one; "none" is device value 1.
      this._labels = new String[] {"none", "canonical", "delay", "umts"};
   }

   public Property_cggsnQosMappingMethodprop _$acceptCArgs(int inst) throws Exception {
      this.inst = inst;
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.241.1.1.1").inst(this.inst));

      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.241.1.1.1").inst(this.inst));

      this._label = "cggsnQosMappingMethod";
      if (_alias == null)
         _alias = "QoS method type";
      if (_label == null)
         _label = "cggsnQosMappingMethodprop";
      if (_alias == null)
         _alias = _label;

      return this;
   }

   // device values start at 1, choice indices at 0
   protected void m$read() throws Exception {
      int tmp = $so0.scalar().intVal();
      // For example, device value 3 becomes choice 2, "delay".
      value = (tmp - 1);
   }

   protected void m$write() throws Exception {
      // For example, choice 3, "umts", is written as 4.
      $so1.scalar().set((value + 1));
   }

}
