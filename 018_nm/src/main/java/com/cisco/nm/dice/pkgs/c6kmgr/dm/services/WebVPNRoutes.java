package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRouteModel;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.util.Vector;

/**
 * This class represents an array of Web VPN module static routes.
 */
public class WebVPNRoutes extends com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRouteCollection {

    /**
     * Transient, so Java serialization skips it.
     */
    transient C6KWebVPN _model;

    /**
     * Creates a new <code>WebVPNRoutes</code> object.
     */
    public WebVPNRoutes(StaticRouteModel _srm) {
        super(_srm);
        // Replaces the inherited route list with a new empty Vector after the superclass
        // constructor runs, so accept starts from an empty list.
        _routes = new Vector();
    }

    /**
     * Updates internal data structures when provided with CmdValues containing IOS annotations.
     */
    public void accept(CmdValues cv) throws Exception {
        // Only commands named ip that carry a route key and either a next-hop interface or a
        // next-hop interface IP become routes. All others are ignored without error, and anything
        // thrown, including by populate, is rethrown unchanged.
        try {
            if (cv.getCmdName().equals("ip") &&
                cv.containsKey("route")) {
                if (cv.containsKey("nextHopIntf") ||
                    cv.containsKey("nextHopIntfIp")) {
                    com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute route = new com.cisco
                                                                                                                                                                   .nm
                                                                                                                                                                   .dice
                                                                                                                                                                   .pkgs
                                                                                                                                                                   .features
                                                                                                                                                                   .staticrouting
                                                                                                                                                                   .dm
                                                                                                                                                                   .StaticRoute();
                    // The route is filled from the command before it is added, so a populate
                    // failure leaves _routes unchanged.
                    route.populate(cv);
                    _routes.add(route);
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * This method checks whether the default route exists or not.
     */
    public void doesDefaultRouteExist() throws DiceWarning {
        int n = _routes.size();
        boolean _default = false;
        com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute sr = null;
        String prefix = "";
        String mask = "";

        for (int i = 0; i < n; i++) {
            sr = (com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute)_routes
                .elementAt(i);
            prefix = sr.getPrefix().toString();
            mask = sr.getMask().toString();

            if (prefix.equals("0.0.0.0") && mask.equals("0.0.0.0")) {
                _default = true;
                break;
            }
        }
        // The method has no return value, so the absence of a default route is signalled only by a
        // normal return.
        if (_default) {
            throw new DiceWarning("Default Route is already configured in " +
                                  "WebVPN Module and cannot be configured again.");
        }
    }
}
