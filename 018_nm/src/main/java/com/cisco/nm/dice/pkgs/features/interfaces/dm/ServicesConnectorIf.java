/*
 * Declares what interface and VLAN code can ask of a services component. It checks whether a VLAN
 * may be deleted, a port mode or VLAN changed, or an IP address assigned, and looks up crypto
 * inside VLANs, service blade VLANs and blade names. The check methods return nothing and report
 * refusal by throwing DiceException or DiceWarning.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.DiceWarning;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.xms.cliparser.CmdValues;

public interface ServicesConnectorIf
{
    public CmdValues addMultipleVLANCLI();
    public void isVlanDeletable(int vlanId) throws DiceException, DiceWarning;
    public IntSet getCryptoInsideVlans();
    public IntSet getCryptoConnectedInsideVlans();
    public void isPortModeChangeAllowed(Interface intf, PortMode toMode) throws DiceException, DiceWarning;
    public void shouldVlanHaveNoPorts(int vlanId) throws DiceException, DiceWarning;
    public void isVlanChangeOnPortAllowed(int vlanId) throws DiceException, DiceWarning;
    public void isIpAddressAssignableOnRoutedPort(Interface intf) throws DiceException, DiceWarning;
    public void isIpAddressAssignableOnSVI(int vlanId) throws DiceException, DiceWarning;
    public boolean areMultipleC6KMSFCFWSMAllowed();
    public void setMultipleC6KMSFCFWSMAllowed(boolean bMultipleC6KMSFCFWSMAllowed);
    public int[] getAllExistingSvcBladeVlans();
    public String getBladeNames(int slotNumber);
}
