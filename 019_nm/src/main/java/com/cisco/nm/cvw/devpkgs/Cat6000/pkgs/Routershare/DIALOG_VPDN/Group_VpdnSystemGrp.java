/*
 * Builds the dialog description for a table of system-wide totals, in the same way as the session
 * group: create runs construction and registers the result with a category. Construction adds one
 * table holding a tunnel-type property subclass and three long-valued properties bound through
 * Dsg.walk. It then adds the same five standard buttons with the same codes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Fields stay null until _$acceptCArgs runs m$construct, which is what create does.
 */
public class Group_VpdnSystemGrp extends GroupDD implements GeneratedIf {

  private static final boolean isADP = false;

  public ButtonDD ok;

  public ButtonDD cancel;

  public ButtonDD refresh;

  public ButtonDD print;

  public ButtonDD help;

  /**
   * Built through its own _$acceptCArgs, unlike the three long properties, which receive their
   * walk path as a constructor argument.
   */
  public Property_cvpdnSystemTunnelTypeTProp cvpdnSystemTunnelTypeTProp;

  public LongImplPropertyDD cvpdnSystemTunnelTotal;

  public LongImplPropertyDD cvpdnSystemSessionTotal;

  public LongImplPropertyDD cvpdnSystemDeniedUsersTotal;

  public TableDD tabref;

  public static void create(CategoryDD c) throws Exception {
    // Registration happens only after construction returns; if m$construct throws, the category
    // gets no group.
    c.h$setNamedGroup((new Group_VpdnSystemGrp(c, null))._$acceptCArgs());
  }

  public Group_VpdnSystemGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    _label = "VpdnSystemGrp";
  }

  public Group_VpdnSystemGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
  }

  /**
   * The three totals use paths that differ only in their last number, 2, 3 and 4, listed in that
   * order after the tunnel-type property.
   */
  protected void m$construct() throws Exception {
    h$setElements(new ElementDD[] {
    tabref = (new TableDD(_thisElement, (new ElmtConstrArg()).label("tabref")) {

     protected void m$init() throws Exception {
      _descriptor = Descriptor._Object;
    }

    }
    .h$set(new PropertyDD[] {
    cvpdnSystemTunnelTypeTProp = new Property_cvpdnSystemTunnelTypeTProp(_thisElement, (new ElmtConstrArg()).label("cvpdnSystemTunnelTypeTProp"))
        ._$acceptCArgs(),
      cvpdnSystemTunnelTotal = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSystemTunnelTotal"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.1.4.1.2")),
      cvpdnSystemSessionTotal = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSystemSessionTotal"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.1.4.1.3")),
      cvpdnSystemDeniedUsersTotal = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cvpdnSystemDeniedUsersTotal"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.1.4.1.4"))}))
  });
    // Buttons are set after the elements, in the same order and with the same codes as in the
    // session group.
    h$setButtons(new ButtonDD[] {
    ok = (new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("ok").alias("OK"), 1)),
    cancel = (new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("cancel").alias("Cancel"), 7)),
    refresh = (new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("refresh").alias("Refresh"), 3)),
    print = (new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("print").alias("Print"), 6)),
    help = (new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("help").alias("Help"), 8))
  });
}
}
