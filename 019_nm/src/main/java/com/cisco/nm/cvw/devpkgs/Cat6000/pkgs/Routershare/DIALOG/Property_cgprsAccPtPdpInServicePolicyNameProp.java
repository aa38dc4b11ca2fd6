/*
 * Edits a per-row policy name as text. It reads the name from a walked table column and writes it
 * back with a direct SNMP set. _$acceptCArgs must run first and creates two shadow objects over
 * the same column. m$read reads through $so0, while m$write uses $so1 only to find the row's index
 * suffix for the set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowValue;

public class Property_cgprsAccPtPdpInServicePolicyNameProp extends StringPropertyDD 
    implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public
    Property_cgprsAccPtPdpInServicePolicyNameProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_cgprsAccPtPdpInServicePolicyNameProp
    _$acceptCArgs()
    throws Exception
    {
        // $so0 backs reads; $so1 below walks the same column and is used by m$write only for the
        // row index.
        $so0 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.183.1.1.3.1.15"));

        $so1 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.183.1.1.3.1.15"));

        _label = "cgprsAccPtPdpInServicePolicyName";
        if (_alias == null)
            _alias = "Inbound Service Policy";
	
	if (_label == null)
            _label = "cgprsAccPtPdpInServicePolicyNameProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void
    m$read(int index)
    throws Exception
    {
        ShadowValue sr = $so0.row(index);
        // Leading and trailing blanks are stripped so the shown name matches what m$write sends.
        value = sr.stringVal().trim();
    }

    protected void
    m$write(int index)
    throws Exception
    {
    SnmpResult sresult;
    // value must not be null here, since trim() on null throws NullPointerException.
    String value1 = value.trim();
    ShadowValue sr = $so1.row(index);
    // The row's index text is appended as-is to the object name on the next line to name the one
    // instance to set.
    String rowIndex = sr.stringIndex();
    String oidStr1 = "cgprsAccPtPdpInServicePolicyName"+rowIndex;
    // The set goes straight to the device via Snmp.snmpSet instead of through ShadowValue.set.
    sresult=Snmp.snmpSet(dc(), oidStr1, new String(value1));
    // an empty name clears the policy, so a failed set only matters for a named policy
    if(sresult.errStatus()!=0&& !value1.equals(""))
    {
      throw new DevApiException("Modification failed." +"Policy map "+ value1 +" doesnt exist",
                                                        3);
    }
  }

}
