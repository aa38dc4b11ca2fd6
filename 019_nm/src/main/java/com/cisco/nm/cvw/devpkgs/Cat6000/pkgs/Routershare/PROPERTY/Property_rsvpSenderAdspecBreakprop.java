/*
 * Read-only string property that presents one column as true or false; _$acceptCArgs binds the
 * shadow object and names first, then m$read converts each row's integer.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderAdspecBreakprop extends StringPropertyDD implements GeneratedIf{


public transient ShadowObject            $so0;

private static final boolean isADP = false;

public Property_rsvpSenderAdspecBreakprop(ElementDD parent, ElmtConstrArg args)
{
    super(parent, args);
    _descriptor = Descriptor._Object;
    
    _isReadonly = true;
}

public Property_rsvpSenderAdspecBreakprop _$acceptCArgs() throws Exception
{

$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.23"));_label = "rsvpSenderAdspecBreak";

// The default alias repeats the label text, so alias and label show the same name unless a caller
// supplies an alias.
if (_alias == null)
 _alias = "rsvpSenderAdspecBreak";

if (_label == null)
 _label = "rsvpSenderAdspecBreakprop";

if (_alias == null)
_alias = _label;

return this;

}

protected void m$read(int obx) throws Exception{

int tmp;


tmp = $so0.row(obx).intVal();
// Only 1 maps to true; 0, 2 and all other values map to false.
if (tmp == 1) {
    value = "true";
} else {
    value = "false";

 }

}


}
