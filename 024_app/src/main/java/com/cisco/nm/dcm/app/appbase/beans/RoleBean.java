/*
 * Holds one role: a name, notes, an owning customer id and a level for each of 32 permission
 * fields. The permission fields are numbered 11 through 42 and stored in an int array at index
 * field minus 11. Generic field access (getFieldValue, setFieldValue, getFieldDisplayable) sends
 * those numbers and CUSTOMER_FIELD to the array and customerId, and passes every other number to
 * ManagedObjectBean. doCommand("set") reads new levels and the customer id from request parameters
 * through setFieldValue, then hands the request to the superclass. PERM_MAP turns level words or
 * digits into levels, and TASK_MAP turns task ids into field numbers.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletRequest;

public class RoleBean extends ManagedObjectBean
{
    // NOTE: Make sure the NUM_PERMISSION_FIELDS is updated accordingly after
    //       you add more permission fields.
    public final static int NO_PERMISSION = 0;
    public final static int VIEW_PERMISSION = 1;
    public final static int CONFIG_PERMISSION = 2;
    public final static int MANAGE_PERMISSION = 3;
    public final static int CREATE_PERMISSION = 4;
    public final static int DELETE_PERMISSION = 4;
    public final static int MAX_PERMISSION = 4;
    public final static int NUM_PERMISSIONS = 5;

    public final static int CUSTOMER_FIELD = 10;

    /**
     * Permission field numbers must stay contiguous from FIRST_PERMISSION_FIELD to
     * LAST_PERMISSION_FIELD, because the array index is the field number minus 11 and every range
     * check below uses these two bounds.
     */
    public final static int FIRST_PERMISSION_FIELD = 11;
    public final static int AAA_PERMISSION_FIELD = 11;
    public final static int ACCESSLIST_PERMISSION_FIELD = 12;
    public final static int COPYCONFIG_PERMISSION_FIELD = 13;
    public final static int CONNECTION_PERMISSION_FIELD = 14;
    public final static int DHCP_PERMISSION_FIELD = 15;
    public final static int FT_PERMISSION_FIELD = 16;
    public final static int INSPECT_PERMISSION_FIELD = 17;
    public final static int INTERFACE_PERMISSION_FIELD = 18;
    public final static int LOADBALANCE_PERMISSION_FIELD = 19;
    public final static int NAT_PERMISSION_FIELD = 20;
    public final static int PKI_PERMISSION_FIELD = 21;
    public final static int PROBE_PERMISSION_FIELD = 22;
    public final static int REALINSERVICE_PERMISSION_FIELD = 23;
    public final static int ROUTING_PERMISSION_FIELD = 24;
    public final static int RSERVER_PERMISSION_FIELD = 25;
    public final static int SERVERFARM_PERMISSION_FIELD = 26;
    public final static int SSL_PERMISSION_FIELD = 27;
    public final static int STICKY_PERMISSION_FIELD = 28;
    public final static int VIP_PERMISSION_FIELD = 29;
    public final static int USERACCESS_PERMISSION_FIELD = 30;
    public final static int SYSLOG_PERMISSION_FIELD = 31;
    public final static int ANM_RBAC_PERMISSION_FIELD = 32;
    public final static int ANM_SYSTEM_PERMISSION_FIELD = 33;
    public final static int ANM_INVENTORY_PERMISSION_FIELD = 34;
    public final static int ANM_EXPERT_PERMISSION_FIELD = 35;
    public final static int ANM_SWITCH_PERMISSION_FIELD = 36;
    public final static int ANM_VIRTUALINSERVICE_PERMISSION_FIELD = 37;
    public final static int ANM_VIRTUAL_CONTEXT_PERMISSION_FIELD = 38;
    public final static int ANM_UDG_PERMISSION_FIELD = 39;
    public final static int ANM_TEMPLATE_PERMISSION_FIELD = 40;
    public final static int ANM_THRESHOLD_PERMISSION_FIELD = 41;
    public final static int ANM_DEVICE_EVENTS_FIELD = 42;
    public final static int LAST_PERMISSION_FIELD = 42;
    /**
     * Must equal LAST_PERMISSION_FIELD - FIRST_PERMISSION_FIELD + 1, here 42 - 11 + 1 = 32; it
     * sizes the permissions array, sets the only array length setRolePermissions accepts, and sets
     * the tail length of AVAILABLE_FIELDS.
     */
    public final static int NUM_PERMISSION_FIELDS = 32;

    /**
     * Several words map to one level, and each level's digit string maps to itself, so both
     * "config" and "2" give CONFIG_PERMISSION; "delete" yields MANAGE_PERMISSION (3), not the
     * value 4.
     */
    public final static Map<String, Integer> PERM_MAP = new HashMap<String, Integer>();
    public final static Map<String, Integer> TASK_MAP;

    static
    {
        PERM_MAP.put("none", NO_PERMISSION);

        PERM_MAP.put("view", VIEW_PERMISSION);
        PERM_MAP.put("read", VIEW_PERMISSION);

        PERM_MAP.put("edit", CONFIG_PERMISSION);
        PERM_MAP.put("config", CONFIG_PERMISSION);
        PERM_MAP.put("modify", CONFIG_PERMISSION);

        PERM_MAP.put("manage", MANAGE_PERMISSION);
        PERM_MAP.put("debug", MANAGE_PERMISSION);
        PERM_MAP.put("delete", MANAGE_PERMISSION);

        PERM_MAP.put("create", CREATE_PERMISSION);
        PERM_MAP.put("add", CREATE_PERMISSION);

        PERM_MAP.put(String.valueOf(NO_PERMISSION), NO_PERMISSION);
        PERM_MAP.put(String.valueOf(VIEW_PERMISSION), VIEW_PERMISSION);
        PERM_MAP.put(String.valueOf(CONFIG_PERMISSION), CONFIG_PERMISSION);
        PERM_MAP.put(String.valueOf(MANAGE_PERMISSION), MANAGE_PERMISSION);
        PERM_MAP.put(String.valueOf(CREATE_PERMISSION), CREATE_PERMISSION);

        //
        // TASK_MAP describes which fields (task-ids) are controlled.
        //
        TASK_MAP = new HashMap<String, Integer>()
        {
            {
                // These puts run inside the anonymous subclass's instance initializer, so the
                // check loop below sees the finished map; the 32 task ids cover fields 11 to 42,
                // one each.
                put("ace_aaa", AAA_PERMISSION_FIELD);
                put("ace_access-list", ACCESSLIST_PERMISSION_FIELD);
                put("ace_copy_config", COPYCONFIG_PERMISSION_FIELD);
                put("ace_connection", CONNECTION_PERMISSION_FIELD);
                put("ace_dhcp", DHCP_PERMISSION_FIELD);
                put("ace_fault-tolerant", FT_PERMISSION_FIELD);
                put("ace_inspect", INSPECT_PERMISSION_FIELD);
                put("ace_interface", INTERFACE_PERMISSION_FIELD);
                put("ace_loadbalance", LOADBALANCE_PERMISSION_FIELD);
                put("ace_nat", NAT_PERMISSION_FIELD);
                put("ace_pki", PKI_PERMISSION_FIELD);
                put("ace_probe", PROBE_PERMISSION_FIELD);
                put("ace_real-inservice", REALINSERVICE_PERMISSION_FIELD);
                put("ace_routing", ROUTING_PERMISSION_FIELD);
                put("ace_real", RSERVER_PERMISSION_FIELD);
                put("ace_serverfarm", SERVERFARM_PERMISSION_FIELD);
                put("ace_ssl", SSL_PERMISSION_FIELD);
                put("ace_sticky", STICKY_PERMISSION_FIELD);
                put("ace_vip", VIP_PERMISSION_FIELD);
                put("ace_useraccess", USERACCESS_PERMISSION_FIELD);
                put("ace_syslog", SYSLOG_PERMISSION_FIELD);

                put("anm_useraccess", ANM_RBAC_PERMISSION_FIELD);
                put("anm_system", ANM_SYSTEM_PERMISSION_FIELD);
                put("anm_inventory", ANM_INVENTORY_PERMISSION_FIELD);
                put("anm_expert", ANM_EXPERT_PERMISSION_FIELD);
                put("anm_switch", ANM_SWITCH_PERMISSION_FIELD);
                put("anm_virtual-inservice", ANM_VIRTUALINSERVICE_PERMISSION_FIELD);
                put("anm_virtualcontext", ANM_VIRTUAL_CONTEXT_PERMISSION_FIELD);
                put("anm_udg", ANM_UDG_PERMISSION_FIELD);
                put("anm_template", ANM_TEMPLATE_PERMISSION_FIELD);
                put("anm_threshold", ANM_THRESHOLD_PERMISSION_FIELD);
                put("anm_device-events", ANM_DEVICE_EVENTS_FIELD);

                // Warn about any permission field that has no task-id mapped to it.
                for (int perm = FIRST_PERMISSION_FIELD; perm <= LAST_PERMISSION_FIELD; perm++)
                {
                    // A null result for a field number in the range means no task id maps to that
                    // field; the class still loads, and only a console warning is printed.
                    Object val = Util.reverseGet(this, perm);
                    if (val == null)
                    {
                        System.out.println("WARNING: Role definitions missing for perm=" + perm);
                    }
                }
            }
        };
    }

    /**
     * Indexed by field minus FIRST_PERMISSION_FIELD, e.g. VIP_PERMISSION_FIELD 29 lives at index
     * 18; a new int array starts all zero, which equals NO_PERMISSION.
     */
    private int[] permissions_ = new int[NUM_PERMISSION_FIELDS];

    private String customerId;

    public RoleBean()
    {
        super(ROLE_OBJECT);
        clear();
    }

    public RoleBean(RoleBean role)
    {
        super(ROLE_OBJECT);
        copyFrom(role);
    }

    /**
     * setRolePermissions ignores a null array or one whose length is not 32, so in that case the
     * role keeps every field at NO_PERMISSION from the array initializer.
     */
    public RoleBean(String id, String orgid, String name, String notes, int[] permissions)
    {
        super(ROLE_OBJECT);
        this.id = id;
        this.name = name;
        this.notes = notes;
        setRolePermissions(permissions);
        this.customerId = orgid;
        this.isNew = false;
    }

    public String getNameDisplayable()
    {
        // e.g. name "ops" with a non-blank customer id gives "ops@" followed by the customer's
        // display name from getFieldDisplayable(CUSTOMER_FIELD).
        String retval = name;

        String cust = getCustomerId();
        if (!LoginSessionBean.isBlank(cust))
        {
            retval += "@" + getFieldDisplayable(CUSTOMER_FIELD);
        }

        return retval;
    }

    public int[] getRolePermissions()
    {
        // Returns the live array, not a copy; setFieldValue and getFieldValue read and write
        // through it.
        return permissions_;
    }

    public void setRolePermissions(int[] perms)
    {
        // Arrays of any other length are ignored without notice; the values are copied, so later
        // changes to the caller's array do not reach the role.
        if ((perms != null) && (perms.length == NUM_PERMISSION_FIELDS))
        {
            System.arraycopy(perms, 0, permissions_, 0, perms.length);
        }
    }

    public String getCustomerId()
    {
        return customerId;
    }

    public void setCustomerId(String customerId)
    {
        this.customerId = customerId;
    }

    public void clear()
    {
        super.clear();

        // Allocating a fresh array, rather than filling the old one, leaves any array handed out
        // earlier by getRolePermissions unchanged.
        permissions_ = new int[NUM_PERMISSION_FIELDS];
        Arrays.fill(permissions_, NO_PERMISSION);

        fieldPrefix = "role_list";
        customerId = "";
    }

    public ManagedObjectBean doCommand(String command, ServletRequest request)
        throws Exception
    {
        ManagedObjectBean retval = this;

        if ("set".equals(command))
        {
            // For each permission field, the current level is passed to getInt for the
            // "rolePermission<field>" parameter, and a value is written only when the result
            // differs; e.g. rolePermission29=2 while the VIP level is 1 sets index 18 to 2.
            for (int i = FIRST_PERMISSION_FIELD; i <= LAST_PERMISSION_FIELD; i++)
            {
                int op = LoginSessionBean.parseInt(getFieldValue(i));
                int rp = getInt(request, "rolePermission" + i, op);
                if (rp != op)
                {
                    setFieldValue(i, rp);
                }
            }

            // The customer id comes from the "customerId" parameter, with the current id passed as
            // the fallback argument.
            setCustomerId(getString(request, "customerId", getCustomerId()));

            // For "set" the superclass result is discarded and this bean is returned; other
            // commands return whatever the superclass returns.
            super.doCommand(command, request);
        }
        else
        {
            retval = super.doCommand(command, request);
        }

        return retval;
    }

    public int getDefaultGroupField()
    {
        return CUSTOMER_FIELD;
    }

    public synchronized int[] getAvailableFields()
    {
        // Returns the shared static array, so callers must not modify it.
        return AVAILABLE_FIELDS;
    }

    public synchronized void setFieldValue(int field, Object val)
    {
        // Negative field numbers address the same slot as their absolute value, e.g. -29 and 29
        // both reach index 18; only the last branch passes the signed number on to the superclass.
        int f = Math.abs(field);

        if ((f >= FIRST_PERMISSION_FIELD) && (f <= LAST_PERMISSION_FIELD))
        {
            int idx = f - FIRST_PERMISSION_FIELD;

            int[] perms = getRolePermissions();
            perms[idx] = LoginSessionBean.parseInt(val, perms[idx]);
        }
        else if (f == CUSTOMER_FIELD)
        {
            // String.valueOf turns a null value into the text "null", not a null id.
            setCustomerId(String.valueOf(val));
        }
        else
        {
            super.setFieldValue(field, val);
        }
    }

    public Object getFieldValue(int field)
    {
        int f = Math.abs(field);
        Object retval;

        if ((f >= FIRST_PERMISSION_FIELD) && (f <= LAST_PERMISSION_FIELD))
        {
            retval = null;

            int[] perms = getRolePermissions();
            // The int is boxed to an Integer, which getFieldDisplayable casts back.
            retval = perms[f - FIRST_PERMISSION_FIELD];
        }
        else if (f == CUSTOMER_FIELD)
        {
            retval = getCustomerId();
        }
        else
        {
            retval = super.getFieldValue(field);
        }

        return retval;
    }

    public String getFieldDisplayable(int field)
    {
        int f = Math.abs(field);
        String retval;

        if ((f >= FIRST_PERMISSION_FIELD) && (f <= LAST_PERMISSION_FIELD))
        {
            // The level is passed along with the "role.permissionlist" resource key to pick its
            // display text.
            Integer val = (Integer)getFieldValue(f);

            retval = ((val == null)
                ? null
                : (String)loginSession.getResource("role.permissionlist", val.intValue()));
        }
        else if (f == CUSTOMER_FIELD)
        {
            // The customer id is resolved to a display name as a CUSTOMER_OBJECT through the login
            // session.
            retval = loginSession.getName(CUSTOMER_OBJECT, getCustomerId());
        }
        else
        {
            retval = super.getFieldDisplayable(field);
        }

        return retval;
    }

    protected void copyFrom(ManagedObjectBean mo)
    {
        super.copyFrom(mo);

        // Any other bean type only gets the superclass copy, so permissions and customer id stay
        // as they were.
        if (mo instanceof RoleBean)
        {
            RoleBean role = (RoleBean)mo;
            // Cloning the array keeps later permission changes on the copy from reaching the
            // source role; the customer id String can be shared because strings are immutable.
            permissions_ = role.permissions_.clone();
            customerId = role.customerId;
        }
    }

    /**
     * Filled by the static block below with 35 entries: 2, 4, CUSTOMER_FIELD, then 11 through 42
     * in order.
     */
    private static int[] AVAILABLE_FIELDS;

    static
    {
        // Name, notes and customer fields, followed by every permission field.
        AVAILABLE_FIELDS = new int[NUM_PERMISSION_FIELDS + 3];
        AVAILABLE_FIELDS[0] = 2;
        AVAILABLE_FIELDS[1] = 4;
        AVAILABLE_FIELDS[2] = CUSTOMER_FIELD;
        // Entry i + 3 holds field i + 11, so entry 3 is 11 and entry 34 is 42.
        for (int i = 0; i < NUM_PERMISSION_FIELDS; i++)
        {
            AVAILABLE_FIELDS[i + 3] = i + FIRST_PERMISSION_FIELD;
        }
    }
}
