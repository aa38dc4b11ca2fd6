/*
 * Turns each row of an SNMP walk into a dotted four-part address string. _$acceptCArgs binds $so0
 * to a walk over a fixed table column and sets label and alias. m$read(i) then takes row i's index
 * numbers and joins the first four with dots into value. Each read overwrites value with the
 * address of the requested row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_faSupportedCOAprop extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	/** @clientCardinality 1 
		@clientQualifier _dc 
	*/
	public transient ShadowObject $so0;

	public Property_faSupportedCOAprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}
	
	public Property_faSupportedCOAprop _$acceptCArgs () throws Exception
	{
			$so0 = _dc.createSO( 
			  Dsg.walk(".1.3.6.1.2.1.44.1.5.1.1.1.2")
			);
			_label = "faSupportedCOA";
            if( _alias == null )
                _alias = "Care of Address";
            if( _label == null )
                _label = "faSupportedCOAprop";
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
		int[] tmp;
		tmp = $so0.row(i).intIndex();
		value = "" + tmp[0] + "." + tmp[1] 
		+ "." + tmp[2] + "." + tmp[3] ;
		
	}
}
