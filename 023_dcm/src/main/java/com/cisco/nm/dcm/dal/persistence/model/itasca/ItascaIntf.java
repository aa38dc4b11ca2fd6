/*
 * String keys naming categories in the persister's context; the handlers use POLICYMAP and
 * PARAMETERMAP as lookup and storage keys.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

public interface ItascaIntf
{
    String VLAN = "VlanInterface";

    String BVI = "BVIInterface";

    String CLASSMAP = "Classmap";

    String POLICYMAP = "Policymap";

    String INLINEMATCH = "Inlinematch";

    String SERVERFARM = "Sfarm";

    String NATPOOL = "Natpool";

    String STICKY = "Sticky";

    String PROBE = "Probe";

    String PARAMETERMAP = "Parametermap";

    String STATICVLAN = "Staticvlan";
}
