/*
 * Table of address ranges whose rows can be added and removed. m$init binds a shadow object to a
 * table walk. m$getCreationDialog builds a Dialog_DevCon$61 with first-address and last-address
 * fields. m$delete writes a row-status value into one row and saves that row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class Dialog_DevCon$60 extends com.cisco.nm.cvw.cddbase.dlg.TableDD
{
	private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_DevCon$59 owner; 

	Dialog_DevCon$60(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_DevCon$59 owner, com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg constrArg) throws com.cisco.nm.xms.xdi.transport.shadob.ShadobException
	{
		super(parent, constrArg);
		this.owner = owner;
	}


	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;

	protected void m$init() throws java.lang.Exception
	{
		//-------------------------------- DD codes --------------------------------//
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
		_rowsAreCreatable = true;
		_rowsAreDeletable = true;
		// m$delete works through $so0, so it must be set here before any row is deleted.
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.9.1.4"));
	}

    protected com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD m$getCreationDialog() throws java.lang.Exception
    {
		com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD cdd = 
			new Dialog_DevCon$61
				(	this,
					com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object,
					_thisElement);

		// Order matters: Dialog_DevCon$61.m$init reads index 0 as FirstAddress and index 1 as
		// LastAddress, both cast to string properties.
		return cdd.h$set
		(
			new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
				new com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD(cdd._category, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("FirstAddress").alias("First Address")),
				new com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD(cdd._category, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("LastAddress").alias("Last Address")),
				}
		);
    }






    protected void m$delete(int row) throws java.lang.Exception
    {
		// row status 6 = destroy
		$so0.row(row).set(6);
		// Save is called with the same row index that was just set.
		$so0.save(row);
    }



}
