/*
 * Read-only integer property whose value for a row comes straight from one column, through the
 * shadow object built in _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvTSpecMinTUprop extends IntegerPropertyDD implements GeneratedIf{


public transient ShadowObject            $so0;

private static final boolean isADP = false;

public Property_rsvpResvTSpecMinTUprop(ElementDD parent, ElmtConstrArg args)
{
    super(parent, args);
    _descriptor = Descriptor._Object;
    
    _isReadonly = true;
}

/**
 * The label is reset right after the shadow object is created, so a label set earlier is replaced;
 * the alias falls back to Minimum Message Size only when unset.
 */
public Property_rsvpResvTSpecMinTUprop _$acceptCArgs() throws Exception
{

 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.17"));_label = "rsvpResvTSpecMinTU";

if ( _alias == null)
_alias = "Minimum Message Size";

if ( _label == null)
_label = "rsvpResvTSpecMinTUprop";

if ( _alias == null)
_alias = _label;


return this;

}

protected void m$read(int obx) throws Exception{

// There is no catch here, so a failing row lookup propagates out of m$read.
value = $so0.row(obx).intVal();

}


}
