/*
 * Reads one long counter for a single instance chosen by the caller and shows it as a read-only
 * number in units of "Nos".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiSecTotalViolationsProp extends LongPropertyDD implements GeneratedIf
{
private static final boolean isADP = false;

public String inst;

 /**
  * inst must be supplied here before m$read runs, because the shadow object is built as a scalar
  * at that instance. It is also kept in the public inst field.
  */
 public Property_cmiSecTotalViolationsProp _$acceptCArgs(String inst) throws Exception
{
this.inst=inst;
 $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.3.3.1.3").inst(inst));
 _label="cmiSecTotalViolations";
 if (_alias==null)
 _alias="No of Violations ";
 if (_label==null)
  _label="cmiSecTotalViolationsProp";
 if (_alias==null)
  _alias=_label;
return this;
}

 public transient ShadowObject $so0;

/**
 * Code for m$read entry
 **/
protected void m$read() throws Exception
{
    // Unlike the table-backed properties, m$read takes no row number and reads the one scalar
    // value.
    long tmp = $so0.scalar().longVal();
    value = tmp;
    
    }

public Property_cmiSecTotalViolationsProp(ElementDD _dcParentModel,ElmtConstrArg _dcConstrArg)
        {
        super(_dcParentModel,_dcConstrArg);
        _descriptor = Descriptor._Object;
        _units="Nos";
        _isReadonly=true;
        }
}
