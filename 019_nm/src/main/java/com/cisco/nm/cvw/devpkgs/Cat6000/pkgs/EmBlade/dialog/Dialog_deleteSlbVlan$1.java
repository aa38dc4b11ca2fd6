/*
 * Sole category of the delete CSM VLAN dialog; its construct step installs the inline group that
 * holds the delete options and the OK, cancel, print and help buttons.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

//This is the class hosting a category definition.
		
		class Dialog_deleteSlbVlan$1 extends CategoryDD{
			final Dialog_deleteSlbVlan outer;

			Dialog_deleteSlbVlan$1(Dialog_deleteSlbVlan outer, DialogDD dialog, String name, String label, String key) throws Exception{
				super(dialog, name, label, key);
				this.outer = outer;
			}
			protected void m$construct() throws Exception{
				this.h$setInlineGroup (new Dialog_deleteSlbVlan$2 (this, this._category));
			}
		}
