/*
 * Read-only integer property: _$acceptCArgs ties a shadow object to one OID and sets the label and
 * alias, after which m$read loads the integer of the requested row into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvTSpecPeakRateprop extends IntegerPropertyDD implements GeneratedIf{


public transient ShadowObject            $so0;

private static final boolean isADP = false;

/**
 * The descriptor and read-only flag are assigned after super, so they take precedence over
 * anything the superclass constructor set.
 */
public Property_rsvpResvTSpecPeakRateprop(ElementDD parent, ElmtConstrArg args)
{
    super(parent, args);
    _descriptor = Descriptor._Object;
    
    _isReadonly = true;
}

public Property_rsvpResvTSpecPeakRateprop _$acceptCArgs() throws Exception
{

 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.15"));_label = "rsvpResvTSpecPeakRate";

if ( _alias == null)
_alias = "Peak Bit Rate";

if ( _label == null)
_label = "rsvpResvTSpecPeakRateprop";

if ( _alias == null)
_alias = _label;

return this;

}

protected void m$read(int obx) throws Exception{

// The integer is taken as is, with no scaling.
value = $so0.row(obx).intVal();

}


}
