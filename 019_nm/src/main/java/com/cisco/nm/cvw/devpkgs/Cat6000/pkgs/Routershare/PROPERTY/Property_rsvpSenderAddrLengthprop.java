/*
 * Read-only integer property whose per-row value is copied from one column through the shadow
 * object that _$acceptCArgs sets up.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderAddrLengthprop extends IntegerPropertyDD implements GeneratedIf{


public transient ShadowObject            $so0;

private static final boolean isADP = false;

public Property_rsvpSenderAddrLengthprop(ElementDD parent, ElmtConstrArg args)
{
    super(parent, args);
    _descriptor = Descriptor._Object;
    
    _isReadonly = true;
}

/**
 * Must run before m$read, since this is where $so0 is assigned; it returns this for chaining.
 */
public Property_rsvpSenderAddrLengthprop _$acceptCArgs() throws Exception
{

 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.6"));_label = "rsvpSenderAddrLength";

if ( _alias == null)
_alias = "Sender Address Length";

if ( _label == null)
_label = "rsvpSenderAddrLengthprop";

if ( _alias == null)
_alias = _label;

return this;

}

protected void m$read(int obx) throws Exception{

// The integer is stored as read; for example, a row holding 4 gives value 4.
value = $so0.row(obx).intVal();

}


}
