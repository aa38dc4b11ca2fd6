package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.CDP.Group_Addlet;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.SimpleIfMapper;

/**
 * Category that shows the CDP addlet, with an interface mapper built from three owner tables.
 */
class DialogDevCfgClosure17 extends CategoryDD {
  private final Dialog_DevCfg owner;

  DialogDevCfgClosure17(Dialog_DevCfg owner, DialogDD _parent, String _name, String _label, String _description) throws Exception {
    super(_parent, _name, _label, _description);
    this.owner = owner;
  }

  protected void m$construct() throws Exception {
    // The mapper takes the current rows of the owner's module walks, so those tables must be loaded
    // before this group is built.
    h$setNamedGroup(new Group_Addlet(_thisElement, new ElmtConstrArg())._$acceptCArgs(new SimpleIfMapper(dc(), owner.modulesWalkSo.rows().intIndex(), owner.moduleTypesWalkSo.rows().intVal(), owner.entityWalkSo.rows().intVal())));
  }
}
