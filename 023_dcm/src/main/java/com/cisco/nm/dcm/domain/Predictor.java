package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Entity attached to a Serverfarm. Its natural key is the type string, so two predictors of the
 * same type share a key.
 */
public class Predictor implements PojoIf, Serializable {

	//Fields    
     private Long Id;
     private String Type;
     private String Masktype;
     private String Ipmask;
     private String Cookiename;
     private String Headername;
     private String Urlbeginpattern;
     private String Urlendpattern;
     private Integer Leastconnsslowstart;
     private String Beginpattern;
     private String Endpattern;
     private Integer Length;
     private Integer Contentoffset;
     private Integer Assesstime;
     private Integer Leastbandwidthsamples;
     private String Prsnmpname;
     private String Responsetype;
     private Integer Responsesamples;
     private Integer Thresholdtime;
     private Serverfarm Serverfarmid;


    // Constructors

    /** default constructor */
	public Predictor() {
	}
	
	/** constructor with ID only */
	public Predictor(Long Id) {
		this.Id = Id;
	}
	
    //Property accessors
	
	/**
	 * Get the Natural Key value of this Object.
	 * 
	 * @return String the natural key value
	 */
	public String getNaturalKey() {
		// Returns the type as the key, which may be null.
		return getType();
	}
	    
    public Long getId() {
        return this.Id;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToLong to convert the value safely.
     * 
     * @param Id
     */
    
    public void setId(String Id) {
    	// A blank or null string stores a null id; text that is not a number throws
    	// NumberFormatException.
    	setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getType() {
        return this.Type;
    }
    public void setType(String Type) {
        this.Type = Type;
    }
    public String getMasktype() {
        return this.Masktype;
    }
    public void setMasktype(String Masktype) {
        this.Masktype = Masktype;
    }
    public String getIpmask() {
        return this.Ipmask;
    }
    public void setIpmask(String Ipmask) {
        this.Ipmask = Ipmask;
    }
    public String getCookiename() {
        return this.Cookiename;
    }
    public void setCookiename(String Cookiename) {
        this.Cookiename = Cookiename;
    }
    public String getHeadername() {
        return this.Headername;
    }
    public void setHeadername(String Headername) {
        this.Headername = Headername;
    }
    public String getUrlbeginpattern() {
        return this.Urlbeginpattern;
    }
    public void setUrlbeginpattern(String Urlbeginpattern) {
        this.Urlbeginpattern = Urlbeginpattern;
    }
    public String getUrlendpattern() {
        return this.Urlendpattern;
    }
    public void setUrlendpattern(String Urlendpattern) {
        this.Urlendpattern = Urlendpattern;
    }
    public Integer getLeastconnsslowstart() {
        return this.Leastconnsslowstart;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Leastconnsslowstart
     */
    
    public void setLeastconnsslowstart(String Leastconnsslowstart) {
    	// A blank string stores null. Text such as "1.5", or a value outside the int range, throws
    	// NumberFormatException.
    	setLeastconnsslowstart(PojoUtil.strToInteger(Leastconnsslowstart));
    }

    public void setLeastconnsslowstart(Integer Leastconnsslowstart) {
        this.Leastconnsslowstart = Leastconnsslowstart;
    }
    
    public String getBeginpattern() {
        return this.Beginpattern;
    }
    public void setBeginpattern(String Beginpattern) {
        this.Beginpattern = Beginpattern;
    }
    public String getEndpattern() {
        return this.Endpattern;
    }
    public void setEndpattern(String Endpattern) {
        this.Endpattern = Endpattern;
    }
    public Integer getLength() {
        return this.Length;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Length
     */
    
    public void setLength(String Length) {
    	// Whitespace is trimmed before parsing, so " 10 " is stored as 10.
    	setLength(PojoUtil.strToInteger(Length));
    }

    public void setLength(Integer Length) {
        this.Length = Length;
    }
    
    public Integer getContentoffset() {
        return this.Contentoffset;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Contentoffset
     */
    
    public void setContentoffset(String Contentoffset) {
    	// A blank string leaves the offset null rather than 0.
    	setContentoffset(PojoUtil.strToInteger(Contentoffset));
    }

    public void setContentoffset(Integer Contentoffset) {
        this.Contentoffset = Contentoffset;
    }
    
    public Integer getAssesstime() {
        return this.Assesstime;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Assesstime
     */
    
    public void setAssesstime(String Assesstime) {
    	// A blank string stores null; non-numeric text throws.
    	setAssesstime(PojoUtil.strToInteger(Assesstime));
    }

    public void setAssesstime(Integer Assesstime) {
        this.Assesstime = Assesstime;
    }

    public Integer getLeastbandwidthsamples() {
        return this.Leastbandwidthsamples;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Leastbandwidthsamples
     */
    
    public void setLeastbandwidthsamples(String Leastbandwidthsamples) {
    	// A blank string stores null; non-numeric text throws.
    	setLeastbandwidthsamples(PojoUtil.strToInteger(Leastbandwidthsamples));
    }

    public void setLeastbandwidthsamples(Integer Leastbandwidthsamples) {
        this.Leastbandwidthsamples = Leastbandwidthsamples;
    }

    public String getPrsnmpname() {
        return this.Prsnmpname;
    }
    public void setPrsnmpname(String Prsnmpname) {
        this.Prsnmpname = Prsnmpname;
    }
    public String getResponsetype() {
        return this.Responsetype;
    }
    public void setResponsetype(String Responsetype) {
        this.Responsetype = Responsetype;
    }
    
    public Integer getResponsesamples() {
        return this.Responsesamples;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Responsesamples
     */
    
    public void setResponsesamples(String Responsesamples) {
    	// A blank string stores null; non-numeric text throws.
    	setResponsesamples(PojoUtil.strToInteger(Responsesamples));
    }

    public void setResponsesamples(Integer Responsesamples) {
        this.Responsesamples = Responsesamples;
    }
    
    public Integer getThresholdtime() {
        return this.Thresholdtime;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToInteger to convert the value safely.
     * 
     * @param Thresholdtime
     */
    
    public void setThresholdtime(String Thresholdtime) {
    	// A blank string stores null; non-numeric text throws.
    	setThresholdtime(PojoUtil.strToInteger(Thresholdtime));
    }

    public void setThresholdtime(Integer Thresholdtime) {
        this.Thresholdtime = Thresholdtime;
    }
    
    public Serverfarm getServerfarmid() {
        return this.Serverfarmid;
    }
    
    public void setServerfarmid(Serverfarm Serverfarmid) {
        this.Serverfarmid = Serverfarmid;
    }
}
