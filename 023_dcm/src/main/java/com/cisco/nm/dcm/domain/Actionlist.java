package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/**
     * The configuration details of actionlist.  

 * Depends on Virtualcontext
*/
public class Actionlist implements PojoIf, Serializable  {

    /** identifier field */
    private Long Id;



    /** nullable persistent field */
    private String Aname;

    /** nullable persistent field */
    private Boolean Delta;

    /** nullable persistent field */
    private Boolean Compress;

    /** nullable persistent field */
    private Boolean Appscope;

    /** nullable persistent field */
    private Boolean Contentinspection;

    /** nullable persistent field */
    private Boolean Fastredirect;

    /** nullable persistent field */
    private String Flashforward;

    /** nullable persistent field */
    private String Flashconnect;

    /** nullable persistent field */
    private Boolean Cachedynamic;

    /** nullable persistent field */
    private Boolean Cachedelta;

    /** nullable persistent field */
    private String Cacheforward;

    /** nullable persistent field */
    private Boolean Dynamicetag;

    /** nullable persistent field */
    private Boolean Metarefresh;

    /** nullable persistent field */
    private Boolean Xsltmerge;

    /** nullable persistent field */
    private String Imagetype;

    /** nullable persistent field */
    private Virtualcontext Vcid;

    /** persistent field */
    private Set Actionlisturlmaps;

    /** persistent field */
    private Set L7HttpOptimizationActions;


    
    /**
     * No-argument constructor leaves every field null, so the Boolean getters may return null
     * rather than false.
     */
    public Actionlist() {super();}

    /** Sets identifier.*/
    public Actionlist(Long id) {this.Id = id;}


    
    /** Returns identifier.*/
    public Long getId() {return this.Id;}

    /** Set id property*/
    public void setId(String rhs){
	// Text form of the id, converted through PojoUtil.strToLong.
	setId(PojoUtil.strToLong(rhs));
    }

    /** Set id property. Delegation Method*/
    public void setId(Long rhs){
	this.Id = rhs;
    }
    /** Returns Aname property*/
    public String getAname(){return this.Aname;}

    /** Set Aname property*/
    public void setAname(String rhs){
	this.Aname=rhs;
    }

    /**
     * The action list name is the natural key.
     */
    public String getNaturalKey() {
	return getAname();
    }

    /** Returns Delta property*/
    public Boolean isDelta(){return this.Delta;}

    /** Set Delta property*/
    public void setDelta(String rhs){
	// Text overloads of the Boolean setters go through PojoUtil.strToBoolean.
	setDelta(PojoUtil.strToBoolean(rhs));
    }

    /** Set Delta property. Delegation Method*/
    public void setDelta(Boolean rhs){
	this.Delta = rhs;
    }
    /** Returns Compress property*/
    public Boolean isCompress(){return this.Compress;}

    /** Set Compress property*/
    public void setCompress(String rhs){
	setCompress(PojoUtil.strToBoolean(rhs));
    }

    /** Set Compress property. Delegation Method*/
    public void setCompress(Boolean rhs){
	this.Compress = rhs;
    }
    /** Returns Appscope property*/
    public Boolean isAppscope(){return this.Appscope;}

    /** Set Appscope property*/
    public void setAppscope(String rhs){
	setAppscope(PojoUtil.strToBoolean(rhs));
    }

    /** Set Appscope property. Delegation Method*/
    public void setAppscope(Boolean rhs){
	this.Appscope = rhs;
    }
    /** Returns Contentinspection property*/
    public Boolean isContentinspection(){return this.Contentinspection;}

    /** Set Contentinspection property*/
    public void setContentinspection(String rhs){
	setContentinspection(PojoUtil.strToBoolean(rhs));
    }

    /** Set Contentinspection property. Delegation Method*/
    public void setContentinspection(Boolean rhs){
	this.Contentinspection = rhs;
    }
    /** Returns Fastredirect property*/
    public Boolean isFastredirect(){return this.Fastredirect;}

    /** Set Fastredirect property*/
    public void setFastredirect(String rhs){
	setFastredirect(PojoUtil.strToBoolean(rhs));
    }

