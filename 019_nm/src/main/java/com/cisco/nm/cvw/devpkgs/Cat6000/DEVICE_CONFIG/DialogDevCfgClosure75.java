/*
 * Category node whose content comes from the VLAN package's Group_Configuration instead of an
 * inline group: m$construct builds it on _thisElement with a fresh ElmtConstrArg, passes 2 to
 * _$acceptCArgs and registers the result as a named group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.VLAN.Group_Configuration;

class DialogDevCfgClosure75 extends CategoryDD
{
	private final Dialog_DevCfg outer;

	DialogDevCfgClosure75( Dialog_DevCfg outer, DialogDD pdd, String name, String label, String key) throws Exception
	{ super( pdd, name, label, key); this.outer = outer; }

	protected void m$construct() throws Exception
	{
		h$setNamedGroup( new Group_Configuration( _thisElement, new ElmtConstrArg())._$acceptCArgs( 2));
	}
}
