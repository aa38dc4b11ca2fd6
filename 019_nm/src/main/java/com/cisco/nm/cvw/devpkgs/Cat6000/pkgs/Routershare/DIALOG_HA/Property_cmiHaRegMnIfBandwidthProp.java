/*
 * Shows one row's column value as read-only text. _$acceptCArgs binds $so0 and sets the label and
 * alias, and m$read stores the row's string value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiHaRegMnIfBandwidthProp extends StringPropertyDD implements GeneratedIf
{

    public Property_cmiHaRegMnIfBandwidthProp(ElementDD parent, ElmtConstrArg carg)
    {
        super(parent, carg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
    }

	private static final boolean isADP = false;

	/*
		Returns an instance of this class.
	*/

    public Property_cmiHaRegMnIfBandwidthProp _$acceptCArgs() throws Exception
	{
	  

	 // This column differs from the description and interface identifier properties only in its
	 // final element, and each binds its own shadow object.
	 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.1.2.1.5")); 

    _label = "cmiHaRegMnIfBandwidth";
	if (_alias == null)
		_alias = "Bandwidth";
    if (_label == null)
      _label = "cmiHaRegMnIfBandwidthProp";
    if (_alias == null)
      _alias = _label;
      return this;
    }

    public transient ShadowObject $so0;

	protected void m$read(int i) throws Exception {
	
	// The value is taken as text through stringVal, so no numeric parsing or unit handling happens
	// here.
	value = $so0.row(i).stringVal();

	}

}
