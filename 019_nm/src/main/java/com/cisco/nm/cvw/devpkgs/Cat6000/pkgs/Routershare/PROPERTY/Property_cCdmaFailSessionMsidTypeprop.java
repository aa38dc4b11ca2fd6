package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class for an single valued string property of element Property_cCdmaFailSessionMsidTypeprop
 */
public class Property_cCdmaFailSessionMsidTypeprop extends StringPropertyDD implements GeneratedIf 
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	/**
	 * Sole constructor. (For invocation by subclass constructors, typically implicit.)
	 * @param parent parent element
	 * @param elmtConstrArg  constructor argument block containing args from elementDD()  
	 */
	public Property_cCdmaFailSessionMsidTypeprop( ElementDD parent, ElmtConstrArg elmtConstrArg) 
	{
		super( parent, elmtConstrArg ); 
		// The descriptor is set after super() so the parent's value is overwritten.
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}
	
	public Property_cCdmaFailSessionMsidTypeprop _$acceptCArgs() throws Exception
	{
		// The column is walked so each row can be read by position.
		$so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.157.1.4.1.1.3"));

		_label = "cCdmaFailSessionMsidType";

		if (_alias == null) _alias = "MSID Type";

		if (_label == null) 
		{
			_label = "cCdmaFailSessionMsidTypeprop";	  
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
		int tmp;
		
		// The row's integer is mapped to text for codes 1 to 4 only. Any other code leaves value
		// unchanged from the previous read.
		tmp = $so0.row(row).intVal();

		if (tmp==1)        { value = "Other"; }
		else if (tmp==2)        { value = "IMSI"; }
		else if (tmp==3)        { value = "MIN"; }
		else if (tmp==4)        { value = "IRM"; }
	}
}
