/*
 * Holds a threshold group as a managed object: an overall severity, named threshold usages with
 * assert and clear values, device id lists per device type, e-mail addresses and trap
 * destinations. clear(), run from the constructor, gives every collection a fresh empty value, so
 * the getters start out non-null. doCommand("set") rebuilds these fields from servlet request
 * parameters and then passes the request to the superclass, while other commands go straight to
 * the superclass. getFieldValue, getFieldDisplayable and getFieldDisplayableHtml answer this
 * class's field numbers and defer every other field to ManagedObjectBean. getDeviceTypeList and
 * getObjectType turn a DEVICETYPE constant into the object type used to list those devices.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

public class ThresholdGroupBean extends ManagedObjectBean
{

    // threshold severity
    public static final int SEVERITY_INFO = 0;
    public static final int SEVERITY_MINOR = 1;
    public static final int SEVERITY_MAJOR = 2;
    public static final int SEVERITY_CRITICAL = 3;

    // device types
    public static final int DEVICETYPE_SCIMITAR = 0;
    public static final int DEVICETYPE_SCIMITAR_VC = 1;
    public static final int DEVICETYPE_ACE = 2;
    public static final int DEVICETYPE_ACE_VC = 3;
    public static final int DEVICETYPE_CSS = 4;
    public static final int DEVICETYPE_CSM = 5;
    public static final int DEVICETYPE_ANM = 6;

    /**
     * Field numbers answered by this class in getFieldValue and the display methods; any other
     * number falls through to ManagedObjectBean.
     */
    public static final int SEVERITY_FIELD = 10;
    public static final int DEVICE_TYPE_FIELD = 11;
    public static final int EMAIL_FIELD = 12;
    public static final int TRAPS_FIELD = 13;

    /**
     * Fields this bean reports as available; EMAIL_FIELD and TRAPS_FIELD are not in the list even
     * though getFieldValue answers them.
     */
    private static final int[] AVAILABLE_FIELDS = { 2, 4, SEVERITY_FIELD, DEVICE_TYPE_FIELD };

    /**
     * One threshold as used in this group, built per request index in doCommand and stored in
     * thresholdMap under its threshold name; the assert and clear values are plain longs with no
     * range check here.
     */
    public static class ThresholdUsage
    {
        private String threshold;
        private long assertValue;
        private long clearValue;
        private boolean notifyOnClear;
        private int severity;

        public String getThreshold()
        {
            return threshold;
        }

        public void setThreshold(String threshold)
        {
            this.threshold = threshold;
        }

        public long getAssertValue()
        {
            return assertValue;
        }

        public void setAssertValue(long assertValue)
        {
            this.assertValue = assertValue;
        }

        public long getClearValue()
        {
            return clearValue;
        }

        public void setClearValue(long clearValue)
        {
            this.clearValue = clearValue;
        }

        public boolean isNotifyOnClear()
        {
            return notifyOnClear;
        }

        public void setNotifyOnClear(boolean notifyOnClear)
        {
            this.notifyOnClear = notifyOnClear;
        }

        public int getSeverity()
        {
            return severity;
        }

        public void setSeverity(int severity)
        {
            this.severity = severity;
        }
    }

    /**
     * A trap destination held as an address and a port; toString gives back the address:port form
     * that the String constructor reads.
     */
    public static class ThresholdTrap
    {
        private String address;
        private int port;

        public ThresholdTrap()
        {
            // do nothing
        }

        /**
         * Splits on every colon and uses only the first two pieces: "host:162" gives address host
         * and port 162, "host" alone gives port 0, and "a:b:c" drops c. Util.parseInt reads the
         * port text.
         */
        public ThresholdTrap(String item)
        {
            String[] pair = item.split(":");
            address = pair[0];
            port = pair.length > 1 ? Util.parseInt(pair[1]) : 0;
        }

        public String getAddress()
        {
            return address;
        }

        public void setAddress(String address)
        {
            this.address = address;
        }

        public int getPort()
        {
            return port;
        }

        public void setPort(int port)
        {
            this.port = port;
        }

        @Override
        public String toString()
        {
            return address + ":" + port;
        }
    }

    /**
     * Plain data holder with no behaviour of its own; rising is a Boolean object, so unlike the
     * primitive fields it can also be null.
     */
    public static class ThresholdDefinition
    {
        String name;
        String statName;
        String displayName;
        String category;
        long highwatermark;
        long lowwatermark;
        int risingEvent;
        int fallingEvent;
        Boolean rising;
        boolean percent;
        int deviceType;
        Map<Long, String> statusMap;

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public String getStatName()
        {
            return statName;
        }

        public void setStatName(String statName)
        {
            this.statName = statName;
        }

        public String getDisplayName()
        {
            return displayName;
        }

        public void setDisplayName(String displayName)
        {
            this.displayName = displayName;
        }

        public String getCategory()
        {
            return category;
        }

        public void setCategory(String category)
        {
            this.category = category;
        }

        public long getHighwatermark()
        {
            return highwatermark;
        }

        public void setHighwatermark(long highwatermark)
        {
            this.highwatermark = highwatermark;
        }

        public long getLowwatermark()
        {
            return lowwatermark;
        }

        public void setLowwatermark(long lowwatermark)
        {
            this.lowwatermark = lowwatermark;
        }

        public int getRisingEvent()
        {
            return risingEvent;
        }

        public void setRisingEvent(int risingEvent)
        {
            this.risingEvent = risingEvent;
        }

        public int getFallingEvent()
        {
            return fallingEvent;
        }

        public void setFallingEvent(int fallingEvent)
        {
            this.fallingEvent = fallingEvent;
        }

        public Boolean isRising()
        {
            return rising;
        }

        public void setRising(Boolean rising)
        {
            this.rising = rising;
        }

        public boolean isPercent()
        {
            return percent;
        }

        public void setPercent(boolean percent)
        {
            this.percent = percent;
        }

        public int getDeviceType()
        {
            return deviceType;
        }

        public void setDeviceType(int deviceType)
        {
            this.deviceType = deviceType;
        }

        public Map<Long, String> getStatusMap()
        {
            return statusMap;
        }

        public void setStatusMap(Map<Long, String> statusMap)
        {
            this.statusMap = statusMap;
        }
    }

    private int severity;
    /**
     * Keyed by ThresholdUsage.getThreshold(); doCommand replaces the whole map instead of merging
     * into it.
     */
    private Map<String, ThresholdUsage> thresholdMap;
    /**
     * Device id lists per DEVICETYPE value; an entry can hold null, because doCommand stores
     * getStringList results that use a null default.
     */
    private Map<Integer, List<String>> devices;
    private List<String> emailAddresses;
    private List<ThresholdTrap> trapDestinations;

    public ThresholdGroupBean()
    {
        // clear() runs after super() so the collections exist before any getter or setter touches
        // them.
        super(THRESHOLD_GROUP_OBJECT);
        clear();
    }

    @Override
    public int[] getAvailableFields()
    {
        return AVAILABLE_FIELDS;
    }

    @Override
    public boolean getCanClone()
    {
        return false;
    }

    public int getSeverity()
    {
        return severity;
    }

    public void setSeverity(int severity)
    {
        this.severity = severity;
    }

    public Map<String, ThresholdUsage> getThresholdMap()
    {
        return thresholdMap;
    }

    /**
     * Returns the map's live values view, so it reflects later puts on the same map but not a map
     * swapped in by setThresholdMap.
     */
    public Collection<ThresholdUsage> getThresholds()
    {
        return thresholdMap.values();
    }

    public void setThresholdMap(Map<String, ThresholdUsage> thresholdMap)
    {
        this.thresholdMap = thresholdMap;
    }

    /**
     * Returns a new empty list when the type has no entry or a null entry, so callers can iterate
     * without a null check; adding to that empty list does not store it in the map.
     */
    public List<String> getDevices(int deviceType)
    {
        List<String> retval = devices.get(deviceType);
        return retval == null ? new ArrayList<String>(0) : retval;
    }

    public void setDevices(int deviceType, List<String> devices)
    {
        // Replaces any list already held for that type, including with null.
        this.devices.put(deviceType, devices);
    }

    public Map<Integer, List<String>> getDevices()
    {
        return devices;
    }

    public void setDevices(Map<Integer, List<String>> devices)
    {
        this.devices = devices;
    }

    public List<String> getEmailAddresses()
    {
        return emailAddresses;
    }

    public void setEmailAddresses(List<String> emailAddresses)
    {
        this.emailAddresses = emailAddresses;
    }

    public List<ThresholdTrap> getTrapDestinations()
    {
        return trapDestinations;
    }

    public void setTrapDestinations(List<ThresholdTrap> trapDestinations)
    {
        this.trapDestinations = trapDestinations;
    }

    /**
     * Builds a list bound to this bean's session, choosing the object type and, for ACE and the
     * two VC types, a setFilter(6, …) value list; the object types must stay in step with
     * getObjectType. Any other device type throws IllegalArgumentException.
     */
    public ManagedPersistentList getDeviceTypeList(int device_type)
    {
        ManagedPersistentList retval = new ManagedPersistentList();
        retval.setSession(getSession());
        switch (device_type)
        {
        case DEVICETYPE_ACE:
            retval.setObjectType(41);
            retval.setFilter(6, Util.formatList(new int[] { 46, 60 }));
            break;
        case DEVICETYPE_ACE_VC:
            retval.setObjectType(9);
            retval.setFilter(6, Util.formatList(new int[] { 72, 66, 71, 65 }));
            break;
        case DEVICETYPE_SCIMITAR:
            retval.setObjectType(61);
            break;
        case DEVICETYPE_SCIMITAR_VC:
            retval.setObjectType(9);
            retval.setFilter(6, Util.formatList(new int[] { 70, 64 }));
            break;
        case DEVICETYPE_CSM:
            retval.setObjectType(59);
            break;
        case DEVICETYPE_ANM:
            retval.setObjectType(2);
            break;
        case DEVICETYPE_CSS:
            retval.setObjectType(63);
            break;
        default:
            throw new IllegalArgumentException("bad device type: " + device_type);
        }
        return retval;
    }

    /**
     * Same object type choice as getDeviceTypeList but without filters, so ACE_VC and SCIMITAR_VC
     * give the same result here and only the list filter tells them apart.
     */
    static public int getObjectType(int device_type)
    {
        int retval;
        switch (device_type)
        {
        case DEVICETYPE_ACE:
            retval = 41;
            break;
        case DEVICETYPE_ACE_VC:
        case DEVICETYPE_SCIMITAR_VC:
            retval = 9;
            break;
        case DEVICETYPE_SCIMITAR:
            retval = 61;
            break;
        case DEVICETYPE_CSM:
            retval = 59;
            break;
        case DEVICETYPE_ANM:
            retval = 2;
            break;
        case DEVICETYPE_CSS:
            retval = 63;
            break;
        default:
            throw new IllegalArgumentException("bad device type: " + device_type);
        }
        return retval;
    }

    @Override
    public Object getFieldValue(int field)
    {
        Object retval;
        // Math.abs lets a negative field number pick the same case as the positive one, while the
        // default branch passes the signed value on to the superclass unchanged.
        switch (Math.abs(field))
        {
        case SEVERITY_FIELD:
            retval = getSeverity();
            break;
        case DEVICE_TYPE_FIELD:
            // Lists only device types whose list is non-null and non-empty, in HashMap iteration
            // order; for example {0:[a], 2:[], 3:null} gives [0].
            List<Integer> vals = new ArrayList<Integer>();

            for (Map.Entry<Integer, List<String>> me : devices.entrySet())
            {
                if (me.getValue() != null && me.getValue().size() > 0)
                {
                    vals.add(me.getKey());
                }
            }
            retval = vals;
            break;

        case EMAIL_FIELD:
            retval = getEmailAddresses();
            break;
        case TRAPS_FIELD:
            retval = getTrapDestinations();
            break;

        default:
            retval = super.getFieldValue(field);
        }
        return retval;
    }

    @Override
    public String getFieldDisplayable(int field)
    {
        int afield = Math.abs(field);
        String retval;
        switch (afield)
        {
        case SEVERITY_FIELD:
            // The label comes from the threshold.severity enum resource, keyed by the int
            // severity.
            retval = getEnumLabel("threshold.severity", getSeverity());
            break;
        case DEVICE_TYPE_FIELD:
            // Reuses getFieldValue so the same non-empty rule decides which types appear; each is
            // labelled from threshold.devicetype and the labels are joined by Util.formatList.
            List<Integer> types = (List) getFieldValue(field);
            List<String> typenames = new ArrayList<String>(types.size());
            for (Integer dtype : types)
            {
                typenames.add(getEnumLabel("threshold.devicetype", dtype.intValue()));
            }
            retval = Util.formatList(typenames);
            break;
        default:
            retval = super.getFieldDisplayable(field);
        }
        return retval;
    }

    @Override
    public String getFieldDisplayableHtml(int field)
    {
        // Starts null so any field other than severity, and a null icon result, fall back to the
        // superclass HTML.
        String retval = null;
        switch (Math.abs(field))
        {
        case SEVERITY_FIELD:
            Object ival = getFieldValue(field);
            if (ival != null)
            {
                // Util.parseInt turns the boxed severity back into an int for the icon lookup,
                // with the field label passed along.
                retval = loginSession.getResourceIconHtml(Util.parseInt(ival), "threshold.severity", getFieldLabel(field), true);
            }
            break;
        }

        if (retval == null)
        {
            retval = super.getFieldDisplayableHtml(field);
        }

        return retval;
    }

    @Override
    public synchronized void clear()
    {
        // Resets inherited state first, then severity to SEVERITY_INFO and each collection to a
        // new empty instance; callers still holding the old collections keep the old contents.
        super.clear();
        severity = SEVERITY_INFO;
        thresholdMap = new HashMap<String, ThresholdUsage>();
        devices = new HashMap<Integer, List<String>>();
        emailAddresses = new ArrayList<String>();
        trapDestinations = new ArrayList<ThresholdTrap>();
    }

    @Override
    protected void copyFrom(ManagedObjectBean mo)
    {
        super.copyFrom(mo);
        if (mo instanceof ThresholdGroupBean)
        {
            ThresholdGroupBean dup = (ThresholdGroupBean) mo;
            // The collections are then taken by reference, not copied, so this bean and the source
            // share the same maps and lists and a change through either shows in both.
            clearCache();
            severity = dup.severity;
            thresholdMap = dup.thresholdMap;
            devices = dup.devices;
            emailAddresses = dup.emailAddresses;
            trapDestinations = dup.trapDestinations;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public ManagedObjectBean doCommand(String command, ServletRequest request) throws Exception
    {
        ManagedObjectBean retval = this;
        String new_id = null;
        int new_type = 0;
        if ("set".equals(command))
        {
            // Each read falls back to the current value, so a missing severity or emails parameter
            // leaves that field as it was.
            setSeverity(getInt(request, "severity", severity));
            setEmailAddresses(getStringList(request, "emails", true, emailAddresses));

            // Runs for types 0 through DEVICETYPE_CSM (5), so DEVICETYPE_ANM (6) is never read
            // from the request and keeps its current list.
            for (int i = 0; i <= DEVICETYPE_CSM; i++)
            {
                setDevices(i, getStringList(request, "devices_" + i, true, null));
            }

            // Trap destinations are replaced only when a traps list comes back; each item is
            // parsed into address and port by the ThresholdTrap constructor.
            List<String> traps = getStringList(request, "traps", true, null);

            if (traps != null)
            {
                List<ThresholdTrap> tlst = new ArrayList<ThresholdTrap>(traps.size());

                for (String trap : traps)
                {
                    tlst.add(new ThresholdTrap(trap));
                }
                setTrapDestinations(tlst);
            }

            // each threshold is described by its own request parameters, so there
            // cannot be more thresholds than parameters in the request
            int numthreshold = Math.min(getInt(request, "numThresholds", -1), request.getParameterMap().size());
            // At -1, the default when no numThresholds value is read, this block is skipped and
            // the current map stays; 0 installs an empty map. For example numThresholds=3 reads
            // threshold_name0 to threshold_name2 with the matching onvalue, offvalue,
            // notifyonclear and severity parameters, with missing numbers defaulting to 0 and
            // notifyonclear to false.
            if (numthreshold >= 0)
            {
                Map<String, ThresholdUsage> tmap = new HashMap<String, ThresholdUsage>(numthreshold);
                for (int idx = 0; idx < numthreshold; idx++)
                {
                    ThresholdUsage tusage = new ThresholdUsage();
                    tusage.setThreshold(getString(request, "threshold_name" + idx, null));
                    tusage.setAssertValue(getLong(request, "threshold_onvalue" + idx, 0));
                    tusage.setClearValue(getLong(request, "threshold_offvalue" + idx, 0));
                    tusage.setNotifyOnClear(getBoolean(request, "threshold_notifyonclear" + idx, false));
                    tusage.setSeverity(getInt(request, "threshold_severity" + idx, 0));
                    // Keyed by name, so two indexes with the same name leave only the later one,
                    // and a missing name is stored under the null key.
                    tmap.put(tusage.getThreshold(), tusage);
                }
                setThresholdMap(tmap);
            }

            // Passes the same set request on to the superclass after this class's fields are
            // updated; its return value is ignored, so this bean is returned.
            super.doCommand(command, request);
        }
        else
        {
            retval = super.doCommand(command, request);
        }
        if (new_type != 0)
        {
            retval = loginSession.getManagedObject(new_type, new_id);
        }
        return retval;
    }
}
