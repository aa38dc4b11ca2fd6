/*
 * Read-only string property that shows one column as true or false: _$acceptCArgs creates the
 * shadow object and sets the names, and m$read converts a row's integer.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderAdspecCtrlLoadBreakprop extends StringPropertyDD implements GeneratedIf{


/**
 * Assigned by _$acceptCArgs, and m$read dereferences it, so that call must come first.
 */
public transient ShadowObject            $so0;

private static final boolean isADP = false;

public Property_rsvpSenderAdspecCtrlLoadBreakprop(ElementDD parent, ElmtConstrArg args)
{
    super(parent, args);
    _descriptor = Descriptor._Object;
    
    _isReadonly = true;
}

public Property_rsvpSenderAdspecCtrlLoadBreakprop _$acceptCArgs() throws Exception
{

 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.39"));_label = "rsvpSenderAdspecCtrlLoadBreak";

// Used only when the caller passed no alias; this default repeats the label text.
if ( _alias == null)
_alias = "rsvpSenderAdspecCtrlLoadBreak";

if (_label == null)
 _label = "rsvpSenderAdspecCtrlLoadBreakprop";

if ( _alias == null) 
_alias = _label;

return this;

}

protected void m$read(int obx) throws Exception{
int tmp;

tmp = $so0.row(obx).intVal();
// A raw 1 gives true; anything else, for example 2, gives false.
if (tmp == 1)
{
	value = "true";
}
else
{
	value = "false";
}


}


}
