/*
 * OK button of the failed-and-empty group Dialog_VlanSer$2. Its action only closes the current
 * device dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;



class Dialog_VlanSer$3 extends com.cisco.nm.cvw.cddbase.dlg.ButtonDD
{
    final private    Dialog_VlanSer$2 parent;

                               Dialog_VlanSer$3( Dialog_VlanSer$2 parent,com.cisco.nm.cvw.cddbase.dlg.ElementDD element, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg constrArg )
    { super( element, constrArg ); this.parent = parent; }

    protected void               m$action() throws Exception
    {
	{
		com.cisco.nm.cvw.devapi.Device.getDialog().close();
	}
    }
}
