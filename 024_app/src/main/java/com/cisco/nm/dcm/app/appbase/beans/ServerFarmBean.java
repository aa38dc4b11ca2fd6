/*
 * Holds the editable fields of one server farm and exposes them both through getters and setters
 * and by numeric field ID through getFieldValue, getFieldDisplayable and getMatchesFilter. Field
 * IDs this class does not handle are passed to ManagedObjectBean. Probe names come from the
 * ServerFarm service object, and real servers come from a loginSession query filtered down to this
 * farm's id; each is loaded once on first access and then cached. A failed load caches an empty
 * array so that it is not retried. clear() resets these caches and copyFrom shares them with the
 * source bean.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

public class ServerFarmBean extends ManagedObjectBean
{
    
    /**
     * These IDs are matched after Math.abs in getFieldValue and getFieldDisplayable; any other ID
     * falls through to the superclass.
     */
    public static final int SF_TYPE_FIELD = 10;
    public static final int RETRIES_COUNT_FIELD = 11;
    public static final int RETRIES_INTERVAL_FIELD = 12;
    public static final int OWNER_ID_FIELD = 13;
    public static final int OWNER_TYPE_FIELD = 14;
    
    /**
     * IDs 2, 3 and 4 are not handled in this class, so getFieldValue resolves them through
     * ManagedObjectBean. getAvailableFields returns this same array instance.
     */
    private static final int[] AVAILABLE_FIELDS =
    {
            2,
            3,
            4,
            SF_TYPE_FIELD,
            RETRIES_COUNT_FIELD,
            RETRIES_INTERVAL_FIELD,
            OWNER_ID_FIELD
    };

    private String sfType;
    private int retriesCount;
    private int retriesInterval;
    private String ownerId;
    private int ownerType;

    /**
     * Neither constructor nor doCommand sets these; they change only through setters, copyFrom and
     * clear().
     */
    private String predictorType;
    private int predictorLeastConns;
    /**
     * A null value in probes or realServers means "not loaded yet"; calling the matching setter
     * with null forces the next getter to load again.
     */
    private String[] probes; // probe names
    private RealServerBean[] realServers;

    private ServerFarm serviceObject;
    
    public ServerFarmBean()
    {
        super(SERVERFARM_OBJECT);
        // clear() gives a new bean empty strings, zero counts and null caches, instead of the Java
        // defaults that the other constructor leaves on the predictor fields.
        clear();
    }
    
    public ServerFarmBean(String id, String name, String notes, String sf_type,
                                        int retries_count, int retries_interval,
                                        String owernId, int ownerType)
    {
        super(SERVERFARM_OBJECT);
        this.id = id;
        this.name = name;
        this.notes = notes;
        this.sfType = sf_type;
        this.retriesCount = retries_count;
        this.retriesInterval = retries_interval;
        this.ownerId = owernId;
        this.ownerType = ownerType;
        // Marks the bean as existing, so getServiceObject will try reload() rather than returning
        // an empty ServerFarm straight away.
        isNew = false;
    }
    
    public int[] getAvailableFields()
    {
        return AVAILABLE_FIELDS;
    }
    
    public String getOwnerId()
    {
        return ownerId;
    }
    
    public void setOwnerId(String ownerId)
    {
        this.ownerId = ownerId;
    }
    
    public int getOwnerType()
    {
        return ownerType;
    }
    
    public void setOwnerType(int ownerType)
    {
        this.ownerType = ownerType;
    }
    
    public int getRetriesCount()
    {
        return retriesCount;
    }
    
    public void setRetriesCount(int retriesCount)
    {
        this.retriesCount = retriesCount;
    }
    
    public int getRetriesInterval()
    {
        return retriesInterval;
    }
    
    public void setRetriesInterval(int retriesInterval)
    {
        this.retriesInterval = retriesInterval;
    }
    
    public String getSfType()
    {
        return sfType;
    }
    
    public void setSfType(String sfType)
    {
        this.sfType = sfType;
    }
    
    public int getPredictorLeastConns()
    {
        return predictorLeastConns;
    }
    
    public void setPredictorLeastConns(int predictorLeastConns)
    {
        this.predictorLeastConns = predictorLeastConns;
    }
    
    public String getPredictorType()
    {
        return predictorType;
    }
    
    public void setPredictorType(String predictorType)
    {
        this.predictorType = predictorType;
    }
    
    public String[] getProbes()
    {
        if (probes == null)
        {
            try
            {
                ServerFarm sf = getServiceObject();
                probes = sf.getProbeNames();
            }
            catch (Exception logit)
            {
                loginSession.log(logit);
                // The empty array is non-null, so a failed lookup is not repeated on every call.
                probes = new String[0]; // so that we do not try again.
            }
            
        }
        return probes;
    }
    
    public void setProbes(String[] probes)
    {
        this.probes = probes;
    }
    
    public RealServerBean[] getRealServers()
    {
        return getRealServers(new HashMap());
    }
    
    /**
     * The query map is used only on the first load. Later calls return the cached array whatever
     * query is passed, until clear() or setRealServers(null).
     */
    public synchronized RealServerBean[] getRealServers(Map query)
    {
        if (realServers == null)
        {
            try
            {
                // The query is scoped by this bean's owner type and owner ID. The result array is
                // read from the map under the empty-string key.
                Map vals = loginSession.query(REAL_SERVER_OBJECT, getOwnerType(), getOwnerId(), query);
                RealServerBean[] objs = (RealServerBean[]) vals.get("");
                List rslist = new ArrayList();
                for (RealServerBean rs : objs)
                {
                    // keep only the real servers that belong to this server farm
                    String sfid = (String) rs.getFieldValue(RealServerBean.SERVERFARM_FIELD);
                    // For example, with id "sf1", servers whose serverfarm field is "sf1" are
                    // kept, while those holding "sf2" or null are dropped.
                    if (sfid != null && sfid.equals(id))
                    {
                        rslist.add(rs);
                    }
                }
                realServers = (RealServerBean[]) rslist.toArray(new RealServerBean[rslist.size()]);
            }
            catch (Exception logit)
            {
                loginSession.log(logit);
                realServers = new RealServerBean[0];
            }
        }
        return realServers;
    }
    
    public void setRealServers(RealServerBean[] realServers)
    {
        this.realServers = realServers;
    }
    
    public synchronized ServerFarm getServiceObject()
    {
        // A new bean skips reload(). If reload() throws or leaves the field null, the check below
        // installs an empty ServerFarm, so this method never returns null.
        if (serviceObject == null && !getIsNew())
        {
            try
            {
                reload();
            }
            catch (Exception logit)
            {
                loginSession.getControl().log(2, logit);
            }
        }
        
        if (serviceObject == null)
        {
            serviceObject = new ServerFarm();
        }
        return serviceObject;
    }
    
    public void setServiceObject(ServiceObject serviceObject)
    {
        // Passing any ServiceObject that is not a ServerFarm throws ClassCastException here.
        this.serviceObject = (ServerFarm) serviceObject;
    }
    
    public String getNameDisplayable()
    {
        String retval = getName();
        return retval;
    }
    
    public Object getFieldValue(int field)
    {
        Object retval = null;
        // A negative ID selects the same field as its positive form; for example, -11 returns
        // retriesCount boxed as an Integer. The default branch passes the original signed ID to
        // the superclass.
        switch (Math.abs(field))
        {
            case SF_TYPE_FIELD:
                retval = sfType;
                break;
            case RETRIES_COUNT_FIELD:
                retval = retriesCount;
                break;
            case RETRIES_INTERVAL_FIELD:
                retval = retriesInterval;
                break;
            case OWNER_ID_FIELD:
                retval = ownerId;
                break;
            case OWNER_TYPE_FIELD:
                retval = ownerType;
                break;
            default:
                retval = super.getFieldValue(field);
                break;
        }
        
        return retval;
    }

    public String getFieldDisplayable(int field)
    {
        String retval = null;
        // The absolute value selects this class's cases, but the signed field is still what the
        // superclass receives.
        int afield = Math.abs(field);
        switch (afield)
        {
            case RETRIES_COUNT_FIELD:
            case RETRIES_INTERVAL_FIELD:
                retval = loginSession.formatNumber(getFieldValue(afield));
                break;
            case OWNER_ID_FIELD:
                // The owner ID is shown as a name looked up with ownerType, not as the raw ID.
                retval = loginSession.getName(ownerType, (String) getFieldValue(afield));
                break;
            default:
                retval = super.getFieldDisplayable(field);
                break;
        }
        return retval;
    }

    /**
     * Checks for matches on the filter passed to the field.
     *
     * @param field                     The ID of the field being filtered on
     * @param filter                    The filter to apply
     * @return true if this object satisfies the filter, false if not.
     */
    public boolean getMatchesFilter(int field, Object filter) throws Exception
    {
        boolean retval = false;
        switch (field)
        {
            case OWNER_ID_FIELD:
                // The filter must be an array of at least three elements, and its element at index
                // 2 is compared with ownerId. A match returns true at once; otherwise the
                // superclass's check decides.
                if (filter instanceof Object[])
                {
                    Object[] obj = (Object[]) filter;
                    if (obj.length > 2)
                    {
                        retval = getFieldValue(field).equals(obj[2]);
                        if (retval)
                        {
                            return retval;
                        }
                    }
                }
                break;

            default:
                break;
        }
        
        retval = super.getMatchesFilter(field, filter);
        return retval;
    }
    
    public synchronized void clear()
    {
        // Dropping probes, realServers and serviceObject makes their getters load fresh data on
        // next use.
        super.clear();
        sfType = "";
        retriesCount = 0;
        retriesInterval = 0;
        ownerId = "";
        ownerType = 0;
        predictorType = "";
        predictorLeastConns = 0;
        probes = null;
        realServers = null;
        serviceObject = null;
    }
    
    protected void copyFrom(ManagedObjectBean mo)
    {
        super.copyFrom(mo);
        if (mo instanceof ServerFarmBean)
        {
            ServerFarmBean dup = (ServerFarmBean) mo;
            // Cached state is cleared before the source's fields are copied in.
            clearCache();
            sfType = dup.sfType;
            retriesCount = dup.retriesCount;
            retriesInterval = dup.retriesInterval;
            ownerId = dup.ownerId;
            ownerType = dup.ownerType;
            
            predictorType = dup.predictorType;
            predictorLeastConns = dup.predictorLeastConns;
            // The arrays and the service object are assigned by reference, so both beans share the
            // same instances afterward.
            probes = dup.probes;
            realServers = dup.realServers;
            serviceObject = dup.serviceObject;
        }
    }
    
    public ManagedObjectBean doCommand(String command, ServletRequest request) throws Exception
    {
        ManagedObjectBean retval = this;
        String new_id = null;
        int new_type = 0;
        if ("set".equals(command))
        {
            // Each current value is passed as the fallback, so a parameter absent from the request
            // can keep its existing value.
            sfType = getString(request, "sfType", sfType);
            retriesCount = getInt(request, "retriesCount", retriesCount);
            retriesInterval = getInt(request, "retriesInterval", retriesInterval);
            // The superclass also handles "set", but its return value is ignored here, so this
            // bean is returned.
            super.doCommand(command, request);
        }
        else
        {
            // Every command except "set" is delegated entirely, and the superclass's result is
            // returned.
            retval = super.doCommand(command, request);
        }
        
        if (new_type != 0)
        {
            retval = loginSession.getManagedObject(new_type, new_id);
        }
        
        return retval;
    }
    
    public boolean equals(Object obj)
    {
        boolean retval = false;
        if (obj instanceof ServerFarmBean)
        {
            ServerFarmBean r2 = (ServerFarmBean) obj;
            // Two farms are equal when owner ID, owner type and name all match; id is not
            // compared. Any other object type is compared by the superclass.
            retval = this.ownerId.equals(r2.ownerId) && 
                        this.ownerType == r2.ownerType && 
                        this.name.equals(r2.name);
        }
        else
        {
            retval = super.equals(obj);
        }
        
        return retval;
    }
}
