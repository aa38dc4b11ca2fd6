/*
 * Provides a reusable read-write gauge property. The caller names the variable, its alias, its
 * instance and the allowed range; the property reads the value as a long and sets it back as a
 * 32-bit gauge. _$acceptCArgs must run first, because it stores these arguments and builds the
 * shadow object that m$read uses. m$write builds its target from descr and inst and sets it
 * directly through Snmp.snmpSet.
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

public class Property_genGaugeLongRWProp extends LongPropertyDD implements GeneratedIf
{
private static final boolean isADP = false;

 public String descr;
 public String alias;
 public int inst;
 public long min, max;

 public Property_genGaugeLongRWProp _$acceptCArgs(String descr,String alias,int inst,long min,long max) throws Exception
{
this.descr=descr;
this.alias=alias;
this.inst=inst;
this.min=min;
this.max=max;
$so0=_dc.createSO(Dsg.get(""+descr,Descriptor._Object).inst(inst));

_label=descr;
if (_alias==null)
 _alias=alias;
_min=min;_max=max;
_alert=_max;_warning=_alert;
_hasClassifier=true;

 if (_label==null)
  _label="genGaugeLongRWProp";
 if (_alias==null)
  _alias=_label;
return this;
 }

 public transient ShadowObject $so0;

/**
 * Code for m$read entry
 **/
protected void m$read() throws Exception
{
    value = $so0.scalar().longVal();
    }
/**
 * Code for m$write entry
 **/
protected void m$write() throws Exception
{
    // clamp the bounds to the unsigned 32-bit gauge range
    long x = 4294967295L;
    // Clamping overwrites the stored min and max fields, so later writes and the error message use
    // the clamped bounds; for example, a max of 5000000000 becomes 4294967295.
    max = (max > x) ? x : max;
    min = min < 0 ? 0: min;
    
    // A value outside the bounds throws DevApiException naming those bounds, and nothing is sent
    // to the device. With min 0 and max 100, writing 150 throws.
    if ((this.value >=this.min)&& (this.value <=this.max))
{
    // The target is descr, a dot, then inst, so descr ".1.2.3" with inst 0 becomes ".1.2.3.0".
    Snmp.snmpSet(dc(),(descr+"."+inst),new SnmpGauge32(value));
    }
else throw new DevApiException(descr+" out of range."+"Not between "+this.min+" and "+this.max, 3, (byte) 2);
    
}
public Property_genGaugeLongRWProp(ElementDD _dcParentModel,ElmtConstrArg _dcConstrArg)
        {
        super(_dcParentModel,_dcConstrArg);
        _descriptor = Descriptor._Object;
        }
}
