/*
 * Category owned by a Dialog_DevMon. When m$construct runs, its content becomes one inline group,
 * Dialog_DevMon$129, built from this category and its _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure128 extends CategoryDD
{
	private final Dialog_DevMon owner;

	DialogDevMonClosure128 ( Dialog_DevMon owner, DialogDD dialog, String id, String title, String description ) throws Exception
	{
		super( dialog, id, title, description );
		this.owner = owner;
	}
	protected void m$construct ( ) throws Exception
	{
		h$setInlineGroup( new Dialog_DevMon$129( this, _category ) );
	}
}
