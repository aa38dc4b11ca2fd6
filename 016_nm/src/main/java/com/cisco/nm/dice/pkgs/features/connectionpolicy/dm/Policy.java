package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import java.io.Serializable;

/**
 * A connection policy of the module, TCP or SSL, under its name.
 */
public abstract class Policy implements Serializable {
    String _policyName;
    PolicyType _policyType;

    protected Policy(String name, PolicyType type) {
        _policyName = name;
        _policyType = type;
    }

    public String getName() {
        return _policyName;
    }

    public PolicyType getPolicyType() {
        return _policyType;
    }
}
