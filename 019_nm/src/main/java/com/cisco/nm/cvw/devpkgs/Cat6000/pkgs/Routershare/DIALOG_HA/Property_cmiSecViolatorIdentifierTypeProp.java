/*
 * Shows, read-only, the type of each row's violator identifier, taken from the first value of the
 * row index and named unknown, other, ipaddress or nai for 0 through 3.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiSecViolatorIdentifierTypeProp extends StringPropertyDD implements GeneratedIf
{
private static final boolean isADP = false;

 public Property_cmiSecViolatorIdentifierTypeProp _$acceptCArgs() throws Exception
{
 // Walks the same column as the violator-identifier property, since both decode the same row
 // index.
 $so0=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.3.1.6"));

 _label="cmiSecViolatorIdentifierType";
 if (_alias==null)
  _alias="Security Violator's identifier type";
 if (_label==null)
  _label="cmiSecViolatorIdentifierTypeProp";
 if (_alias==null)
  _alias=_label;
return this;
 }


 public transient ShadowObject $so0;


/**
 * Code for m$read entry
 **/


protected void m$read(int x) throws Exception
{
    int[] Indices = $so0.row(x).intIndex();
    // A first index value outside 0 to 3 matches no branch, so value keeps whatever it held
    // before.
    if(Indices[0]==0){
        value="unknown";
    }
    else if(Indices[0]==1){
        value="other";
    }
    else if(Indices[0]==2){
        value="ipaddress";
    }
    else if(Indices[0]==3){
        value="nai";
    }
    }
public Property_cmiSecViolatorIdentifierTypeProp(ElementDD _dcParentModel,ElmtConstrArg _dcConstrArg)
        {
        super(_dcParentModel,_dcConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly=true;
        }
}
