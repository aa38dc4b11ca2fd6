/*
 * Edits a port number in a table row as text. m$read shows the port column's string form. m$write
 * parses the text, reads the same row's four-byte address from another column and returns early if
 * that address is 0.0.0.0. Otherwise it checks the range and stores the number through the shadow
 * value. _$acceptCArgs must run first: it puts $so0 and $so2 on the port column and $so1 on the
 * address column.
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

public class Property_cgprsAccPtRpDestPortProp extends StringPropertyDD 
    implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;

    public
    Property_cgprsAccPtRpDestPortProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_cgprsAccPtRpDestPortProp
    _$acceptCArgs()
    throws Exception
    {
        $so0 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.183.1.1.8.1.1.4"));

        $so1 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.183.1.1.8.1.1.2"));

        $so2 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.183.1.1.8.1.1.4"));


        _label = "cgprsAccPtRpDestPort";
        if (_alias == null)
            _alias = "Port";
	if (_label == null)
            _label = "cgprsAccPtRpDestPortProp";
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
    long  value1;
    byte byteString[];
    String temp;
    try{
      // Parsing comes before the address check, so text that is not a number is rejected even for
      // rows that would be skipped.
      value1 = Long.parseLong(value);
    }catch(Exception ex)
    { throw new DevApiException("Invalid number.Please enter a number between 0 and 65535",
                                                        3);
    }
    ShadowValue sr = $so1.row(index);

    // The address value must hold at least four bytes, or the indexing below throws
    // ArrayIndexOutOfBoundsException.
    byteString=sr.octetVal();
    // The & 0xff masks turn Java's signed bytes into 0 to 255; a byte of -64, for example, prints
    // as 192.
    temp = ( byteString[0] & 0xff)  + "." + ( byteString[1] & 0xff ) + "." +
           ( byteString[2] & 0xff)  + "." + ( byteString[3] & 0xff);
    // rows with the address 0.0.0.0 are left untouched
    if(!temp.equals("0.0.0.0"))
    {
    // Accepts 0 to 65535; "70000" and "-1" both parse but are rejected here.
    if (!(value1>= 0 && value1<=65535))
    {
	throw new DevApiException("cgprsAccPtRpDestPort out of range.Not between 0 and 65535",
                                                        3,
							(byte)(2));
    }
    sr=$so2.row(index);
    // The checked long is wrapped as an unsigned Gauge32 before it is written to the row.
    sr.set(new SnmpGauge32(value1));
    }
  }
}
