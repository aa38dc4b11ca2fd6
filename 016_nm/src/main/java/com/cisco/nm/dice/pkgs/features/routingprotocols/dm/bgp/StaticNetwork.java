/*
 * Models one network statement under BGP: an address, its mask, whether the mask was implied by
 * the address class, and an optional route map. An instance is built either from parsed show-run
 * values or from user input. User input is validated, and one constructor also checks it against
 * the network table for duplicates. generateNewCmd and generateDeleteCmd turn the object back into
 * network command values, writing the mask only when it was given explicitly.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.RoutePolicy;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/** Class encapsulates the network statement in router bgp mode. */

public class StaticNetwork implements Serializable {
    /** IP address of the network advertised */
    IPAddress _network;

    /** Netmask of the network */
    Netmask _mask;

    /** True when the mask is derived from the address class */
    boolean _classFul;

    /** Route policy for the network */
    RoutePolicy _routePolicy;

    /** Constructor to create the object from the ShowRun CmdValues */
    public StaticNetwork(CmdValues cmd) {
        _network = new IPAddress(cmd.getValue("network-number"));

        // The "mask" keyword marks an explicit mask, whose value is read from "net-mask". Without
        // it the mask comes from the address class, and _classFul keeps it out of regenerated
        // commands.
        if (cmd.containsKey("mask"))
            _mask   = new Netmask(cmd.getValue("net-mask"));
        else {
            _mask = Netmask.getClassBasedMaskFromIP(_network);
            _classFul = true;
        }

        // A RoutePolicy is always built here from the same values, so a network parsed from
        // show-run never has a null _routePolicy.
        _routePolicy   = new RoutePolicy("route-map", cmd);
    }

    /** Constructor */
    public StaticNetwork(NetworkTable networkTable, IPAddress network, String mask) throws DiceException {

        // Validation runs before any field is set, so a bad address throws before the object holds
        // any state.
        validateNetwork(network);

        _network = network;

        // A null mask means classful, as in the show-run constructor. For example, a class C
        // address gets its class-based mask, and later no mask is written.
        if (mask == null) {
            _mask = Netmask.getClassBasedMaskFromIP(_network);
            _classFul = true;
        } else {
            Netmask tmp = new Netmask(mask);
            validateMask(tmp);
            _mask = tmp;
        }

        // The duplicate check compares the string forms of address and mask. The new object is not
        // added to the table, and its _routePolicy stays null.
        StaticNetwork dup = networkTable.getNetwork(_network.toString(), _mask.toString());

        if (dup != null)
            throw new DiceException("Network IP already exists. Please enter a different value.");
    }

    /**
     * This constructor leaves _classFul false, so the mask is always written, and it does no
     * duplicate check.
     */
    public StaticNetwork(IPAddress network, Netmask mask) throws DiceException {
        validateNetwork(network);
        validateMask(mask);

        _network    = network;
        _mask       = mask;
    }

    public void validateNetwork(IPAddress network) throws DiceException {
        if (network == null || !IPAddress.isLegalIPAddress(network.toString()))
            throw new DiceException("Please enter a valid value for Network.");
    }

    public void validateMask(Netmask mask) throws DiceException {
        if (mask == null || !Netmask.isLegalNetmask(mask))
            throw new DiceException("Please enter a valid value for Mask.");

    }

    /** Generate cli commands for this object under AFI */
    protected void generateNewCmd(ConfigValues afiCfgMode) {
        CmdValues cmd = new CmdValues("network");

        cmd.addValue("network-number", _network.toString());

        if (!_classFul) {
            cmd.addValue("mask", "mask");
            cmd.addValue("net-mask", _mask.toString());
        }

        // The route-map keyword and tag are added only when a policy is present.
        if (_routePolicy != null) {
            cmd.addValue("route-map", "route-map");
            cmd.addValue("map-tag", _routePolicy.getName());
        }

        cmd.setAction(1);

        afiCfgMode.addCmdValues(cmd);
    }

    /** Generate the delete cmd */
    protected void generateDeleteCmd(ConfigValues afiCfgMode) {
        // The delete command carries the address and the mask, but never the route map.
        CmdValues cmd = new CmdValues("network");

        cmd.addValue("network-number", _network.toString());

        if (!_classFul) {
            cmd.addValue("mask", "mask");
            cmd.addValue("net-mask", _mask.toString());
        }

        cmd.setAction(2);

        afiCfgMode.addCmdValues(cmd);
    }
    
    //-----------------------------------------Public Methods----------------------------------------------

    public IPAddress getNetwork() {
        return _network;
    }

    public Netmask getMask() {
        return _mask;
    }

    public String getPolicyName() {
        // Returns an empty string, not null, when no policy is set.
        if (_routePolicy == null)
            return "";
        else
            return _routePolicy.getName();
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();

        // The parts are joined with no separator, and a missing policy prints as "null".
        buf.append("Network:\t".concat(_network.toString()));
        buf.append("Mask:\t".concat(_mask.toString()));
        buf.append("RoutePolicy:\t".concat(String.valueOf(_routePolicy)));

        return buf.toString();
    }

}
