/*
 * OK button of the CSM error view; its only action is closing the dialog returned by
 * Device.getDialog().
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

		class Dialog_csmD$3 extends ButtonDD{
			private final Dialog_csmD$2 outer;

			Dialog_csmD$3(Dialog_csmD$2 outer, ElementDD element, ElmtConstrArg args){
				super(element, args);
				this.outer = outer;
			}

			protected void m$action() throws Exception{
				Device.getDialog().close();
			}
		}
