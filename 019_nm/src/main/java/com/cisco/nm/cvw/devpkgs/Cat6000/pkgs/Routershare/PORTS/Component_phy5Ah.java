/*
 * Reads one integer status for a port and shows it through a visual. _$acceptCArgs stores portNo
 * and smtindex and creates a shadow object for a dotted identifier indexed first by smtindex and
 * then by portNo. m$evalPAttrs reads that value into status, using -1 on failure, and m$passPArgs
 * passes it to the visual from m$constructVisual. This component has no dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_phy5Ah
    extends ComponentDD
    implements GeneratedIf
{
  public int $scBaseIdx;
  public int portNo;

  public int smtindex;

  public int status;

  public transient ShadowObject $so0;

  private static final boolean isADP = false;

  public Component_phy5Ah()
  {
    _descriptor = Descriptor._Object;
  }

  public void _$acceptCArgs(int newPortNo,
                            int newSmtindex)
      throws Exception
  {
    this.portNo = newPortNo;

    this.smtindex = newSmtindex;

    // Index order matters: smtindex comes first and portNo second, so swapping them would address
    // a different instance.
    this.$so0 = _dc.createSO(Dsg.get(
        ".1.3.6.1.2.1.10.15.73.5.2.1.20").inst(smtindex).
                             inst(portNo));
  }

  private int readStatus()
  {
    // Stays -1 when the read throws, including a null $so0 before _$acceptCArgs.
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

  public void _$acceptPArgs()
      throws Exception
  {}

  protected void m$evalPAttrs()
      throws Exception
  {
    // A failed read stores -1 instead of propagating.
    this.status = this.readStatus();
  }

  protected void m$passPArgs()
      throws Exception
  {
    // Needs _visual from m$constructVisual; receives status or -1.
    this._visual.m$acceptPArgs(this.status);
  }

  public void m$constructVisual()
  {
    this._visual = new VisualDD(this, Visual_phy5Ah_Visual.descr);
  }
}
