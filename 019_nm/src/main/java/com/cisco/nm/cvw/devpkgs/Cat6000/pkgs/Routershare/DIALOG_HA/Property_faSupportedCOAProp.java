/*
 * Shows, read-only, each row's care-of address in dotted decimal, built from the first four values
 * of the row index. _$acceptCArgs binds one shadow object over a column that serves only to reach
 * the rows.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_faSupportedCOAProp extends StringPropertyDD implements GeneratedIf
{
private static final boolean isADP = false;

 public Property_faSupportedCOAProp _$acceptCArgs() throws Exception
{
 $so0=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.3.5.1.3"));

 _label="faSupportedCOA";
 if (_alias==null)
  _alias="Care-of address";
 if (_label==null)
  _label="faSupportedCOAProp";
 if (_alias==null)
  _alias=_label;
return this;
 }


 public transient ShadowObject $so0;


/**
 * Code for m$read entry
 **/


protected void m$read(int y) throws Exception
{
    // the care-of address is the row index itself
    int[] tmp = $so0.row(y).intIndex();
        value = String.valueOf(tmp[0]) + "." + String.valueOf(tmp[1])+ "."
        + String.valueOf(tmp[2])+ "." + String.valueOf(tmp[3]);
    }
public Property_faSupportedCOAProp(ElementDD _dcParentModel,ElmtConstrArg _dcConstrArg)
        {
        super(_dcParentModel,_dcConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly=true;
        }
}
