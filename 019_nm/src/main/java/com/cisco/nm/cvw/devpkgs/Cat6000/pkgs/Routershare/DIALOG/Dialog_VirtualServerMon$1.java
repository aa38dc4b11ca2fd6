/*
 * Category for the monitor dialog. It keeps the owning dialog so that the nested group can read
 * its index, len and index1, and on construction it installs that group as its inline content.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_VirtualServerMon$1 extends CategoryDD
{
	final Dialog_VirtualServerMon dialog;

	Dialog_VirtualServerMon$1(Dialog_VirtualServerMon p$dialog, DialogDD dialogDD, java.lang.String name, java.lang.String label, java.lang.String key)
		throws Exception
	{
		super(dialogDD, name, label, key);
		dialog = p$dialog;
	}

	protected void m$construct() throws Exception
	{
		h$setInlineGroup(new Dialog_VirtualServerMon$2(this, _category));
	}
}
