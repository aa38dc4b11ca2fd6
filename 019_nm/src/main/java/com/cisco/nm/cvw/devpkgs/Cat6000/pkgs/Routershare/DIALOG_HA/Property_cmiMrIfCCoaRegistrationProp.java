/*
 * Shows one table column as a read-only true/false choice property. The constructor sets the two
 * labels and the read-only flag. _$acceptCArgs binds $so0 to the walked column and sets the label
 * and alias. m$read then converts a row's integer into a label position, so values flow from the
 * device to the dialog.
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

public class Property_cmiMrIfCCoaRegistrationProp extends ChoicePropertyDD implements GeneratedIf
{
   private static final boolean isADP = false;
   public transient ShadowObject $so0;

   public Property_cmiMrIfCCoaRegistrationProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg)
   {
           super(paramElementDD, paramElmtConstrArg);
           this._descriptor = Descriptor._Object;
           this._labels = new String[] { "true", "false" };
           this._isReadonly = true;
   }

   public Property_cmiMrIfCCoaRegistrationProp _$acceptCArgs()
     throws Exception
   {
           SnmpDesignator localDsg;
           localDsg = Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.20");
         
           this.$so0 = this._dc.createSO(localDsg);
           this._label = "cmiMrIfCCoaRegistration";
           if (this._alias == null)
           this._alias = "CCoA registration";
           if (this._label == null) {
           this._label = "cmiMrIfCCoaRegistrationProp";
           }
           if (this._alias == null) this._alias = this._label;

           return this;
   }

   /**
    * A row value of 1 yields 0 ("true") and 2 yields 1 ("false"); the subtraction lines up the
    * device numbering with the positions in _labels.
    */
   protected void m$read(int paramInt) throws Exception {
      

           this.value = (this.$so0.row(paramInt).intVal() - 1);
   }
}
