/*
 * Single category of the OSPF area monitoring dialog. Its m$construct installs the inline group
 * built by Dialog_OSPFArSpecInfoMonDlg$2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_OSPFArSpecInfoMonDlg$1 extends CategoryDD
{
  /**
   * Package-visible so that the inline group can reach owner.sIdxAreaId.
   */
  final Dialog_OSPFArSpecInfoMonDlg owner;
  Dialog_OSPFArSpecInfoMonDlg$1(Dialog_OSPFArSpecInfoMonDlg owner,DialogDD p1,String name,String label,String key) throws Exception
  {
    super(p1,name,label,key);
    this.owner=owner;
  }
  protected void m$construct() throws Exception
  {
    h$setInlineGroup(new Dialog_OSPFArSpecInfoMonDlg$2(this,_category));
  }
}
