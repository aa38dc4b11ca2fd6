package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

 /**
 
  *       Property to display the PLMN scope configured on the GGSN.  Scope can be:
 
  * home = Home PLMN where 'home' scope GGSN provides service
 
  * trusted = Trusted PLMN where 'trusted' scope GGSN provides service
 
 */
public class Property_cGgsnPlmnScopeProp extends ChoicePropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;

  public int[] _values;

	public Property_cGgsnPlmnScopeProp(ElementDD parent, ElmtConstrArg cargs) {
		super(parent, cargs);
		_descriptor=Descriptor._Object; // Init descriptor
		
// Labels and _values are parallel arrays, so label position i matches device value i+1.
_labels = new String[] {"home", "trusted"};
// The device values run from 1 with no gaps, which is what allows m$read to subtract one.
this._values = new int[] {1, 2 };

_isReadonly = true;
	}
  
	public Property_cGgsnPlmnScopeProp _$acceptCArgs() throws Exception 
	{
	
$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.13.1.4"));
	
_label = "cGgsnPlmnScope";
 
if (_alias == null) _alias = "PLMN Scope";

	if (_label == null)
		_label = "cGgsnPlmnScopeProp";
 
	if (_alias == null)
		_alias = _label;
	
	return this;
	}

	

	protected void m$read(int row) throws Exception
	{
// Turns the device value into a label position: 1 gives 0 for "home" and 2 gives 1 for "trusted".
// Any value outside 1 to 2 falls outside the label array.
value = $so0.row(row).intVal()-1;
	}
	
}
