/*
 * Holds one licensed feature: name, type, version, expiration, count, host id, notice and related
 * strings. Fields are set one by one or filled by parse from a license-file feature line.
 * Expiration lives in two places: neverExpire, set when setExpiration sees "permanent", and
 * calendar, taken from the line's date object; isNotExpired reads both. Features sort by name and
 * compare field by field in equals. ProductFeature maps name strings to constants, falling back to
 * UNKNOWN, and getTagValue extracts text between XML-style tags.
 */
package com.cisco.nm.dcm.cs.platform.license;

import com.macrovision.flexlm.lictext.FeatureLine;
import com.macrovision.flexlm.lictext.FlexlmDate;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Data structure to hold licensed feature information.
 **/
public class LicensedFeature implements Comparable,
                                Serializable
{  
 
    /**
     * All but FEATURE_ANM_AV appear in supportedFeatureNames, so isAValidFeatureName rejects that
     * name.
     */
    public static String  FEATURE_ANM_BASE   = "ANM_BASE"; 
    public static String  FEATURE_ANM_SERVER = "ANM_SERVER";
    public static String  FEATURE_ANM_AD     = "ANM_AD";
    public static String  FEATURE_ANM_CD     = "ANM_CD";
    public static String  FEATURE_ANM_AV     = "ANM_AV";
    
    /**
     * Each constant carries the string it matches; most equal the constant's own name, but
     * ANM_SERVER_DEMO matches "ANM_DEMO".
     */
    public static enum ProductFeature
    {   
        ANM_AD_005("ANM_AD_005"), 
        ANM_AD_010("ANM_AD_010"),
        ANM_AD_020("ANM_AD_020"), 
        ANM_AD_050("ANM_AD_050"),
        ANM_AD_UP1("ANM_AD_UP1"), 
        ANM_AD_UP2("ANM_AD_UP2"),
        ANM_AD_UP3("ANM_AD_UP3"), 
        
        ANM_AV_020("ANM_AV_020"),
        ANM_AV_050("ANM_AV_050"), 
        ANM_AV_100("ANM_AV_100"),
        ANM_AV_250("ANM_AV_250"), 
        ANM_AV_UP1("ANM_AV_UP1"),
        ANM_AV_UP2("ANM_AV_UP2"),
        ANM_AV_UP3("ANM_AV_UP3"),
                    
        ANM_CD_010("ANM_CD_010"),
        ANM_CD_040("ANM_CD_040"), 
        ANM_CD_UP1("ANM_CD_UP1"),
        ANM_CD_HSS40("ANM_CD_HSS40"),
        
        ANM_SERVER("ANM_SERVER"),
        
        
        ANM_SERVER_DEMO("ANM_DEMO"),
               
        
        UNKNOWN("unknown");
        private String value;
        
        private ProductFeature(String value)
        {
            this.value = value;    
        }
        
        public String getValue()
        {
            return value;
        }
        
        /**
         * Case-insensitive linear scan in declaration order; e.g. "anm_demo" gives
         * ANM_SERVER_DEMO, while null or any unmatched text gives UNKNOWN.
         */
        public static ProductFeature toPF(String input)
        {
            for(ProductFeature pf:ProductFeature.values())
            {
                if(pf.getValue().equalsIgnoreCase(input))
                {
                    return pf;
                }
            }
            return UNKNOWN;
        }
    }
    
    public static String NOTICE_TAG_LIC_FILE_ID="LicFileID";
    public static String NOTICE_TAG_LIC_LINE_ID="LicLineID";
    public static String NOTICE_TAG_PAK="PAK";
    
    public static String [] supportedFeatureNames = {FEATURE_ANM_BASE,FEATURE_ANM_SERVER,FEATURE_ANM_AD,FEATURE_ANM_CD};  
    /**
     * Matched case-insensitively in setExpiration.
     */
    public static String EXPIRATION_NEVER = "permanent"; 
    public static String TYPE_INCREMENT = "INCREMENT";
    
    private String name;
    
    private String type;
    
    private String vendorName="cisco";
    
    private String version;
    
    private String expiration;
    
    /**
     * Only setExpiration changes this, and only to true, so a later non-permanent expiration
     * leaves it set.
     */
    private boolean neverExpire=false;
    
    /**
     * Expiration date used by isNotExpired; null until parse finds a date object or setCalendar is
     * called.
     */
    private Calendar calendar;
    
    private String count;
    
    private String hostId;
    
    private String vendorString;
    
    private String notice;
    
    private String issuedDate;
    
    private String licenseLineId;
    
    private String pak;
    
    /**
     * Starts as UNKNOWN and changes only through setProductFeature.
     */
    private ProductFeature pf=ProductFeature.UNKNOWN;
    


    /**
     * Assigns the expiration field directly, bypassing setExpiration, so neverExpire stays false
     * even for "permanent" and calendar stays null; isNotExpired therefore returns false for such
     * an object until the setters run.
     */
    public LicensedFeature(
                  String name,
                  String type,
                  String expiration,
                  String count,
                  String hostId,
                  String notice) {
        this.name = name;
        this.type = type;
        this.expiration = expiration;
        this.count = count;
        this.hostId = hostId;
        this.notice = notice;
    
    }
    
    public LicensedFeature(){
    }
    
    /**
     * All fields beyond the defaults come from parse.
     */
    public LicensedFeature(FeatureLine feature)
    {
         super();
         parse(feature);       
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
       
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getExpiration() {
        return expiration;
    }

    /**
     * A null argument throws NullPointerException from equalsIgnoreCase, after the field has
     * already been assigned.
     */
    public void setExpiration(String expiration) {
        this.expiration = expiration;
        if(expiration.equalsIgnoreCase(EXPIRATION_NEVER))
        {
            neverExpire = true;
        }
       
    }
    
    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
       
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getVendorString() {
        return vendorString;
    }

    public void setVendorString(String vendorString) {
        this.vendorString = vendorString;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
        
    }
    
    public String getIssuedDate() {
        return issuedDate;
    }

    public void setIssuedDate(String issuedData) {
        this.issuedDate = issuedData;
    }
    
    public String getLicenseLineId() {
        return licenseLineId;
    }

    public void setLicenseLineId(String licenseLineId) {
        this.licenseLineId = licenseLineId;
    }
    
    public String getPak() {
        return pak;
    }

    public void setPak(String pak) {
        this.pak = pak;
       
    }  
    
    public ProductFeature getProductFeature() {
        return pf;
    }

    public void setProductFeature(ProductFeature pf) {
        this.pf = pf;
       
    }  
    
    
    /**
     * 
     * @param featureName
     * @return true is featureName is a valid licensed feature name
     */
    public boolean isAValidFeatureName(String featureName){
        // Case-insensitive; null never matches, so it returns false.
        for(String name : supportedFeatureNames){
            if(name.equalsIgnoreCase(featureName)){
                return true;
            }
        }
        return false;
    }
    /**
     * Compares this object with the specified object for order.
     * @param f
     * @return Returns a negative integer, zero, or a positive integer as 
     * this object is less compared to the specified object.
     */
    public int compareTo(Object f) {
        String s1 = getName();
        String s2 = ((LicensedFeature)f).getName();
        return s1.compareTo(s2);
    }

    
    /**
     * Gets the value of the specified tag.
     * @param target
     * @param tagName
     * @return the value of the specified tag.
     */
    public static String getTagValue(String target, String tagName){
        
        String begin = "<" + tagName + ">";
        String end = "</" + tagName + ">";
        int idx1 = target.indexOf(begin);
        // tag is not contained 
        if (idx1 < 0)
            return null;
        idx1 += begin.length();
        if (idx1 >= target.length())
            return null;
        int idx2 = target.indexOf(end, idx1);
        // can't find tag end
        if (idx2 < 0)
            return null;
        
        return target.substring(idx1, idx2);
    }
    
    public void parse(FeatureLine feature)
    {
        setName(feature.getName());
        if (feature.isAnIncrement())
        {
            setType(TYPE_INCREMENT);
        }
        else
        {
            setType(TYPE_INCREMENT);
        }
        setHostId(feature.getHostIdString());
        setCount(feature.getCount());
        setNotice(feature.getNotice());
        // setExpiration runs first, so a "permanent" value sets neverExpire; calendar is assigned
        // only when the line has a date object, otherwise any earlier value is kept.
        setExpiration(feature.getExpirationDate());
        FlexlmDate date = feature.getExpirationDateObject();
        if (date != null)
        {
        setCalendar(date.getCalendar());
        }
        setVersion(feature.getVersion());
             
    }

    public void updateProductFeature(){
        ProductFeature pf = ProductFeature.toPF(name);
        if(pf == ProductFeature.UNKNOWN){}
         
    }
    
    /**
     * A permanent feature is always valid. Otherwise the expiration must not be before now, e.g. a
     * calendar dated yesterday returns false. With neither flag nor calendar the result is false.
     */
    public boolean isNotExpired() {   
        if(neverExpire)
        {
            return true;
        }
        
        if (calendar != null) {
            
            return !calendar.before(new GregorianCalendar());
       
        }
        return false;
    }
    
    /**
     * Only fields that are non-null on this object are compared, so its null fields act as
     * wildcards and a.equals(b) can be true while b.equals(a) is false. Vendor name, vendor
     * string, issued date, line id, PAK, calendar and product feature take no part.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof LicensedFeature))
            return (false);
        LicensedFeature feature = (LicensedFeature) obj;
        if ((name != null) && !name.equals(feature.getName()))
            return (false);
        if ((type != null) && !type.equals(feature.getType()))
            return (false);
        if ((version != null) && !version.equals(feature.getVersion()))
            return (false);
        if ((hostId != null) && !hostId.equals(feature.getHostId()))
            return (false);
        if ((expiration != null) && !expiration.equals(feature.getExpiration()))
            return (false);
        if ((count != null) && !count.equals(feature.getCount()))
            return (false);
        if ((notice != null) && !notice.equals(feature.getNotice()))
            return (false);
        else
            return (true);
    }
    
    /**
     * One "key:value" pair per line, with the calendar shown as its Date or left empty.
     */
    public String toString() {
       StringBuffer buf = new StringBuffer();
       buf.append("name:"+name);buf.append("\n");
       buf.append("type:"+type);buf.append("\n");
       buf.append("version:"+version);buf.append("\n");
       buf.append("hostId:"+hostId);buf.append("\n");
       buf.append("expiration:"+expiration);buf.append("\n");
       buf.append("calendar:"+(calendar!=null?calendar.getTime():""));buf.append("\n");
       buf.append("count:"+count);buf.append("\n");
       buf.append("notice:"+notice);
       return buf.toString();
    }
    
    /**
     * The "(expired)" mark follows isNotExpired, so a non-permanent feature without a calendar is
     * marked expired. The string ends with a newline, so consecutive entries can be concatenated.
     */
    public String toShortFormString() {     
       
       StringBuffer buf = new StringBuffer();
       buf.append("Product: ANM-"+version);
       buf.append(", ");
       buf.append("Feature Name: "+name);
       buf.append(", ");
       buf.append("expiration: "+expiration);
       if(!isNotExpired()){
           buf.append("(expired)");
       }
       buf.append(", ");
       buf.append("Count(AV|Device): "+count);buf.append("\n");
       return buf.toString();
    }   
}
