/*
 * Presents a table row's status as a two-choice property, letting the dialog keep a row active or
 * remove it. _$acceptCArgs creates three walk-based shadow objects over the same status column.
 * $so0 is read from, while $so1 and $so2 each carry one kind of write. m$read and m$write
 * translate between the choice index and the status code on the device.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrIfStatusProp extends ChoicePropertyDD implements GeneratedIf {

   private final static boolean isADP = false;

   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public transient ShadowObject $so2;

   public Property_cmiMrIfStatusProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {

      super(parent, elmtConstrArg);

      _descriptor = Descriptor._Object;

      // Choice indexes follow this array order, so index 0 shows as active and 1 as destroy.
      // Reordering the array would break the mapping in m$read and m$write.
      _labels = new String[] {
                                "active",
                                "destroy",
      };

   }

   public Property_cmiMrIfStatusProp _$acceptCArgs() throws Exception {

      this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.19"));
      this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.19"));
      this.$so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.19"));

      _label = "cmiMrIfStatus"; 
      if (_alias == null) {
            _alias = "Create/delete row";
      }
       if (_label == null)
            _label = "cmiMrIfStatusProp";
       if (_alias == null)
            _alias = _label;

      return this;
   }

   // Row status values: active(1) maps to choice 0, destroy(6) to choice 1
   protected void m$read(int i) throws Exception {

      // Subtracting one turns the status code into the case key. Any other status, such as 2
      // giving key 1, matches no case and leaves value as it was.
      switch ($so0.row(i).intVal() - 1) {
         case 0: this.value = 0; break;
         case 5: this.value = 1; break;

      }

   }

   protected void m$write(int i) throws Exception {

      // A value other than 0 or 1 matches no case, so nothing is written for that row.
      switch (this.value) {
         case 0: $so1.row(i).set(1); break;
         case 1: $so2.row(i).set(6); break;

      }

   }

}
