package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Procedure component that does no work; the caller still has to supply an argument.
 */
public class Component_ExecuteProc extends ComponentDD
         implements GeneratedIf
{
  public Component_ExecuteProc()
  {
    _descriptor = Descriptor._Object;
  }

  private static final boolean isADP = false;
  public int $scBaseIdx;

public int dummy;
public void _$acceptCArgs(int dummyValue) throws Exception {
//dummy is required when calling this proc. The value is not used inside this proc.
 this.dummy =dummyValue;
  }

public void _$acceptPArgs() throws Exception {
  }
}
