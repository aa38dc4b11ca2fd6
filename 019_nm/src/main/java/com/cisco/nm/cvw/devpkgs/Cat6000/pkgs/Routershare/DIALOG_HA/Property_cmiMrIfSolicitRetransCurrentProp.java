/*
 * Shows one row's current retransmission interval as a read-only integer. _$acceptCArgs must run
 * first to create $so0 over the walked column and set the label and alias. After that,
 * m$read(index) copies the row's integer straight into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrIfSolicitRetransCurrentProp extends IntegerPropertyDD implements GeneratedIf {
      public transient ShadowObject $so0;
      private static final boolean isADP = false;
      public Property_cmiMrIfSolicitRetransCurrentProp(
                  ElementDD parent, ElmtConstrArg elmtConstrArg) {
            super(parent,
                      elmtConstrArg);
                        this._descriptor = Descriptor._Object;
                                    this._isReadonly = Boolean.TRUE.booleanValue();
                                          }
                                            
      public Property_cmiMrIfSolicitRetransCurrentProp _$acceptCArgs() throws Exception {
            // Without this, m$read would fail on a null $so0.
            this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.10"));
      
                  this._label = "cmiMrIfSolicitRetransCurrent";
                    // An alias already set before this call is kept.
                    if (this._alias == null) {
                              this._alias = "Current retransmission interval";
                                    }
                           if (this._label == null) {
                            this._label = "cmiMrIfSolicitRetransCurrentProp";
                             }
            if (this._alias == null) {
                   this._alias = this._label;
                     }
                        return this;
                                      }

      /**
       * The number is taken as is, with no range check or conversion.
       */
      protected void m$read(int index) throws Exception {
              this.value = $so0.row(index).intVal();
                  }
    }
