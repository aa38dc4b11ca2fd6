package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class for a long valued property of element Property_cCdmaPcfErrorTotalprop
 */
public class Property_cCdmaPcfErrorTotalprop extends LongPropertyDD implements GeneratedIf 
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public String inst;

	/**
	 * Sole constructor. (For invocation by subclass constructors, typically implicit.)
	 * @param parent parent element
	 * @param elmtConstrArg  constructor argument block containing args from elementDD()  
	 */
	public Property_cCdmaPcfErrorTotalprop( ElementDD parent, ElmtConstrArg elmtConstrArg) 
	{
		super( parent, elmtConstrArg ); 
		// The descriptor is set after super() so it overrides the parent's.
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}
	
	/**
	 * The instance is a String, so a multi-part index such as an address suffix can be appended to
	 * the OID.
	 */
	public Property_cCdmaPcfErrorTotalprop _$acceptCArgs(String i) throws Exception
	{
		inst = i;
		// The column OID is qualified by that string instance, so one object reads one table
		// entry.
		$so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.157.1.2.1.1.4").inst (inst));

		_label = "cCdmaPcfErrorTotal";

		if (_alias == null) _alias = "PCF Session Errors";

		if (_label == null) 
		{
		   _label = "cCdmaPcfErrorTotalprop";	  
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
		// The value is read as a long so large counter values are not truncated.
		value = $so0.scalar().longVal();
	}
  
}
