/*
 * A dialog category that keeps the Dialog_DevMon it was given and, when m$construct runs, installs
 * a new DialogDevMonClosure103 as its inline group, with itself as owner and _category as parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure102 extends CategoryDD
{
	private final Dialog_DevMon      dialog;

	DialogDevMonClosure102(final Dialog_DevMon dialog,
			final DialogDD _parent,
			final String name,
			final String label,
			final String key
	) throws Exception
	{
            super(_parent,name, label, key);
            this.dialog = dialog;
            
	}

	protected void m$construct() throws Exception
	{
		h$setInlineGroup( new DialogDevMonClosure103(this, _category) );
	}
}
