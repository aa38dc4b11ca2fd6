/*
 * Reads and writes a scalar integer timer for one instance. _$acceptCArgs builds two shadow
 * objects on the same OID and instance. m$read uses $so0 and copies the integer unchanged. m$write
 * uses $so1 and range-checks value before setting it. Both methods need _$acceptCArgs to run
 * first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpT3ResponseTimerProp
  extends  IntegerPropertyDD  implements GeneratedIf {
private static final boolean isADP = false;

public transient ShadowObject $so0;

public transient ShadowObject $so1;

public int inst;

public Property_cGtpT3ResponseTimerProp( ElementDD parent ,  ElmtConstrArg arg ){
    super(parent, arg );
    _descriptor = Descriptor._Object ;
    
}

public Property_cGtpT3ResponseTimerProp _$acceptCArgs( int inst)
        throws Exception {
this.inst = inst;
$so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.4").inst(inst) );
$so1 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.4").inst(inst) );

_label="cGtpT3ResponseTimer";
try {
if( _alias == null ) {

_alias="T3-RESPONSE timer";
}
} catch (Exception e) {
throw e;
} finally {
if ( _label == null )
_label="cGtpT3ResponseTimerProp";
if ( _alias == null )
_alias = _label;
}
   
    return this ; 
}

protected void m$read() throws Exception {

int tmp = $so0 .scalar().intVal();
value = tmp;

}

 


protected void m$write() throws Exception {
// the range error is reported with its own message; other set failures are passed on
int stat= 0;
try {
// The range is 1 to 65535 inclusive: 0 and 65536 are refused before anything is sent, while 1 and
// 65535 are set. stat is raised before the throw because the catch below also receives this
// exception and needs a way to tell it apart.
if((value) < 1 || ((value) > 65535) ) { 
stat = 1;
DevApiException ex1 = new DevApiException("Input a value between 1 and 65535 for T3-RESPONSE timer");
// The catch rebuilds the exception with the same message and presentation byte, so the caller sees
// the same error on that path.
ex1.setPresentation((byte)2);
throw ex1;
}

$so1 .scalar().set( value  );

} catch (Exception e) {
// A failed set leaves stat at 0 and its exception is passed on to the caller.
if(stat == 1 ) {
	DevApiException ex1 = new DevApiException("Input a value between 1 and 65535 for T3-RESPONSE timer");
ex1.setPresentation((byte)2);
throw ex1;
}
throw e;
}
}

 


}
