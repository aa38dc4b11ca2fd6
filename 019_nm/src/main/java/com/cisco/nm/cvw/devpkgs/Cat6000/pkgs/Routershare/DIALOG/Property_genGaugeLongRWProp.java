/*
 * Shows and edits a long-valued device variable named by descr at instance inst, with bounds and
 * units given to _$acceptCArgs. Reads come through the shadow object $so0. Writes bypass it and
 * send an SNMP set of a Gauge32, built from value, through Snmp.snmpSet to descr followed by a dot
 * and the instance. Before sending, m$write narrows the stored bounds and rejects values outside
 * them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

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

public class Property_genGaugeLongRWProp extends LongPropertyDD implements GeneratedIf
{
  public Property_genGaugeLongRWProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor=Descriptor._Object ;
  }

  public Property_genGaugeLongRWProp _$acceptCArgs(String descrArg, String aliasArg, int instArg, long minArg, long maxArg, String unitArg)throws Exception
  {
      descr = descrArg;
      alias = aliasArg;
      inst = instArg;
      min   = minArg;
      max   = maxArg;
      unit = unitArg ;

    $so0 = _dc.createSO(Dsg.get(descr + "",Descriptor._Object).inst(inst));
    // callDummy stores unit into _units; the 0 it returns is kept in dummy.
    dummy = callDummy(unit);

    _label = descr;
    if (_alias == null)
      _alias = alias;
    _min = min;
    _max  = max;
    _alert = _max ;
    // Alert and warning both equal the caller's max.
    _warning = _alert;
    _hasClassifier = true ;

    if (_label == null)
      _label = "genGaugeLongRWProp";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read() throws Exception  {
    value = $so0.scalar().longVal();
  }

  // clamp bounds to the Gauge32 range before validating
  protected void m$write() throws Exception  {
    long x = 4294967295L;
    // Example: a max of 5000000000 becomes 4294967295 and a min of -10 becomes 0; the narrowed
    // values stay in the min and max fields for later writes and messages.
    max = ((max > x)?  x : max);
    min = ((min < 0)? 0 : min);
    // A value outside the bounds raises DevApiException, with the name and both bounds in its
    // message, and no set is sent.
    if ((value < min) || (value > max)) {
      throw new DevApiException(descr + " out of range.Not between " + min + " and " + max, 3, (byte)2);
    }
    // Example: descr ".1.2.3" with inst 4 sets ".1.2.3.4".
    Snmp.snmpSet(dc(),descr + "." + inst, new SnmpGauge32(value));
  }

  public int callDummy(String unit)
  {
    try
    {
      _units = unit;
      return 0;
    }
    catch (Exception ex)
    {
    }
    return 0;
  }

  public int inst;
  public int dummy;
  public long min;
  public long max;
  public String descr;
  public String unit;
  public String alias;

  private static final boolean isADP = false;
  public transient ShadowObject $so0;
}
