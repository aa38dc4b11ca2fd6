package com.cisco.nm.dice.pkgs.csmmgr.dm.features.map;

import java.io.Serializable;
import java.util.Hashtable;

/** A cookie map: its cookie expressions (cookie name to value expression) and the policies using it. */
public class cookieMap implements Serializable {
    String _name;
    Hashtable _cookieExpression = new Hashtable();
    String[] _assocPolicies = new String[0];

    public cookieMap(String name) {
        _name = name;
    }

    public cookieMap(String name, Hashtable cookieExpression) {
        this(name);
        if (cookieExpression != null)
            _cookieExpression = cookieExpression;
    }

    public cookieMap(String name, Hashtable cookieExpression, String[] assocPolicies) {
        this(name, cookieExpression);
        _assocPolicies = assocPolicies;
    }

    public String getName() {
        return _name;
    }

    public Hashtable getcookieExpression() {
        return _cookieExpression;
    }

    public String[] getcookieAssocPolicies() {
        return _assocPolicies;
    }

    public int countExpressions() {
        return _cookieExpression.size();
    }
}
