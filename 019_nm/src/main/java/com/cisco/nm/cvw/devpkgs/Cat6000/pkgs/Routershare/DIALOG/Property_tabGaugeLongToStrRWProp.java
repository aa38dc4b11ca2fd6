/*
 * Shows one SNMP table column as a text property but writes it to the device as an unsigned 32-bit
 * Gauge32. _$acceptCArgs has to be called first: it stores the column id and range and builds $so0
 * for reads and $so1 for writes from the same column walk. m$read displays the row's value as a
 * string. m$write parses the text to a long, applies the range and sets the row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_tabGaugeLongToStrRWProp extends StringPropertyDD implements GeneratedIf 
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
    public Property_tabGaugeLongToStrRWProp(ElementDD parent, ElmtConstrArg elmtConstrArg) 
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    // acceptCArgs() stores the arguments, sets up the shadow objects and labels,
    // and returns itself
    public Property_tabGaugeLongToStrRWProp _$acceptCArgs(String descr,String alias,long min,long max) throws Exception {
        this.descr = descr;
        this.alias = alias;
        this.min = min;
        this.max = max;
        $so0 = _dc.createSO( Dsg.walk(""+descr,Descriptor._Object) );
        $so1 = _dc.createSO( Dsg.walk(""+descr,Descriptor._Object) );
        _label = descr;
        if(_alias == null) _alias = alias;
        if(_label == null) _label = "tabGaugeLongToStrRWProp";
        if(_alias == null) _alias = _label; 
        return this;
    }

    
    // define how to read from device
    protected void m$read(int inst) throws Exception 
    {// implement physical read of value here.
        value = $so0.row(inst).stringVal();
    }

    protected void m$write(int inst) throws Exception 
    {// implement physical write of value here
        long value1 = 0;
        // Text that is null, empty, not a whole number (such as "12a") or beyond long range fails
        // here with the invalid-number message, before any range check.
        try { value1=Long.parseLong(value);} 
        catch(Exception e)
        {throw new DevApiException( "Invalid number."+"Please enter a number between "+min+" and "+max,  3);}

        // The clamp persists in the field and keeps the range inside what a Gauge32 can hold. For
        // example, a max of 5000000000 becomes 4294967295.
        if(max>0xFFFFFFFFL)
            max=0xFFFFFFFFL;
        if(min<0)
            min=0;

        // With min 0 and max 100, "150" parses to 150 and is rejected with the range message,
        // while "42" passes and is set on the row.
        if ((value1 < min) || (value1 > max))
            throw new DevApiException(descr +" out of range."+"Not between "+min+" and "+max
                                      ,  3, (byte) 2);
        $so1.row(inst).set(new SnmpGauge32(value1)); 
    }
}
