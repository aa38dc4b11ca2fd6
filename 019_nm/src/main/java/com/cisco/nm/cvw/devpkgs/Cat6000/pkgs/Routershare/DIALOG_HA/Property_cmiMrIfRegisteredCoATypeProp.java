/*
 * Shows an address-type code from a table column as a read-only text property. _$acceptCArgs binds
 * $so0 to the walked column and sets the label and alias. m$read relies on that binding and
 * translates the row's integer into a type name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpDesignator;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrIfRegisteredCoATypeProp extends StringPropertyDD implements GeneratedIf
{
   private static final boolean isADP = false;
   /**
    * Bound by _$acceptCArgs to the walked column; m$read reads one row of it.
    */
   public transient ShadowObject $so0;

   public Property_cmiMrIfRegisteredCoATypeProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg)
   {
           super(paramElementDD, paramElmtConstrArg);
           this._descriptor = Descriptor._Object;
           this._isReadonly = true;
   }

   public Property_cmiMrIfRegisteredCoATypeProp _$acceptCArgs()
     throws Exception
   {
           SnmpDesignator localDsg;
           localDsg = Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.24");
         
           this.$so0 = this._dc.createSO(localDsg);
           this._label = "cmiMrIfRegisteredCoAType";
           if (this._alias == null)
           this._alias = "Registered CoA type";
           if (this._label == null) {
           this._label = "cmiMrIfRegisteredCoATypeProp";
           }
           if (this._alias == null) this._alias = this._label;

           return this;
   }

   protected void m$read(int paramInt) throws Exception
   {
           
           // Each code maps to exactly one name in the chain below; for example, a row value of 2
           // sets value to "ipv6" and 4 sets it to "ipv6z".
           int i = this.$so0.row(paramInt).intVal();
           // Only 0, 1, 2, 3 and 4 are mapped; any other code leaves the earlier value in place.
           if (i == 0) {
             this.value = "unknown";
           } else if (i == 1) {
             this.value = "ipv4";
           } else if (i == 2) {
             this.value = "ipv6";
           } else if (i == 3) {
             this.value = "ipv4z";
           } else if (i == 4) {
             this.value = "ipv6z";
           }
   }
}
