/*
 * Read-only integer property that copies one column row by row; _$acceptCArgs has to run before
 * m$read because it creates the shadow object that m$read queries.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvTSpecMaxTUprop extends IntegerPropertyDD implements GeneratedIf{


/**
 * Assigned in _$acceptCArgs.
 */
public transient ShadowObject            $so0;

private static final boolean isADP = false;

public Property_rsvpResvTSpecMaxTUprop(ElementDD parent, ElmtConstrArg args)
{
    super(parent, args);
    _descriptor = Descriptor._Object;
    
    _isReadonly = true;
}

public Property_rsvpResvTSpecMaxTUprop _$acceptCArgs() throws Exception
{

 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.18"));_label = "rsvpResvTSpecMaxTU";

// Applied only when no alias came in through the constructor arguments.
if ( _alias == null)
_alias = "Maximum Message Size";

if ( _label == null)
_label = "rsvpResvTSpecMaxTUprop";

if ( _alias == null)
_alias = _label;

return this;

}

protected void m$read(int obx) throws Exception{
     
// obx selects the row; the integer is stored with no conversion or range check.
value = $so0.row(obx).intVal();

}


}
