/*
 * A topology graph view tied to a WirelessViewScreen that reapplies the graph's layout when that
 * screen asks for a relayout. Each display consumes the screen's relayout flag once.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.util.Log;

/**
 * This class is used to intercept the topology
 */
public class TopologyContainer extends TopoGraphBD {
    
    WirelessViewScreen _wirelessViewScr;
    
    public TopologyContainer(WirelessViewScreen wirlvs) {
        super();
        _wirelessViewScr = wirlvs;
    }
    
    /**
     * This is used to detect whether the graph needs to be reset
     */
    
    public void g$onDisplay() throws Exception {
        if (Descr.debugTopo) Log.println(" In onDISPLAY for graph---------------------------------------------> "+_wirelessViewScr.getRelayout());
        // Type 4 and every other type take the same steps: set the current layout type again if
        // the flag is on, then clear the flag.
        if (_graph.getLayoutType() == 4) {
            if (_wirelessViewScr.getRelayout()) {
              _graph.setLayoutType(_graph.getLayoutType());
            }
            _wirelessViewScr.setRelayout(false);
        }
        else {
            if (_wirelessViewScr.getRelayout()) {
                _graph.setLayoutType(_graph.getLayoutType());
            }
            _wirelessViewScr.setRelayout(false);
        }
    }

}
