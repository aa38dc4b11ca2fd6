/*
 * Presents a two-way choice, with labels "true" and "false" for the device codes 1 and 2.
 * _$acceptCArgs must run first to create the two shadow objects over one table column. m$read
 * turns the stored code into a zero-based position. m$write turns the position back into a code
 * and sends it with Snmp.snmpSet, naming the instance from the row index it gets through $so1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowValue;
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;

public class Property_cgprsAccPtPppRegenVerifyDomainProp extends ChoicePropertyDD 
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    /**
     * Device codes that pair by position with _labels.
     */
    public int _values[];

    public
    Property_cgprsAccPtPppRegenVerifyDomainProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _labels = new String[] { "true", "false", };
        _values = new int[] { 1, 2, };
    }

    public Property_cgprsAccPtPppRegenVerifyDomainProp
    _$acceptCArgs()
    throws Exception
    {
        $so0 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.183.1.1.3.1.17"));

        $so1 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.183.1.1.3.1.17"));

        _label = "cgprsAccPtPppRegenVerifyDomain";
        if (_alias == null)
            _alias = "Verify Domain";

	if (_label == null)
            _label = "cgprsAccPtPppRegenVerifyDomainProp";
        if (_alias == null)
            _alias = _label;
	return this;
    }

    protected void
    m$read(int index)
    throws Exception
    {
        ShadowValue sr = $so0.row(index);
        // Example: a stored code of 2 gives value 1, which selects "false".
        value = sr.intVal() - 1;
    }

    protected void
    m$write(int index)
    throws Exception
    {
    // Reverses m$read: position 0 ("true") is sent as 1 and position 1 ("false") as 2.
    int value1 = value+1;
    ShadowValue sr = $so1.row(index);
    // The row's index text is appended to the object name to address one instance.
    String rowIndex = sr.stringIndex();
    SnmpResult sresult;
    String oidStr1 = "cgprsAccPtPppRegenVerifyDomain"+rowIndex;
    sresult=Snmp.snmpSet(dc(), oidStr1, new SnmpInteger32(value1));
     // Only a failed attempt to set "true" (position 0) raises an error; a failed set to "false"
     // passes silently.
     if(sresult.errStatus()!=0&& value == 0)
    {
      throw new DevApiException("Modification failed." +"Please check \n"+
                                "1.GTP Encapsulation configured \n"+
                                "2.access-point-name configured",
                                                        3);
    }
  }

}
