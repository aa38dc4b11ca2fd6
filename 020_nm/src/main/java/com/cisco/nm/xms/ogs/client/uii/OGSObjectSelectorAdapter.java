package com.cisco.nm.xms.ogs.client.uii;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

/**
 *
 * <p>Title: OGSObjectSelectorAdapter</p>
 * <p>Description: The Object Selector Adapter is a thick adapter (in most of
 * the cases) for maintaining the communication between the Object Selector
 * Tag (client side) and the OS-Tag-Lib (server side). It keeps the OGS tree
 * properties (filter adapter, object task id list, object filter and group
 * filter) in a Hashtable stored in the Object Selector session.
 * </p>
 *
 */
public class OGSObjectSelectorAdapter extends ObjectSelectorAdapter
{
    /**
     * Holds the same Hashtable object that is stored in the session as the tree properties, so a
     * put here and the following setTreeProperties keep both in step.
     */
    protected Hashtable ogsTreeProperties = null;  //  the hashtable for tree properties assigned at this level

    public OGSObjectSelectorAdapter(HttpServletRequest request, String objectSelectorName)
    {
        super(request, objectSelectorName);
        // Reuses properties already in the session when they are a Hashtable. The session starts
        // with a plain Object, so a first visit always falls through to the defaults below.
        java.lang.Object obj = getTreeProperties();
        if ((obj != null) && (obj instanceof Hashtable))
            ogsTreeProperties = (Hashtable)obj;
        else
        {
            // Four keys are always present after construction, so each getter below returns a
            // String rather than null unless a caller stored null.
            ogsTreeProperties = new Hashtable(4);
            ogsTreeProperties.put("filterAdapter", "NULL");
            ogsTreeProperties.put("objectTaskIdList", "");
            ogsTreeProperties.put("objectFilter", "");
            ogsTreeProperties.put("groupFilter", "");
            // Writes the new table back so later adapters for the same selector name find it.
            setTreeProperties(ogsTreeProperties);
        }
    }

    public void setObjectTaskIdList(String obj)
    {
        ogsTreeProperties.put("objectTaskIdList", obj);
        // Stores the table again so the HTTP session attribute is refreshed after the change.
        setTreeProperties(ogsTreeProperties);
    }

    public String getObjectTaskIdList()
    {
        return (String)ogsTreeProperties.get("objectTaskIdList");
    }

    public void setObjectFilter(String filterClassName)
    {
        ogsTreeProperties.put("objectFilter", filterClassName);
        setTreeProperties(ogsTreeProperties);
    }

    public String getObjectFilter()
    {
        return (String)ogsTreeProperties.get("objectFilter");
    }

    public void setGroupFilter(String filterClassName)
    {
        ogsTreeProperties.put("groupFilter", filterClassName);
        setTreeProperties(ogsTreeProperties);
    }

    public String getGroupFilter()
    {
        return (String)ogsTreeProperties.get("groupFilter");
    }
}
