/*
 * Chooses which of two console-port children to show from one flag fixed at construction. The flag
 * arrives through _$acceptCArgs and is kept in isActive. m$discover later reads it, builds either
 * the NotActive or the Active child, gives that child its empty construction arguments and records
 * the child's index in $discoveredIdx. m$passPArgs reads that index back to forward periodic
 * arguments to whichever child was built, so discovery must run before it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsxConsole extends SlotDD implements GeneratedIf
{
    public Component_WsxConsole ()
    {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() 
    {
        _kind = "consolePort";
    }

    public void _$acceptCArgs (boolean p$isActive)
        throws Exception
    {
        isActive = p$isActive;
    }

    public void _$acceptPArgs ()
        throws Exception
    {
    }

    // subcomponents
    protected ComponentDD m$discover()
        throws Exception
    {
        // The two conditions are complementary, so one child is always returned.
        if (! isActive)
        {
            h$initSub($sc0 = new Component_WsxConsoleNotActive ());
            $sc0._$acceptCArgs ();
            $discoveredIdx = $scBaseIdx + 0;
            return $sc0;
        }
        if (isActive)
        {
            h$initSub($sc1 = new Component_WsxConsoleActive ());
            $sc1._$acceptCArgs ();
            $discoveredIdx = $scBaseIdx + 1;
            return $sc1;
        }
        return null;
    }

    protected void m$passPArgs (int scIdx)
        throws Exception
    {
        // The switch uses the index stored by m$discover rather than scIdx, so it reaches only the
        // child that was actually built.
        switch ($discoveredIdx - $scBaseIdx)
        {
        case 0:
            $sc0._$acceptPArgs ();
            break;
        case 1:
            $sc1._$acceptPArgs ();
            break;
        }
    }


    //
    // integral sub-components & their index-mapping:
    //
    public Component_WsxConsoleNotActive $sc0;
    public Component_WsxConsoleActive $sc1;
    public int $scBaseIdx;

    //
    // constant attributes
    //
    private static final boolean isADP = false;

    //
    // constructor-arguments
    //
    public boolean isActive;
}
