/*
 * Error category for a failed CSM module run; it installs an inline group that shows the run's
 * result text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

//This is the class hosting a category definition.
		
		class Dialog_csmD$1 extends CategoryDD{
			/**
			 * Left package-visible because the inline group reads the dialog's exe field through
			 * it.
			 */
			final Dialog_csmD outer;

			Dialog_csmD$1(Dialog_csmD outer, DialogDD dialog, String name, String label, String key) throws Exception{
				super(dialog, name, label, key);
				this.outer = outer;
			}
			protected void m$construct() throws Exception{
				this.h$setInlineGroup (new Dialog_csmD$2 (this, this._category));
			}
		}
