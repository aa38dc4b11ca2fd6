/*
 * Inline group of the error category: one label whose alias is the text returned by the CSM module
 * run, and one OK button.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;

		class Dialog_csmD$2 extends GroupDD{
			private final Dialog_csmD$1 outer;

			Dialog_csmD$2(Dialog_csmD$1 outer, ElementDD element){
				super(element);
				this.outer = outer;
			}

			protected void m$construct() throws Exception{

				// Reaches exe two hops out, through the category to Dialog_csmD; when the run was
				// cancelled that text is null.
				this.h$setElements (new ElementDD [] {
						new LabelDD (this._thisElement,
								new ElmtConstrArg()
						.alias(outer.outer.exe)),
				});
				this.h$setButtons (new ButtonDD [] {
						new Dialog_csmD$3 (this, this._thisElement,
								new ElmtConstrArg()
						.alias("OK")) });
			}
		}
