/*
 * Table element whose rows can be both created and deleted from the dialog. m$init binds a shadow
 * object to a table walk. m$getCreationDialog builds a Dialog_DevCon$57 holding an address field
 * and a mask field, which creates a row. m$delete writes a row-status value into the chosen row
 * through that shadow object and saves the row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogDevConClosure56 extends com.cisco.nm.cvw.cddbase.dlg.TableDD
{
	private final DefaultAggregGroup owner; 

	DialogDevConClosure56(DefaultAggregGroup owner, com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg constrArg) throws com.cisco.nm.xms.xdi.transport.shadob.ShadobException, com.cisco.nm.lib.snmp.lib.SnmpException, com.cisco.nm.cvw.devapi.DevApiException
	{
		super(parent, constrArg);
		this.owner = owner;
	}


	/**
	 * Shadow object over the walked table column. m$delete writes through it, so m$init must have
	 * run before any row is deleted.
	 */
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;

	protected void m$init() throws java.lang.Exception
	{
		//-------------------------------- DD codes --------------------------------//
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
		_rowsAreCreatable = true;
		_rowsAreDeletable = true;
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.4.1.4"));
	}

    protected com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD m$getCreationDialog() throws java.lang.Exception
    {
		com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD cdd = 
			new Dialog_DevCon$57
				(	this,
					com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object,
					_thisElement);

		// The order of the two properties matters. Dialog_DevCon$57.m$init fetches them by
		// position and casts index 0 to a string property and index 1 to an integer property, so
		// swapping them breaks those casts.
		return cdd.h$set
		(
			new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
				new com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD(cdd._category, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("DefaultNetworkAddress").alias("Default Address")),
				new com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD(cdd._category, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("DefaultMask").alias("Default Mask")),
				}
		);
    }

    protected void m$delete(int row) throws java.lang.Exception
    {
		// row status 6 = destroy
		$so0.row(row).set(6);
		// The value is set and then saved for the same row index, so each delete touches only that
		// row.
		$so0.save(row);
    }



}
