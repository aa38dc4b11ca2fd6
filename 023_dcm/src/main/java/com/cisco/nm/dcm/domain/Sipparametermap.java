/*
 * Holds one named set of SIP parameter settings that belongs to a Virtualcontext: several Boolean
 * flags, two text-valued settings and an Integer timeout. getNaturalKey returns the name, so the
 * name serves as the key. Every Boolean and Integer property has a String overload that converts
 * through PojoUtil and then calls the typed setter, so text input and typed input land in the same
 * field.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Sipparametermap implements PojoIf, Serializable {

  /**
   * Returns the name unchanged; if no name has been set, the key is null.
   */
  public String getNaturalKey() {
    return getName();
  }


	// Fields

	private Long Id;
	private String Name;
	/**
	 * Boolean fields use the wrapper type, so an unset flag reads as null rather than false, and
	 * unboxing it in a boolean expression throws NullPointerException.
	 */
	private Boolean Im;
	/**
	 * Kept as free text, unlike the Boolean log flag that follows it; Strictheadervalidation is
	 * paired with its log flag the same way.
	 */
	private String Maxforwardvalidation;
	private Boolean Maxforwardvalidationlog;
	private Boolean Softwareversionmask;
	private Boolean Softwareversionlog;
	private String Strictheadervalidation;
	private Boolean Strictheadervalidationlog;
	private Boolean Urinonsipmask;
	private Boolean Urinonsiplog;
	private Integer Timeoutsipmedia;
	private Virtualcontext Vcid;

	// Constructors

	/** default constructor */
	public Sipparametermap() {
	}

	/** minimal constructor */
	public Sipparametermap(Long Id) {
		this.Id = Id;
	}

	// Property accessors

	public Long getId() {
		return this.Id;
	}

	public void setId(String Id) {
		setId(PojoUtil.strToLong(Id));
	}

  public void setId(Long Id) {
		this.Id = Id;
	}

	public String getName() {
		return this.Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public Boolean isIm() {
		return this.Im;
	}

	/**
	 * Converts the text with PojoUtil.strToBoolean and hands the result to the Boolean overload;
	 * every String setter for a flag here follows this pattern.
	 */
	public void setIm(String Im) {
		setIm(PojoUtil.strToBoolean(Im));
	}

  public void setIm(Boolean Im) {
		this.Im = Im;
	}

	public String getMaxforwardvalidation() {
		return this.Maxforwardvalidation;
	}

	public void setMaxforwardvalidation(String Maxforwardvalidation) {
		this.Maxforwardvalidation = Maxforwardvalidation;
	}

	public Boolean isMaxforwardvalidationlog() {
		return this.Maxforwardvalidationlog;
	}

	public void setMaxforwardvalidationlog(String Maxforwardvalidationlog) {
		setMaxforwardvalidationlog(PojoUtil.strToBoolean(Maxforwardvalidationlog));
	}

  public void setMaxforwardvalidationlog(Boolean Maxforwardvalidationlog) {
		this.Maxforwardvalidationlog = Maxforwardvalidationlog;
	}

	public Boolean isSoftwareversionmask() {
		return this.Softwareversionmask;
	}

	public void setSoftwareversionmask(String Softwareversionmask) {
		setSoftwareversionmask(PojoUtil.strToBoolean(Softwareversionmask));
	}

  public void setSoftwareversionmask(Boolean Softwareversionmask) {
		this.Softwareversionmask = Softwareversionmask;
	}

	public Boolean isSoftwareversionlog() {
		return this.Softwareversionlog;
	}

	public void setSoftwareversionlog(String Softwareversionlog) {
		setSoftwareversionlog(PojoUtil.strToBoolean(Softwareversionlog));
	}

  public void setSoftwareversionlog(Boolean Softwareversionlog) {
		this.Softwareversionlog = Softwareversionlog;
	}

	public String getStrictheadervalidation() {
		return this.Strictheadervalidation;
	}

	public void setStrictheadervalidation(String Strictheadervalidation) {
		this.Strictheadervalidation = Strictheadervalidation;
	}

	public Boolean isStrictheadervalidationlog() {
		return this.Strictheadervalidationlog;
	}

	public void setStrictheadervalidationlog(String Strictheadervalidationlog) {
		setStrictheadervalidationlog(PojoUtil.strToBoolean(Strictheadervalidationlog));
	}

  public void setStrictheadervalidationlog(Boolean Strictheadervalidationlog) {
		this.Strictheadervalidationlog = Strictheadervalidationlog;
	}

	public Boolean isUrinonsipmask() {
		return this.Urinonsipmask;
	}

	public void setUrinonsipmask(String Urinonsipmask) {
		setUrinonsipmask(PojoUtil.strToBoolean(Urinonsipmask));
	}

  public void setUrinonsipmask(Boolean Urinonsipmask) {
		this.Urinonsipmask = Urinonsipmask;
	}

	public Boolean isUrinonsiplog() {
		return this.Urinonsiplog;
	}

	public void setUrinonsiplog(String Urinonsiplog) {
		setUrinonsiplog(PojoUtil.strToBoolean(Urinonsiplog));
	}

  public void setUrinonsiplog(Boolean Urinonsiplog) {
		this.Urinonsiplog = Urinonsiplog;
	}

	public Integer getTimeoutsipmedia() {
		return this.Timeoutsipmedia;
	}

	/**
	 * Integer counterpart of the flag setters: PojoUtil.strToInteger converts the text before the
	 * typed setter stores it.
	 */
	public void setTimeoutsipmedia(String Timeoutsipmedia) {
		setTimeoutsipmedia(PojoUtil.strToInteger(Timeoutsipmedia));
	}

  public void setTimeoutsipmedia(Integer Timeoutsipmedia) {
		this.Timeoutsipmedia = Timeoutsipmedia;
	}

	public Virtualcontext getVcid() {
		return this.Vcid;
	}

	/**
	 * Sets the owning Virtualcontext; the map keeps only this one reference to it.
	 */
	public void setVcid(Virtualcontext Vcid) {
		this.Vcid = Vcid;
	}
}
