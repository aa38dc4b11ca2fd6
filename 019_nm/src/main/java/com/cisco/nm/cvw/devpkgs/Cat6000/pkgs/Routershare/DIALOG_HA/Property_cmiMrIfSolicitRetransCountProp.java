/*
 * Shows a read-only retransmission count as a long number for a single instance. _$acceptCArgs
 * takes the instance number, keeps it in inst, and builds $so0 from that one instance. m$read then
 * reads the value as a scalar, without a row index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrIfSolicitRetransCountProp extends LongPropertyDD implements GeneratedIf {
     public transient ShadowObject $so0;
      /**
       * Holds the instance passed to _$acceptCArgs. The shadow object is built from the same
       * number.
       */
      public int inst;
      private static final boolean isADP = false;
      public Property_cmiMrIfSolicitRetransCountProp(
                  ElementDD parent, ElmtConstrArg elmtConstrArg) {
            super(parent,
                      elmtConstrArg);
                        this._descriptor = Descriptor._Object;
                              this._units = "Nos";
                                    this._isReadonly = Boolean.TRUE.booleanValue();
                                          }
                                            
      public Property_cmiMrIfSolicitRetransCountProp _$acceptCArgs(
            int p$inst) throws Exception {
            this.inst = p$inst;
                  // Unlike the walked columns elsewhere, this builds the shadow object from
                  // Dsg.get narrowed by inst. That is why m$read takes no row index and uses
                  // scalar().
                  this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.12").inst(p$inst));
      
                  // An alias already set before this call is kept, and only a null alias gets the
                  // default text.
                  this._label = "cmiMrIfSolicitRetransCount";
                    if (this._alias == null) {
                              this._alias = "No of retransmissions";
                                    }
                           if (this._label == null) {
                            this._label = "cmiMrIfSolicitRetransCountProp";
                             }
            if (this._alias == null) {
                   this._alias = this._label;
                     }
                        return this;
                                      }

      /**
       * Reads the value as a long, so a large count is not cut to int range.
       */
      protected void m$read() throws Exception {
              this.value = $so0.scalar().longVal();
                  }
    }
