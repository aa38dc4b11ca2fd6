package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.RoutePolicy;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/** Class encapsulates set of policies */
public class PeerPolicyTable implements Serializable {
    /** IP address of the peer */
    IPAddress _peerIP;

    /** List of policies of type RouteMap, PrefixList, etc. */
    Hashtable _policies;

    /** Direction in which above policies apply */
    Direction _direction;

    /** Constructor */
    public PeerPolicyTable(IPAddress peerIP, Direction direction) {
        // The table is bound to one peer and one direction, and every command it generates uses
        // both.
        _peerIP     = peerIP;
        _direction  = direction;
        _policies   = new Hashtable();
    }

    /** Add the policy to the list. Assumes that only one such policy of type exists */
    public void addPolicy(RoutePolicy policy) {
        // Policies are keyed by getType(), so a second policy of the same type replaces the first.
        // The table holds at most one policy per type.
        _policies.put(policy.getType(), policy);
    }

    /**
     * A null policy removes the entry under the key "route-map". A non-null policy is stored under
     * its own getType().
     */
    public void setRouteMapPolicy(RoutePolicy policy) {
        if (policy == null)
            deletePolicy("route-map");
        else
            addPolicy(policy);
    }

    /** Delete the route policy */
    public void deletePolicy(String policyType) {
        _policies.remove(policyType);
    }

    /** Get all the policies in this set */
    public RoutePolicy[] getPolicies() {
        // Hashtable key order is unspecified, so the order of the array, and of the commands built
        // from it, can differ between tables.
        Enumeration enumeration = _policies.keys();

        RoutePolicy[] policies  = new RoutePolicy[_policies.size()];

        int idx = 0;

        while (enumeration.hasMoreElements()) {
            String key  = enumeration.nextElement().toString();
            policies[idx++] = getPolicy(key);
        }

        return policies;
    }

    public RoutePolicy getPolicy(String policyType) {
        return (RoutePolicy)_policies.get(policyType);
    }

    public RoutePolicy getRouteMapPolicy() {
        return getPolicy("route-map");
    }

    /** Generate cli commands for this object */
    public void generateNewCmds(ConfigValues afiCfgMode) {
        RoutePolicy routePolicy = null;
        CmdValues   cmd         = null;

        RoutePolicy[] policies   = getPolicies();

        for (int i = 0; i < policies.length; i++) {
            routePolicy = policies[i];

            // The type and direction labels are added as keywords whose value is their own text.
            // The policy name is stored under the policy's getCmdStr() key.
            cmd = new CmdValues("neighbor");

            cmd.addValue("peerIP", _peerIP.toString());
            cmd.addValue(routePolicy.getType(),  routePolicy.getType());
            cmd.addValue(routePolicy.getCmdStr(), routePolicy.getName());
            cmd.addValue(_direction.getLabel(), _direction.getLabel());

            // Action 1 marks an add. generateDeleteCmd builds the same fields with action 2.
            cmd.setAction(1);

            afiCfgMode.addCmdValues(cmd);
        }
    }

    /** Generate cli commands for this object */
    public void generateNewCmd(ConfigValues afiCfgMode, RoutePolicy routePolicy) {
        CmdValues   cmd         = null;

        cmd = new CmdValues("neighbor");

        cmd.addValue("peerIP", _peerIP.toString());
        cmd.addValue(routePolicy.getType(),  routePolicy.getType());
        cmd.addValue(routePolicy.getCmdStr(), routePolicy.getName());
        cmd.addValue(_direction.getLabel(), _direction.getLabel());

        cmd.setAction(1);

        afiCfgMode.addCmdValues(cmd);
    }

    /** Generate cli commands for this object */
    public void generateDeleteCmd(ConfigValues afiCfgMode, RoutePolicy routePolicy) {
        CmdValues   cmd         = null;

        cmd = new CmdValues("neighbor");

        cmd.addValue("peerIP", _peerIP.toString());
        cmd.addValue(routePolicy.getType(), routePolicy.getType());
        cmd.addValue(routePolicy.getCmdStr(), routePolicy.getName());
        cmd.addValue(_direction.getLabel(), _direction.getLabel());

        // It uses the same fields as the add command, so the delete names exactly the statement
        // that was added.
        cmd.setAction(2);

        afiCfgMode.addCmdValues(cmd);
    }

    /** Generate cli commands for the modified object. Compare it with the backup object */
    public void generateModifyCmds(ConfigValues afiCfgMode, PeerPolicyTable backup) {
        RoutePolicy routePolicy = null;

        // Pass one walks the backup. A type missing now gets a delete, a type whose name changed
        // is re-added with the current policy, and an unchanged name emits nothing.
        RoutePolicy[] bkpPolicies   = backup.getPolicies();

        for (int i = 0; i < bkpPolicies.length; i++) {
            routePolicy = getPolicy(bkpPolicies[i].getType());

            if (routePolicy == null)    // Policy is removed, delete the command
                generateDeleteCmd(afiCfgMode, bkpPolicies[i]);
            else if (!routePolicy.getName().equals(bkpPolicies[i].getName()))
                generateNewCmd(afiCfgMode, routePolicy);
        }

        // Pass two adds only types absent from the backup, so a renamed policy is never emitted
        // twice.
        RoutePolicy[] policies   = getPolicies();

        for (int i = 0; i < policies.length; i++) {
            routePolicy = backup.getPolicy(policies[i].getType());
            if (routePolicy == null)    // Policy is added
                generateNewCmd(afiCfgMode, policies[i]);
        }
    }

}
