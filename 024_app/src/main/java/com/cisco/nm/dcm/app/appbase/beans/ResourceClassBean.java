package com.cisco.nm.dcm.app.appbase.beans;

import java.util.Map;

import javax.servlet.ServletRequest;

/**
 * Bean for resource classes
 */
public class ResourceClassBean extends ManagedObjectBean {

	public static final int	MAX_VC_FIELD				= 10;	// calculated
	public static final int	NUM_VC_FIELD				= 11;	// user provided
	public static final int	OWNER_FIELD					= 12;
	public static final int	OWNER_TYPE_FIELD			= 13;
	public static final int	FIRST_CONFIG_FIELD			= 14;

	public static final String	UNLIMITED_SUFFIX		= "+"; //$NON-NLS-1$

	private int				numVirtualContexts;
	private String[]		pushToVcList = null;
	private String			ownerId;
	private int				ownerType;

	/**
	 * Constructor
	 * 
	 */
	public ResourceClassBean() {
		super(RESOURCE_CLASS_OBJECT);
		clear();
	}

	/**
	 * Constructor
	 * 
	 */
	public ResourceClassBean(String id, String name, String notes,  ConfigItemBean[] configItems, Map configData) {
		super(RESOURCE_CLASS_OBJECT);

		this.id = id;
		this.name = name;
		this.notes = notes;
		this.configItems = configItems;
		this.configData = configData;
		this.isNew = false;
	}

	/**
	 * Each config value is a percentage, optionally ending in the unlimited marker; the result is
	 * the smallest count that fits, e.g. 25 and 30+ give min(4, 3) = 3. Returns -1 when no
	 * positive value exists.
	 */
	public int getMaxVirtualContexts() {
		int val = -1;

		// Calculate this
		for (ConfigItemBean col : getConfigItems()) {
			String valstr = getConfigItem(col.getDataName());
			if (valstr != null && valstr.length() > 0) {
				// Trim unlimited marker if present
				if (valstr.endsWith(UNLIMITED_SUFFIX)) {
					valstr = valstr.substring(0, valstr.length()-UNLIMITED_SUFFIX.length());
				}
				double pct = LoginSessionBean.parseDouble(valstr, 0);

				// Only count non-zero entries
				if (pct > 0) {
					// Truncating cast, so 30 percent gives 3, not 3.33.
					int num = (int)(100/pct);
					val = (val < 0) ? num : Math.min(val, num);
				}
			}
		}

		return val;
	}
	
	public int getNumVirtualContexts() {
		return this.numVirtualContexts;
	}
	
	public void setNumVirtualContexts(int numVirtualContexts) {
		this.numVirtualContexts = numVirtualContexts;
	}
	
	public String[] getPushToVcList() {
		return this.pushToVcList;
	}
	
	public void setPushToVcList(String[] pushToVcList) {
		this.pushToVcList = pushToVcList;
	}

	/**
	 * Get the owner Id
	 * 
	 */
	public String getOwnerId() {
		return this.ownerId;
	}

	/**
	 * Set the owner ID
	 * 
	 */
	public void setOwnerId(String ownerId) {
		// Any change of owner, including the first set from null, drops the cached config items so
		// they are reloaded for the new owner.
		if (this.ownerId == null || !this.ownerId.equals(ownerId)) {
			// Clear config items if switched
			this.configItems = null;
		}

		this.ownerId = ownerId;
	}

	/**
	 * Get the owner type
	 * 
	 */
	public int getOwnerType() {
		return this.ownerType;
	}

	/**
	 * Set the owner type
	 * 
	 */
	public void setOwnerType(int ownerType) {
		if (ownerType != this.ownerType) {
			// Clear config items if switched
			this.configItems = null;
		}

		this.ownerType = ownerType;
	}

    @Override
    public ConfigItemBean[] getConfigItems() {

    	// If not set yet...
    	if (this.configItems == null) {
    		try {
    			// A failed lookup is ignored and configItems stays null, so the next call tries
    			// again.
    			this.configItems = this.loginSession.getVirtualRackControl().getResourceClassConfigItems(getOwnerType(), getOwnerId());
    		} catch (Exception e) {
    		}
    	}
    	return super.getConfigItems();
    }

	@Override
	public int[] getAvailableFields() {
		ConfigItemBean[] citems = getConfigItems();

		// Fixed fields first, then one field per config item
		int[] fields = new int[citems.length+6];
		fields[0] = 2;
		fields[1] = 4;
		fields[2] = MAX_VC_FIELD;
		fields[3] = NUM_VC_FIELD;
		fields[4] = OWNER_FIELD;
		fields[5] = OWNER_TYPE_FIELD;

		for (int i = 0; i < citems.length; i++) {
			fields[i+6] = FIRST_CONFIG_FIELD+i;
		}

		return fields;
	}

