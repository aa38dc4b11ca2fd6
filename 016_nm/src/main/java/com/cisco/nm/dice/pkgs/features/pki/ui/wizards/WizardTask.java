/*
 * Holds a task's label, description and image URL; each subclass defines launchTask to start that
 * task for a given device.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards;

import com.cisco.nm.dice.Device;

import java.net.URL;

public abstract class WizardTask {
    public String _label;
    public String _descr;
    public URL _screnarioImg;
    
    public WizardTask(String label, String descr, URL img) {
        _label = label;
        _descr = descr; 
        _screnarioImg = img;
    }
    
    public abstract void launchTask(Device dev);
}
