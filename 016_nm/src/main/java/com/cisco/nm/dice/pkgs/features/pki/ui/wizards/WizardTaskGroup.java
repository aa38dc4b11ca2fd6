/*
 * Bundles a label, an image URL and an array of tasks; the shorter constructors chain to the
 * three-argument one and pass null for the label and the image.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards;

import java.net.URL;

/**
 * Describes a group of related tasks
 */
public class WizardTaskGroup {
    String _label;
    URL _image;
    WizardTask[] _tasks;
    
    public WizardTaskGroup(WizardTask[] tasks) {
        this(null, tasks);
    }
    
    public WizardTaskGroup(String label, WizardTask[] tasks) {
        this(label, null, tasks);
    }
    
    public WizardTaskGroup(String label, URL image, WizardTask[] tasks) {
        _label = label;
        _image = image;
        _tasks = tasks;
    }
}
