/*
 * Read-only string property that names an interface. _$acceptCArgs binds a shadow object to a base
 * identifier extended by the given instance and sets the label and alias. m$read copies the
 * scalar's string value into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
*       Group containing PPP Regen Virtual template interface.
*/
public class Property_cGgsnPppRegenVirtualTemplateprop extends StringPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;
        public int inst;

	public Property_cGgsnPppRegenVirtualTemplateprop(ElementDD parent, ElmtConstrArg cargs) {
		super(parent, cargs);
		_descriptor=Descriptor._Object; // Init descriptor
		
	
_isReadonly = true;
	}
  
	public Property_cGgsnPppRegenVirtualTemplateprop _$acceptCArgs(int inst) throws Exception 
	{
	  this.inst = inst;
// The base identifier has no instance element of its own, so the inst passed in completes it; inst
// is also kept in the public field.
$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.3.8").inst(inst));
	
_label = "cGgsnPppRegenVirtualTemplate";
 
if (_alias == null) _alias = "PPP Regen Virtual template interface";

	if (_label == null)
		_label = "cGgsnPppRegenVirtualTemplateprop";
 
	if (_alias == null)
		_alias = _label;
	
	return this;
	}

	

	protected void m$read() throws Exception
	{
// m$read takes no row, so one instance maps to one scalar; calling it before _$acceptCArgs throws
// NullPointerException because $so0 is null.
value = $so0.scalar().stringVal();
	}
	
}
