/*
 * Defines a table element whose m$init sets its descriptor to the package's shared
 * Descriptor._Object. The enclosing Dialog_DevCfg$24 supplies the table's columns through h$set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

class Dialog_DevCfg$25
  extends TableDD
{
  Dialog_DevCfg$25(Dialog_DevCfg$24 outer, ElementDD parent, ElmtConstrArg constrArg) {
    super(parent, constrArg);
    this.outer = outer;
  }
  private final Dialog_DevCfg$24 outer;
  protected void m$init() throws Exception {
    this._descriptor = Descriptor._Object;
  }
}
