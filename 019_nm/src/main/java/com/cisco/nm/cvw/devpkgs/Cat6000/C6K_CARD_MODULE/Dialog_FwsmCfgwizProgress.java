/*
 * A dialog category whose m$construct installs a Group_wizCfgLaunch as its named group, handing it
 * the owning dialog's slot number and the dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Group_wizCfgLaunch;

class Dialog_FwsmCfgwizProgress
    extends CategoryDD {

  /**
   * Read only in m$construct; the owner sets slotno in its constructor, before its own m$construct
   * creates this category.
   */
  private final Dialog_FwsmCfgwiz outer;

// constructors --------------------------------------------------------------
  Dialog_FwsmCfgwizProgress(Dialog_FwsmCfgwiz outer,DialogDD dialog, String name,String label,String key) throws Exception {
    super(dialog,name,label,key);
    this.outer = outer;
    }

// super overrides -----------------------------------------------------------
  protected void m$construct()     throws Exception {
    h$setNamedGroup(new Group_wizCfgLaunch(_thisElement,new ElmtConstrArg())
                    ._$acceptCArgs(outer.slotno,_dialog));
    }
  }
