/*
 * Shows a choice between version0 and version1 for each row of a walked SNMP table column. The
 * constructor fixes the two labels and marks the property read-only. _$acceptCArgs must then run
 * to create the walk in $so0 and set the label and alias. Only after that can m$read(row) turn a
 * row's integer into a choice index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpGSNVersionprop
  extends  ChoicePropertyDD  implements GeneratedIf {
private static final boolean isADP = false;

public transient ShadowObject $so0;

public Property_cGtpGSNVersionprop( ElementDD parent ,  ElmtConstrArg arg ){
    super(parent, arg );
    _descriptor = Descriptor._Object ;
    _labels = new String[]{"version0",
				"version1"
				};
    
_isReadonly = true ;
}

public Property_cGtpGSNVersionprop _$acceptCArgs()
        throws Exception {
$so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.188.1.2.6.1.3"));

_label="cGtpGSNVersion";
try {
if( _alias == null ) {

_alias="GTP Version";
}
} catch (Exception e) {
throw e;
} finally {
if ( _label == null )
_label="cGtpGSNVersionprop";
if ( _alias == null )
_alias = _label;
}

    return this ; 
}

protected void m$read(int row) throws Exception {

    // choice index is the SNMP value minus one
    int  tmp = $so0 .row(row).intVal();
    // Example: a row value of 2 gives index 1, shown as version1, and a value of 1 gives version0.
    value = (tmp-1);
}

}
