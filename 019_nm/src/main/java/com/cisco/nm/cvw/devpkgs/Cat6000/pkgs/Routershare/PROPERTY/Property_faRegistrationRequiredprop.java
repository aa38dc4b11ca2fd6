/*
 * Reports a read-only setting as the text "true" or "false". _$acceptCArgs binds $so0 to an SNMP
 * GET on a fixed OID that already ends in .0, so it takes no instance argument, and it sets label
 * and alias. m$read reads that scalar as an int and maps it to one of the two strings. $so0 stays
 * null until _$acceptCArgs runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_faRegistrationRequiredprop extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	/** @clientCardinality 1 
		@clientQualifier _dc 
	*/
	public transient ShadowObject $so0;

	public Property_faRegistrationRequiredprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}
	
	public Property_faRegistrationRequiredprop _$acceptCArgs () throws Exception
	{
			// The OID is used as given, without inst(), because it already names a single scalar.
			$so0 = _dc.createSO( 
			  Dsg.get(".1.3.6.1.2.1.44.1.5.2.2.0")
			);
			_label = "faRegistrationRequired";
            if( _alias == null )
                _alias = "Registration Required";
            if( _label == null )
                _label = "faRegistrationRequiredprop";
            if( _alias == null )
                _alias = _label;
			return this;
	}
	
	/**
	* Reads the property value from the agent using an SNMP GET 
	*/
	protected void m$read() throws Exception
	{
		// ..Use ShadowObject and Dsg for an SNMP Walk/ Get
		int tmp;
		tmp = $so0.scalar().intVal();
		// Only the integer 1 yields "true". Any other value, such as 2 or 0, yields "false", so an
		// unexpected agent value reads as false.
		if ( tmp == 1 )
			value = "true";
		else 
			value = "false";
		
	}
}
