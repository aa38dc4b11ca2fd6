/*
 * Holds one static route of a destination address, a destination mask and a next-hop address. The
 * constructor takes all three as strings and checks each for blankness and legal syntax. It then
 * checks the destination against its mask and the next hop against the wildcard address. It throws
 * DiceException with a user-facing message at the first failure. A built route has no setters.
 * equals and hashCode compare the three values, and the getters expose each value as an object or
 * a string.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

/**
 * This class stores information for a CSM Route.
 */
public class CSMRoute implements Serializable
{
        IPAddress         _destIPAddr;
        Netmask           _destIPMask;
        IPAddress           _nextHopIP;

	public CSMRoute(String dipaddr, String dipmask, String nhip)
          throws DiceException {
          // Null and whitespace-only inputs are reported before any parsing, each with its own
          // message.
          if (dipaddr == null || dipaddr.trim().length() == 0) {
            throw new DiceException(
              "You have not specified a destination IP address for the CSM route.");
          }
          if (dipmask == null || dipmask.trim().length() == 0) {
            throw new DiceException(
              "You have not specified a destination mask for the CSM route.");
          }
          if (nhip == null || nhip.trim().length() == 0) {
            throw new DiceException(
              "You have not specified a next hop IP address for the CSM route.");
          }
          IPAddress dip = null;
          Netmask dm = null;
          IPAddress nip = null;

          if (IPAddress.isLegalIPAddress(dipaddr)) {
            dip = new IPAddress(dipaddr);
          } else {
            throw new DiceException(
              "You have not entered a valid destination IP address.");
          }

          if (Netmask.isLegalNetmask(dipmask)) {
            dm = new Netmask(dipmask);
          } else if (dipmask.equals("0.0.0.0")) {
            dm = new Netmask(dipmask);
          } else {
            throw new DiceException(
              "You have not entered a valid subnet mask.");
          }

          if (IPAddress.isLegalIPAddress(nhip)) {
            nip = new IPAddress(nhip);
            // A parsable next hop must also pass isValidHost.
            if (!nip.isValidHost()) {
              throw new DiceException(
                "You have not entered a valid next hop IP address.");
            }
          } else {
            throw new DiceException(
              "You have not entered a valid next hop IP address.");
          }

          // The destination must equal the beginning address that getBeginningAddress derives from
          // it under this mask; otherwise both values go into the message.
          if (!(dip.equals(dip.getBeginningAddress(dm)))) {
            throw new DiceException(
              "The network mask {0} does not match the IP"+
              " address {1} for the CSM VLAN route.", dipmask, dipaddr);
          }

          // Checked after parsing so the comparison is against the parsed wildcard constant.
          if (nip.equals(IPAddress.WILD_ANY)){
            throw new DiceException(
              "{0} is an invalid gateway IP address.", nhip);
          }

          // Fields are set only after every check passes, so each route has three non-null values,
          // which equals and hashCode rely on.
          _destIPAddr = dip;
          _destIPMask = dm;
          _nextHopIP = nip;
        }


        /**
         * Two routes are equal when destination, mask and next hop all match; a non-route or null
         * is never equal.
         */
        public boolean equals(Object obj) {
          if (obj instanceof CSMRoute) {
            CSMRoute temp = (CSMRoute)obj;
            if (temp._destIPAddr.equals(this._destIPAddr) &&
                temp._destIPMask.equals(this._destIPMask) &&
                temp._nextHopIP.equals(this._nextHopIP)) {
              return true;
            } else {
              return false;
            }
          } else return false;
        }

        /**
         * Built from the same three values that equals compares, so equal routes hash alike.
         */
        public int hashCode() {
          int h = _destIPAddr.toString().hashCode();
          h = 31 * h + _destIPMask.toString().hashCode();
          h = 31 * h + _nextHopIP.toString().hashCode();
          return h;
        }

        /**
         * The short accessors return the parsed objects, and the longer-named ones below return
         * their string forms.
         */
        public IPAddress getNHIP() { return _nextHopIP; }
        public Netmask getDIPM() { return _destIPMask; }
        public IPAddress getDIP() { return _destIPAddr; }

        public String getNextHopIP() {
          return _nextHopIP.toString();
        }

        public String getDestIPMask() {
          return _destIPMask.toString();
        }

        public String getDestIPAddress() {
          return _destIPAddr.toString();
        }

        /**
         * Writes each field on its own line through Log.
         */
        public void toPrint(){
          Log.println("_destIPAddr      " + _destIPAddr);
          Log.println("_destIPMask      " + _destIPMask);
          Log.println("_nextHopIP       " + _nextHopIP);
        }
}
