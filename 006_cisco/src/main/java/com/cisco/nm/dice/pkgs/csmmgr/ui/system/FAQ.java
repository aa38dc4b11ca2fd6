package com.cisco.nm.dice.pkgs.csmmgr.ui.system;

import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * The frequently asked questions of the module's home page; each label is the help tag of its
 * answer.
 */
public final class FAQ extends DescrBase {
    private static Map _ValueMap = new HashMap();

    private FAQ(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    protected com.cisco.nm.util.enum_.Base lookup(int value) {
        return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
    }

    protected com.cisco.nm.util.enum_.Base lookup(String label) {
        for (int i = 0; i < _All.length; i++)
            if (_All[i]._label.equals(label))
                return _All[i];
        return null;
    }

    public static FAQ lookupIndex(Integer index) {
        int i = index == null ? -1 : index.intValue();
        return 0 <= i && i < _All.length ? _All[i] : null;
    }

    public static FAQ[] getAll() {
        return _All;
    }

    public static final FAQ FAQ_basic_slb = new FAQ(0, "FAQ_basic_slb", "How do I set up basic server load balancing?");
    public static final FAQ FAQ_create_vserver = new FAQ(1, "FAQ_create_vserver", "How do I create a virtual server?");
    public static final FAQ FAQ_create_serverfarm = new FAQ(2, "FAQ_create_serverfarm", "How do I create a server farm?");
    public static final FAQ FAQ_create_policy = new FAQ(3, "FAQ_create_policy", "How do I create a policy?");
    private static FAQ[] _All = {FAQ_basic_slb, FAQ_create_vserver, FAQ_create_serverfarm, FAQ_create_policy};
}
