/*
 * A category of the home agent statistics dialog that fills its body with the inline group
 * Dialog_haServiceMon$2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_haServiceMon$1
  extends CategoryDD
{
  final Dialog_haServiceMon outer;
  
  Dialog_haServiceMon$1(Dialog_haServiceMon enclosing, DialogDD dialog, String id, String title, String context)
    throws Exception
  {
    super(dialog, id, title, context);
    outer = enclosing;
  }
  
  protected void m$construct()
    throws Exception
  {
    h$setInlineGroup(new Dialog_haServiceMon$2(this, _category));
  }
}
