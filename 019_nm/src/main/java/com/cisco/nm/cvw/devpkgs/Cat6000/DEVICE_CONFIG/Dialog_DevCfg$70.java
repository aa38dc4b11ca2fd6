/*
 * Table of VLAN trunk mappings whose rows can be added and removed: m$init turns both abilities on
 * and opens the shadow object $so0 on one OID, m$getCreationDialog supplies the Dialog_DevCfg$71
 * form for new rows, and m$delete writes through $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

class Dialog_DevCfg$70 extends TableDD
{
	final Dialog_DevCfg$69 outer;

	Dialog_DevCfg$70( Dialog_DevCfg$69 outer, ElementDD parent, ElmtConstrArg constrArg) throws Exception
	{ super( parent, constrArg); this.outer = outer; }

	/**
	 * Set only in m$init and transient; m$delete depends on it having been created first.
	 */
	public transient ShadowObject $so0;

	protected void m$init() throws Exception
	{
		_descriptor= Descriptor._Object;
		_rowsAreCreatable = true;
		_rowsAreDeletable = true;
		$so0 = _dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.5.1.9.8.1.5"));
	}

	protected CreationDialogDD m$getCreationDialog() throws Exception
	{
		// Element order fixes the indexes Dialog_DevCfg$71.m$init reads back, from at 0, to at 1
		// and type at 2, so reordering these breaks its casts.
		CreationDialogDD dlg = new Dialog_DevCfg$71( this, Descriptor._Object, _thisElement);
		return dlg.h$set(
			new ElementDD[] {
				new IntegerImplPropertyDD( dlg._category, new ElmtConstrArg().label( "from").alias( "From VLAN"), Dsg.walk( ".1.3.6.1.4.1.9.5.1.9.8.1.1")),
				new IntegerImplPropertyDD( dlg._category, new ElmtConstrArg().label( "to").alias( "To VLAN"), Dsg.walk( ".1.3.6.1.4.1.9.5.1.9.8.1.2")),
				new   Property_vlanTrunkMappingTypeProp( dlg._category, new ElmtConstrArg().label( "type").alias( "Type"))._$acceptCArgs(),
			}
		);
	}

	protected void m$delete( int index) throws Exception
	{
		// Removes a row by setting that row's value in $so0 to 6 and then saving just that index.
		$so0.row( index).set( 6);
		$so0.save( index);
	}
}
