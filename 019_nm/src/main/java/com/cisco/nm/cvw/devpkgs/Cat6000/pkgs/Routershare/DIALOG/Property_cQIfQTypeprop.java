/*
 * Read-only integer property that shows a queue type as a raw number. _$acceptCArgs binds a shadow
 * object to an identifier extended by the given instance and sets the label and alias, and m$read
 * copies the int scalar into value without mapping it to a name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
*       Group containing the property for queue type.
*/
public class Property_cQIfQTypeprop extends IntegerPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;
        public int inst;

	public Property_cQIfQTypeprop(ElementDD parent, ElmtConstrArg cargs) {
		super(parent, cargs);
		_descriptor=Descriptor._Object; // Init descriptor
		
	
_isReadonly = true;
	}
  
	public Property_cQIfQTypeprop _$acceptCArgs(int inst) throws Exception 
	{
	  this.inst = inst;
// No range, units or thresholds are set, unlike the busy-percent property, so the number is shown
// exactly as read.
$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.37.1.1.1.1").inst(inst));
	
_label = "cQIfQType";
 
if (_alias == null) _alias = "Type";

	if (_label == null)
		_label = "cQIfQTypeprop";
 
	if (_alias == null)
		_alias = _label;
	
	return this;
	}

	

	protected void m$read() throws Exception
	{
value = $so0.scalar().intVal();
	}
	
}
