/*
 * Builds a display string for one entity's sensor reading, optionally including its two alarm
 * thresholds. _$acceptCArgs stores slotNo, entId and thresholdsReq and binds four shadow objects,
 * all indexed by entId: the reading, its unit code and two threshold rows. m$read checks for a
 * missing entity or a zero reading, maps the unit code through getUnits and formats the result.
 * _$acceptCArgs must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_temperatureProp extends StringPropertyDD
    implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public transient ShadowObject $so2;
  public transient ShadowObject $so3;
  public int slotNo;
  public int entId;
  public boolean thresholdsReq;
  public Property_temperatureProp(ElementDD parent,
    ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_temperatureProp _$acceptCArgs(int slotNo, int entId, boolean thresholdsReq)
    throws Exception
   {
    this.slotNo = slotNo;
    this.entId = entId;
    this.thresholdsReq = thresholdsReq;
    this.$so0 = _dc.
    createSO(Dsg.get(".1.3.6.1.4.1.9.9.91.1.1.1.1.4").inst(this.entId));
    this.$so1 = _dc.
    createSO(Dsg.get(".1.3.6.1.4.1.9.9.91.1.1.1.1.1").inst(this.entId));
    // threshold index 2 is the minor alarm, 1 the major alarm
    this.$so2 = _dc.
    createSO(Dsg.get(".1.3.6.1.4.1.9.9.91.1.2.1.1.4").inst(this.entId).inst(2));
    this.$so3 = _dc.
    createSO(Dsg.get(".1.3.6.1.4.1.9.9.91.1.2.1.1.4").inst(this.entId).inst(1));

    super._label = "entSensorValue";
    if (super._label == null)
        super._label =  "temperatureProp";
    if (super._alias == null)
        super._alias =  super._label;

    return this;
  }




  protected void m$read()
    throws Exception
  {
    // An entId of 0 yields an empty value without touching the device. A reading of exactly 0 is
    // likewise shown as an empty string.
    if (entId == 0) {
        super.value = "";
        return;
    }
    int mibval = $so0.scalar().intVal();
    if (mibval == 0) {
        super.value = "";
        return;
    }
    int mibunits = $so1.scalar().intVal();
    String units = getUnits(mibunits);
    // Only the threshold reads and the formatting sit inside the try, and a failure there leaves
    // an empty value. Failures while reading $so0 or $so1 above propagate to the caller. For
    // example, reading 35, unit code 8, minor 40 and major 45 gives "35C (Alarms:
    // Minor=40C,Major=45C )"; without thresholds the value is "35C".
    try {
        if (thresholdsReq) {
            int minorThreshold = $so2.scalar().intVal();
            int majorThreshold = $so3.scalar().intVal();
            super.value = new StringBuffer().append(Integer.toString(mibval)).append(units).append(" (Alarms: Minor=").append(Integer.toString(minorThreshold)).append(units).append(",Major=").append(Integer.toString(majorThreshold)).append(units).append(" )").toString();
        }
        else {
            super.value = new StringBuffer().append(Integer.toString(mibval)).append(units).toString();
        }
    }
    catch (Exception ex) {
        super.value = "";
    }

  }

  /**
   * Maps a unit code to the suffix appended after the number. Most suffixes carry a leading space,
   * but codes 1, 2 and 8 do not, so code 1 after 12 gives "12other". Codes outside 1 to 11 return
   * " unknown" with a space, unlike code 2.
   */
  public String getUnits(int units)
  {
    switch(units)
    {
       case 1 :
         return "other";
       case 2 :
         return "unknown";
       case 3 :
         return " V (AC)";
       case 4 :
         return " V (DC)";
       case 5 :
         return " Amp";
       case 6 :
         return " Watts";
       case 7 :
         return " Hertz";
       case 8 :
         return "C";
       case 9 :
         return " % RH";
       case 10 :
         return " rpm";
       case 11 :
         return " cmm";
       default :
         return " unknown";
    }
  }
}
