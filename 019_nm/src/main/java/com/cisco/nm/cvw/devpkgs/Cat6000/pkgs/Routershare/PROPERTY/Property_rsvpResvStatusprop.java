/*
 * Read-only string property over one column: after _$acceptCArgs binds the shadow object and
 * display names, m$read reports a row as active or as blank.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvStatusprop extends StringPropertyDD implements GeneratedIf{


public transient ShadowObject            $so0;

private static final boolean isADP = false;

public Property_rsvpResvStatusprop(ElementDD parent, ElmtConstrArg args)
{
    super(parent, args);
    _descriptor = Descriptor._Object;
    
    // Set after super returns, so it overrides any read-only setting the superclass constructor
    // chose.
    _isReadonly = true;
}

public Property_rsvpResvStatusprop _$acceptCArgs() throws Exception
{

 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.28"));_label = "rsvpResvStatus";

if ( _alias == null)
_alias = "Status";


if ( _label == null)
_label = "rsvpResvStatusprop";

if ( _alias == null)
_alias = _label;

return this;

}

protected void m$read(int obx) throws Exception{
int tmp;

tmp = $so0.row(obx).intVal();

// Code 1 gives active; every other code gives the empty string rather than keeping the old value.
if (tmp == 1) 
{
	value = "active";

} else { 
	value = "";
 
  }


}


}
