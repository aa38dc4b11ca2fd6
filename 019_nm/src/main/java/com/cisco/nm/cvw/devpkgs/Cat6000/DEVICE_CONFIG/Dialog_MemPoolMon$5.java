package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * NVRAM category; holds the outer dialog so its group can test the software version.
 */
class Dialog_MemPoolMon$5 extends CategoryDD
{
	final Dialog_MemPoolMon outer;

	Dialog_MemPoolMon$5(
		final Dialog_MemPoolMon outer,
		final DialogDD dialog,
		final String _varName, 
		final String _label, 
		final String _msgID)
		throws Exception
	{
		super(dialog, _varName, _label, _msgID);
		this.outer = outer;
	}


	@Override
	protected void m$construct() throws Exception
	{
		// The group's elements are chosen by outer.isPen() when the group is constructed.
		h$setInlineGroup(
			new Dialog_MemPoolMon$6(this, _category)
		);	
	}
}
