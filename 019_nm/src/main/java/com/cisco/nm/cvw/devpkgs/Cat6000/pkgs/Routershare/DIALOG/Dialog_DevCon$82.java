/*
 * Creation dialog for one tariff-time row. m$init binds the four fields to the effective
 * properties by position. m$create then sends one SNMP set of four variables, each named by its
 * column and the entered index. An error status other than zero becomes a DevApiException, while
 * an exception thrown by snmpSet itself passes through unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTariffTimeHourprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTariffTimeMinprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTariffTimeSecprop;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

class Dialog_DevCon$82
  extends CreationDialogDD
{
  public IntegerPropertyDD index;
  public Property_cgprsCgTariffTimeHourprop hour;
  public Property_cgprsCgTariffTimeMinprop min;
  public Property_cgprsCgTariffTimeSecprop sec;

  Dialog_DevCon$82(Dialog_DevCon$81 owner, DescriptorDD descriptor, ElementDD parent)
    throws DevApiException, SnmpException
  {
    super(descriptor, parent);
  }

  protected void m$init()
    throws Exception
  {
    this._descriptor = Descriptor._Object;
    // The casts rely on the element order set by Dialog_DevCon$81.m$getCreationDialog; a different
    // order would bind the wrong property or fail the cast.
    this.index = ((IntegerPropertyDD)h$getEffectiveProperty(0));
    this.hour = ((Property_cgprsCgTariffTimeHourprop)h$getEffectiveProperty(1));
    this.min = ((Property_cgprsCgTariffTimeMinprop)h$getEffectiveProperty(2));
    this.sec = ((Property_cgprsCgTariffTimeSecprop)h$getEffectiveProperty(3));
  }

  protected void m$create()
    throws Exception
  {
    String[] oids = new String[4];
    Object[] values = new Object[4];
    // Each name is the column name, a dot and the index value. With index 5 the names are
    // cgprsCgTariffTimeRowStatus.5, cgprsCgTariffTimeHour.5, cgprsCgTariffTimeMin.5 and
    // cgprsCgTariffTimeSec.5.
    oids[0] = ("cgprsCgTariffTimeRowStatus." + this.index.value);
    oids[1] = ("cgprsCgTariffTimeHour." + this.index.value);
    oids[2] = ("cgprsCgTariffTimeMin." + this.index.value);
    oids[3] = ("cgprsCgTariffTimeSec." + this.index.value);
    // RowStatus createAndGo(4)
    values[0] = new Integer(4);
    // Hour, minute and second go out as SnmpGauge32, so an entered hour of 14 becomes a gauge of
    // 14 at position 1, matching oids[1].
    values[1] = new SnmpGauge32(this.hour.value);
    values[2] = new SnmpGauge32(this.min.value);
    values[3] = new SnmpGauge32(this.sec.value);
    // Names and values are paired by array position, so the two arrays must stay in the same
    // order.
    SnmpResult result = snmpSet(oids, values);
    // Any non-zero error status is turned into an exception.
    if (result.errStatus() != 0)
    {
      throw new DevApiException("Unable to set", 3, (byte)2);
    }
  }
}
