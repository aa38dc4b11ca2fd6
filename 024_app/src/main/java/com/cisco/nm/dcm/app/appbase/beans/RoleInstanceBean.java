/*
 * Links a role id to one instance, given by an instance type number, an instance string and a
 * filter string, and fills itself from request parameters on the "set" command. Equality and
 * hashing cover all four fields, so these beans can serve as set members or map keys.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;

import javax.servlet.ServletRequest;

public class RoleInstanceBean implements Serializable
{
    /**
     * Flags indexed by instance type number; only indexes 0, 1, 4, 5 and 12 are set true, and
     * every other one of the 74 slots defaults to false.
     */
    public final static boolean[] MANAGED_INSTANCE_TYPES;
    static
    {
        MANAGED_INSTANCE_TYPES = new boolean[74];

        MANAGED_INSTANCE_TYPES[0] = true;
        MANAGED_INSTANCE_TYPES[1] = true;

        MANAGED_INSTANCE_TYPES[12] = true;
        MANAGED_INSTANCE_TYPES[4] = true;
        MANAGED_INSTANCE_TYPES[5] = true;
    }

    public RoleInstanceBean()
    {
        clear();
    }

    public RoleInstanceBean(RoleInstanceBean role_instance)
    {
        copy(role_instance);
    }

    /**
     * The strings are stored as given, without the empty-string defaults that clear() applies.
     */
    public RoleInstanceBean(String role_id, int instance_type, String instance, String filter)
    {
        roleId_ = role_id;
        instanceType_ = instance_type;
        instance_ = instance;
        filter_ = filter;
    }

    public String getRoleId()
    {
        return roleId_;
    }

    public void setRoleId(String role_id)
    {
        roleId_ = role_id;
    }

    public int getInstanceType()
    {
        return instanceType_;
    }

    public void setInstanceType(int instance_type)
    {
        instanceType_ = instance_type;
    }

    public String getInstance()
    {
        return instance_;
    }

    public void setInstance(String instance)
    {
        instance_ = instance;
    }

    public String getFilter()
    {
        return filter_;
    }

    public void setFilter(String filter)
    {
        filter_ = filter;
    }

    public RoleInstanceBean doCommand(String command, ServletRequest request)
        throws Exception
    {
        RoleInstanceBean retval = this;

        if ("set".equals(command))
        {
            // All four parameters are read before clear(), because each read passes the current
            // field as its fallback and clear() would reset those values.
            String roleid = ManagedObjectBean.getString(request, "roleId", roleId_);
            String filterstr = ManagedObjectBean.getString(request, "filter", filter_);
            int instance_type = ManagedObjectBean.getInt(request, "instanceType", instanceType_);
            String instancestr = ManagedObjectBean.getString(request, "instance", instance_);

            clear();

            // A null or empty role id leaves the "" that clear() set.
            if ((roleid != null) && (roleid.length() > 0))
            {
                setRoleId(roleid);
            }

            setFilter(filterstr);
            setInstanceType(instance_type);
            setInstance(instancestr);
        }

        return retval;
    }

    public void clear()
    {
        // equals and hashCode call methods on all three strings, so they rely on these staying
        // non-null.
        roleId_ = ""; // no role access
        filter_ = ""; // allow everything
        instance_ = ""; // never null
        instanceType_ = 0;
    }

    public boolean equals(Object o)
    {
        boolean retval = false;
        if (o instanceof RoleInstanceBean)
        {
            RoleInstanceBean r = (RoleInstanceBean)o;
            retval = (roleId_.equals(r.roleId_) && (instanceType_ == r.instanceType_)
                && instance_.equals(r.instance_) && filter_.equals(r.filter_));
        }
        return retval;
    }

    public int hashCode()
    {
        // Sums the four parts, so beans that are equal under equals get the same hash.
        int retval = roleId_.hashCode() + instanceType_ + instance_.hashCode() + filter_.hashCode();
        return retval;
    }

    protected void copy(RoleInstanceBean role_instance)
    {
        // Strings are immutable, so sharing the references leaves the two beans independent.
        roleId_ = role_instance.roleId_;
        instanceType_ = role_instance.instanceType_;
        instance_ = role_instance.instance_;
        filter_ = role_instance.filter_;
    }

    private String roleId_;
    private int instanceType_;
    private String instance_;
    private String filter_;
}
