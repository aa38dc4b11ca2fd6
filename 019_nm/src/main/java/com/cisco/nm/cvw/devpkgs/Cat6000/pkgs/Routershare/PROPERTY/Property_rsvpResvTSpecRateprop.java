/*
 * Read-only integer property that reads one column per row through a shadow object, which
 * _$acceptCArgs creates before any m$read call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvTSpecRateprop extends IntegerPropertyDD implements GeneratedIf{


public transient ShadowObject            $so0;

private static final boolean isADP = false;

public Property_rsvpResvTSpecRateprop(ElementDD parent, ElmtConstrArg args)
{
    super(parent, args);
    _descriptor = Descriptor._Object;
    
    _isReadonly = true;
}

public Property_rsvpResvTSpecRateprop _$acceptCArgs() throws Exception
{

 // Creating the shadow object and setting the label share one line; the label value always
 // replaces what was there.
 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.14"));_label = "rsvpResvTSpecRate";

// An alias supplied by the caller wins; otherwise Average Bit Rate is shown.
if ( _alias == null)
_alias = "Average Bit Rate";

if ( _label == null)
_label = "rsvpResvTSpecRateprop";

if ( _alias == null)
_alias = _label;

return this;

}

protected void m$read(int obx) throws Exception{

value = $so0.row(obx).intVal();

}


}
