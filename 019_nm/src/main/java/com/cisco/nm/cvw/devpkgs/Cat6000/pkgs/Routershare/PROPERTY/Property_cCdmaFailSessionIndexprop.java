package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class for a long valued property of element Property_cCdmaFailSessionIndexprop
 */
public class Property_cCdmaFailSessionIndexprop extends LongPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
	public transient ShadowObject $so0;

	/**
	 * Sole constructor. (For invocation by subclass constructors, typically implicit.)
	 * @param parent parent element
	 * @param elmtConstrArg  constructor argument block containing args from elementDD()  
	 */
	public Property_cCdmaFailSessionIndexprop( ElementDD parent, ElmtConstrArg elmtConstrArg) 
	{
		super( parent, elmtConstrArg ); 
		// The descriptor is set after super() so it replaces the inherited one.
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}
	
	public Property_cCdmaFailSessionIndexprop _$acceptCArgs() throws Exception
	{
		// Walking the column gives one row per table entry; m$read picks an entry by its position.
		$so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.157.1.4.1.1.3"));

		_label = "cCdmaFailSessionIndex";
		 
		if (_alias == null) _alias = "Index";
	   
		if (_label == null) 
		{
			_label = "cCdmaFailSessionIndexprop";	  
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
	  int[] tmp;

	  // The value is taken from the row's index, not its data. Only the first index component is
	  // used, so a row indexed 7.x reports 7.
	  tmp = $so0.row(row).intIndex();
	  value = tmp[0];
   }

}
