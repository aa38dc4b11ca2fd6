/*
 * Adapts command-delivery callbacks to a progress reporter: each command's text is reported as
 * info, each delivered command advances the progress one step, and a null reporter makes both
 * callbacks do nothing.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers;

import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.util.ProgressIf;

class DeliveryProgress implements DeliverProgressIf 
{
    ProgressIf _progress;

    DeliveryProgress(ProgressIf progress)
    {
        _progress = progress;
    }


    //
    // Methods to implement DeliverProgressIf
    //

    public void delivering(String cmd)
    {
        if (_progress != null)
            _progress.info(cmd);
    }

    public void delivered(int commandIndex)
    {
        if (_progress != null)
            _progress.next();
    }
}
