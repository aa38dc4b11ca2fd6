package com.cisco.nm.dcm.app.appbase.beans;

import javax.servlet.ServletRequest;

/**
 * Bean for the representation of ciscoLicense MIB items
 * 
 */
public class LicenseBean extends ManagedObjectBean {

    /**
     * Every other field id in this class is an offset from this value, so changing it moves all of
     * them together. With 10, FILENAME_FIELD is 11 and HA_FIELD is 18.
     */
    public static final int OWNER_FIELD = 10;

    /*
     * fields not directly mapping to MIB items
     */
    // url from which to download the license
    String srcURL = null;

    // license filename on device system
    public static final int FILENAME_FIELD = OWNER_FIELD + 1;

    // vendor name
    public static final int VENDOR_FIELD = OWNER_FIELD + 2;

    // license expiry date label
    public static final int EXPIRY_FIELD = OWNER_FIELD + 3;

    // license type
    public static final int LICENSE_TYPE_FIELD = OWNER_FIELD + 4;

    // maximum count
    public static final int MAXIMUM_COUNT_FIELD = OWNER_FIELD + 5;

    // an integer representing remaining count / as-is value in Mib
    public static final int REMAINING_COUNT_FIELD = OWNER_FIELD + 6;

    // indicate whether the given license is in compliance (ok or not)
    public static final int COMPLIANCE_FIELD = OWNER_FIELD + 7;

    // HA value for the given package or feature
    public static final int HA_FIELD = OWNER_FIELD + 8;

    // license state
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_OK = 1;
    public static final int STATE_USED_UP = 2;
    public static final int STATE_BEYOND_USED_UP = 3;

    /**
     * Inherited field 2 followed by this class's own field ids, 10 through 18, in ascending order.
     */
    private static final int[] AVAILABLE_FIELDS = {2, OWNER_FIELD, FILENAME_FIELD, VENDOR_FIELD, EXPIRY_FIELD,
            LICENSE_TYPE_FIELD, MAXIMUM_COUNT_FIELD, REMAINING_COUNT_FIELD, COMPLIANCE_FIELD, HA_FIELD};

    // owner type
    int ownerType = 0;

    // owner ID
    String ownerID = "";

    // local ID
    String localID = "";

    // destination directory
    String dstDirectory = null;

    // license filename
    String filename = null;

    // vendor name
    String vendor = null;

    // license expiry date
    String expiryDate = null;

    // license type
    String licenseType = null;

    // the HA value for the given license
    String haValue = null;

    // counts of licenses in Remaining, Total, Out of/Used categories
    // max count
    int maximumCount = 0;

    // remaining/In count
    Integer remainingCount = null; // remaining count

    // total count
    Integer totalCount = null;

    // used count
    Integer usedCount = null;

    /** default constructor */
    public LicenseBean() {
        super(LICENSE_OBJECT);
    }

    /** convenience constructor */
    public LicenseBean(int owner_type, String owner_id, String connection_id) {
        // The connection id becomes the bean id. localID keeps its empty default.
        super(LICENSE_OBJECT);
        this.ownerID = owner_id;
        this.ownerType = owner_type;
        this.id = connection_id;
    }

    /** Getter for property dstDirectory.
     * @return Value of property dstDirectory.
     */
    public String getDstDirectory() {
        return dstDirectory;
    }
    
    /** Setter for property dstDirectory.
     * @param dstDirectory New value of property dstDirectory.
     */
    public void setDstDirectory(String dstDirectory) {
        this.dstDirectory = dstDirectory;
    }
    
    /**
     * @return the expiryDate
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    
    /**
     * @param expiryDate the expiryDate to set
     */
    
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    
    /**
     * @return the filename
     */
    public String getFilename() {
        return filename;
    }

    
    /**
     * @param filename the filename to set
     */
    
    public void setFilename(String filename) {
        this.filename = filename;
    }

    
    /**
     * @return the licenseType
     */
    public String getLicenseType() {
        return licenseType;
    }

    
    /**
     * @param licenseType the licenseType to set
     */
    
    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    
    /**
     * @return the haValue
     */
    public String getHaValue() {
        return haValue;
    }

    
    /**
     * @param haValue the haValue to set
     */
    
    public void setHaValue(String haValue) {
        this.haValue = haValue;
    }

    
    /**
     * @return the maximumCount
     */
    public int getMaximumCount() {
        return maximumCount;
    }

    
    /**
     * @param maximumCount the maximumCount to set
     */
    
    public void setMaximumCount(int maximumCount) {
        this.maximumCount = maximumCount;
    }

    
    /**
     * @return the remainingCount
     */
    public Integer getRemainingCount() {
        return remainingCount;
    }

    
    /**
     * @param remainingCount the remainingCount to set
     */
    
