/*
 * Chooses between a horizontal and a vertical RJ11 connector child for one slot. _$acceptCArgs
 * records sOrient and iPortNo, and m$discover builds one child based on sOrient. It passes that
 * child the port number, notes its offset in $discoveredIdx and returns it. m$passPArgs relays the
 * second pass by that offset.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_conporth_rj11;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_conportv_rj11;

public class Component_conport_rj11 extends SlotDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_conporth_rj11 $sc0;
    public Component_conportv_rj11 $sc1;
    public int $scBaseIdx;

    public Component_conport_rj11() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs( String sOrient,
                               int    iPortNo
                             ) throws Exception {
        this.sOrient = sOrient;
        this.iPortNo      = iPortNo;
    }
    public void _$acceptPArgs() throws Exception {
    }

     protected ComponentDD m$discover() throws Exception {
        // Only the exact strings "h" and "v" are matched; "H", for example, returns null and no
        // child is made.
        if(sOrient.equals("h")) {
          h$initSub($sc0 = new Component_conporth_rj11());
  	  $sc0._$acceptCArgs(iPortNo);
  	  $discoveredIdx = $scBaseIdx + 0;
           return $sc0;
         } else if(sOrient.equals("v")) {
  	  h$initSub($sc1 = new Component_conportv_rj11());
  	  $sc1._$acceptCArgs(iPortNo);
  	  $discoveredIdx = $scBaseIdx + 1;
          return $sc1;
         } else
          return null;
    }

    protected void m$passPArgs(final int $scIdx) throws Exception {
        // The default branch covers the case where discovery returned null, so no child is called.
        switch($discoveredIdx-$scBaseIdx) {
            case 0: $sc0._$acceptPArgs(); break;
            case 1: $sc1._$acceptPArgs(); break;
            default: break;
        }
    }
    public String sOrient;
    public int iPortNo;
}
