/*
 * Shows and changes one row's periodic solicitation setting as a choice between "true" and
 * "false". The constructor sets the two labels. _$acceptCArgs must run next, creating $so0 for
 * reads and $so1 for writes over the same walked column. m$read subtracts one from the row's
 * integer to get the choice index. m$write adds one back and sets the result through $so1's row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrIfSolicitPeriodicProp extends ChoicePropertyDD implements GeneratedIf {
      public transient ShadowObject $so0;
      /**
       * Used only by m$write, whose set goes through this object's row.
       */
      public transient ShadowObject $so1;
      private static final boolean isADP = false;
      public Property_cmiMrIfSolicitPeriodicProp(
                  ElementDD parent, ElmtConstrArg elmtConstrArg) {
            super(parent,
                      elmtConstrArg);
                        this._descriptor = Descriptor._Object;
                              // Position 0 is "true" and position 1 is "false", matching the index
                              // arithmetic in m$read and m$write.
                              this._labels = (new String[]{
                                                    "true",
                                                          "false",
                                                                }
                                          );
                                          }
                                            
      /**
       * An alias already set before this call is kept, and only a null alias gets the default
       * text.
       */
      public Property_cmiMrIfSolicitPeriodicProp _$acceptCArgs() throws Exception {
            this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.5"));
            this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.5"));
      
                  this._label = "cmiMrIfSolicitPeriodic";
                    if (this._alias == null) {
                              this._alias = "Periodic Agent Soliciation";
                                    }
                           if (this._label == null) {
                            this._label = "cmiMrIfSolicitPeriodicProp";
                             }
            if (this._alias == null) {
                   this._alias = this._label;
                     }
                        return this;
                                      }

      // SNMP value 1/2 maps to choice index 0/1
      protected void m$read(int index) throws Exception {
              this.value = (this.$so0.row(index).intVal() - 1);
                  }

      protected void m$write(int index) throws Exception {
              // This is the inverse of m$read: choice 0 ("true") is written as 1, and choice 1
              // ("false") as 2. Unlike the text properties, the change goes through the row's set
              // call rather than a direct SNMP set, and the value is passed on with one added.
              this.$so1.row(index).set((this.value + 1));
                  }
    }
