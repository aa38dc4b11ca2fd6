/*
 * Represents one row of a resource usage table: the resource name and its current, peak, minimum,
 * maximum and denied allocation figures, all kept as strings. parseData builds these rows from a
 * block of text. It searches the text for each known name in rss and uses getItem to split the
 * text after that name, first at spaces and then up to a carriage return. The rows come back in
 * rss order, and fields 10 to 15 expose the same values to the base class's field lookup.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.ArrayList;

public class ResourceUsageBean extends ManagedObjectBean {

    static final long serialVersionUID = 20061129123451L;

    public static final int RU_RESOURCE_FIELD = 10;
    public static final int RU_CURRENT_FIELD = 11;

    public static final int RU_PEAK_FIELD = 12;
    public static final int RU_MIN_ALLOC_FIELD = 13;
    public static final int RU_MAX_ALLOC_FIELD = 14;
    public static final int RU_DENIED_ALLOC_FIELD = 15;

    public static final int LAST_RU_FIELD = 16;

    /**
     * Six slots that the static block fills with ids 10 to 15; LAST_RU_FIELD (16) is not among
     * them.
     */
    private static final int[] AVAILABLE_FIELDS = new int[15-10+1];

    private String			ruResource; 
    private String			ruCurrent; 
    private String			ruPeak; 
    private String			ruMinAlloc; 
    private String			ruMaxAlloc;
    private String			ruDeniedAlloc;

    static {// Init AVAILABLE_FIELDS
        for (int i = RU_RESOURCE_FIELD; i <= RU_DENIED_ALLOC_FIELD; i++)
            AVAILABLE_FIELDS[i-RU_RESOURCE_FIELD] = i;
    }

	public ResourceUsageBean() {
		super(RESOURCE_USAGE_OBJECT);
		clear();
	}

	@Override
    public int[] getAvailableFields() {
		// Returns the shared static array itself, so every instance hands out the same array
		// object.
		return AVAILABLE_FIELDS;
    }

	public String getResource() { return ruResource; }
	public void setResource(String _ruResource) {
	    ruResource = nonNull(_ruResource); 
	}

	public String getCurrent() { return ruCurrent; }
	public void setCurrent(String _ruCurrent) {
        ruCurrent = nonNull(_ruCurrent);
    }

	public String getPeak() { return ruPeak; }
	public void setPeak(String _ruPeak) {
        ruPeak = nonNull(_ruPeak);
    }

	public String getMinAllocation() { return ruMinAlloc; }
	public void setMinAllocation(String _ruMinAlloc) {
        ruMinAlloc = nonNull(_ruMinAlloc);
    }

	public String getMaxAllocation() { return ruMaxAlloc; }
	public void setMaxAllocation(String _ruMaxAlloc) {
	    ruMaxAlloc = nonNull(_ruMaxAlloc);
    }

	public String getDeniedAllocation() { return ruDeniedAlloc; }
	public void setDeniedAllocation(String _ruDeniedAlloc) {
	    ruDeniedAlloc = nonNull(_ruDeniedAlloc);
    }
	
	private String nonNull(String str){
	    if (str == null){
	        return null;
	    }
	    return str;
	}
	
	@Override
    public boolean getCanClone() {
		// Disable cloning
		return false;
    }

	/**
	 * Get the value of the specified field
	 * 
	 */
	@Override
    public Object getFieldValue(int field) {
	    Object retval;

        // A negative id such as -11 selects the same value as 11; the default branch passes the
        // signed id on unchanged.
        switch (java.lang.Math.abs(field)) {
            case RU_RESOURCE_FIELD:
                retval = getResource();
                break;
            case RU_CURRENT_FIELD:
                retval = getCurrent();
                break;
            case RU_PEAK_FIELD:
                retval = getPeak();
                break;
            case RU_MIN_ALLOC_FIELD:
                retval = getMinAllocation();
                break;
            case RU_MAX_ALLOC_FIELD:
                retval = getMaxAllocation();
                break;
            case RU_DENIED_ALLOC_FIELD:
                retval = getDeniedAllocation();
                break;
            default:
                retval = super.getFieldValue(field);
                break;
        }

	    return retval;
	}

	@Override
    public String getFieldAlignment(int field) {
	    // Only the resource name column is left-aligned; every other field, including base-class
	    // fields, is right-aligned.
	    if(java.lang.Math.abs(field) == RU_RESOURCE_FIELD) {
	        return "left"; 
	    }
	    return "right";  
	}

	@Override
    public synchronized void clear() {
		super.clear();
		//restore defaults
		ruResource = null; 
		ruCurrent = null; 
		ruPeak = null; 
		ruMinAlloc = null; 
		ruMaxAlloc = null;
		ruDeniedAlloc = null;
    }

	@Override
    protected void copyFrom(ManagedObjectBean mo) {
		super.copyFrom(mo);

		if (mo instanceof ResourceUsageBean){
		    ResourceUsageBean dup = (ResourceUsageBean)mo;
		    // The inherited cache is cleared before the source bean's values are taken over.
		    clearCache();

		    this.ruResource = dup.ruResource; 
		    this.ruCurrent = dup.ruCurrent; 
		    this.ruPeak = dup.ruPeak; 
		    this.ruMinAlloc = dup.ruMinAlloc; 
		    this.ruMaxAlloc = dup.ruMaxAlloc;
		    this.ruDeniedAlloc = dup.ruDeniedAlloc;
		}
	}

	/**
	 * Parses text of resource usage lines into one bean per known resource name found, and leaves
	 * every bean's fields as the raw strings taken from the text.
	 */
	public static ResourceUsageBean[] parseData(String str) throws Exception {

        // Too short to hold any resource data
        if (str == null || str.length() < 10){
            // Text shorter than 10 characters gives null, not an empty array, so callers must
            // check for null.
            return null;
        }

        ArrayList<ResourceUsageBean> ruList = new ArrayList<ResourceUsageBean>(); 

        int pos;
        StringObj so = new StringObj();
        for (String rs : rss){
               // Plain substring search, so only the first occurrence of each name is used, and
               // any name missing from the text is skipped.
               pos = str.indexOf(rs);
               if (pos < 0){
                   continue;
               }
                
               ResourceUsageBean ru = new ResourceUsageBean();
               
               ru.setResource(rs);
               
               // Example: for text xlates 5 12 0 100 3, then a carriage return and newline, then
               // bandwidth and more, the calls below read current 5, peak 12, min 0, max 100 and
               // denied 3.
               so.str = str.substring(pos+rs.length()).trim();
               ru.setCurrent(getItem(so, so.SPACE));
               ru.setPeak(getItem(so, so.SPACE));
               ru.setMinAllocation(getItem(so, so.SPACE));
               ru.setMaxAllocation(getItem(so, so.SPACE));
               // The last figure ends at a carriage return; trim has already removed a carriage
               // return at the very end of the text.
               ru.setDeniedAllocation(getItem(so, so.NL)); 

               ruList.add(ru);
        }    
        // Text that is long enough but contains none of the names gives an empty array.
        return ruList.toArray(new ResourceUsageBean[ruList.size()]);

	}
	
    /* resource names looked up in the usage data */ 
	private static final String rss[] = new String[] { 
	    "conc-connections", 
	    "mgmt-connections", 
	    "proxy-connections", 
	    "acc-connections", 
	    "xlates", 
	    "bandwidth", 
	    "throughput", 
	    "connection rate", 
	    "http-comp rate", 
	    "ssl-connections rate", 
	    "mgmt-traffic rate", 
	    "mac-miss rate", 
	    "inspect-conn rate", 
	    "acl-memory", 
	    "regexp", 
	    "syslog buffer", 
	    "syslog rate", 
	}; 

    /**
     * Mutable cursor over the text still to parse; getItem consumes str from the front.
     */
    static class StringObj {
        String SPACE = " ";
        String NL = "\r";
        String str = null;
    }

    private static String getItem(StringObj so, String separator) {
        String value;
        // The search starts at index 1, so the value is at least one character long. If no
        // separator is found, the whole remainder is returned and str is left unchanged, so later
        // calls return the same text again.
        int pos = so.str.indexOf(separator, 1);
        if (pos > 0){
            value = so.str.substring(0, pos);
            so.str = so.str.substring(pos+1).trim();
        } else {
            value = so.str;
        }

        return value;
    }	

}
