/*
 * Inline group holding the dialog's content: one interface group fed with the dialog's interface
 * names, and a row of four buttons, the first of which carries the configure action.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;

class Dialog_httpLocalIfCfg$2 extends GroupDD
{
  public ButtonDD cancel;
  public ButtonDD print;
  public ButtonDD help;
  public Group_Http_Interface httpint;

  final Dialog_httpLocalIfCfg$1 category;

  Dialog_httpLocalIfCfg$2(Dialog_httpLocalIfCfg$1 category, ElementDD
                          elementdd)
    throws Exception
  {
    super(elementdd);

    this.category = category;
  }

  protected void m$construct()
    throws Exception
  {
    // The outer dialog's fwInts array is handed to the interface group; the OK action later
    // indexes this same array with the selection value minus one.
    h$setElements(new ElementDD[] {
      httpint = new Group_Http_Interface(_thisElement, new
      ElmtConstrArg().label("httpint"))._$acceptCArgs(category.outer.fwInts)
    });

    h$setButtons(new ButtonDD[] {
      new Dialog_httpLocalIfCfg$3(this, _thisElement, new
      ElmtConstrArg().alias("OK")), cancel = new
      StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel").alias( "Cancel"), 7),
      print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6),
      help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help").alias( "Help"), 8)
    });
  }
}
