package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class for an single valued string property of element Property_cCdmaPcfIpAddressprop
 */
public class Property_cCdmaPcfIpAddressprop extends StringPropertyDD implements GeneratedIf 
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	/**
	 * Sole constructor. (For invocation by subclass constructors, typically implicit.)
	 * @param parent parent element
	 * @param elmtConstrArg  constructor argument block containing args from elementDD()  
	 */
	public Property_cCdmaPcfIpAddressprop( ElementDD parent, ElmtConstrArg elmtConstrArg) 
	{
		super( parent, elmtConstrArg ); 
		// The descriptor is set after super(), replacing the inherited one.
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}
	
	public Property_cCdmaPcfIpAddressprop _$acceptCArgs() throws Exception
	{
		// The column is walked so every table row can be read by position.
		$so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.157.1.2.1.1.2"));

		_label = "cCdmaPcfIpAddress";
		 
		if (_alias == null) _alias = "PCF IpAddress";
	   
		if (_label == null) 
		{
			_label = "cCdmaPcfIpAddressprop";	  
		}
		if (_alias == null) _alias = _label;
	
		return this;
	}   

	/**
	 * Getter for the "value" read-through property that works by accessing ShadowObject <code>$so0</code>, 
	 * and assigning  to the <code>value</code> property held in the parent class.
	  * @param row index of the row for which to retrieve the value of the property
	 * @throws Exception access to SNMP possible
	 */
	protected void m$read(int row) throws Exception 
	{
		int[] tmp;
		
		// The address comes from the row index, not from a value. At least four index components
		// are required, or the array access fails.
		tmp = $so0.row(row).intIndex();
		value = new StringBuffer().append(tmp[0]).append(".").append(tmp[1]).append(".").append(tmp[2]).append(".").append(tmp[3]).toString();
	}

  
}
