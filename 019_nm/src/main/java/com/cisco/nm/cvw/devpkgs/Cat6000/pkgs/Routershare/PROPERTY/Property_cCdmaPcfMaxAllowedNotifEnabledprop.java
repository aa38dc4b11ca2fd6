package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class for an single choice value valued property of element Property_cCdmaPcfMaxAllowedNotifEnabledprop
 */
public class Property_cCdmaPcfMaxAllowedNotifEnabledprop extends ChoicePropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
	public transient ShadowObject 	$so0;
	public transient ShadowObject 	$so1;

	/**
	 * Sole constructor. (For invocation by subclass constructors, typically implicit.)
	 * @param parent parent element
	 * @param elmtConstrArg  constructor argument block containing args from elementDD()  
	 */
	public Property_cCdmaPcfMaxAllowedNotifEnabledprop( ElementDD parent, ElmtConstrArg elmtConstrArg) 
	{
		super( parent, elmtConstrArg ); 

		// The descriptor is set after super() so it takes precedence.
		_descriptor = Descriptor._Object;

		// The labels are 0-based: index 0 is "true" and 1 is "false". m$read and m$write shift by
		// one to match device values 1 and 2.
		_labels = new String[] 
		{  
			"true",
			"false",	
		};
	}
	
	public Property_cCdmaPcfMaxAllowedNotifEnabledprop _$acceptCArgs() throws Exception
	{
		// $so0 serves reads and $so1 serves writes, and both point at the same scalar OID. Unlike
		// the other classes, this one does not set _isReadonly.
		$so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.13.0"));
		$so1 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.13.0"));
		_label = "cCdmaPcfMaxAllowedNotifEnabled";

		if (_alias == null) _alias = "Max PCF Notification Enable";

		if (_label == null) 
		{
			_label = "cCdmaPcfMaxAllowedNotifEnabledprop";	  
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
		int tmp;
		
		// The device value is 1-based, so subtracting 1 maps 1 to index 0 ("true") and 2 to index
		// 1 ("false").
		tmp = $so0.scalar().intVal();
		/**
		 * To accommodate for choice box index that starts with "0"
		 */
		value = tmp - 1;
	}
	
	/**
	 * This write is the inverse of m$read: index 0 is sent as 1 and index 1 as 2.
	 */
	protected void m$write() throws Exception
	{
		/**
		 * To accommodate for choice box index that starts with "0" instead of "1"
		 */
		$so1.scalar().set(this.value + 1);
	}
  
}
