/*
 * Shows one SNMP table column as a text property and writes it back as an Integer32. _$acceptCArgs
 * must run first: it stores the column id and the int range and builds $so0 (reads) and $so1
 * (writes) from the same column walk. m$read returns the row value as a string. m$write parses the
 * user's text to an int, bounds it, then sets the row.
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
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;

public class Property_tabIntToStrRWProp extends StringPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
    //inst variables
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public String descr;//snmp object id as string
    public String  alias;
    public int min;
    public int max;

    // constructor
    public Property_tabIntToStrRWProp(ElementDD parent, ElmtConstrArg elmtConstrArg) 
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    // acceptCArgs() stores the arguments, sets up the shadow objects and labels,
    // and returns itself
    public Property_tabIntToStrRWProp _$acceptCArgs(String descr,String alias,int min,int max) throws Exception {
        this.descr = descr;
        this.alias = alias;
        this.min = min;
        this.max = max;
        $so0 = _dc.createSO( Dsg.walk(""+descr,Descriptor._Object) );
        $so1 = _dc.createSO( Dsg.walk(""+descr,Descriptor._Object) );
        _label = descr;
        if(_alias == null) _alias = alias;
        if(_label == null) _label = "tabIntToStrRWProp";
        if(_alias == null) _alias = _label; 
        return this;
    }

    // define how to read from device
    protected void m$read(int inst) throws Exception {// implement physical read of value here.
        value = $so0.row(inst).stringVal();
    }

    protected void m$write(int inst) throws Exception {// implement physical write of value here
        int value1 = 0;
        // Integer.parseInt rejects null, empty text, non-numeric text and numbers outside int
        // range. All of these surface as the invalid-number message.
        try { value1=Integer.parseInt(value);} 
        catch(Exception e)
        {throw new DevApiException( "Invalid number."+"Please enter a number between "+min+" and "+max,  3);}

        // A max above 65535 is cut to 65535, and the change stays in the field. For example, a max
        // of 70000 becomes 65535, so "65536" is then refused even though it was allowed by the
        // original argument.
        if(max>65535)
            max=65535;
        if(min<-65535)
            min=0;

        if ((value1 < min) || (value1 > max))
            throw new DevApiException(descr +" out of range."+"Not between "+min+" and "+max
                                      ,  3, (byte) 2);
        // Only text that parsed and passed the range check reaches this set, on the row chosen by
        // inst.
        $so1.row(inst).set(new SnmpInteger32(value1));         
    }
}
