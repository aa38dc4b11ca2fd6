/*
 * Holds spacing constants and the graph for placing topology nodes. performLayout works only on
 * local variables and sets nothing on the graph, so calling it changes no state.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.topo.GraphBD;

import java.util.Vector;

public class TopoMapLayout
{
    public static final int MARGIN = 80;
    private static final int INITIAL_X_POS = 20;
    private static final int INITIAL_Y_POS = 20;
    private static final int QUEUELAYOUT_Y_POS = 160;
    private static final int DEFAULT_X_INCREMENT = 130;
    private static final int LEFT_OFFSET = 135;
    private static final int RIGHT_OFFSET = 52;
    private static final int LINK_THRESHOLD = 5;
    private static final int LINK_OFFSET = 15;
    private static final int MAX_OFFSET = 262;
    private static final int CSM_SSL_OFFSET = 120; 
    private static final int WLSM_MSFC_OFFSET = 150; 
    private static final int Y_INCREMENT = 120;
    GraphBD _graph;
    private Vector _orderedList; 
    /**
     * The device argument is not kept; only the graph is stored.
     */
    public TopoMapLayout(Device device,GraphBD graph)
    {
        _graph = graph; 
    }
    
    /**
     * Trace: x starts at 20 and x_offset is 0, so x_offset becomes 130 and x becomes 150. Because
     * marginFlag is false, x is then reset to 20 and the flag flips to true, while y stays 20.
     */
    public void performLayout()
    {
        int x_position= INITIAL_X_POS;
        int y_position =INITIAL_Y_POS;
        int x_offset = 0;
        boolean marginFlag = false; 
            if(x_offset == 0)
            {	
                x_offset = DEFAULT_X_INCREMENT;
            }
            //for a left object
            x_position += x_offset;
                
            	
            if(marginFlag)
            {		
                x_position = INITIAL_X_POS + MARGIN;		
            }
            else
            {		
                x_position = INITIAL_X_POS;		
            }
     
            marginFlag = !marginFlag;
    }
        
    
}
