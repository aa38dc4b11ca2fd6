/*
 * Edits a single scalar number as text, with no table row involved. Unlike the row-based
 * properties, it uses Dsg.get and scalar(), and its m$read and m$write take no index.
 * _$acceptCArgs must run first to create both shadow objects on the same scalar. m$write parses
 * the text, checks that it fits an unsigned 32-bit range, and stores it as a Gauge32.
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

public class Property_cgprsCgContainerTimeLimitProp extends StringPropertyDD
    implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public
    Property_cgprsCgContainerTimeLimitProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_cgprsCgContainerTimeLimitProp
    _$acceptCArgs()
    throws Exception
    {
        $so0 =  _dc.createSO(Dsg.get(
       ".1.3.6.1.4.1.9.9.192.1.1.29.0"));
       
	$so1 =  _dc.createSO(Dsg.get(
       ".1.3.6.1.4.1.9.9.192.1.1.29.0"));

        _label = "cgprsCgContainerTimeLimit";
        if (_alias == null)
            _alias = "Charging Container Time-trigger";
	
	if (_label == null)
            _label = "cgprsCgContainerTimeLimitProp";
        if (_alias == null)
            _alias = _label;

        return this;

    }

    protected void
    m$read()
    throws Exception
    {
        ShadowValue sr = $so0.scalar();
        value = sr.stringVal();
    }

    protected void
    m$write()
    throws Exception
    {
    
      long  value1;
      try{
          // Parsing as a long lets values above Integer.MAX_VALUE, up to 4294967295, get through;
          // text beyond the long range fails here.
          value1 = Long.parseLong(value);
      }catch(Exception ex)
      { throw new DevApiException("Invalid number.Please enter a number between 1 and 4294967295",
                                                        3);
      }
      
      // Accepts 0 to 4294967295; 4294967296 and -1 both parse but are rejected.
      if (!(value1 >= 0 && value1 <=4294967295L))
      {
        throw new DevApiException("cgprsCgContainerTimeLimit out of range."+
                                                         "Not between 0 and 4294967295",
                                                         3,
				            		      (byte)(2));
      }
      ShadowValue sr = $so1.scalar();
      // The checked value is wrapped as an unsigned Gauge32 and written to the scalar.
      sr.set(new SnmpGauge32(value1));
    }
}
