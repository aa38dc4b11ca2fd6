/*
 * Holds one reported resource value for an owner: its name, unit, current value, peak, minimum and
 * maximum. It has no setters, and it keeps the login session only to look up the localized label
 * for its name.
 */
package com.cisco.nm.dcm.app.appbase.beans;

/**
 * Bean for resource items (report values)
 */
public class ResourceItemBean {

	private String			ownerId;
	private int				ownerType;
	private String			name;
	private String			unit;
	private double			value;
	private double			peakValue;
	private double			minValue;
	private double			maxValue;
	private LoginSessionBean session;

	public ResourceItemBean(LoginSessionBean ls, int owner_type, String owner_id, String name, String unit, double value, double peak, double min, double max) {
		super();

		this.session = ls;
		this.ownerId = owner_id;
		this.ownerType = owner_type;
		this.name = name;
		this.unit = unit;
		this.value = value;
		this.peakValue = peak;
		this.minValue = min;
		this.maxValue = max;
	}

	public String getName() {
		return this.name;
	}
	
	public String getNameDisplayable() {
		// Builds the message key from the raw name; for example, a name of cpu looks up
		// resource_cpu_label.
		return this.session.formatMessage("resource_"+this.name+"_label"); //$NON-NLS-1$   //$NON-NLS-2$
	}

	public String getUnit() {
		return this.unit;
	}

	public double getValue() {
		return this.value;
	}

	public double getMaxValue() {
		// A maximum of exactly 0 falls back to the minimum; for example, min 5 and max 0 give 5.
		return (this.maxValue == 0) ? this.minValue : this.maxValue;
	}

	public double getMinValue() {
		return this.minValue;
	}

	public String getOwnerId() {
		return this.ownerId;
	}

	public int getOwnerType() {
		return this.ownerType;
	}

	public double getPeakValue() {
		return this.peakValue;
	}

}
