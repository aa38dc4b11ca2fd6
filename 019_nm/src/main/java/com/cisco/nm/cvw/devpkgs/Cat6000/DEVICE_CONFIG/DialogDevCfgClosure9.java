/*
 * Backs an editable table dialog for the device's IP-to-physical address mapping rows, with rows
 * that can be created and deleted. m$init binds the shared shadow object $so0 to a walk of the
 * entry-type column. m$getCreationDialog builds a dialog for entering a new row's interface,
 * network address, physical address and type. m$delete relies on $so0, so m$init must already have
 * run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

class DialogDevCfgClosure9
    extends com.cisco.nm.cvw.cddbase.dlg.TableDD
{
    DialogDevCfgClosure9(final Dialog_DevCfg$8 outer,
	    final com.cisco.nm.cvw.cddbase.dlg.ElementDD
	    thisElement, final com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg
	    constr)
	throws com.cisco.nm.lib.snmp.lib.SnmpException,
	       com.cisco.nm.xms.xdi.transport.shadob.ShadobException,
	       com.cisco.nm.cvw.devapi.DevApiException {
	super(thisElement, constr);
	this.outer = outer;
    }
    
    protected void m$init()
	throws Exception {
	_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor._Object;
	_rowsAreCreatable = true;
	_rowsAreDeletable = true;
	// Only the type column is walked because deletion needs nothing else; that same column also
	// backs the Type choice in the creation dialog.
	$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.2.1.4.22.1.4"));
    }
    
    protected com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD m$getCreationDialog
	()
	throws Exception {
	// The new dialog gets this table as its parent, and h$set attaches the four property elements
	// and returns the dialog itself.
	com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD c = new
	    DialogDevCfgClosure10(this, com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor._Object, _thisElement);
	return c.h$set(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
	    new com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD(c._category,
								   new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("ipNetToMediaIfIndex").alias("Interface"),
								   com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.2.1.4.22.1.1")),
	    new com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD(c._category,
								     new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("ipNetToMediaNetAddress").alias("Network Address"),
								     com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.2.1.4.22.1.3")),
	    new com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD(c._category,
							      new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("ipNetToMediaPhysAddress").alias("Physical Address")),
	    new com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD(c._category,
								  new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("ipNetToMediaType").alias("Type"),
								  com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.2.1.4.22.1.4"))
	});
    }

    protected void m$delete(final int rowID)
	throws Exception {
	// setting the entry type to 2 (invalid) removes the row
	$so0.row(rowID).set(2);
	$so0.save(rowID);
    }

    /**
     * Transient, so serialization leaves it out; it is filled by m$init and used by m$delete.
     */
    public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
    private final Dialog_DevCfg$8 outer;
}
