package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class for a long valued property of element Property_cCdmaMobileIpFlowTotalprop
 */
public class Property_cCdmaMobileIpFlowTotalprop extends LongPropertyDD implements GeneratedIf 
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public int inst;

	/**
	 * Sole constructor. (For invocation by subclass constructors, typically implicit.)
	 * @param parent parent element
	 * @param elmtConstrArg  constructor argument block containing args from elementDD()  
	 */
	public Property_cCdmaMobileIpFlowTotalprop( ElementDD parent, ElmtConstrArg elmtConstrArg) 
	{
		super( parent, elmtConstrArg ); 
		// The descriptor is set after super(), replacing the parent's.
		_descriptor = Descriptor._Object;
		// The unit text is shown next to the value.
		_units = "Nos";
		_isReadonly = true;
	}
	
	public Property_cCdmaMobileIpFlowTotalprop _$acceptCArgs(int i) throws Exception
	{
		inst = i;
		// The scalar OID is qualified by the integer instance passed to _$acceptCArgs, which must
		// run before m$read.
		$so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.6").inst (inst));

		_label = "cCdmaMobileIpFlowTotal";

		if (_alias == null) _alias = "Mobile IP Flows";

		if (_label == null) 
		{
		   _label = "cCdmaMobileIpFlowTotalprop";	  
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
		// The counter is read as a long, so values above the int range are kept.
		value = $so0.scalar().longVal();
	}
  
}
