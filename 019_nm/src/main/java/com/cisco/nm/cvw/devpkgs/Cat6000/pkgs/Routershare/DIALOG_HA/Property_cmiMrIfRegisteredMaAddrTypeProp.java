/*
 * Shows one table row's address type as read-only text by reading an integer from a shadow object
 * and turning it into a name. The constructor fixes the descriptor and the read-only flag.
 * _$acceptCArgs must run before any read, because it creates $so0 over the walked column and sets
 * the label and alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrIfRegisteredMaAddrTypeProp extends StringPropertyDD implements GeneratedIf {
	/**
	 * Null until _$acceptCArgs assigns it, so m$read called before that would fail on the null
	 * reference.
	 */
	public transient ShadowObject $so0;
 	private static final boolean isADP = false;
      public Property_cmiMrIfRegisteredMaAddrTypeProp(
                  ElementDD parent, ElmtConstrArg elmtConstrArg) {
            super(parent,
                      elmtConstrArg);
                        this._descriptor = Descriptor._Object;
                                    this._isReadonly = Boolean.TRUE.booleanValue();
                                          }
                                            
      /**
       * The label is always overwritten with the fixed name. The alias gets its default text only
       * while it is still null, so an alias set earlier is kept. Returns this so the call can
       * follow construction directly.
       */
      public Property_cmiMrIfRegisteredMaAddrTypeProp _$acceptCArgs() throws Exception {
            this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.26"));
      
                  this._label = "cmiMrIfRegisteredMaAddrType";
                    if (this._alias == null) {
                              this._alias = "Type of Address";
                                    }
                           if (this._label == null) {
                            this._label = "cmiMrIfRegisteredMaAddrTypeProp";
                             }
            if (this._alias == null) {
                   this._alias = this._label;
                     }
                        return this;
                                      }

            /**
             * The index picks the row of $so0, and the number found there only selects a name. For
             * example, 3 gives "ipv4z".
             */
            protected void m$read(int index) throws Exception {
                  // Maps 0, 1, 2, 3 and 4 to their names. Any other number leaves value as it was, so
                  // the last value shown stays in place.
                  int state = $so0.row(index).intVal();
                    if (state == 0) {
                        value = "unknown";
                    }
                    else if (state == 1) {
                      value = "ipv4";
                    } else if (state == 2) {
                      value = "ipv6";
                    } else if (state == 3) {
                      value = "ipv4z";
                    } else if (state == 4) {
                      value = "ipv6z";
                    }
    }
}
