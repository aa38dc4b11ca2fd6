/*
 * Shows, for each row of a walked table column, an IPv4-style address built from the row's index
 * components rather than its value. _$acceptCArgs builds the walk in $so0 and sets the label and
 * alias. m$read(row) formats the index. The property is read-only.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpPathAddressprop
  extends  StringPropertyDD  implements GeneratedIf {
private static final boolean isADP = false;

public transient ShadowObject $so0;

public Property_cGtpPathAddressprop( ElementDD parent ,  ElmtConstrArg arg ){
    super(parent, arg );
    _descriptor = Descriptor._Object ;
    
_isReadonly = true ;
}

public Property_cGtpPathAddressprop _$acceptCArgs()
        throws Exception {
$so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.188.1.2.7.1.4")  );

_label="cGtpPathAddress";
try {
if( _alias == null ) {

_alias="Address";
}
} catch (Exception e) {
throw e;
} finally {
if ( _label == null )
_label="cGtpPathAddressprop";
if ( _alias == null )
_alias = _label;
}
    
    return this ; 
}

protected void m$read(int row) throws Exception {
// index components 2..5 hold the address octets
int tmp[] = $so0 .row(row).intIndex();  
value = ""+ tmp[2] + "."+tmp[3] + "."+tmp[4] + "."+tmp[5] ;
}

}
