package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * MBUF category; holds the owning dialog so its group can test the software version.
 */
class Dialog_MemPoolMon$7 extends CategoryDD
{
	final Dialog_MemPoolMon dialog;

	Dialog_MemPoolMon$7(
		final Dialog_MemPoolMon outer,
		final DialogDD dialog,
		final String name, 
		final String label, 
		final String key)
		throws Exception
	{
		super(dialog, name, label, key);
		this.dialog = outer;
	}


	@Override
	protected void m$construct() throws Exception
	{
		// The group's elements are chosen by DialogMemPoolMonClosure8 when the group is
		// constructed.
		h$setInlineGroup(
			new DialogMemPoolMonClosure8(this, _category)
		);	
	}
}
