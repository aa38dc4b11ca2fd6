/*
 * Maps one numeric column of a device table to an editable long property. _$acceptCArgs creates
 * two shadow objects over the same column walk. $so0 supplies values for m$read, while $so1 only
 * supplies row indexes for m$write, which sends the new value as an SNMP set instead of writing
 * through the shadow object. Both fields stay null until _$acceptCArgs runs, so it must come
 * before any read or write.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cmiFaAdvertChallengeWindowProp extends LongPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    
    public Property_cmiFaAdvertChallengeWindowProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }
    
    public Property_cmiFaAdvertChallengeWindowProp _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.2.1.1.3"));
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.2.1.1.3"));
        
        _label = "cmiFaAdvertChallengeWindow";
        if (_alias == null) _alias = "Last Challenge Values";
        
        if (_label == null) _label = "cmiFaAdvertChallengeWindowProp";
        if (_alias == null) _alias = _label;
        
        return this;
    }
    
    protected void m$read(int what) throws Exception
    {
        value = $so0.row(what).longVal();
    }
    
    protected void m$write(int what) throws Exception
    {
        // Only 1 through 10 are accepted; 0 or 11, for example, raises DevApiException and nothing
        // is sent to the device.
        if (value<1 || value>10)
        {
            throw new DevApiException("cmiFaAdvertChallengeWindow out of Range", 3, (byte)2);
        }
        else
        {
        	// The row's integer index names the instance to set, and only its first component is
        	// used.
        	int[] instance = $so1.row(what).intIndex();

        	// Example: value 5 on a row indexed 7 sets "cmiFaAdvertChallengeWindow.7" to a Gauge32
        	// of 5.
        	Snmp.snmpSet(dc(), "cmiFaAdvertChallengeWindow." + instance[0], new SnmpGauge32(value));
        }        
    }
}
