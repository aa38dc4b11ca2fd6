package com.cisco.nm.dcm.app.appbase.beans;

import java.util.Date;

import javax.servlet.ServletRequest;

/**
 * Used to describe lifeline zips.
 * 
 * 
 */
public class LifelineBean extends ManagedObjectBean {

    public static final int GENERATED_AT_FIELD = 10;

    public static final int GENERATED_BY_FIELD = 11;

    public static final int FILENAME_FIELD = 12;

    public static final int SIZE_FIELD = 13;

    public static final int TYPE_LABEL_FIELD = 14;

    /**
     * Inherited fields 2, 3 and 4, then this class's ids 10 through 14.
     */
    private static final int[] AVAILABLE_FIELDS = {2, 3, 4, GENERATED_AT_FIELD, GENERATED_BY_FIELD,
            FILENAME_FIELD, SIZE_FIELD, TYPE_LABEL_FIELD};

    // the generation time
    Date generatedAt;

    // the entity that generated the lifeline
    String generatedBy;

    // the zip file name
    String filename;

    // the size of the zip
    int size;

    // the type of the lifeline
    String typeString;

    // the object identifier
    String objectId;


    /**
     * Constructor
     * 
     * @param generated
     *            the generation time
     * @param generatedBy
     *            the entity that generated the lifeline
     * @param description
     *            the lifeline description
     * @param size
     *            the size of the zip
     * @param typeString
     *            the type of the lifeline
     */
    public LifelineBean(String id, String name, Date generated,
            String generatedBy, String description, String filename,
            int size, String typeString) {
        // The description is stored as the bean's notes. Setting isNew to false makes
        // getCanConfigure() return false for beans built this way.
        super(LIFELINE_OBJECT);
        this.id = id;
        this.name = name;
        this.generatedAt = generated;
        this.generatedBy = generatedBy;
        this.notes = description;
        this.filename = filename;
        this.size = size;
        this.typeString = typeString;
        isNew = false;
    }


    /**
     * Constructor
     */
    public LifelineBean() {
        super(LIFELINE_OBJECT);
    }

    /**
     * @return the type of the lifeline
     */
    public String getTypeString() {
        return typeString;
    }

    /**
     * @param typeString
     *            the type of the lifeline
     */
    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    /**
     * @return the object identifier
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * @return the zip file name
     */
    public String getFilename() {
        return filename;
    }

    /**
     * @return the generation time
     */
    public Date getGeneratedAt() {
        return generatedAt;
    }

    /**
     * @return the entity that generated the lifeline
     */
    public String getGeneratedBy() {
        return generatedBy;
    }

    /**
     * @return the size of the zip
     */
    public int getSize() {
        return size;
    }

    /** indicate if this bean can be cloned */
    public boolean getCanClone() {
        return false;
    }

    /** indicate if this bean can be configured / edited */
    public boolean getCanConfigure() {
        // Only a bean that is still new can be edited.
        return getIsNew();
    }
    
    /*
     * return the value of the given field
     */
    @Override
    public Object getFieldValue(int field) {
        Object retval;
        switch (Math.abs(field)) {
        case GENERATED_AT_FIELD:
            retval = generatedAt;
            break;
        case GENERATED_BY_FIELD:
            retval = generatedBy;
            break;
        case FILENAME_FIELD:
            retval = filename;
            break;
        case SIZE_FIELD:
            // The int size is autoboxed, which getFieldDisplayable relies on when formatting it as
            // a number.
            retval = size;
            break;
        case TYPE_LABEL_FIELD:
            retval = typeString;
            break;
        default:
            retval = super.getFieldValue(field);
            break;
        }
        return retval;
    }
    
    /*
     * return value as string
     */
    @Override
    public String getFieldDisplayable(int field) {
        String retval;
        int afield = Math.abs(field);
        switch (afield) {
        case GENERATED_AT_FIELD:
            // The date is formatted by the session, so the output follows the session's
            // formatting.
            retval = loginSession.formatDate(generatedAt);
            break;
        case SIZE_FIELD:
            retval = loginSession.formatNumber(getFieldValue(afield));
            break;
        default:
            retval = super.getFieldDisplayable(field);
            break;
        }
        return retval;
    }

    
    /** clear out the values so this bean can be re-used */
    @Override
    public synchronized void clear() {
        super.clear();
        generatedAt = null;
        generatedBy = null;
        filename = null;
        size = 0;
        // typeString resets to an empty string rather than null. objectId is left as it is, and
        // copyFrom does not copy it either.
        typeString = "";
    }

    /** makes a deep copy of the given bean into this empty one */
    protected void copyFrom(ManagedObjectBean mo) {
        super.copyFrom(mo);
        if (mo instanceof LifelineBean) {
            LifelineBean dup = (LifelineBean) mo;
            clearCache();
            generatedAt = dup.generatedAt;
            generatedBy = dup.generatedBy;
            filename = dup.filename;
            size = dup.size;
            typeString = dup.typeString;
        }
    }

    /** do a command on this bean */
    public ManagedObjectBean doCommand(String command, ServletRequest request) throws Exception {
        ManagedObjectBean retval = this;
        String new_id = null;
        int new_type = 0;

        if ("set".equals(command)) {
            // Both values fall back to their current contents when the request omits them.
            typeString = getString(request, "typeString", typeString);
            objectId = getString(request, "objectId", objectId);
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
