/*
 * Picks which tty port subcomponent to show from an orientation string. _$acceptCArgs stores
 * orientation and portNo. m$discover then creates the horizontal or vertical port, registers it
 * with h$initSub, passes it portNo and records its offset in $discoveredIdx. m$passPArgs later
 * uses that offset to forward to the same child, so it depends on m$discover having run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_ttyporth;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_ttyportv;

public class Component_ttyport extends SlotDD implements GeneratedIf
{
    // value for use in descriptor for the component type
    private static final boolean isADP = false;
    
    public int $scBaseIdx;
    public Component_ttyporth $sc0;
    public Component_ttyportv $sc1;

    public Component_ttyport()
    {
        _descriptor = Descriptor._Object;
    }

    //-------------------------------------------------------------------------
    public void _$acceptCArgs(String p$orientation, int p$portNo) throws Exception
    {
        orientation = p$orientation;
        portNo = p$portNo;
    }
    public void _$acceptPArgs() throws Exception
    {
    }
    protected ComponentDD m$discover() throws Exception
    {
        // Matching is exact and case-sensitive. Only "h" and "v" produce a child; any other value
        // returns null and leaves $discoveredIdx unchanged. A null orientation throws a
        // NullPointerException.
        if( orientation.equals("h"))
        {
            h$initSub($sc0 = new Component_ttyporth());
            $sc0._$acceptCArgs(portNo);
            $discoveredIdx = $scBaseIdx + 0;
            return $sc0;
        }
        else
        if( orientation.equals("v"))
        {
            h$initSub($sc1 = new Component_ttyportv());
            $sc1._$acceptCArgs(portNo);
            $discoveredIdx = $scBaseIdx + 1;
            return $sc1;
        }
        else
        {
            return null;
        }
    }
    protected void m$passPArgs(int $scIdx) throws Exception
    {
        // The stored offset picks the child, not the $scIdx argument: 0 selects the horizontal
        // port and 1 the vertical one. Any other offset forwards nothing.
        switch($discoveredIdx - $scBaseIdx)
        {
	        case 0: $sc0._$acceptPArgs(); break;
	        case 1: $sc1._$acceptPArgs(); break;
        }
    }
    //-------------------------------------------------------------------------
    public String orientation; // Constructor Arg: p$orientation
    public int portNo; // Constructor Arg: p$portNo
}
