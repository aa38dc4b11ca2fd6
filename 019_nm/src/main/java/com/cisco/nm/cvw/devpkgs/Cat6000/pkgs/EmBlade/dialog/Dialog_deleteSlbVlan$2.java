/*
 * Inline group of the delete dialog: one Group_delSlBVlanGrp element and four buttons, the first
 * an OK button that performs the deletion. The public fields keep references to the created
 * elements so other code can reach them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;

		class Dialog_deleteSlbVlan$2 extends GroupDD{
			public ButtonDD cancel;
			public ButtonDD print;
			public ButtonDD help;
			public Group_delSlBVlanGrp delSlbVlan;
			final Dialog_deleteSlbVlan$1 outer;

			Dialog_deleteSlbVlan$2(Dialog_deleteSlbVlan$1 outer, ElementDD element) throws Exception{
				super(element);
				this.outer = outer;
			}

			protected void m$construct() throws Exception{

				// Stored in delSlbVlan because the OK button reads its del_opt value to choose
				// what to delete.
				this.h$setElements (new ElementDD [] {
						this.delSlbVlan = new Group_delSlBVlanGrp (this._thisElement,
								new ElmtConstrArg()
						.label("delSlbVlan"))._$acceptCArgs (),
				});
				this.h$setButtons (new ButtonDD [] {
						new Dialog_deleteSlbVlan$3 (this, this._thisElement,
								new ElmtConstrArg()
						.alias("OK")),
						this.cancel = new StdButtonDD (this._thisElement,
								new ElmtConstrArg()
						.label("cancel")
						.alias("Cancel"), 7),
						this.print = new StdButtonDD (this._thisElement,
								new ElmtConstrArg()
						.label("print"), 6),
						this.help = new StdButtonDD (this._thisElement,
								new ElmtConstrArg()
						.label("help"), 8),
				});
			}
		}
