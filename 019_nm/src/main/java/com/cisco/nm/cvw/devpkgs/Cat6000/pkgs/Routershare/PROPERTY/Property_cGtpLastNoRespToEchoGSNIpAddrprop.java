/*
 * Shows the scalar octet-string value for one instance as dotted-quad IPv4 text. _$acceptCArgs
 * records inst, builds $so0 as a get with that instance, and sets the label and alias. m$read then
 * fetches the octets and formats them. The property is read-only.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpLastNoRespToEchoGSNIpAddrprop
  extends  StringPropertyDD  implements GeneratedIf {
private static final boolean isADP = false;

public transient ShadowObject $so0;

public int inst;

public Property_cGtpLastNoRespToEchoGSNIpAddrprop( ElementDD parent ,  ElmtConstrArg arg ){
    super(parent, arg );
    _descriptor = Descriptor._Object ;
    
_isReadonly = true ;
}

public Property_cGtpLastNoRespToEchoGSNIpAddrprop _$acceptCArgs( int inst)
        throws Exception {
this.inst = inst;
$so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.188.1.2.2").inst(inst) );

_label="cGtpLastNoRespToEchoGSNIpAddr";
try {
if( _alias == null ) {

_alias="Last unreachable GSN IP";
}
} catch (Exception e) {
throw e;
} finally {
if ( _label == null )
_label="cGtpLastNoRespToEchoGSNIpAddrprop";
if ( _alias == null )
_alias = _label;
}
    
    return this ; 
}

protected void m$read() throws Exception {

// dotted-quad from the first four octets; shorter values show as empty
byte[] IpByte = $so0.scalar().octetVal();
if ( IpByte.length < 4) 
value = "";
else
value = ""+( IpByte[0] & 0x00ff ) + "."+( IpByte[1] & 0x00ff ) + "."+( IpByte[2] & 0x00ff ) + "."+( IpByte[3] & 0x00ff )  ;

}

}
