/*
 * Fills a slot with a horizontal or a vertical connector-port child, depending on orientation.
 * _$acceptCArgs stores the orientation and port number. m$discover then builds the matching child,
 * records its offset in $discoveredIdx and returns it. m$passPArgs forwards the second pass to
 * whichever child was recorded.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_conporth;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_conportv;

public class Component_conport extends SlotDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_conporth $sc0;
    public Component_conportv $sc1;
    public int $scBaseIdx;

    public Component_conport() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs( String orientation,
                               int    portNo
                             ) throws Exception {
        this.orientation = orientation;
        this.portNo      = portNo;
    }
    public void _$acceptPArgs() throws Exception {
    }

    protected ComponentDD m$discover() throws Exception {
       // "h" gives offset 0 and "v" gives offset 1. Any other string leaves the slot empty, and a
       // null orientation throws from equals.
       if(orientation.equals("h")) {
         h$initSub($sc0 = new Component_conporth());
  	 $sc0._$acceptCArgs(portNo);
  	 $discoveredIdx = $scBaseIdx + 0;
          return $sc0;
        } else if(orientation.equals("v")) {
  	 h$initSub($sc1 = new Component_conportv());
  	 $sc1._$acceptCArgs(portNo);
  	 $discoveredIdx = $scBaseIdx + 1;
          return $sc1;
        } else
          return null;
   }

    protected void m$passPArgs(final int $scIdx) throws Exception {
        // Reads $discoveredIdx, so m$discover must have run for either child to receive the call.
        switch($discoveredIdx-$scBaseIdx) {
            case 0: $sc0._$acceptPArgs(); break;
            case 1: $sc1._$acceptPArgs(); break;
            default: break;
        }
    }

    public String orientation;
    public int portNo;
}
