/*
 * Performs create, read, update, delete and list operations on service objects through a
 * ServiceRmoAdapter, and hands the table work to ServiceObjectHelper. Object type names are turned
 * into the concrete class for the adapter's device platform through ServiceClassMapper before any
 * lookup. setRmoAdapter must be called before the other operations, because they all read the
 * adapter field.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.ServiceHandlerIf;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.ServiceRmoAdapter;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.VCServiceObjectException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ServiceHandler implements ServiceHandlerIf {

    protected ServiceRmoAdapter adapter;

    @Override
    public String getType() {
        return "ServiceHandlerIf.getType() not used";
    }


    @Override
    public void setRmoAdapter(ServiceRmoAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void create(ServiceObject obj)
        throws VCServiceObjectException
    {
        ServiceObjectHelper helper = new ServiceObjectHelper(obj);
        helper.create(this.adapter);
    }


    /**
     * Loads the full stored object through get first and passes it to the helper for removal, so
     * the delete works from the stored state rather than from the key alone.
     */
    @Override
    public void delete(String[] name, String objType)
        throws VCServiceObjectException
    {
        ServiceObject obj = get(name, objType);
        ServiceObjectHelper helper = new ServiceObjectHelper(obj);
        helper.delete(this.adapter);
    }


    @Override
    public ServiceObject get(String[] name, String objType)
        throws VCServiceObjectException
    {
        Class c = toClass(objType);
        return ServiceObjectHelper.get(c, name, this.adapter);
    }


    /**
     * Only a null or empty criteria map is handled, and it returns every object of the resolved
     * class. Any other criteria throw UnsupportedOperationException.
     */
    @Override
    public List<ServiceObject> query(Map criteria, String objType)
        throws VCServiceObjectException
    {
        Class c = toClass(objType);
        if (criteria == null  ||  criteria.size() == 0)
            return Arrays.asList(ServiceObjectHelper.list(c, this.adapter));
        else
            throw new UnsupportedOperationException("Not implemented");
    }


    @Override
    public void update(ServiceObject obj)
        throws VCServiceObjectException
    {
        ServiceObjectHelper helper = new ServiceObjectHelper(obj);
        helper.set(this.adapter);
    }


    @Override
    public void validate(ServiceObject obj) throws VCServiceObjectException {
        // Intentionally empty
    }


    /**
     * Uses the adapter's platform string as the mapper's type key. For a registered base class
     * whose platform has no entry, the result is null.
     */
    public Class toClass(String className)
        throws VCServiceObjectException
    {
        String type = this.adapter.getDevicePlatform();
        Class c = ServiceClassMapper.getInstance().toClass(className, type);
        return c;
    }

}
