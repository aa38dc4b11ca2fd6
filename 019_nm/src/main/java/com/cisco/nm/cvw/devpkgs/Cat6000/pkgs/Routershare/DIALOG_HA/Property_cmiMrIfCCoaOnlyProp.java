/*
 * Shows one table column as a two-choice true/false dialog property. _$acceptCArgs must run first.
 * It binds two shadow objects to the same walked column and sets the label and alias. m$read and
 * m$write then reach a row through those objects, and they shift the stored number by one in
 * opposite directions so a value survives a round trip.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpDesignator;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrIfCCoaOnlyProp extends ChoicePropertyDD implements GeneratedIf
{
   private static final boolean isADP = false;
   /**
    * Shadow object used for reading rows. $so1 covers the same column and is used for writes.
    */
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;

   public Property_cmiMrIfCCoaOnlyProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg)
   {
           super(paramElementDD, paramElmtConstrArg);
           this._descriptor = Descriptor._Object;
           this._labels = new String[] { "true" , "false" };
   }

   public Property_cmiMrIfCCoaOnlyProp _$acceptCArgs()
     throws Exception
   {
     		SnmpDesignator localDsg;
           localDsg = Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.21");
         
           this.$so0 = this._dc.createSO(localDsg);
           this.$so1 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.21"));
           this._label = "cmiMrIfCCoaOnly";
           if (this._alias == null)
           this._alias = "CCoA only";
           if (this._label == null) {
           this._label = "cmiMrIfCCoaOnlyProp";
           }
           if (this._alias == null) this._alias = this._label;

           return this;
   }

   /**
    * Subtracts one from the row's integer, so 1 becomes 0 and 2 becomes 1, the positions of "true"
    * and "false" in _labels.
    */
   protected void m$read(int paramInt) throws Exception {
   	   this.value = (this.$so0.row(paramInt).intVal() - 1);
   }

   protected void m$write(int paramInt) throws Exception
   {
   	   // Adds the one back, so the choice at position 0 is stored on the device as 1 and position
   	   // 1 as 2.
   	   this.$so1.row(paramInt).set(this.value + 1);
   }
}
