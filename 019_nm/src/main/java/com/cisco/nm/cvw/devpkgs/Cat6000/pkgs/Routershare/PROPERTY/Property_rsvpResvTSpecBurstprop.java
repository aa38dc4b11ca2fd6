/*
 * Read-only integer property: _$acceptCArgs binds a shadow object to one OID and picks the display
 * names, and m$read copies the integer of a chosen row into value unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvTSpecBurstprop extends IntegerPropertyDD implements GeneratedIf{


public transient ShadowObject            $so0;

private static final boolean isADP = false;

public Property_rsvpResvTSpecBurstprop(ElementDD parent, ElmtConstrArg args)
{
    super(parent, args);
    _descriptor = Descriptor._Object;
    
    _isReadonly = true;
}

/**
 * Returns this so the call can chain onto construction; an alias passed in by the caller is kept,
 * otherwise Burst Size is used.
 */
public Property_rsvpResvTSpecBurstprop _$acceptCArgs() throws Exception
{

 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.16"));_label = "rsvpResvTSpecBurst";

if ( _alias == null)
_alias = "Burst Size";

if ( _label == null)
_label = "rsvpResvTSpecBurstprop";

if ( _alias == null)
_alias = _label;

return this;

}

protected void m$read(int obx) throws Exception{
     
value = $so0.row(obx).intVal();

}


}
