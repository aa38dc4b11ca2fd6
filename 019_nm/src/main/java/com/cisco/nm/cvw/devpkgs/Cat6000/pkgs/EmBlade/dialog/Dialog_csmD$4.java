/*
 * Category for a successful CSM module run: it passes the parsed CSM data, login credentials, slot
 * number, device address and owning dialog to a Group_showSlbVlans named group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

//This is the class hosting a category definition.
		
		class Dialog_csmD$4 extends CategoryDD{
			private final Dialog_csmD outer;

			Dialog_csmD$4(Dialog_csmD outer, DialogDD dialog, String name, String label, String key) throws Exception{
				super(dialog, name, label, key);
				this.outer = outer;
			}
			protected void m$construct() throws Exception{
				// These Dialog_csmD fields are assigned in its m$construct before this category is
				// created.
				this.h$setNamedGroup (new Group_showSlbVlans (this._thisElement,
						new ElmtConstrArg()
					)._$acceptCArgs (outer.csmdb, outer.loginD, outer.slotno, outer.ipaddress, this._dialog));
			}
		}
