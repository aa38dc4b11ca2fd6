/*
 * An optional closing wizard step built on the MSFC exit page, whose validation and save are
 * replaced by empty bodies, so the step changes nothing and reports an empty summary.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;

public class WirelessFWSMExitPage extends MSFCExitPage
{
    Device _device;

    public WirelessFWSMExitPage(Device device)
    {
        super(device);
        _device = device;
        setStepTitle("Configure Connection to the Inside Network (Optional)");
    }

    public void validateData() throws DiceException
    { }

    public void save() throws Exception
    { }

    public PageSummary getSummary()
    {
        PageSummary summary =  new PageSummary();

        return summary;
    }
}
