/*
 * Shows, for each row of a walked table column, an address type taken from the row's index rather
 * than its value. _$acceptCArgs builds the walk in $so0 and sets the label and alias. m$read(row)
 * reads the row's integer index components and maps the first one to a name. The property is
 * read-only. Property_cGtpPathAddressprop and Property_cGtpPathPortprop walk the same OID and read
 * other index components.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpPathAddressTypeprop
  extends  StringPropertyDD  implements GeneratedIf {
private static final boolean isADP = false;

public transient ShadowObject $so0;

public Property_cGtpPathAddressTypeprop( ElementDD parent ,  ElmtConstrArg arg ){
    super(parent, arg );
    _descriptor = Descriptor._Object ;
    
_isReadonly = true ;
}

public Property_cGtpPathAddressTypeprop _$acceptCArgs()
        throws Exception {
$so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.188.1.2.7.1.4")  );

_label="cGtpPathAddressType";
try {
if( _alias == null ) {

_alias="Address Type";
}
} catch (Exception e) {
throw e;
} finally {
if ( _label == null )
_label="cGtpPathAddressTypeprop";
if ( _alias == null )
_alias = _label;
}
    
    return this ; 
}

/**
 * Needs _$acceptCArgs to run first. An index with no components makes tmp[0] throw
 * ArrayIndexOutOfBoundsException.
 */
protected void m$read(int row) throws Exception {

// the address type is the first component of the row index
int tmp[] = $so0 .row(row).intIndex();

// Codes other than 0, 1, 2 and 16 are shown as their number.
if ( tmp[0] == 0 )
 value = "unknown";
else
if ( tmp[0] == 1 )
 value = "ipv4";
else
if ( tmp[0] == 2 )
 value = "ipv6";
else
if ( tmp[0] == 16 )
 value = "dns";
else
 value = String.valueOf(tmp[0]);
}

}
