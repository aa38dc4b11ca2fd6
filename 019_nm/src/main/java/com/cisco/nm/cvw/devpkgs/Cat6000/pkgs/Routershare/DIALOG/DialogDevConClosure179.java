package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * Category whose content is the inline group DialogDevConClosure180, the PCF table.
 */
class DialogDevConClosure179 extends CategoryDD
{
	DialogDevConClosure179( Dialog_DevCon outer, DialogDD parent, String id, String name, String descr ) throws Exception
	{
		super( parent, id, name, descr );
		this.outer = outer;
	}

	protected void m$construct() throws Exception
	{
		h$setInlineGroup( new DialogDevConClosure180( this, _category ) );
	}

	private final Dialog_DevCon outer;
}
