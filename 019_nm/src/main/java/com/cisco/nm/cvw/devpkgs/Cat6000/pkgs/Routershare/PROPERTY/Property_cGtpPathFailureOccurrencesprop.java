/*
 * Reads one scalar long value for display. _$acceptCArgs builds $so0 as a get on an OID that
 * already ends in .0, so it takes no inst, and sets the label and alias. m$read then copies the
 * scalar's long value. The property is read-only and has no write method.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpPathFailureOccurrencesprop
  extends  LongPropertyDD  implements GeneratedIf {
private static final boolean isADP = false;

public transient ShadowObject $so0;

public Property_cGtpPathFailureOccurrencesprop( ElementDD parent ,  ElmtConstrArg arg ){
    super(parent, arg );
    _descriptor = Descriptor._Object ;
    
_isReadonly = true ;
}

public Property_cGtpPathFailureOccurrencesprop _$acceptCArgs()
        throws Exception {
$so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.188.1.3.1.0")  );

_label="cGtpPathFailureOccurrences";
try {
if( _alias == null ) {

_alias="No of Failure";
}
} catch (Exception e) {
throw e;
} finally {
if ( _label == null )
_label="cGtpPathFailureOccurrencesprop";
if ( _alias == null )
_alias = _label;
}
    
    return this ; 
}

protected void m$read() throws Exception {

// Needs _$acceptCArgs to have run, since $so0 is null until then.
value = $so0.scalar().longVal();
}

}
