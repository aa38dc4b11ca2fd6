/*
 * Defines a dialog category under Dialog_DevCon whose m$construct installs DialogDevConClosure169
 * as its inline group, passing itself as outer and _category as the element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure168 extends CategoryDD
{
	DialogDevConClosure168( Dialog_DevCon outer, DialogDD parent, String id, String name, String descr ) throws Exception
	{
		super( parent, id, name, descr);
		this.outer = outer;
	}

	protected void m$construct() throws Exception
	{
		h$setInlineGroup( new DialogDevConClosure169( this, _category ) );
	}

	private final Dialog_DevCon outer;
}
