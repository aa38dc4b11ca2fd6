/*
 * OK button in the failed-with-data group. It swaps this dialog for Dialog_VlanService, so the
 * data already gathered can still be viewed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;



class Dialog_VlanSer$6 extends com.cisco.nm.cvw.cddbase.dlg.ButtonDD
{
    final private    Dialog_VlanSer$5 parent;

                               Dialog_VlanSer$6( Dialog_VlanSer$5 parent,com.cisco.nm.cvw.cddbase.dlg.ElementDD element, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg constrArg ) throws Exception
    { super( element, constrArg ); this.parent = parent; }

    protected void               m$action() throws Exception
    {
	{
		// The current dialog is closed first. Then Dialog_VlanService opens with the same data
		// sets, so the module is not run again, and loginDB fills the cred slot.
		com.cisco.nm.cvw.devapi.Device.getDialog().close();
                com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_VlanService.create(dc(), parent.parent.owner.fwdb, parent.parent.owner.svidb,
                                                                                    parent.parent.owner.csmdb, parent.parent.owner.loginDB,parent.parent.owner.supdb,parent.parent.owner.stedb),false);
             
	}
    }
    
    
}
