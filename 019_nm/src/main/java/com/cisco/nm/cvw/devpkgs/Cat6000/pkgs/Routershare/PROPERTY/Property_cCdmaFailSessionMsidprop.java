package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class for an single valued string property of element Property_cCdmaFailSessionMsidprop
 */
public class Property_cCdmaFailSessionMsidprop extends StringPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
	public transient ShadowObject $so0;

	/**
	 * Sole constructor. (For invocation by subclass constructors, typically implicit.)
	 * @param parent parent element
	 * @param elmtConstrArg  constructor argument block containing args from elementDD()  
	 */
	public Property_cCdmaFailSessionMsidprop( ElementDD parent, ElmtConstrArg elmtConstrArg) 
	{
		super( parent, elmtConstrArg ); 
		// The descriptor is assigned after super() to override the inherited value.
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}
	
	public Property_cCdmaFailSessionMsidprop _$acceptCArgs() throws Exception
	{
		// The column is walked so that m$read can address individual rows by position.
		$so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.157.1.4.1.1.2"));

		_label = "cCdmaFailSessionMsid";
		 
		if (_alias == null) _alias = "MS Identifier";
	   
		if (_label == null) 
		{
			_label = "cCdmaFailSessionMsidprop";	  
		}
		if (_alias == null) _alias = _label;

		   return this;
	}   

   	/**
	 * Getter for the "value" read-through property that works by accessing ShadowObject <code>$so0</code>, 
	 * and assigning  to the <code>value</code> property held in the parent class.
	 * @throws Exception access to SNMP possible
	 */
	protected void m$read(int row) throws Exception 
	{
		byte[] val;
		
		// The raw octet string is read from the row at the given position.
		val = $so0.row(row).octetVal();
	  	// The bytes are decoded with the platform default charset, so non-ASCII content may render
	  	// differently between hosts.
	  	value = new String( val );
	}

}
