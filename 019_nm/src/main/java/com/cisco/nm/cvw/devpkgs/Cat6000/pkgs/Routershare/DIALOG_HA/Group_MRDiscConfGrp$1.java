/*
 * Table element used as MRDiscTable in Group_MRDiscConfGrp. Its initialisation only assigns the
 * shared descriptor and sets no row-creation or row-deletion flags.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class MRDiscConfTable extends TableDD
{
  MRDiscConfTable(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
  }
  

  protected void m$init()
    throws Exception
  {
    _descriptor = Descriptor._Object;
  }
}
