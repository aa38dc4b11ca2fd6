package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * Category of the monitor dialog; it keeps the dialog so the group can read index, len and index1.
 */
class Dialog_VirtualServerMon$1 extends CategoryDD
{
	final Dialog_VirtualServerMon dialog;

	Dialog_VirtualServerMon$1(Dialog_VirtualServerMon p$dialog, DialogDD x0, java.lang.String x1, java.lang.String x2, java.lang.String x3)
		throws Exception
	{
		super(x0, x1, x2, x3);
		dialog = p$dialog;
	}

	protected void m$construct() throws Exception
	{
		// One inline group holds the connection counters.
		h$setInlineGroup(new Dialog_VirtualServerMon$2(this, _category));
	}
}
