/*
 * Builds the dialog description for a table of per-session values: a static factory creates the
 * group, runs its construction step and hands the result to a category. Construction fills one
 * table element with property descriptors. Most of them are bound directly to a dotted path
 * through Dsg.walk, and three are built as their own property subclasses. Five standard buttons
 * are then attached. The public fields are only references into those arrays, so they stay null
 * until m$construct has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Instances are meant to be built through create, or by calling _$acceptCArgs after the
 * constructor; the constructor alone sets only the descriptor and label and leaves every element
 * and button field unset.
 */
public class Group_VpdnSessionsGrp extends GroupDD implements GeneratedIf {

  private static final boolean isADP = false;

  /**
   * The five button fields are assigned inside the array literal passed to h$setButtons, so each
   * field and the registered array refer to the same object.
   */
  public ButtonDD ok;

  public ButtonDD cancel;

  public ButtonDD refresh;

  public ButtonDD print;

  public ButtonDD help;

  /**
   * Each property field is set as a side effect of building the array given to the table's h$set,
   * in the order of that array rather than the order declared here.
   */
  public Property_cvpdnSessionTunnelTypeTProp cvpdnSessionTunnelTypeTProp;

  public Property_cvpdnSessionTunnelIdTProp cvpdnSessionTunnelIdTProp;

  public Property_cvpdnSessionAttrSessionIdTProp cvpdnSessionAttrSessionIdTProp;

  public StringImplPropertyDD cvpdnSessionAttrUserName;

  public StringImplPropertyDD cvpdnSessionAttrDeviceCallerId;

  public ChoiceImplPropertyDD cvpdnSessionAttrState;

  public ChoiceImplPropertyDD cvpdnSessionAttrDeviceType;

  public ChoiceImplPropertyDD cvpdnSessionAttrMultilink;

  public Property_cvpdnSessionAttrCallDurationProp cvpdnSessionAttrCallDurationProp;

  public IntegerImplPropertyDD cvpdnSessionAttrDevicePhyId;

  public LongImplPropertyDD cvpdnSessionAttrModemSlotIndex;

  public LongImplPropertyDD cvpdnSessionAttrModemPortIndex;

  public LongImplPropertyDD cvpdnSessionAttrDS1SlotIndex;

  public LongImplPropertyDD cvpdnSessionAttrDS1PortIndex;

  public LongImplPropertyDD cvpdnSessionAttrDS1ChannelIndex;

  public LongImplPropertyDD cvpdnSessionAttrModemCallStartTime;

  public LongImplPropertyDD cvpdnSessionAttrModemCallStartIndex;

  public LongImplPropertyDD cvpdnSessionAttrPacketsOut;

  public LongImplPropertyDD cvpdnSessionAttrBytesOut;

  public LongImplPropertyDD cvpdnSessionAttrPacketsIn;

  public LongImplPropertyDD cvpdnSessionAttrBytesIn;

  /**
   * The single element of the group; every session property below is registered on this table
   * rather than on the group directly.
   */
  public TableDD tabref;

  /**
   * Passes null as the constructor argument, runs construction through _$acceptCArgs and only then
   * registers the group as a named group of the category, so the category never receives a group
   * whose elements are unset.
   */
  public static void create(CategoryDD c) throws Exception {
    c.h$setNamedGroup((new Group_VpdnSessionsGrp(c, null))._$acceptCArgs());
  }

  public Group_VpdnSessionsGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    _label = "VpdnSessionsGrp";
  }

  /**
   * Returning this lets construction be chained inside another expression, as create does; any
   * exception from m$construct propagates before the group is registered.
   */
  public Group_VpdnSessionsGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
  }

  /**
   * Elements are set before buttons; the table's properties are not in numeric order of their path
   * suffixes, e.g. the entries ending .2 and .3 come first, then the call duration property, then
   * .9 through .19, and the counters ending .5 to .8 come last.
   */
  protected void m$construct() throws Exception {
    h$setElements(new ElementDD[] {
    tabref = (new TableDD(_thisElement, (new ElmtConstrArg()).label("tabref")) {

     // Gives the anonymous table the same descriptor object that the group's constructor assigns,
     // so group and table share one descriptor.
     protected void m$init() throws Exception {
      _descriptor = Descriptor._Object;
    }

    }
    .h$set(new PropertyDD[] {
    cvpdnSessionTunnelTypeTProp = new Property_cvpdnSessionTunnelTypeTProp(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionTunnelTypeTProp"))
        ._$acceptCArgs(),
      cvpdnSessionTunnelIdTProp = new Property_cvpdnSessionTunnelIdTProp(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionTunnelIdTProp"))
        ._$acceptCArgs(),
      cvpdnSessionAttrSessionIdTProp = new Property_cvpdnSessionAttrSessionIdTProp(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrSessionIdTProp"))
        ._$acceptCArgs(),
      cvpdnSessionAttrUserName = new StringImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrUserName"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.2")),
      cvpdnSessionAttrState = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrState"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.3")),
      cvpdnSessionAttrCallDurationProp = new Property_cvpdnSessionAttrCallDurationProp(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrCallDurationProp"))
        ._$acceptCArgs(),
      cvpdnSessionAttrDeviceType = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrDeviceType"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.9")),
      cvpdnSessionAttrDeviceCallerId = new StringImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrDeviceCallerId"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.10")),
      cvpdnSessionAttrDevicePhyId = new IntegerImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrDevicePhyId"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.11")),
      cvpdnSessionAttrMultilink = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrMultilink"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.12")),
      cvpdnSessionAttrModemSlotIndex = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrModemSlotIndex"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.13")),
      cvpdnSessionAttrModemPortIndex = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrModemPortIndex"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.14")),
      cvpdnSessionAttrDS1SlotIndex = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrDS1SlotIndex"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.15")),
      cvpdnSessionAttrDS1PortIndex = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrDS1PortIndex"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.16")),
      cvpdnSessionAttrDS1ChannelIndex = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrDS1ChannelIndex"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.17")),
      cvpdnSessionAttrModemCallStartTime = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrModemCallStartTime"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.18")),
      cvpdnSessionAttrModemCallStartIndex = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrModemCallStartIndex"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.19")),
      cvpdnSessionAttrPacketsOut = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrPacketsOut"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.5")),
      cvpdnSessionAttrBytesOut = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrBytesOut"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.6")),
      cvpdnSessionAttrPacketsIn = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrPacketsIn"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.7")),
      cvpdnSessionAttrBytesIn = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSessionAttrBytesIn"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.8"))}))
  });
    // Each standard button gets a lowercase label, a capitalised alias and an integer code passed
    // straight to StdButtonDD; the codes are 1, 7, 3, 6 and 8 in listing order.
    h$setButtons(new ButtonDD[] {
    ok = (new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("ok").alias("OK"), 1)),
    cancel = (new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("cancel").alias("Cancel"), 7)),
    refresh = (new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("refresh").alias("Refresh"), 3)),
    print = (new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("print").alias("Print"), 6)),
    help = (new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("help").alias("Help"), 8))
  });
}
}