    /** Set Fastredirect property. Delegation Method*/
    public void setFastredirect(Boolean rhs){
	this.Fastredirect = rhs;
    }
    /** Returns Flashforward property*/
    public String getFlashforward(){return this.Flashforward;}

    /** Set Flashforward property*/
    public void setFlashforward(String rhs){
	this.Flashforward=rhs;
    }
    /** Returns Flashconnect property*/
    public String getFlashconnect(){return this.Flashconnect;}

    /** Set Flashconnect property*/
    public void setFlashconnect(String rhs){
	this.Flashconnect=rhs;
    }
    /** Returns Cachedynamic property*/
    public Boolean isCachedynamic(){return this.Cachedynamic;}

    /** Set Cachedynamic property*/
    public void setCachedynamic(String rhs){
	setCachedynamic(PojoUtil.strToBoolean(rhs));
    }

    /** Set Cachedynamic property. Delegation Method*/
    public void setCachedynamic(Boolean rhs){
	this.Cachedynamic = rhs;
    }
    /** Returns Cachedelta property*/
    public Boolean isCachedelta(){return this.Cachedelta;}

    /** Set Cachedelta property*/
    public void setCachedelta(String rhs){
	setCachedelta(PojoUtil.strToBoolean(rhs));
    }

    /** Set Cachedelta property. Delegation Method*/
    public void setCachedelta(Boolean rhs){
	this.Cachedelta = rhs;
    }
    /** Returns Cacheforward property*/
    public String getCacheforward(){return this.Cacheforward;}

    /** Set Cacheforward property*/
    public void setCacheforward(String rhs){
	this.Cacheforward=rhs;
    }
    /** Returns Dynamicetag property*/
    public Boolean isDynamicetag(){return this.Dynamicetag;}

    /** Set Dynamicetag property*/
    public void setDynamicetag(String rhs){
	setDynamicetag(PojoUtil.strToBoolean(rhs));
    }

    /** Set Dynamicetag property. Delegation Method*/
    public void setDynamicetag(Boolean rhs){
	this.Dynamicetag = rhs;
    }
    /** Returns Metarefresh property*/
    public Boolean isMetarefresh(){return this.Metarefresh;}

    /** Set Metarefresh property*/
    public void setMetarefresh(String rhs){
	setMetarefresh(PojoUtil.strToBoolean(rhs));
    }

    /** Set Metarefresh property. Delegation Method*/
    public void setMetarefresh(Boolean rhs){
	this.Metarefresh = rhs;
    }
    /** Returns Xsltmerge property*/
    public Boolean isXsltmerge(){return this.Xsltmerge;}

    /** Set Xsltmerge property*/
    public void setXsltmerge(String rhs){
	setXsltmerge(PojoUtil.strToBoolean(rhs));
    }

    /** Set Xsltmerge property. Delegation Method*/
    public void setXsltmerge(Boolean rhs){
	this.Xsltmerge = rhs;
    }
    /** Returns Imagetype property*/
    public String getImagetype(){return this.Imagetype;}

    /** Set Imagetype property*/
    public void setImagetype(String rhs){
	this.Imagetype=rhs;
    }
    /** Returns Vcid property*/
    public Virtualcontext getVcid(){return this.Vcid;}

    /** Set Vcid property*/
    public void setVcid(Virtualcontext rhs){
	this.Vcid=rhs;
    }
    /** Returns Actionlisturlmaps property*/
    public Set getActionlisturlmaps(){return this.Actionlisturlmaps;}

    /** Set Actionlisturlmaps property*/
    public void setActionlisturlmaps(Set rhs){
	this.Actionlisturlmaps=rhs;
    }
    /** Returns L7HttpOptimizationActions property*/
    public Set getL7HttpOptimizationActions(){return this.L7HttpOptimizationActions;}

    /** Set L7HttpOptimizationActions property*/
    public void setL7HttpOptimizationActions(Set rhs){
	this.L7HttpOptimizationActions=rhs;
    }
}
