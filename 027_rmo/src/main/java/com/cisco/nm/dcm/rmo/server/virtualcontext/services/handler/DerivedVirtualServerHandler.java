/*
 * Gives empty bodies for the create, update and delete callbacks of VirtualServerHandler, so this
 * subclass changes nothing about how virtual servers are handled.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer;

/****
 * these are callbacks for specific SLBs.
 */
public class DerivedVirtualServerHandler extends VirtualServerHandler  {

    protected void subclassVirtualServerCreate( VirtualServer v) throws Exception {
    }

    protected void subclassVirtualServerUpdate( VirtualServer v ) throws Exception {
    }

    protected void subclassVirtualServerDelete( String[] name ) throws Exception {
    }
}
