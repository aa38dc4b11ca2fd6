/*
 * Defines the DRAM category, whose m$construct installs a Dialog_MemPoolMon$2 group as its inline
 * content.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_MemPoolMon$1 extends CategoryDD
{
	/**
	 * Lets the group call isPen on the owning dialog.
	 */
	final Dialog_MemPoolMon outer;

	Dialog_MemPoolMon$1(
		final Dialog_MemPoolMon outer,
		final DialogDD dialog,
		final String name, 
		final String label, 
		final String key)
		throws Exception
	{
		super(dialog, name, label, key);
		this.outer = outer;
	}


	@Override
	protected void m$construct() throws Exception
	{
		h$setInlineGroup(
			new Dialog_MemPoolMon$2(this, _category)
		);	
	}
}
