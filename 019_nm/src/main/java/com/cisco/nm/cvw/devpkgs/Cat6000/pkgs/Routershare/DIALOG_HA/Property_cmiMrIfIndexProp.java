/*
 * Shows the integer index of each row as a read-only property. _$acceptCArgs binds $so0 to a
 * walked column and sets the label and alias. m$read then ignores the cell's value and takes the
 * first part of the row's integer index instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpDesignator;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrIfIndexProp extends IntegerPropertyDD implements GeneratedIf
{
   private static final boolean isADP = false;
   public transient ShadowObject $so0;

   public Property_cmiMrIfIndexProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg)
   {
           super(paramElementDD, paramElmtConstrArg);
           this._descriptor = Descriptor._Object;
           this._isReadonly = true;
   }

   public Property_cmiMrIfIndexProp _$acceptCArgs()
     throws Exception
   {
           SnmpDesignator localDsg;
           localDsg = Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.3");
         
           this.$so0 = this._dc.createSO(localDsg);
           this._label = "cmiMrIfIndex";
           if (this._alias == null)
           this._alias = "MR InterfaceIndex";
           if (this._label == null) {
           this._label = "cmiMrIfIndexProp";
           }
           if (this._alias == null) this._alias = this._label;

           return this;
   }

   protected void m$read(int paramInt) throws Exception {
           
           // For a row indexed by 5, the index array is {5} and value becomes 5. The row index
           // needs at least one part, because element zero is read without a length check.
           int[] arrayOfInt = this.$so0.row(paramInt).intIndex();
           this.value = arrayOfInt[0];
   }
}