    public void setRemainingCount(Integer remainingCount) {
        this.remainingCount = remainingCount;
        // State follows the remaining count. null gives STATE_UNKNOWN, 0 gives STATE_USED_UP, a
        // negative count such as -3 gives STATE_BEYOND_USED_UP, and any positive count gives
        // STATE_OK. Only this setter recomputes state. clear() and copyFrom() assign
        // remainingCount directly, so they must handle state themselves.
        this.state = remainingCount == null ? STATE_UNKNOWN : remainingCount
                .intValue() == 0 ? STATE_USED_UP : remainingCount.intValue() < 0
                ? STATE_BEYOND_USED_UP : STATE_OK;
    }

    
    /**
     * @return the totalCount
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    
    /**
     * @param totalCount the totalCount to set
     */
    
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    
    /**
     * @return the usedCount
     */
    public Integer getUsedCount() {
        return usedCount;
    }

    
    /**
     * @param usedCount the usedCount to set
     */
    
    public void setUsedCount(Integer usedCount) {
        this.usedCount = usedCount;
    }

    /** Getter for property ownerID.
     * @return Value of property ownerID.
     */
    public String getOwnerID() {
        return ownerID;
    }

    /** Setter for property ownerID.
     * @param ownerID New value of property ownerID.
     */
    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }

    /** Getter for property ownerType.
     * @return Value of property ownerType.
     */
    public int getOwnerType() {
        return ownerType;
    }

    /** Setter for property ownerType.
     * @param ownerType New value of property ownerType.
     */
    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    /** Getter for property srcURL.
     * @return Value of property srcURL.
     */
    public String getSrcURL() {
        return srcURL;
    }
    
    /** Setter for property srcURL.
     * @param srcURL New value of property srcURL.
     */
    public void setSrcURL(String srcURL) {
        this.srcURL = srcURL;
    }

    /**
     * @return the vendor
     */
    public String getVendor() {
        return vendor;
    }

    /**
     * @param vendor the vendor to set
     */
    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    /** Getter for property localID.
     * @return Value of property localID.
     */
    public String getLocalID() {
        return localID;
    }

    /** Setter for property localID.
     * @param localID New value of property localID.
     */
    public void setLocalID(String localID) {
        this.localID = localID;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean#getStateKey()
     */
    public String getStateKey() {
        return "license.status";
    }

    /** indicate if this bean can be cloned */
    public boolean getCanClone() {
        return false;
    }

    /**
     * @return whether the remaining count has a value
     */
    @Override
    public boolean isFieldValue(int field) {
        boolean retval;
        // The sign of the field id is ignored. Only the remaining count gets its own test here, so
        // a null count reports no value. Every other field defers to the superclass.
        switch (Math.abs(field)) {
        case REMAINING_COUNT_FIELD:
            retval = remainingCount != null;
            break;
        default:
            retval = super.isFieldValue(field);
            break;
        }
        return retval;
    }

    /** indicate if this bean can be deleted */
    public boolean getCanDelete() {
        return false;
    }

    @Override
    public Object getFieldValue(int field) {
        Object retval;
        // Negative field ids map to the same values as positive ones.
        switch (Math.abs(field)) {
        case OWNER_FIELD:
            retval = getOwnerID();
            break;
        case FILENAME_FIELD:
            retval = getFilename();
            break;
        case VENDOR_FIELD:
            retval = getVendor();
            break;
        case EXPIRY_FIELD:
            retval = getExpiryDate();
            break;
        case LICENSE_TYPE_FIELD:
            retval = getLicenseType();
            break;
        case MAXIMUM_COUNT_FIELD:
            // The int maximum count is autoboxed to an Integer.
            retval = getMaximumCount();
            break;
        case REMAINING_COUNT_FIELD:
            retval = getRemainingCount();
            break;
        case COMPLIANCE_FIELD:
            // A count of zero still reads as compliant (TRUE), while -1 gives FALSE. An unknown
            // count gives null, not FALSE.
            retval = getRemainingCount() != null ? Boolean.valueOf(getRemainingCount().intValue() >= 0)
                    : null;
            break;
        case HA_FIELD:
            retval = getHaValue();
            break;
        default:
            retval = super.getFieldValue(field);
            break;
        }
        return retval;
    }

    @Override
    public String getFieldDisplayable(int field) {
        String retval;
        int afield = Math.abs(field);
        switch (afield) {
        case OWNER_FIELD:
            // The owner is shown as the session's name for the owner type and owner id. afield is
            // passed so a negative id still reaches OWNER_FIELD.
            retval = loginSession.getName(getOwnerType(), (String) getFieldValue(afield));
            break;
        default:
            retval = super.getFieldDisplayable(field);
            break;
        }
        return retval;
    }

    /** Get the html formatted value of the field. 
     */
    public String getFieldDisplayableHtml(int field) {
        String retval;
        int afield = Math.abs(field);
        switch (afield) {
        case COMPLIANCE_FIELD:
            // Combines field 2's displayable, the remaining-count label and value, and the icon
            // for getState(). That icon is only meaningful if the count was set through
            // setRemainingCount. With no count, the not-applicable message is shown instead.
            retval = (getRemainingCount() != null) ? (getFieldDisplayable(NAME_FIELD)
                + " " + getFieldLabel(LicenseBean.REMAINING_COUNT_FIELD) + " " + getFieldDisplayable(REMAINING_COUNT_FIELD)
                + " " + loginSession.getResourceIconHtml(getState(), getStateKey(), "", false))
                : loginSession.formatMessage("notapplicable_msg");
            break;
        default:
            retval = super.getFieldDisplayableHtml(field);
            break;
        }
        return retval;
    }

    public String getFieldAlignment(int field) {
        String retval;
        // Unlike the methods above, the field id is not made positive here. Only the positive
        // MAXIMUM_COUNT_FIELD is right-aligned, and a negative one falls through to the
        // superclass.
        switch (field) {
        case MAXIMUM_COUNT_FIELD:
            retval = "right";
            break;
        default:
            retval = super.getFieldAlignment(field);
            break;
        }
        return retval;
    }

    @Override
    public boolean getMatchesFilter(int field, Object filter) throws Exception {
        boolean retval = false;
        // For OWNER_FIELD, an Object[] filter with at least three entries matches when entry 2
        // equals the owner id. A match returns true at once. Otherwise the superclass check still
        // runs. equals is called on the owner id, so ownerID must not be null here.
        switch (field) {
        case OWNER_FIELD:
            if (filter instanceof Object[]
                    && ((Object[]) filter).length > 2) {
                retval = getFieldValue(field).equals(((Object[]) filter)[2]);
                if (retval) {
                    return retval;
                }
            }
            break;
        default:
        }
        retval = super.getMatchesFilter(field, filter);
        return retval;
    }

    /** clear out the values so this bean can be re-used */
    @Override
    public synchronized void clear() {
        // The superclass is cleared first. state is reset here to 0, STATE_UNKNOWN, because
        // remainingCount is nulled without going through its setter.
        super.clear();
        ownerType = 0;
        ownerID = "";
        localID = "";
        dstDirectory = null;
        srcURL = null;
        filename = null;
        vendor = null;
        expiryDate = null;
        licenseType = null;
        haValue = null;
        maximumCount = 0;
        remainingCount = null;
        totalCount = null;
        usedCount = null;
        state = 0;
    }

    /** makes a deep copy of the given bean into this empty one */
    protected void copyFrom(ManagedObjectBean mo) {
        super.copyFrom(mo);
        if (mo instanceof LicenseBean) {
            LicenseBean dup = (LicenseBean) mo;
            // Fields are copied only when the source is a LicenseBean. For any other type only the
            // superclass part is copied. The values are immutable Strings, Integers and ints, so
            // sharing the references is enough.
            clearCache();
            ownerType = dup.ownerType;
            ownerID = dup.ownerID;
            localID = dup.localID;
            dstDirectory = dup.dstDirectory;
            srcURL = dup.srcURL;
            filename = dup.filename;
            vendor = dup.vendor;
            expiryDate = dup.expiryDate;
            licenseType = dup.licenseType;
            haValue = dup.haValue;
            maximumCount = dup.maximumCount;
            remainingCount = dup.remainingCount;
            totalCount = dup.totalCount;
            usedCount = dup.usedCount;
        }
    }

    /**
     * import configuration from given local file
     */
    public void importConfigFromFile(String filename) throws Exception {
        // The filename is stored before save(), so it remains set even if save() throws.
        this.filename = filename;
        save();
    }

    /** do a command on this bean */
    public ManagedObjectBean doCommand(String command,
            ServletRequest request) throws Exception {
        ManagedObjectBean retval = this;
        String new_id = null;
        int new_type = 0;

        if ("set".equals(command)) {
            // Each request parameter falls back to the current value, so an omitted parameter
            // leaves that property unchanged. The superclass result is discarded and this bean is
            // returned.
            ownerType = getInt(request, "owner_type", getOwnerType());
            ownerID = getString(request, "owner_id", getOwnerID());

            dstDirectory = getString(request, "dst_directory", getDstDirectory());
            srcURL = getString(request, "src_url", getSrcURL());
            filename = getString(request, "filename", getFilename());
            super.doCommand(command, request);
        } else {
            retval = super.doCommand(command, request);
        }
        if (new_type != 0) {
            retval = loginSession.getManagedObject(new_type, new_id);
        }
        return retval;
    }
}
