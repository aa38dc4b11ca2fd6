/*
 * Reads and writes a scalar numeric limit for one instance, shown as editable text. _$acceptCArgs
 * stores inst and builds $so0, which is used only for reads; m$read copies the scalar's string
 * form into value. m$write does not use $so0: it validates the text, then sends an SNMP set by
 * object name with inst appended, wrapped as a 32-bit gauge.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cGtpMaximumPdpsprop
  extends  StringPropertyDD  implements GeneratedIf {
private static final boolean isADP = false;

public transient ShadowObject $so0;

public int inst;

public Property_cGtpMaximumPdpsprop( ElementDD parent ,  ElmtConstrArg arg ){
    super(parent, arg );
    _descriptor = Descriptor._Object ;
    
}

public Property_cGtpMaximumPdpsprop _$acceptCArgs( int inst)
        throws Exception {
this.inst = inst;
$so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.10").inst(inst) );

_label="cGtpMaximumPdps";
try {
if( _alias == null ) {

_alias="Max PDP contexts";
}
} catch (Exception e) {
throw e;
} finally {
if ( _label == null )
_label="cGtpMaximumPdpsprop";
if ( _alias == null )
_alias = _label;
}
   
    return this ; 
}

protected void m$read() throws Exception {

value = $so0.scalar().stringVal();
}

protected void m$write() throws Exception {
long x;
try {
// Text that is empty, non-numeric or outside the long range fails here with error code 3. "0"
// parses but is refused by the range check below. "5000" passes both checks and is set as
// cGtpMaximumPdps.<inst>.
x = Long.parseLong(value);

}
catch (Exception e) { 
throw new DevApiException("Invalid value for Max PDP contexts."+"Please enter a number between 1 and 2147483647", 3); 
}

if((x < 1) || (x > 2147483647)) throw new DevApiException("Please enter Max PDP contexts within 1 to 2147483647", 3); 

Snmp.snmpSet(dc(), "cGtpMaximumPdps." + inst, new SnmpGauge32(x)); 
}


}
