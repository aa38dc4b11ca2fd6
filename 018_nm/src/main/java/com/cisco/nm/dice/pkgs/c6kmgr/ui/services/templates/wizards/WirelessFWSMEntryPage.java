/*
 * A wizard step that keeps the MSFC entry page's behaviour under a wireless step title; commit
 * writes nothing to the data model and the summary it reports is empty.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.uid.dapi.UIDException;

public class WirelessFWSMEntryPage extends MSFCEntryPage
{
    public WirelessFWSMEntryPage(String title,
                             ServiceType serviceType1,
                             ServiceType serviceType2,
                             Device device)
    {
        // Only the device is passed up; the step title is fixed below rather than taken from the
        // title argument.
        super(device);
        setStepTitle("Configure Connection to the Wireless Network (Optional)");
    }

    /**
     * Validate the page before Saving.
     *
     * @exception Exception com.cisco.nm.uid.dapi.UIDException: on error.
     *                      com.cisco.nm.dice.ClientQuitException: if the
     *                      user wishes to abort committing the data.
     */

    public void save() throws Exception
    {
        try
        {
            super.save();
        }
        catch (DiceException ex)
        {
            // A DiceException from the inherited save is rewrapped as a UIDException headed
            // "Wizard Error"; other exceptions pass through unchanged.
            throw new UIDException("Wizard Error", ex);
        }
    }

    public void commit() throws DiceException
    {}

    public PageSummary getSummary()
    {
        PageSummary summary =  new PageSummary();
        return summary;
    }
}
