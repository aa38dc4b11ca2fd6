/*
 * Builds one port's DS1 line configuration group in two steps: the constructor only records the
 * enclosing category, and m$construct later creates every element, reading
 * category.ownerDialog.inst for each binding. Plain integer and choice properties get their
 * instance from Dsg.get(oid).inst(...). The Property_ classes are built with just a parent and a
 * label and then receive the instance through _$acceptCArgs. The status flags sit in a nested
 * group with layout 'H' holding two groups with layout 'V': the first takes dsx1NoAlarm through
 * dsx1OtherFailure, the second dsx1RcvFarEndLOF through dsx1RcvTestCode.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

/**
 * Group of DS1 line settings for one port. Every property is bound to the same instance,
 * category.ownerDialog.inst, so all fields read and write a single row of the line configuration table.
 */
class DialogPortConfigClosure43 extends GroupDD {
  /**
   * Every field stays null until m$construct runs, because all of them are assigned only inside
   * its element array.
   */
  public IntegerImplPropertyDD dsx1LineIndex;
  public IntegerImplPropertyDD dsx1TimeElapsed;
  public IntegerImplPropertyDD dsx1ValidIntervals;
  /**
   * The choice fields use the same Dsg.get(...).inst binding as the integer fields; only the
   * property type differs.
   */
  public ChoiceImplPropertyDD dsx1LineType;
  public ChoiceImplPropertyDD dsx1LineCoding;
  public ChoiceImplPropertyDD dsx1SendCode;
  public ChoiceImplPropertyDD dsx1SignalMode;
  public ChoiceImplPropertyDD dsx1TransmitClockSource;
  public ChoiceImplPropertyDD dsx1Fdl;
  /**
   * The value stored in each Property_ field is whatever _$acceptCArgs returns, called with the
   * row instance after construction, not the bare object from new.
   */
  public Property_dsx1CircuitIdentifierprop dsx1CircuitIdentifierprop;
  public Property_dsx1LoopbackConfigprop dsx1LoopbackConfigprop;
  /**
   * dsx1NoAlarm through dsx1RcvTestCode are the members of the nested status group, and each
   * carries an alias without the dsx1 prefix, for example label dsx1XmtAIS with alias XmtAIS.
   */
  public Property_dsx1NoAlarm dsx1NoAlarm;
  public Property_dsx1XmtFarEndLOF dsx1XmtFarEndLOF;
  public Property_dsx1XmtAIS dsx1XmtAIS;
  public Property_dsx1LossOfSignal dsx1LossOfSignal;
  public Property_dsx1T16AIS dsx1T16AIS;
  public Property_dsx1XmtFarEndLOMF dsx1XmtFarEndLOMF;
  public Property_dsx1OtherFailure dsx1OtherFailure;
  public Property_dsx1RcvFarEndLOF dsx1RcvFarEndLOF;
  public Property_dsx1RcvAIS dsx1RcvAIS;
  public Property_dsx1LossOfFrame dsx1LossOfFrame;
  public Property_dsx1LoopbackState dsx1LoopbackState;
  public Property_dsx1RcvFarEndLOMF dsx1RcvFarEndLOMF;
  public Property_dsx1RcvTestCode dsx1RcvTestCode;
  /**
   * Enclosing category. Its ownerDialog.inst supplies the row instance used by every property built
   * here.
   */
  private final DialogPortConfigClosure42 category;
  
