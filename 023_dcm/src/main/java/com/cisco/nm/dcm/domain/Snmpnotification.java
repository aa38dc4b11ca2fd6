/*
 * Holds one notification setting of an Snmpsettings record: an enabled flag, a type and an option.
 * getOption and setOption join the type and option into one space-separated text and split that
 * text back into the two fields.
 */
package com.cisco.nm.dcm.domain;

public class Snmpnotification implements java.io.Serializable {

	// Fields

	private Long Id;
	private Boolean Isenabled;
	private String Notifytype;
	private String Notifyoption;
	private Snmpsettings Snmpid;

	// Constructors

	/** default constructor */
	public Snmpnotification() {
	}

	/** minimal constructor */
	public Snmpnotification(Long Id) {
		this.Id = Id;
	}

	// Property accessors

	public String getOption() {
		String type = getNotifytype();
		String opt = getNotifyoption();

		if (opt == null || opt.length() == 0) {
			return type;
		}

		return type + " " + opt;
	}

	public void setOption(String option) {
		if (option == null || option.length() == 0) {
			setNotifyoption(null);
			setNotifytype(null);
			return;
		}

		// Splits at the first space only, so "a b c" gives type "a" and option "b c"; input "a "
		// leaves option "" after trimming, which getOption then leaves out.
		int p = option.indexOf(' ');
		// With no space the whole input is the type and the option is cleared.
		if (p == -1) {
			setNotifytype(option);
			setNotifyoption(null);
		} else {
			setNotifytype(option.substring(0, p).trim());	
			setNotifyoption(option.substring(p + 1).trim());
		}
	}

	public Long getId() {
		return this.Id;
	}

	public void setId(String Id) {
		setId(PojoUtil.strToLong(Id));
	}

  public void setId(Long Id) {
		this.Id = Id;
	}

	public Boolean isIsenabled() {
		return this.Isenabled;
	}

	public void setIsenabled(String Isenabled) {
		setIsenabled(PojoUtil.strToBoolean(Isenabled));
	}

  public void setIsenabled(Boolean Isenabled) {
		this.Isenabled = Isenabled;
	}

	public String getNotifytype() {
		return this.Notifytype;
	}

	public void setNotifytype(String Notifytype) {
		this.Notifytype = Notifytype;
	}

	public String getNotifyoption() {
		return this.Notifyoption;
	}

	public void setNotifyoption(String Notifyoption) {
		this.Notifyoption = Notifyoption;
	}

	public Snmpsettings getSnmpid() {
		return this.Snmpid;
	}

	public void setSnmpid(Snmpsettings Snmpid) {
		this.Snmpid = Snmpid;
	}
}
