package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;

/**
 * A topology template supplies its devices, their ordered connections, an image file, a help tag
 * and a wizard. Implementations need a public no-arg constructor because TemplateFactory creates
 * them by reflection.
 */
public interface TemplateIf {
    
    /**
     * Returns a String containing the filename of the Template Image
     */
    public String getImage();
    
        /**
         * Several templates return the same help tag string.
         */
        public String getHelpTag();
        
    /**
     * Returns an array of ServicePair objects for the Template
     */
    public ServicePair[] getServicePairs();
    
    /**
     * Returns an array of ServiceType objects for the Template
     */
    public ServiceType[] getServiceTypes();
    
    /**
     * Returns an AbstractTopoWizard object helping to create
     * a new topology
     */
    public AbstractTopoWizard getWizard();    
}
