/*
 * Category node that, when constructed, sets as its inline group a Dialog_DevCfg$73 rooted at
 * _category, which lays out the UDP local address and port table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevCfgClosure72 extends CategoryDD
{
	private final Dialog_DevCfg outer;

	DialogDevCfgClosure72( Dialog_DevCfg outer, DialogDD pdd, String name, String label, String key) throws Exception
	{ super( pdd, name, label, key); this.outer = outer; }

	protected void m$construct() throws Exception
	{
		h$setInlineGroup( new Dialog_DevCfg$73( this, _category));
	}
}
