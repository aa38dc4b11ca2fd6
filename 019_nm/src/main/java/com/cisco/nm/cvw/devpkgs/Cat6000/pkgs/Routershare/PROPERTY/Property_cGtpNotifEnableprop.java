/*
 * Maps a scalar true/false setting for one instance to a two-entry choice and back. _$acceptCArgs
 * builds two shadow objects on the same OID and instance: m$read reads through $so0 and m$write
 * writes through $so1. Both methods therefore need _$acceptCArgs to run first. Index 0 is labelled
 * true and index 1 false.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpNotifEnableprop
  extends  ChoicePropertyDD  implements GeneratedIf {
private static final boolean isADP = false;

public transient ShadowObject $so0;

public transient ShadowObject $so1;

public int inst;

public Property_cGtpNotifEnableprop( ElementDD parent ,  ElmtConstrArg arg ){
    super(parent, arg );
    _descriptor = Descriptor._Object ;
    _labels = new String[]{"true",
				"false"
				};
    
}

public Property_cGtpNotifEnableprop _$acceptCArgs( int inst)
        throws Exception {
this.inst = inst;
$so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.11").inst(inst) );
$so1 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.11").inst(inst) );

_label="cGtpNotifEnable";
try {
if( _alias == null ) {

_alias="Availability of Notification";
}
} catch (Exception e) {
throw e;
} finally {
if ( _label == null )
_label="cGtpNotifEnableprop";
if ( _alias == null )
_alias = _label;
}
    
    return this ; 
}

protected void m$read() throws Exception {

// choice index is the SNMP value minus one
int tmp = $so0 .scalar().intVal();
value = (tmp-1);

}

 


protected void m$write() throws Exception {

// This reverses the read mapping: index 0 (true) is set as 1 and index 1 (false) as 2. m$read
// turns those numbers back into the same indexes.
$so1 .scalar().set( value+1  );


}

 


}
