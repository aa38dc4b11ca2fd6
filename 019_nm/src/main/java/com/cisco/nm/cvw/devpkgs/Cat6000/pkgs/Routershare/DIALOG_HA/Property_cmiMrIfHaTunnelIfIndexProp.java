/*
 * Shows one table column as a read-only integer property. _$acceptCArgs binds $so0 to the walked
 * column and sets the label and alias. It must run before m$read, which copies the row's integer
 * into value unchanged.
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

public class Property_cmiMrIfHaTunnelIfIndexProp extends IntegerPropertyDD implements GeneratedIf
{
   private static final boolean isADP = false;
   /**
    * Set by _$acceptCArgs and null until then, so reads depend on that call having run first.
    */
   public transient ShadowObject $so0;

   public Property_cmiMrIfHaTunnelIfIndexProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg)
   {
           super(paramElementDD, paramElmtConstrArg);
           this._descriptor = Descriptor._Object;
           this._isReadonly = true;
   }

   public Property_cmiMrIfHaTunnelIfIndexProp _$acceptCArgs()
     throws Exception
   {
           SnmpDesignator localDsg;
           localDsg = Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.28");
         
           this.$so0 = this._dc.createSO(localDsg);
           this._label = "cmiMrIfHaTunnelIfIndex";
           if (this._alias == null)
           this._alias = "HaTunnel Index";
           if (this._label == null) {
           this._label = "cmiMrIfHaTunnelIfIndexProp";
           }
           if (this._alias == null) this._alias = this._label;

           return this;
   }

   /**
    * The integer argument selects the row within the walked column.
    */
   protected void m$read(int paramInt) throws Exception {
           
           this.value = this.$so0.row(paramInt).intVal();
   }
}
