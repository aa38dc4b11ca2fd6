/*
 * Reads a single octet-string setting and shows, read-only, which of four notifications it
 * enables, as a list of names with their bit positions, each ending in a semicolon. _$acceptCArgs
 * binds the scalar through Dsg.get at a fixed instance, so m$read takes no row number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiTrapControlProp extends StringPropertyDD implements GeneratedIf
{
private static final boolean isADP = false;

 public Property_cmiTrapControlProp _$acceptCArgs() throws Exception
        {
        $so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.6.1.0"));
        
         _label="cmiTrapControl";
         if (_alias==null)
          _alias="Mobile IP Notification";
         if (_label==null)
          _label="cmiTrapControlProp";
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
    // Only val[0] is examined: the low four bits and any later octets are ignored, and an empty
    // octet string makes val[0] throw ArrayIndexOutOfBoundsException.
    byte[] val = $so0.scalar().octetVal();
    String str = new String();
    // each of the four high bits of the first octet enables one notification
    if ((val[0] & (byte)0x80) != 0)
        {
        str += "cmiMrStateChangeTrap(0);";
        }
    if ((val[0] & (byte)0x40) != 0)
        {
        str += "cmiMrCoaChangeTrap(1);";
        }
    if ((val[0] & (byte)0x20) != 0)
        {
        str += "cmiMrNewMATrap(2);";
        }
    if ((val[0] & (byte)0x10) != 0)
        {
        str += "cmiHaMnRegFailedTrap(3);";
        }
    value = str;
}

public Property_cmiTrapControlProp(ElementDD _dcParentModel,ElmtConstrArg _dcConstrArg)
        {
        super(_dcParentModel,_dcConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly=true;
        }
}
