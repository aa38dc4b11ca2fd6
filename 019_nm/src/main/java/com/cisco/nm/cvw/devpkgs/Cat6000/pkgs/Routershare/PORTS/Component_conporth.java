/*
 * Models one port as a selectable component with a dialog. The port number from _$acceptCArgs
 * picks the instance of a dotted identifier that is read into status during m$evalPAttrs.
 * m$passPArgs then hands status to the visual. m$getDialog builds Dialog_ttyConfig for the same
 * port, so both the read and the dialog depend on _$acceptCArgs having run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_conporth
    extends ComponentDD
    implements GeneratedIf
{
  public int $scBaseIdx;
  public int portNo;

  public int status;

  public transient ShadowObject $so0;

  private static final boolean isADP = false;

  public Component_conporth()
  {
    _descriptor = Descriptor._Object;
  }

  /**
   * Fixed kind tag, with flags making the component selectable and enabling the dialog from
   * m$getDialog.
   */
  protected void m$initConsts()
  {
    _kind = "conttyport";
    _isSelectable = true;
    _hasDialog = true;
  }

  public void _$acceptCArgs(int newPortNo)
      throws Exception
  {
    this.portNo = newPortNo;

    // The shadow object is created once here and reused by every later status read.
    this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.9.2.1.1").
                             inst(portNo));
  }

  private int readStatus()
  {
    // Stays -1 if scalar() or intVal() throws, or if $so0 is null.
    int _rc = -1;
    try
    {
      _rc = this.$so0.scalar().intVal();
    }
    catch (Exception ex)
    {
      // an unreadable status is reported as -1
    }
    return _rc;
  }

  protected DialogDD m$getDialog()
      throws Exception
  {
    // Each call constructs a fresh dialog bound to portNo.
    return new Dialog_ttyConfig(this._dc, portNo).i$construct();
  }

  public void _$acceptPArgs()
      throws Exception
  {}

  protected void m$evalPAttrs()
      throws Exception
  {
    // Read failures arrive here as -1, so this step does not throw on them.
    this.status = this.readStatus();
  }

  protected void m$passPArgs()
      throws Exception
  {
    // The visual receives status as its only pass argument, so it should exist from
    // m$constructVisual before this runs.
    this._visual.m$acceptPArgs(this.status);
  }

  public void m$constructVisual()
  {
    this._visual = new VisualDD(this, Visual_conporth_Visual.descr);
  }
}
