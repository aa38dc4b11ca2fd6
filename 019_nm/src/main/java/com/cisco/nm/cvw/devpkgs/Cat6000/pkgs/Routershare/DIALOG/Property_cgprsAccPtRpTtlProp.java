/*
 * Edits a TTL in a table row as text. m$read shows the column's string form. m$write parses the
 * text and returns early if the row's four-byte address in another column is 0.0.0.0. Otherwise it
 * checks 1 to 255, maps 0 to 255, and stores the result as a Gauge32. _$acceptCArgs must run first
 * to create the shadow objects: $so0 and $so2 on the TTL column, $so1 on the address column.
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
import com.cisco.nm.xms.xdi.transport.shadob.ShadowValue;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cgprsAccPtRpTtlProp extends StringPropertyDD 
    implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;

    public
    Property_cgprsAccPtRpTtlProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_cgprsAccPtRpTtlProp
    _$acceptCArgs()
    throws Exception
    {
        $so0 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.183.1.1.8.1.1.5"));

        $so1 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.183.1.1.8.1.1.2"));

        $so2=  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.183.1.1.8.1.1.5"));

        _label = "cgprsAccPtRpTtl";
	if (_alias == null)
            _alias = "TTL Value";
	
	if (_label == null)
            _label = "cgprsAccPtRpTtlProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void
    m$read(int index)
    throws Exception
    {
        ShadowValue sr = $so0.row(index);
        value = sr.stringVal();
    }

    protected void
    m$write(int index)
    throws Exception
    {
    long value1,temp1;
    byte byteString[];
    String temp;
    try{
      // Any text that Long.parseLong rejects, including an empty string, becomes a
      // DevApiException.
      value1 = Long.parseLong(value);
    }catch(Exception ex)
    { throw new DevApiException("Invalid number.Please enter a number between 1 and 255",
                                                        3);
    }
    ShadowValue sr = $so1.row(index);
   // At least four bytes are needed for the dotted address built below.
   byteString=sr.octetVal();
    temp = ( byteString[0] & 0xff)  + "." + ( byteString[1] & 0xff ) + "." +
           ( byteString[2] & 0xff)  + "." + ( byteString[3] & 0xff);
    // rows with the address 0.0.0.0 are left untouched
    if(!temp.equals("0.0.0.0"))
    {
    // a TTL of 0 is stored as 255
    if (value1==0){
      temp1=255;
    }
    else if (!(value1>= 1 && value1<=255))
    {
	// Anything other than 0 outside 1 to 255 fails; 256 and -5, for example, land here.
	throw new DevApiException("cgprsAccPtRpTtl out of range.Not between 1 and 255",
                                                        3,
							(byte)(2));
    }else{
     // Valid values pass through unchanged; 64 is written as 64.
     temp1=value1;
    }
    sr = $so2.row(index);
    // temp1 is always assigned on this path, either to 255 or to value1, before it is wrapped as a
    // Gauge32.
    sr.set(new SnmpGauge32(temp1));
    }
   }
}
