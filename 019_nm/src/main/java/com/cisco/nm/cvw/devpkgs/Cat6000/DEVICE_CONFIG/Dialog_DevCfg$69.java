/*
 * Inline group that shows the VLAN trunk mapping table: m$construct wraps one Dialog_DevCfg$70
 * table around four column properties and records each column in a public field as it is built.
 * The outer field links back to DialogDevCfgClosure68 and is the second step of the chain
 * Dialog_DevCfg$71 follows to reach Dialog_DevCfg.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_DevCfg$69 extends GroupDD
{
	final DialogDevCfgClosure68 outer;

	Dialog_DevCfg$69( DialogDevCfgClosure68 outer, ElementDD parent) throws Exception
	{ super( parent); this.outer = outer; }

	// Start Of Inline Group
	public Property_vlanTrunkMappingFromVlanProp vlanTrunkMappingFromVlanProp;
	public Property_vlanTrunkMappingToVlanProp vlanTrunkMappingToVlanProp;
	public Property_vlanTrunkMappingTypeProp vlanTrunkMappingTypeProp;
	public ChoiceImplPropertyDD vlanTrunkMappingOper;

	protected void m$construct() throws Exception
	{
		// Each assignment inside the array initializer both stores the column in its field and
		// hands it to h$set, so the fields stay null until m$construct has run; the Operational
		// column is a plain ChoiceImplPropertyDD bound directly to its walk, the other three use
		// dedicated property classes.
		h$setElements( new ElementDD[] {
			new Dialog_DevCfg$70( this, _thisElement, new ElmtConstrArg()).h$set(
				new PropertyDD[] {
					vlanTrunkMappingFromVlanProp = new Property_vlanTrunkMappingFromVlanProp( _thisElement, new ElmtConstrArg().label( "vlanTrunkMappingFromVlanProp"))._$acceptCArgs(),
					vlanTrunkMappingToVlanProp = new Property_vlanTrunkMappingToVlanProp( _thisElement, new ElmtConstrArg().label( "vlanTrunkMappingToVlanProp").alias( "To VLAN"))._$acceptCArgs(),
					vlanTrunkMappingTypeProp = new Property_vlanTrunkMappingTypeProp( _thisElement, new ElmtConstrArg().label( "vlanTrunkMappingTypeProp"))._$acceptCArgs(),
					vlanTrunkMappingOper = new ChoiceImplPropertyDD( _thisElement, new ElmtConstrArg().label( "vlanTrunkMappingOper").alias( "Operational"), Dsg.walk( ".1.3.6.1.4.1.9.5.1.9.8.1.4"))
				})
		});
	}
}
