/*
 * Offers list, create, get, set and delete of rules in one virtual context through the shared
 * GenericImpl singleton. get and delete pass a new Rule holding only the given name. list casts
 * GenericImpl's result to a Rule array.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

/**
 * Implementation of APIs for managing Rule list.
 *
 */
public class RuleImpl {

    private static final GenericImpl genImpl = GenericImpl.getInstance();
    
    public Rule[] list(SessionToken ctx, String chassis_ip, String slot, String virtualContext) throws WSException {
        return (Rule[]) genImpl.list( ctx, chassis_ip, slot, virtualContext, Rule.class );
    }
    
    public void create(SessionToken ctx, String chassis_ip, String slot, String virtualContext, Rule rule) throws WSException {
        genImpl.create( ctx, chassis_ip, slot, virtualContext, rule );
    }

    public Rule get(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String ruleName) throws WSException {
        Rule rule = new Rule();
        rule.setName( ruleName );
        return (Rule) genImpl.get( ctx, chassis_ip, slot, virtualContext, rule );
    }

    public void set(SessionToken ctx, String chassis_ip, String slot, String virtualContext, Rule rule) throws WSException {
        genImpl.set( ctx, chassis_ip, slot, virtualContext, rule );
    }

    public void delete(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String ruleName) throws WSException {
        // This call runs before the delete, so a WSException it throws for the chassis and slot
        // stops the delete from happening.
        genImpl.toClass( ctx, ServerFarm.class, chassis_ip, slot );
        Rule rule = new Rule();
        rule.setName( ruleName );
        genImpl.delete( ctx, chassis_ip, slot, virtualContext, rule );
    }
}
