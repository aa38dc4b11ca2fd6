/*
 * A component with no children or shadow objects: it takes no construction arguments and stores
 * its property argument in status as given.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_nullDef extends ComponentDD implements GeneratedIf {

  private static final boolean isADP = false;


  public Component_nullDef() {
	_descriptor = Descriptor._Object;
  }

  public void _$acceptCArgs() throws Exception{
  }

  public void _$acceptPArgs(String portStatus) throws Exception{
	  status = portStatus;
  }


  public String status;

  public int $scBaseIdx;

}
