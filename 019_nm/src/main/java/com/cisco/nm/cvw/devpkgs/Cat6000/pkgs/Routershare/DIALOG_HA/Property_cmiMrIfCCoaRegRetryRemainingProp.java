/*
 * Shows one remaining-time counter as a read-only long property with "Time" units. Unlike the
 * row-based properties, _$acceptCArgs takes an instance number and stores it in inst. It then
 * binds $so0 to that single instance of the column instead of walking it. m$read takes the scalar
 * long value, so _$acceptCArgs must have run before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpDesignator;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrIfCCoaRegRetryRemainingProp extends LongPropertyDD implements GeneratedIf
{
   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   /**
    * Instance number passed to _$acceptCArgs; it selects the single object that $so0 addresses.
    */
   public int inst;

   public Property_cmiMrIfCCoaRegRetryRemainingProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg)
   {
           super(paramElementDD, paramElmtConstrArg);
           this._descriptor = Descriptor._Object;
           this._units = "Time";
           this._isReadonly = true;
   }

   public Property_cmiMrIfCCoaRegRetryRemainingProp _$acceptCArgs(int paramInt)
     throws Exception
   {
     		this.inst = paramInt;
           SnmpDesignator localDsg;
           localDsg = Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.18").inst(this.inst);
         
           this.$so0 = this._dc.createSO(localDsg);
           this._label = "cmiMrIfCCoaRegRetryRemaining";
           if (this._alias == null)
           this._alias = "Time Remaining ";
           if (this._label == null) {
           this._label = "cmiMrIfCCoaRegRetryRemainingProp";
           }
           if (this._alias == null) this._alias = this._label;

           return this;
   }

   /**
    * Takes no row argument because $so0 already points at one instance.
    */
   protected void m$read() throws Exception {
           
           this.value = this.$so0.scalar().longVal();
   }
}
