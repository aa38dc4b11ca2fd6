/*
 * Drives one LED visual from a single integer that is read from the device at the row given by
 * smtindex. _$acceptCArgs builds the shadow object for that row. m$evalPAttrs reads it into
 * status, with -1 standing for a failed read, and m$passPArgs hands status to the visual that
 * m$constructVisual created. The image name is fixed and does not depend on the value read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_fipledA extends ComponentDD implements GeneratedIf {

//############################################################################
  //# Children


  public int $scBaseIdx;

//############################################################################
  //# Children values from parent

  public int smtindex;

//############################################################################
  //# Values from PASource attributes

  public int status;

  

    public transient  ShadowObject $so0; 
//############################################################################

  public void _$acceptCArgs(int p$smtindex) throws Exception
  {
    smtindex = p$smtindex;

// The OID gets smtindex appended as its instance, so each smtindex watches its own row. This must
// run before m$evalPAttrs, which reads $so0.
$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.15.73.1.2.1.20").inst(smtindex));
  }

//############################################################################

   private int readIntValue() 
     {
         try {
              return $so0.scalar().intVal();
        }
        catch (Exception e) {
           // Any exception, including a null $so0, becomes -1, so the visual receives -1 and the
           // refresh does not fail.
           return -1;
        }
     }

  protected void m$evalCAttrs() throws Exception
  {
  	_image = "wrap-led.xbm";
  }

  public void _$acceptPArgs() throws Exception
  {
  }

//############################################################################

  protected void m$evalPAttrs() throws Exception
  {
  	status = readIntValue();

  }

//############################################################################

  protected void m$passPArgs() throws Exception
  {
    // Relies on _visual having been built by m$constructVisual. status holds whatever the last
    // m$evalPAttrs stored, or 0 before the first read.
    _visual.m$acceptPArgs(status);
  }


//############################################################################

  public void m$constructVisual()
  {
    _visual = new VisualDD(this, Visual_fipledA_Visual.descr);
  }

//############################################################################

  public Component_fipledA()
  {
    _descriptor = Descriptor._Object;
  }

//############################################################################

  private final static boolean isADP = false;
}
