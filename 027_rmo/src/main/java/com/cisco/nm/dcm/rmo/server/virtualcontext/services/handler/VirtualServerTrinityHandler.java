/*
 * Handles virtual servers whose objects are VirtualServerTrinity, adding only the VIP advertise
 * setting to the shared handling. Create and update load the inherited l3util, write the VIP
 * advertise, and save; get reads it back when l3util is present, and delete does nothing.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServerTrinity;

public class VirtualServerTrinityHandler extends VirtualServerHandler {
    
    protected void subclassVirtualServerCreate(VirtualServer vserver)
    throws Exception
    {
        trinityCreateUpdate(vserver);
    }
    
    protected void subclassVirtualServerUpdate(VirtualServer vserver)
    throws Exception
    {
        trinityCreateUpdate(vserver);
    }
    
    protected void subclassVirtualServerDelete(String [] args)
    throws Exception
    {
        
    }
    
    protected void trinityCreateUpdate(VirtualServer vs)
    throws Exception
    {
        assert (l3util != null);
        // load comes before setTrinityL3Actions and save after it, since the write acts on the
        // loaded state.
        l3util.load();
        setTrinityL3Actions(l3util,vs);
        l3util.save();
    }
    
    @Override
    public ServiceObject get(String [] args,String objectType)
    throws VCServiceObjectException
   {
        VirtualServerTrinity vs = (VirtualServerTrinity) super.get(args,objectType);
      
        // get skips the VIP advertise read when l3util is null, while create and update assert it
        // is set.
        if (null != l3util) {
            l3util.load();
            getTrinityL3Actions(l3util,vs);
        }
        return vs;
    }


    private void getTrinityL3Actions(L3ActionUtil l3util, VirtualServer so)
    throws VCServiceObjectException 
    {
        getVipAdvertise(l3util,so);
    }

    private void setTrinityL3Actions(L3ActionUtil l3util, VirtualServer vs)
    throws VCServiceObjectException 
    {
        setVipAdvertise(l3util,vs);
    }
    
}
