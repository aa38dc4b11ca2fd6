/*
 * Shows, for each row of a walked table column, a port number taken from the row's index
 * components. _$acceptCArgs builds the walk in $so0 and sets the label and alias. m$read(row)
 * picks one component into the long value. The property is read-only. It walks the same OID as the
 * address and address-type properties.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpPathPortprop
  extends  LongPropertyDD  implements GeneratedIf {
private static final boolean isADP = false;

public transient ShadowObject $so0;

public Property_cGtpPathPortprop( ElementDD parent ,  ElmtConstrArg arg ){
    super(parent, arg );
    _descriptor = Descriptor._Object ;
    
_isReadonly = true ;
}

public Property_cGtpPathPortprop _$acceptCArgs()
        throws Exception {
$so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.188.1.2.7.1.4")  );

_label="cGtpPathPort";
try {
if( _alias == null ) {

_alias="Port";
}
} catch (Exception e) {
throw e;
} finally {
if ( _label == null )
_label="cGtpPathPortprop";
if ( _alias == null )
_alias = _label;
}
    
    return this ; 
}

protected void m$read(int row) throws Exception {
// the port is index component 6
int tmp[] = $so0 .row(row).intIndex();
// The int widens to long. An index with fewer than seven components throws
// ArrayIndexOutOfBoundsException.
value = ( tmp[6] );
}

}
