/*
 * Read-only string property for one column of rows: _$acceptCArgs binds a shadow object to its OID
 * and sets the display names, and m$read turns a row's integer code into a service name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvServiceprop extends StringPropertyDD implements GeneratedIf{


/**
 * Set by _$acceptCArgs; m$read dereferences it, so that call has to come first.
 */
public transient ShadowObject            $so0;

private static final boolean isADP = false;

public Property_rsvpResvServiceprop(ElementDD parent, ElmtConstrArg args)
{
    super(parent, args);
    _descriptor = Descriptor._Object;
    
    _isReadonly = true;
}

public Property_rsvpResvServiceprop _$acceptCArgs() throws Exception
{

 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.13"));_label = "rsvpResvService";

if ( _alias == null)
_alias = "QOS Service";

if ( _label == null)
_label = "rsvpResvServiceprop";

if ( _alias == null)
_alias = _label;

return this;

}

protected void m$read(int obx) throws Exception{

int tmp;

// Only raw codes 1, 2 and 5 are mapped; any other code, such as 3, leaves value as it was before
// the call.
tmp = $so0.row(obx).intVal();
if (tmp == 1)
{
   value = "bestEffort";
}

if (tmp == 2)
{
   value = "guaranteedDelay";
}

if (tmp == 5)
{
   value = "controlledLoad";
}


}


}
