/*
 * Category node that installs one inline group, Dialog_DevCfg$69, built on its _category element;
 * outer is left package-private so Dialog_DevCfg$71 can climb to Dialog_DevCfg through it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevCfgClosure68 extends CategoryDD
{
	final Dialog_DevCfg outer;

	DialogDevCfgClosure68( Dialog_DevCfg outer, DialogDD pdd, String name, String label, String key) throws Exception
	{ super( pdd, name, label, key); this.outer = outer; }

	protected void m$construct() throws Exception
	{
		h$setInlineGroup( new Dialog_DevCfg$69( this, _category));
	}
}
