/*
 * Read-only integer property that shows a percentage from a device scalar. _$acceptCArgs binds a
 * shadow object to a fixed identifier extended by the given instance, then sets the label, alias
 * and a 0 to 100 range. m$read later copies that object's int scalar into value. _$acceptCArgs
 * must run before m$read, because $so0 stays null until it does.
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
*       Property group containing the CPU utilization averages for the last 
* 5 seconds.
*/
public class Property_busyPerprop extends IntegerPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;
        public int inst;

	public Property_busyPerprop(ElementDD parent, ElmtConstrArg cargs) {
		super(parent, cargs);
		_descriptor=Descriptor._Object; // Init descriptor
		
	// Units and read-only status are set in the constructor, so they are already in place before
	// _$acceptCArgs supplies the instance.
	_units = "%";
_isReadonly = true;
	}
  
	public Property_busyPerprop _$acceptCArgs(int inst) throws Exception 
	{
	  this.inst = inst;
// The instance is appended to the base identifier, so each inst value reads a different scalar;
// inst is also kept in the public field.
$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.1.56").inst(inst));
	
_label = "busyPer";
 
if (_alias == null) _alias = "CPU Busy % (5 sec)";

_min = 0;
_max = 100;
// Alert is set to the max and warning to the alert, so with _max at 100 both thresholds end up at
// 100.
_alert = _max;
_warning = _alert;
 _hasClassifier = true;

	if (_label == null)
		_label = "busyPerprop";
 
	if (_alias == null)
		_alias = _label;
	
	return this;
	}

	

	protected void m$read() throws Exception
	{
value = $so0.scalar().intVal();
	}
	
}
