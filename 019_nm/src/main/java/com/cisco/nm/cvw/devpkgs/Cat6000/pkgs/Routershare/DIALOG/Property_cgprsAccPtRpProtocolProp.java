/*
 * Presents a one-entry choice ("udp") over a table column. m$read maps the stored code to a
 * zero-based position. m$write maps it back, but only for rows whose four-byte address in a second
 * column is not 0.0.0.0. _$acceptCArgs must run first; it puts $so0 and $so2 on the protocol
 * column and $so1 on the address column.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowValue;

public class Property_cgprsAccPtRpProtocolProp extends ChoicePropertyDD 
    implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so2;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;


    public
    Property_cgprsAccPtRpProtocolProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Only one label exists, so the only valid position is 0, matching code 1.
        _labels = new String[] { "udp", };
    }

    public Property_cgprsAccPtRpProtocolProp
    _$acceptCArgs()
    throws Exception
    {
        $so0 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.183.1.1.8.1.1.3"));

        $so1 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.183.1.1.8.1.1.2"));

        $so2 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.183.1.1.8.1.1.3"));

        _label = "cgprsAccPtRpProtocol";
	if (_alias == null)
            _alias = "Protocol Type";
	
	if (_label == null)
            _label = "cgprsAccPtRpProtocolProp";
        if (_alias == null)
            _alias = _label;

        return this;

    }

    protected void
    m$read(int index)
    throws Exception
    {
        ShadowValue sr = $so0.row(index);
        int tmp;
        tmp = sr.intVal();
        // Example: code 1 becomes 0, which selects "udp".
        value = tmp - 1;
    }

    protected void
    m$write(int index)
    throws Exception
    {
    int value1;
    String temp;
    byte byteString[];
    ShadowValue sr = $so1.row(index);
    byteString=sr.octetVal();
    // Each signed byte is masked to 0 to 255 before the dotted address string is built.
    temp = ( byteString[0] & 0xff)  + "." + ( byteString[1] & 0xff ) + "." +
           ( byteString[2] & 0xff)  + "." + ( byteString[3] & 0xff);
    // rows with the address 0.0.0.0 are left untouched
    if(!temp.equals("0.0.0.0"))
    {
    // Position 0 is written back as code 1.
    value1=value + 1;
    sr = $so2.row(index);
    // The int is passed to set directly, with no SNMP wrapper type.
    sr.set(value1);
     }
    }
}
