/*
 * Dialog category whose whole content is one inline group, DialogMemPoolMonClosure10. m$construct
 * builds that group with this category as parent and passes it the _category string, and the
 * constructor only stores the owning Dialog_MemPoolMon.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogMemPoolMonClosure9 extends CategoryDD
{
	/**
	 * Kept so the groups built below can reach the owning outer.
	 */
	final Dialog_MemPoolMon outer;
	DialogMemPoolMonClosure9(Dialog_MemPoolMon outer, DialogDD _dialog, String _category, String _title, String _helpKey) throws Exception
	{
		super(_dialog,_category,_title,_helpKey);
		this.outer = outer;
	}
	
	protected void m$construct() throws Exception
	{
		h$setInlineGroup(new DialogMemPoolMonClosure10(this,_category));
	}
}
