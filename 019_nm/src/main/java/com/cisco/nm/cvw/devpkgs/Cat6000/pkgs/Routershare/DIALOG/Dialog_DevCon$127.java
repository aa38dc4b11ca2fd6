/*
 * Creation dialog for a new APN table row. m$init opens two shadow objects on the same walked path
 * and fetches the index field. m$create then sets $so0's key from that index and writes a value
 * into row 0 of $so1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_DevCon$127 extends CreationDialogDD
{
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public IntegerPropertyDD index;
  private final Dialog_DevCon$126 parent;

  Dialog_DevCon$127(Dialog_DevCon$126 parent, DescriptorDD descriptor, ElementDD element)
    throws ShadobException
  {
    super(descriptor, element);
    this.parent = parent;
  }

  protected void m$init()
    throws Exception
  {
    this._descriptor = Descriptor._Object;
    this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.2"));
    this.$so1 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.2"));
    // The cast expects property 0 to be the IntegerPropertyDD that Dialog_DevCon$126 supplies; any
    // other type throws ClassCastException.
    this.index = ((IntegerPropertyDD)h$getEffectiveProperty(0));
  }

  protected void m$create()
    throws Exception
  {
    // Must run after m$init, which assigns both shadow objects and index; called earlier, these
    // fields are null and a NullPointerException follows.
    this.$so0.setKey(this.index.key());
    // row status 4 = createAndGo
    this.$so1.row(0).set(4);
  }
}
