/*
 * OK button of the no-data group Dialog_VlanSer$9. Pressing it closes the current device dialog
 * and opens nothing else.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;



class Dialog_VlanSer$10 extends com.cisco.nm.cvw.cddbase.dlg.ButtonDD
{
    final private    Dialog_VlanSer$9 parent;

                               Dialog_VlanSer$10( Dialog_VlanSer$9 parent,com.cisco.nm.cvw.cddbase.dlg.ElementDD element, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg constrArg )
    { super( element, constrArg ); this.parent = parent; }

    protected void               m$action() throws Exception
    {
	{
		com.cisco.nm.cvw.devapi.Device.getDialog().close();
	}
    }
}
