/*
 * Builds a group of chassis and system status properties for a DialogDevCfgClosure3 owner.
 * m$construct creates eleven elements and passes them to h$setElements as one array. The array
 * order, not the field declaration order, is the order the group holds them in, so
 * vlanTrunkPortsDot1qTag is declared seventh but comes last in the array. Eight elements read
 * instance 0 of a fixed identifier directly. The three Property_ sub-types take their settings
 * through _$acceptCArgs instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogDevCfgClosure4
extends GroupDD
{
  // Attributes

  public StringImplPropertyDD                chassisModel;
  public StringImplPropertyDD                chassisSerialNumberString;
  public ChoiceImplPropertyDD                chassisMajorAlarm;
  public ChoiceImplPropertyDD                chassisMinorAlarm;
  public ChoiceImplPropertyDD                chassisTempAlarm;
  public ChoiceImplPropertyDD                chassisFanStatus;
  public ChoiceImplPropertyDD                vlanTrunkPortsDot1qTag;
  public Property_chassisBkplTypeProp        chassisBkplTypeProp;
  public Property_chassisFanTestResultDisplay chassisFanTestResultDisplay;
  /**
   * This is a plain integer read straight from instance 0 of one identifier. Its companion
   * sysTrafficPeakTimeProp is a Property_ sub-type built with _$acceptCArgs(0).
   */
  public IntegerImplPropertyDD               sysTrafficPeak;
  public Property_sysTrafficPeakTimeProp     sysTrafficPeakTimeProp;
  // Private attributes
  private final DialogDevCfgClosure3              owner;

  // Constructors
  DialogDevCfgClosure4(DialogDevCfgClosure3 owner, ElementDD parent)
  throws Exception
  {
    super(parent);
    this.owner = owner;
  }

  // Operations
  protected void m$construct()
  throws Exception
  {
    // The alarm entries are listed major, minor, temperature, but their identifiers end .12, .11
    // and .13, so the array follows identifier order no more than field order. Three entries also
    // call alias, which gives display text such as "Chassis Backplane Type" next to the label. The
    // other entries carry only a label.
    h$setElements(new ElementDD[] {
        chassisModel = new StringImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("chassisModel"), Dsg.get(".1.3.6.1.4.1.9.5.1.2.16").inst(0)),

        chassisSerialNumberString = new StringImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("chassisSerialNumberString"), Dsg.get(".1.3.6.1.4.1.9.5.1.2.19").inst(0)),

        chassisMajorAlarm = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("chassisMajorAlarm"), Dsg.get(".1.3.6.1.4.1.9.5.1.2.12").inst(0)),

        chassisMinorAlarm = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("chassisMinorAlarm"), Dsg.get(".1.3.6.1.4.1.9.5.1.2.11").inst(0)),

        chassisTempAlarm = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("chassisTempAlarm"), Dsg.get(".1.3.6.1.4.1.9.5.1.2.13").inst(0)),

        chassisFanStatus = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("chassisFanStatus"), Dsg.get(".1.3.6.1.4.1.9.5.1.2.9").inst(0)),

        chassisBkplTypeProp = new Property_chassisBkplTypeProp(_thisElement, new ElmtConstrArg()
        .label("chassisBkplTypeProp").alias("Chassis Backplane Type"))._$acceptCArgs(),

        chassisFanTestResultDisplay = new Property_chassisFanTestResultDisplay(_thisElement, new ElmtConstrArg()
        .label("chassisFanTestResultDisplay").alias("Fan Diagnostic Errors"))._$acceptCArgs( 0),

        sysTrafficPeak = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("sysTrafficPeak"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.19").inst(0)),

        sysTrafficPeakTimeProp = new Property_sysTrafficPeakTimeProp(_thisElement, new ElmtConstrArg()
        .label("sysTrafficPeakTimeProp"))._$acceptCArgs( 0),

        vlanTrunkPortsDot1qTag = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
        .label("vlanTrunkPortsDot1qTag").alias("Dot1q Tagging"), Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.3").inst(0)),
    });
  } // m$construct ()
}
