/*
 * Reads one long per row from an SNMP walk over a fixed column. _$acceptCArgs binds $so0 to the
 * walk and sets label and alias. m$read(i) then stores row i's value in value as a long, letting
 * any exception from the fetch propagate. Unlike the counter properties, this one sets no units
 * and takes no instance number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_faVisitorRegIDHighprop extends LongPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	/** @clientCardinality 1 
		@clientQualifier _dc 
	*/
	public transient ShadowObject $so0;

	public Property_faVisitorRegIDHighprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}
	
	public Property_faVisitorRegIDHighprop _$acceptCArgs () throws Exception
	{
			$so0 = _dc.createSO( 
			  Dsg.walk(".1.3.6.1.2.1.44.1.5.3.1.1.8")
			);
			_label = "faVisitorRegIDHigh";
            // A preset alias is left alone; only a null alias gets this display text.
            if( _alias == null )
                _alias = "4 MSBs of Registration ID";
            if( _label == null )
                _label = "faVisitorRegIDHighprop";
            if( _alias == null )
                _alias = _label;
			return this;
	}
	
	/**
	* Reads the property value of row i from the agent using an SNMP walk 
	*/
	protected void m$read(int i) throws Exception
	{
		// ..Use ShadowObject and Dsg for an SNMP Walk/ Get	
		value = $so0.row(i).longVal();
		
	}
}
