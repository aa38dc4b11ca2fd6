/*
 * Read-only string property that reports one column as true or false: _$acceptCArgs binds the
 * shadow object and the names, and m$read converts each row's integer.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvSharedprop extends StringPropertyDD implements GeneratedIf{


public transient ShadowObject            $so0;

private static final boolean isADP = false;

public Property_rsvpResvSharedprop(ElementDD parent, ElmtConstrArg args)
{
    super(parent, args);
    _descriptor = Descriptor._Object;
    
    _isReadonly = true;
}

public Property_rsvpResvSharedprop _$acceptCArgs() throws Exception
{

 // The label is always replaced here, while the alias default applies only when the caller gave
 // none.
 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.23"));_label = "rsvpResvShared";

if ( _alias == null)
_alias = "Shared Reservation";

if ( _label == null)
_label = "rsvpResvSharedprop";

if ( _alias == null)
_alias = _label;

return this;

}

protected void m$read(int obx) throws Exception{
int tmp;

tmp = $so0.row(obx).intVal();
// Only exactly 1 yields true; 0, 2 or any other integer yields false.
if (tmp == 1) {
	value = "true";

} else {
    value = "false";
  
  }

}


}
