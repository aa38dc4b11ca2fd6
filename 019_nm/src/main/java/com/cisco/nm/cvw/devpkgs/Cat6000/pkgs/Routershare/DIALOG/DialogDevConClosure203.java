/*
 * Defines a category whose content is the inline group Dialog_DevCon$204, built in m$construct and
 * given this category and its _category element as parents.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure203 extends CategoryDD
{
  private final Dialog_DevCon	parent;

  DialogDevConClosure203(Dialog_DevCon parentRef,
                          DialogDD dialogDD,
                          String name,
                          String label,
                          String key)
    throws Exception
  {
    super(dialogDD,name,label,key);parent = parentRef;
  }

  protected void m$construct()
    throws Exception
  {
// Passing this lets the group keep a reference back to the category.
h$setInlineGroup
(
  new Dialog_DevCon$204
  (
    this,
    this._category
  )
);
  }
}
