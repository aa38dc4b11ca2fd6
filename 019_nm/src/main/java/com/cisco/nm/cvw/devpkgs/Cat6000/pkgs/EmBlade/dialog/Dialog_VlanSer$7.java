/*
 * Cancel button of the failed-with-data group Dialog_VlanSer$5. It closes the current dialog
 * without opening the flows view.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;



class Dialog_VlanSer$7 extends com.cisco.nm.cvw.cddbase.dlg.ButtonDD
{
    final private    Dialog_VlanSer$5 parent;

                               Dialog_VlanSer$7( Dialog_VlanSer$5 parent,com.cisco.nm.cvw.cddbase.dlg.ElementDD element, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg constrArg )
    { super( element, constrArg ); this.parent = parent; }

    protected void               m$action() throws Exception
    {
	{
		com.cisco.nm.cvw.devapi.Device.getDialog().close();
	}
    }
}
