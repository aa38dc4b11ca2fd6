/*
 * PAE dialog category whose only content is a named Group_PaeGrp. The group is created with this
 * element as parent and default constructor arguments, then passed through _$acceptCArgs before
 * h$setNamedGroup registers it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_PaeDlg$1 extends CategoryDD
{
	private final Dialog_PaeDlg dialog;
	Dialog_PaeDlg$1(Dialog_PaeDlg dialog, DialogDD _dialog, String _category, String _title, String _helpKey) throws Exception
	{
		super(_dialog,_category,_title,_helpKey);
		this.dialog = dialog;
	}
	
	protected void m$construct() throws Exception
	{
		h$setNamedGroup((new Group_PaeGrp(this._thisElement,(new ElmtConstrArg())))._$acceptCArgs());
	}
}
