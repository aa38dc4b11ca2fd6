/*
 * Presents one row's roam status as a read-only choice between "true" and "false". The constructor
 * sets the labels and the read-only flag. _$acceptCArgs then creates $so0 over the walked column
 * and names the property. m$read(index) turns the row's integer into a choice index by subtracting
 * one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrIfRoamStatusProp extends ChoicePropertyDD implements GeneratedIf {
	public transient ShadowObject $so0;
 	private static final boolean isADP = false;
      public Property_cmiMrIfRoamStatusProp(
                  ElementDD parent, ElmtConstrArg elmtConstrArg) {
            super(parent,
                      elmtConstrArg);
                        this._descriptor = Descriptor._Object;
                              // Order matters here. Position 0 is "true" and position 1 is
                              // "false", which matches the index m$read produces.
                              this._labels = (new String[]{
                                                    "true",
                                                          "false",
                                                                }
                                          );
                                                this._isReadonly = Boolean.TRUE.booleanValue();
                                          }
                                            
      public Property_cmiMrIfRoamStatusProp _$acceptCArgs() throws Exception {
            // An alias already set before this call is kept. Only a null alias gets the default
            // text.
            this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.23"));
      
                  this._label = "cmiMrIfRoamStatus";
                    if (this._alias == null) {
                              this._alias = "Mobile Router roam Status";
                                    }
                           if (this._label == null) {
                            this._label = "cmiMrIfRoamStatusProp";
                             }
            if (this._alias == null) {
                   this._alias = this._label;
                     }
                        return this;
                                      }

      protected void m$read(int index) throws Exception {
              // SNMP value 1/2 maps to choice index 0/1
              int status = $so0.row(index).intVal();
                // For example, a status of 2 gives 1, the "false" entry. A number outside 1 and 2,
                // such as 0, gives -1, which lies outside the two labels.
                this.value = (status - 1);
            }
    }
