/*
 * Reads one scalar long value for display. _$acceptCArgs builds $so0 as a get on an OID that
 * already ends in .0, so it takes no inst, and sets the label and alias. m$read copies the long
 * value. The property is read-only.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpTotalDroppedPacketsprop
  extends  LongPropertyDD  implements GeneratedIf {
private static final boolean isADP = false;

public transient ShadowObject $so0;

public Property_cGtpTotalDroppedPacketsprop( ElementDD parent ,  ElmtConstrArg arg ){
    super(parent, arg );
    _descriptor = Descriptor._Object ;
    
_isReadonly = true ;
}

public Property_cGtpTotalDroppedPacketsprop _$acceptCArgs()
        throws Exception {
$so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.188.1.3.3.0")  );

_label="cGtpTotalDroppedPackets";
try {
if( _alias == null ) {

_alias="GTP Packets Dropped";
}
} catch (Exception e) {
throw e;
} finally {
if ( _label == null )
_label="cGtpTotalDroppedPacketsprop";
if ( _alias == null )
_alias = _label;
}
    
    return this ; 
}

protected void m$read() throws Exception {

// $so0 is null until _$acceptCArgs runs, so that call must come first.
value = $so0.scalar().longVal();
}

}
