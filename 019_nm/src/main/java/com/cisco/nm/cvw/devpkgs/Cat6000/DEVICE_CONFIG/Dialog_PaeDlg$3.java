/*
 * PAE dialog category holding one named Group_AuthUserGrp. The group takes this element as parent
 * and default constructor arguments, goes through _$acceptCArgs, and is installed by
 * h$setNamedGroup in m$construct.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_PaeDlg$3 extends CategoryDD
{
	private final Dialog_PaeDlg dialog;
	Dialog_PaeDlg$3(Dialog_PaeDlg dialog, DialogDD _dialog, String _category, String _title, String _helpKey) throws Exception
	{
		super(_dialog,_category,_title,_helpKey);
		this.dialog = dialog;
	}
	
	protected void m$construct() throws Exception
	{
		h$setNamedGroup((new Group_AuthUserGrp(this._thisElement,(new ElmtConstrArg())))._$acceptCArgs());
	}
}
