package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class for an single valued integer property of element Property_cCdmaPcfMaxAllowedprop
 */
public class Property_cCdmaPcfMaxAllowedprop extends IntegerPropertyDD implements GeneratedIf 
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public int inst;

	/**
	 * Sole constructor. (For invocation by subclass constructors, typically implicit.)
	 * @param parent parent element
	 * @param elmtConstrArg  constructor argument block containing args from elementDD()  
	 */
	public Property_cCdmaPcfMaxAllowedprop( ElementDD parent, ElmtConstrArg elmtConstrArg) 
	{
		super( parent, elmtConstrArg ); 
		// The descriptor is assigned after super() to override the parent's.
		_descriptor = Descriptor._Object;

		// The unit text is displayed alongside the integer.
		_units = "Nos";
		_isReadonly = true;
	}
	 
	public Property_cCdmaPcfMaxAllowedprop _$acceptCArgs(int i) throws Exception
	{
		inst = i;
		// The scalar OID is qualified by the instance number i. This must be set before m$read is
		// used.
		$so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.4").inst (inst));

		_label = "cCdmaPcfMaxAllowed";

		if (_alias == null) _alias = "Max Number of PCF";
		  
		if (_label == null) 
		{
		   _label = "cCdmaPcfMaxAllowedprop";	  
		}
		if (_alias == null) _alias = _label;

		return this;
	}
   
	/**
	 * Getter for the "value" read-through property that works by accessing ShadowObject <code>$so0</code>, 
	 * and assigning  to the <code>value</code> property held in the parent class.
	 * @throws Exception access to SNMP possible
	 */
	protected void m$read() throws Exception 
	{
		// The value is read as an int, matching the IntegerPropertyDD base type.
		value = $so0.scalar().intVal();
	}

}