	@Override
	public Object getFieldValue(int field) {
		Object retval;

		// Special handling for config items
		if (Math.abs(field) >= FIRST_CONFIG_FIELD) {
			ConfigItemBean[] citems = getConfigItems();
			int base_idx = Math.abs(field)-FIRST_CONFIG_FIELD;
			retval = ((base_idx >= 0 && base_idx < citems.length) ?
					getConfigItem(citems[base_idx].getDataName()) : null);

			// Fall back to the first config item's value
			if (Util.isBlank(retval) && field != FIRST_CONFIG_FIELD) {
				retval = getFieldValue(FIRST_CONFIG_FIELD);
			}
		} else if (field == MAX_VC_FIELD) {
			retval = getMaxVirtualContexts();
		} else if (field == NUM_VC_FIELD) {
			retval = getNumVirtualContexts();
		} else if (field == OWNER_FIELD) {
			retval = getOwnerId();
		} else if (field == OWNER_TYPE_FIELD) {
			retval = getOwnerType();
		} else {
			retval = super.getFieldValue(field);
		}

		return retval;
	}

	@Override
	public String getFieldDisplayable(int field) {
		int f = java.lang.Math.abs(field);
		String retval;

		// Special handling for config items
		if (f >= FIRST_CONFIG_FIELD) {
			// Uses the absolute value here, so negative config fields are also formatted as
			// percentages.
			if (LoginSessionBean.isBlank((String)getFieldValue(f))) {
				retval = null;
			} else {
				double minval = getFieldMinimum(f);
				// The stored value is a percentage number, so 25 becomes 0.25 for formatPercent.
				retval = this.loginSession.formatPercent(minval/100);
				if (isFieldUnlimited(f)) {
					retval += UNLIMITED_SUFFIX;
				}
			}
		} else if (field == OWNER_FIELD) {
			retval = this.loginSession.getNameDisplayable(this.ownerType, (String)getFieldValue(field));
		} else {
			retval = super.getFieldDisplayable(field);
		}

		return retval;
	}

	@Override
	public String getFieldLabel(int field) {
		String retval = null;

		// Special handling for config items
		if (Math.abs(field) >= FIRST_CONFIG_FIELD) {
			ConfigItemBean[] citems = getConfigItems();
			int base_idx = Math.abs(field)-FIRST_CONFIG_FIELD;
			retval = ((base_idx >= 0 && base_idx < citems.length) ?
					citems[base_idx].getDispNameDisplayable() : null);
		}

		if (retval == null) {
			retval = super.getFieldLabel(field);
		}

		return retval;
	}

	public double getFieldMinimum(int field) {
		double retval = 0;
		String str = (String)getFieldValue(field);

		// If a value is set...
		if (str != null) {
			// Trim unlimited marker if present
			if (str.endsWith(UNLIMITED_SUFFIX)) {
				str = str.substring(0, str.length()-UNLIMITED_SUFFIX.length());
			}
			retval = LoginSessionBean.parseDouble(str, 0);
		}

		return retval;
	}

	public double getFieldMaximum(int field) {
		double retval = 0;
		String str = (String)getFieldValue(field);

		// If a value is set...
		if (str != null) {
			// An unlimited value may grow to 100 percent; otherwise the maximum equals the stated
			// value.
			if (!isFieldUnlimited(field)) {
				// Choose minimum for now
				retval = getFieldMinimum(field);
			} else {
				retval = 100;
			}
		}

		return retval;
	}

	public boolean isFieldUnlimited(int field) {
		boolean retval = false;
		String str = (String)getFieldValue(field);

		// If a value is set...
		if (str != null) {
			retval = str.endsWith(UNLIMITED_SUFFIX);
		}

		return retval;
	}

	public boolean isFieldSet(int field) {

		String str = (String)getFieldValue(field);

		// Set if string is non-blank
		boolean retval = !LoginSessionBean.isBlank(str);

		return retval;
	}

	@Override
	public ManagedObjectBean doCommand(String command, ServletRequest request)
	throws Exception {
	    ManagedObjectBean retval = this;

	    if ("set".equals(command)) { //$NON-NLS-1$
	    	// get the owner etc
	    	setOwnerId(getString(request, "ownerId", getOwnerId())); //$NON-NLS-1$
	    	setOwnerType(getInt(request, "ownerType", getOwnerType())); //$NON-NLS-1$

	    	this.pushToVcList = getStrings(request, "pushToVcList", true, this.pushToVcList); //$NON-NLS-1$

	        // Let the base class handle the rest
	        retval = super.doCommand(command, request);
	    } else {
	        // Let the base class handle the rest
	        retval = super.doCommand(command, request);
	    }

	    return retval;
	}
}
