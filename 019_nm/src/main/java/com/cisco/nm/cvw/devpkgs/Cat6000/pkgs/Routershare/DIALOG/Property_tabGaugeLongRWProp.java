/*
 * Exposes one column of an SNMP table as a long-valued dialog property that is read and written
 * per row. _$acceptCArgs must run before any read or write, because it stores the column id and
 * the allowed range and builds both shadow objects. m$read fetches a row's value through $so0.
 * m$write checks value against the range and sets that row through $so1 as a Gauge32.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_tabGaugeLongRWProp extends LongPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
    //inst variables
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public String descr;//snmp object id as string
    public String  alias;
    public long min;
    public long max;

    // constructor
    public Property_tabGaugeLongRWProp(ElementDD parent, ElmtConstrArg elmtConstrArg) 
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    // acceptCArgs() stores the arguments, sets up the shadow objects and labels,
    // and returns itself
    public Property_tabGaugeLongRWProp _$acceptCArgs(String descr,String alias,long min,long max) throws Exception {
        this.descr = descr;
        this.alias = alias;
        this.min = min;
        this.max = max;
        // Both shadow objects walk the same column: $so0 is used for reads and $so1 for writes.
        $so0 = _dc.createSO( Dsg.walk(""+descr,Descriptor._Object) );
        $so1 = _dc.createSO( Dsg.walk(""+descr,Descriptor._Object) );
        _label = descr;
        if(_alias == null) _alias = alias;
        if(_label == null) _label = "tabGaugeLongRWProp";
        if(_alias == null) _alias = _label; 
        return this;
    }

    // define how to read from device
    protected void m$read(int inst) throws Exception {// implement physical read of value here.
        value = $so0.row(inst).longVal();
    }

    protected void m$write(int inst) throws Exception {// implement physical write of value here
        // These clamps overwrite the min and max fields, so they persist for later writes. For
        // example, a max of 5000000000 becomes 4294967295, the largest Gauge32, and a min of -5
        // becomes 0.
        if(max>0xFFFFFFFFL)
            max=0xFFFFFFFFL;
        if(min<0)
            min=0;

        // The check runs before the set, so a rejected value is never sent. With min 0 and max
        // 100, a value of 101 throws and 100 is written.
        if ((value < min) || (value > max))
            throw new DevApiException(descr +" out of range."+"Not between "+min+" and "+max
                                      ,  3, (byte) 2);
        $so1.row(inst).set(new SnmpGauge32(value)); 
    }
	}
