/*
 * First category of the TCP configuration dialog. Its m$construct installs Dialog_TCPConfig$2 as
 * the inline group and passes it this category and its _category string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_TCPConfig$1 extends CategoryDD
{
	private final Dialog_TCPConfig dialog;
	Dialog_TCPConfig$1(Dialog_TCPConfig dialog, DialogDD _dialog, String _category, String _title, String _helpKey) throws Exception
	{
		super(_dialog,_category,_title,_helpKey);
		this.dialog = dialog;
	}
	
	protected void m$construct() throws Exception
	{
		h$setInlineGroup(new Dialog_TCPConfig$2(this,_category));
	}
}
