/*
 * Builds a read-only string that names the violator of each row from the row's index, whose first
 * value gives the identifier type. m$read picks the format by that type: dotted IPv4 for 2, one
 * character per value for 3, and hexadecimal for any other type.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiSecViolatorIdentifierProp extends StringPropertyDD implements GeneratedIf
{
private static final boolean isADP = false;

 public Property_cmiSecViolatorIdentifierProp _$acceptCArgs() throws Exception
{
 $so0=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.3.1.6"));

 _label="cmiSecViolatorIdentifier";
 if (_alias==null)
  _alias="Security Violator's identifier";
 if (_label==null)
  _label="cmiSecViolatorIdentifierProp";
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
    if (Indices[0] == 2) // IP address
        {
         value = String.valueOf(Indices[2])+ "."+String.valueOf(Indices[3])+ "."+String.valueOf(Indices[4])+ "." +String.valueOf(Indices[5]);
        }
    else if (Indices[0] == 3)// length-prefixed octet string
        {
        int len = Indices[1];
        StringBuffer sb = new StringBuffer(len);
        // Each of the len values after the length becomes one char, so length 3 with values 97,
        // 98, 99 gives "abc".
        for (int i =2; i < len+2; i++)
            {
            sb = sb.append((char) Indices[i]);
            }
        value = sb.toString();
        }
    else value=Integer.toHexString(Indices[2]);
    }
public Property_cmiSecViolatorIdentifierProp(ElementDD _dcParentModel,ElmtConstrArg _dcConstrArg)
        {
        super(_dcParentModel,_dcConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly=true;
        }
}
