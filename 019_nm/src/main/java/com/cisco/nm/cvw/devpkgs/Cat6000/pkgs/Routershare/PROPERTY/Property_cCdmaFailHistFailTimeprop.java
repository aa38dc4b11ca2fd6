package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.rtrUtils.rtrUtils;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Class for an single valued string property of element Property_cCdmaFailHistFailTimeprop
 */
public class Property_cCdmaFailHistFailTimeprop extends StringPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
	public transient ShadowObject $so0;

	/**
	 * Sole constructor. (For invocation by subclass constructors, typically implicit.)
	 * @param parent parent element
	 * @param elmtConstrArg  constructor argument block containing args from elementDD()  
	 */

	public Property_cCdmaFailHistFailTimeprop( ElementDD parent, ElmtConstrArg elmtConstrArg) 
   	{
		 super( parent, elmtConstrArg ); 
		 // The descriptor is set after super() so it overrides the parent's assignment.
		 _descriptor = Descriptor._Object;

		 _isReadonly = true;
	}
	
	/**
	 * Must run before m$read. The walk covers the whole column, so each table row is reached by
	 * position through row(row).
	 */
	public Property_cCdmaFailHistFailTimeprop _$acceptCArgs() throws Exception
	{
	   $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.157.1.4.1.1.9"));
		 
	   // The label keeps its trailing space as written. It is always non-null here, so the
	   // fallback below is not reached.
	   _label = "cCdmaFailHistFailTime ";
	 
	   if (_alias == null) _alias = "Failure Date &Time";
	   
	   if (_label == null) 
	   {
		  _label = "cCdmaFailHistFailTimeprop";	  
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
	  byte[] b;

	  // The octet string comes from the row at the given position. rtrUtils.convDateTime turns the
	  // raw bytes into the displayed date-time text.
	  b = $so0.row(row).octetVal();
	  value = rtrUtils.convDateTime(b);
   }

  
}
