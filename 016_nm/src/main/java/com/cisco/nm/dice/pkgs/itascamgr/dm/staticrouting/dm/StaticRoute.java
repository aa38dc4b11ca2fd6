/*
 * Holds one static route (prefix, mask, next hop) and converts it to and from parser command
 * values named "ip" with the keys route, prefix, mask and nextHopIntfIp. A route is filled either
 * by populate from a parsed command or by configureStaticRoute from strings, which first checks
 * the network against its mask. generateCmdValues builds the command. generateDelivery tags it
 * with action 1 (add) and generateDeleteCLI tags it with action 2 (remove), and each appends it to
 * a ConfigValues batch. Routes count as the same only when all three fields are equal.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.Constants;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class StaticRoute implements Serializable {
	private IPAddress _prefix;
	private Netmask _mask;
	private IPAddress _nextHopIp;
	private static final String DEFAULT_ROUTE_ADDR = "0.0.0.0";

	public StaticRoute() {
		_prefix = new IPAddress();
		_mask = new Netmask();
		_nextHopIp = new IPAddress();
	}

	/**
	   * compares two static routes
	   */
	public boolean isSameRoute(StaticRoute route) {
		// Only the next hop is guarded here, since setNextHopIp can set it to null; a null next
		// hop makes the route match nothing.
		if (_nextHopIp == null) {
			return false;
		}
		if (_prefix.equals(route._prefix) && _mask.equals(route._mask)
				&& _nextHopIp.equals(route._nextHopIp)) {
			return true;
		}
		return false;
	}

	public void setNextHopIp(IPAddress nextHopIp) {
		_nextHopIp = nextHopIp;
	}

	public IPAddress getPrefix() {
		return _prefix;
	}

	public Netmask getMask() {
		return _mask;
	}

	public IPAddress getNextHopIp() {
		return _nextHopIp;
	}

	/**
	 * Package-private alias of isSameRoute, used by generateDelivery to compare this route with
	 * its backup.
	 */
	boolean isEqual(StaticRoute route) {
		return isSameRoute(route);
	}

	public void generateDeleteCLI(ConfigValues values) {
		Log.println("In generateDeleteCLI of staticRoute");

		CmdValues cmdval = generateCmdValues();
		// action 2: remove
		cmdval.setAction(2);
		
		Log.println("In generateDeleteCLI the cmdval sent is:"+cmdval);
		values.addCmdValues(cmdval);
	}

	/** Convert the object into CmdValues.This is totally dependent on the
	    CLI Paser (Abnf document).Might result in change here
	*/
	public CmdValues generateCmdValues() {

		// The command name and keys must stay in step with populate and
		// StaticRouteCollection.accept, which test for exactly "ip", "route" and "nextHopIntfIp".
		CmdValues cmdval = new CmdValues("ip");
		cmdval.addValue("route", "route");

		if (_prefix != null) {
			cmdval.addValue("prefix", _prefix.toString());
		}
		if (_mask != null) {
			cmdval.addValue("mask", _mask.toString());
		}
		if (_nextHopIp != null) {
			cmdval.addValue("nextHopIntfIp", _nextHopIp.toString());
		}
		Log.println("In generateCmdValues the cmdval returned is:"+cmdval);
		return cmdval;
	}

	public void configureStaticRoute(String nextHop, String destNetwork,
			String destMask) throws DiceException {
		IPAddress nextHopIp = new IPAddress(nextHop);
		IPAddress destNet = new IPAddress(destNetwork);
		Netmask mask = new Netmask(destMask);
		// The network must equal its beginning address under the mask; otherwise a DiceException
		// carrying the network and mask text is thrown.
		IPAddress beginAddress = destNet.getBeginningAddress(mask);

		// Fields are assigned only after the check passes, so a rejected call leaves the route as
		// it was.
		if (destNet.equals(beginAddress)) {
			_prefix = destNet;
			_mask = mask;
			_nextHopIp = nextHopIp;
		} else {
			throw new DiceException(Constants.ADDRESS_MASK_DOES_NOT_MATCH,
					destNetwork, destMask);
		}
	}

	public void print() {
		Log.println("StaticRoute: print()");
		if (_prefix != null) {
			Log.println("     Prefix " + _prefix);
		}
		if (_mask != null) {
			Log.println("     Mask " + _mask);
		}
		if (_nextHopIp != null) {
			Log.println("     Next Hop IP Address " + _nextHopIp);
		}
	}

	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append("Static Route: " + "\n");
		str.append("Prefix: " + _prefix + "\n");
		str.append("Mask: " + _mask + "\n");
		str.append("Next Hop IP Address: " + _nextHopIp + "\n");
		return str.toString();
	}

	public void generateDelivery(StaticRoute backup, ConfigValues values) {
		// An identical route in the backup means the device already has it, so no add command is
		// emitted.
		if (backup != null && backup.isEqual(this)) {
			return;
		}

		Log.println("Calling Static Route generateDelivery for static route"
				+ backup);

		CmdValues cmdval = generateCmdValues();

		if (cmdval == null) {
			return;
		}
		// action 1: add
		cmdval.setAction(1);

		values.addCmdValues(cmdval);

	}

	public void populate(CmdValues cmd) {

		// Commands without these keys are ignored and leave the fields untouched.
		if (cmd.getCmdName().equals("ip") && cmd.containsKey("route")
				&& cmd.containsKey("nextHopIntfIp")) {
			String temp = cmd.getValue("prefix");
			_prefix = new IPAddress(temp);

			temp = cmd.getValue("mask");
			_mask = new Netmask(temp);

			_nextHopIp = new IPAddress(cmd.getValue("nextHopIntfIp"));
		}
	}

}