  /**
   * Stores the category and hands parent to GroupDD; no elements are built here. m$construct
   * dereferences category.ownerDialog.inst for every element, so a null category or owner dialog
   * makes construction throw NullPointerException.
   */
  DialogPortConfigClosure43(DialogPortConfigClosure42 category, ElementDD parent)
    throws Exception
  {
    super(parent);
    // Assigned after super(parent), so the category can be read only once the constructor has
    // returned.
    this.category = category;
  }
  /**
   * Elements go to h$setElements in this order: six line settings, circuit identifier, loopback
   * config, the status group, then signal mode, clock source and FDL.
   */
  protected void m$construct() throws Exception
  {
    // The status group and its two column groups are created inline and not kept in fields, so
    // only the properties inside them can be reached afterwards. Every element, even those nested
    // two groups deep, gets _thisElement as its parent.
    h$setElements(new ElementDD[] {
        dsx1LineIndex = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("dsx1LineIndex"), Dsg.get(".1.3.6.1.2.1.10.18.6.1.1").inst(category.ownerDialog.inst)),
        dsx1TimeElapsed = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("dsx1TimeElapsed"), Dsg.get(".1.3.6.1.2.1.10.18.6.1.3").inst(category.ownerDialog.inst)),
        dsx1ValidIntervals = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("dsx1ValidIntervals"), Dsg.get(".1.3.6.1.2.1.10.18.6.1.4").inst(category.ownerDialog.inst)),
        dsx1LineType = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("dsx1LineType"), Dsg.get(".1.3.6.1.2.1.10.18.6.1.5").inst(category.ownerDialog.inst)),
        dsx1LineCoding = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("dsx1LineCoding"), Dsg.get(".1.3.6.1.2.1.10.18.6.1.6").inst(category.ownerDialog.inst)),
        dsx1SendCode = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("dsx1SendCode"), Dsg.get(".1.3.6.1.2.1.10.18.6.1.7").inst(category.ownerDialog.inst)),
        dsx1CircuitIdentifierprop = (new Property_dsx1CircuitIdentifierprop(_thisElement, new ElmtConstrArg().label("dsx1CircuitIdentifierprop")))._$acceptCArgs(category.ownerDialog.inst),
        dsx1LoopbackConfigprop = (new Property_dsx1LoopbackConfigprop(_thisElement, new ElmtConstrArg().label("dsx1LoopbackConfigprop")))._$acceptCArgs(category.ownerDialog.inst),
        new GroupDD(_thisElement, (new ElmtConstrArg()).layout('H').alias("Interface Line Status (dsx1LineStatus)")).h$setElements(
            new ElementDD[] {
                (new GroupDD(_thisElement, (new ElmtConstrArg()).layout('V'))).h$setElements(
                    new ElementDD[] {
                        dsx1NoAlarm = (new Property_dsx1NoAlarm(_thisElement, (new ElmtConstrArg()).label("dsx1NoAlarm").alias("NoAlarm")))._$acceptCArgs(category.ownerDialog.inst),
                        dsx1XmtFarEndLOF = (new Property_dsx1XmtFarEndLOF(_thisElement, (new ElmtConstrArg()).label("dsx1XmtFarEndLOF").alias("XmtFarEndLOF")))._$acceptCArgs(category.ownerDialog.inst),
                        dsx1XmtAIS = (new Property_dsx1XmtAIS(_thisElement, (new ElmtConstrArg()).label("dsx1XmtAIS").alias("XmtAIS")))._$acceptCArgs(category.ownerDialog.inst),
                        dsx1LossOfSignal = (new Property_dsx1LossOfSignal(_thisElement, (new ElmtConstrArg()).label("dsx1LossOfSignal").alias("LossOfSignal")))._$acceptCArgs(category.ownerDialog.inst),
                        dsx1T16AIS = (new Property_dsx1T16AIS(_thisElement, (new ElmtConstrArg()).label("dsx1T16AIS").alias("T16AIS")))._$acceptCArgs(category.ownerDialog.inst),
                        dsx1XmtFarEndLOMF = (new Property_dsx1XmtFarEndLOMF(_thisElement, (new ElmtConstrArg()).label("dsx1XmtFarEndLOMF").alias("XmtFarEndLOMF")))._$acceptCArgs(category.ownerDialog.inst),
                        dsx1OtherFailure = (new Property_dsx1OtherFailure(_thisElement, (new ElmtConstrArg()).label("dsx1OtherFailure").alias("OtherFailure")))._$acceptCArgs(category.ownerDialog.inst)
                    }
                ),
                (new GroupDD(_thisElement, (new ElmtConstrArg()).layout('V'))).h$setElements(
                    new ElementDD[] {
                        dsx1RcvFarEndLOF = (new Property_dsx1RcvFarEndLOF(_thisElement, (new ElmtConstrArg()).label("dsx1RcvFarEndLOF").alias("RcvFarEndLOF")))._$acceptCArgs(category.ownerDialog.inst),
                        dsx1RcvAIS = (new Property_dsx1RcvAIS(_thisElement, (new ElmtConstrArg()).label("dsx1RcvAIS").alias("RcvAIS")))._$acceptCArgs(category.ownerDialog.inst),
                        dsx1LossOfFrame = (new Property_dsx1LossOfFrame(_thisElement, (new ElmtConstrArg()).label("dsx1LossOfFrame").alias("LossOfFrame")))._$acceptCArgs(category.ownerDialog.inst),
                        dsx1LoopbackState = (new Property_dsx1LoopbackState(_thisElement, (new ElmtConstrArg()).label("dsx1LoopbackState").alias("LoopbackState")))._$acceptCArgs(category.ownerDialog.inst),
                        dsx1RcvFarEndLOMF = (new Property_dsx1RcvFarEndLOMF(_thisElement, (new ElmtConstrArg()).label("dsx1RcvFarEndLOMF").alias("RcvFarEndLOMF")))._$acceptCArgs(category.ownerDialog.inst),
                        dsx1RcvTestCode = (new Property_dsx1RcvTestCode(_thisElement, (new ElmtConstrArg()).label("dsx1RcvTestCode").alias("RcvTestCode")))._$acceptCArgs(category.ownerDialog.inst)
                    }
                )
            }
        ),
        dsx1SignalMode = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("dsx1SignalMode"), Dsg.get(".1.3.6.1.2.1.10.18.6.1.11").inst(category.ownerDialog.inst)),
        dsx1TransmitClockSource = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("dsx1TransmitClockSource"), Dsg.get(".1.3.6.1.2.1.10.18.6.1.12").inst(category.ownerDialog.inst)),
        dsx1Fdl = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("dsx1Fdl"), Dsg.get(".1.3.6.1.2.1.10.18.6.1.13").inst(category.ownerDialog.inst))
      });
  }
}
