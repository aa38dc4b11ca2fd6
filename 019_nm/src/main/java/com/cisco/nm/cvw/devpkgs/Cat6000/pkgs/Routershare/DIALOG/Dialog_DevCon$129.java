/*
 * Builds the inline group for DialogDevConClosure128's category: two generated notification
 * properties and one LongImplPropertyDD. Each generated property is finished with
 * _$acceptCArgs(0), while the table columns in DialogDevConClosure125 call it with no argument.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtCfgNotifEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtCfgNotifHistMaxprop;

class Dialog_DevCon$129 extends GroupDD
{
  public Property_cgprsAccPtCfgNotifEnableprop cgprsAccPtCfgNotifEnableprop;
  public Property_cgprsAccPtCfgNotifHistMaxprop cgprsAccPtCfgNotifHistMaxprop;
  public LongImplPropertyDD cgprsAccPtCfgNotifLatestIndex;
  private final DialogDevConClosure128 parent;

  Dialog_DevCon$129(DialogDevConClosure128 parent, ElementDD element)
    throws Exception
  {
    super(element);
    this.parent = parent;
  }

  protected void m$construct()
    throws Exception
  {
    // All three fields are assigned inside this array, so they stay null until m$construct runs.
    h$setElements(new ElementDD[] {
      cgprsAccPtCfgNotifEnableprop = new Property_cgprsAccPtCfgNotifEnableprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtCfgNotifEnableprop"))._$acceptCArgs(0),
      cgprsAccPtCfgNotifHistMaxprop = new Property_cgprsAccPtCfgNotifHistMaxprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtCfgNotifHistMaxprop"))._$acceptCArgs(0),
      cgprsAccPtCfgNotifLatestIndex = new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsAccPtCfgNotifLatestIndex"), Dsg.get(".1.3.6.1.4.1.9.9.183.1.2.4").inst(0)) });
  }
}
