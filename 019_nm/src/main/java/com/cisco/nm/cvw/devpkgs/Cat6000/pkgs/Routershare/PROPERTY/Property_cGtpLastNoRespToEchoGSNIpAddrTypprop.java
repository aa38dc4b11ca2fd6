/*
 * Reads one scalar integer address-type code for the instance passed to _$acceptCArgs and shows it
 * as text. _$acceptCArgs stores inst, builds $so0 as a get on the OID with that instance appended,
 * and fills the label and alias. It must run before m$read, which would otherwise find $so0 null.
 * The property is read-only and has no write method.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpLastNoRespToEchoGSNIpAddrTypprop
  extends  StringPropertyDD  implements GeneratedIf {
private static final boolean isADP = false;

public transient ShadowObject $so0;

public int inst;

public Property_cGtpLastNoRespToEchoGSNIpAddrTypprop( ElementDD parent ,  ElmtConstrArg arg ){
    super(parent, arg );
    _descriptor = Descriptor._Object ;
    
_isReadonly = true ;
}

public Property_cGtpLastNoRespToEchoGSNIpAddrTypprop _$acceptCArgs( int inst)
        throws Exception {
this.inst = inst;
$so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.188.1.2.1").inst(inst) );

_label="cGtpLastNoRespToEchoGSNIpAddrTyp";
try {
if( _alias == null ) {

// The default alias applies only when no alias is set yet. If the alias is still null, the finally
// block falls back to the label.
_alias="Last unreachable Address Type";
}
} catch (Exception e) {
throw e;
} finally {
if ( _label == null )
_label="cGtpLastNoRespToEchoGSNIpAddrTypprop";
if ( _alias == null )
_alias = _label;
}
    
    return this ; 
}

protected void m$read() throws Exception {

int tmp = $so0.scalar().intVal();


// Codes other than 0, 1, 2 and 16 are shown as their number.
if ( tmp == 0 )
 value = "unknown";
else if ( tmp == 1 )
 value = "ipv4";
else if ( tmp == 2 )
 value = "ipv6";
else if ( tmp == 16 )
 value = "dns";
else
 value = String.valueOf(tmp);

} 

}
