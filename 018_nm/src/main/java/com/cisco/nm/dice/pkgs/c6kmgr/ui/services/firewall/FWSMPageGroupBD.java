/*
 * Group that forwards each display event to its FWSMPage's mainGrponDisplay.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.uid.base.GroupBD;

public class FWSMPageGroupBD extends GroupBD
{

    public FWSMPage _fwsmPage;

    public FWSMPageGroupBD(FWSMPage page)
    {
        _fwsmPage = page;
    }

    public void g$onDisplay()
    {
        _fwsmPage.mainGrponDisplay();	
    }
}
