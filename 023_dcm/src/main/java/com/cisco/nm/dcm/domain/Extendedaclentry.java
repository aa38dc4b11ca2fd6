/*
 * Serializable bean for one entry tied to an Accesslist through Aclid. It holds Protocol, Permit
 * and Linenumber; source and destination address data, each as an any flag plus host, ip and mask
 * strings; port data, each as a port string, an operator string and an Integer min and max; three
 * object-group names; and ICMP type, operator and code with an Integer min and max code. Numeric
 * and Boolean fields also have String overloads that parse through PojoUtil and delegate to the
 * typed setter, so both paths end in one assignment. No setter checks that related fields agree
 * with each other.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Extendedaclentry implements Serializable { 

	private Long Id;
	private String Protocol;
	private Boolean Permit;
	/**
	 * Boxed Booleans that stay null until set. isSourceany and isDestinationany return them boxed,
	 * so a caller that unboxes an unset flag gets a NullPointerException.
	 */
	private Boolean Sourceany;
	private Boolean Destinationany;
	/**
	 * The address strings are stored independently of the any flags. Setting Sourceany to true
	 * does not clear Sourcehost, Sourceip or Sourcemask, and the destination fields work the same
	 * way.
	 */
	private String Sourcehost;
	private String Sourceip;
	private String Sourcemask;
	private String Destinationhost;
	private String Destinationmask;
	private String Destinationip;
	/**
	 * Has both String and Integer setters. The Integer form is stored as given, with no range
	 * check.
	 */
	private Integer Linenumber;
	private String Sourceport;
	private String Portoperator;
	/**
	 * Min and max are never compared, so Minportrange 200 with Maxportrange 100 is stored as is.
	 * The same holds for the Dest and Icmp pairs.
	 */
	private Integer Minportrange;
	private Integer Maxportrange;
	private String Destport;
	private String Destportoperator;
	private Integer Destminportrange;
	private Integer Destmaxportrange;
	/**
	 * Plain strings with a single setter each, and no String-to-number conversion applies to them.
	 */
	private String Serviceogname;
	private String Srcnwogname;
	private String Destnwogname;
	private String Icmptype;
	private String Icmpmsgcodeoperator;
	/**
	 * Icmpmsgcode stays a String, while the min and max codes below it are Integers with parsing
	 * String overloads.
	 */
	private String Icmpmsgcode;
	private Integer Icmpminmsgcode;
	private Integer Icmpmaxmsgcode;
	private Accesslist Aclid;


	/**
	 * Constructor for Extendedaclentry class.
	 */
	public Extendedaclentry(){
	}

	public Extendedaclentry(Long Id){
		this.Id = Id;
	}

	public Long getId(){
		return this.Id;
	}

	public void setId(String Id){
		setId(PojoUtil.strToLong(Id));
	}

	public void setId(Long Id){
		this.Id=Id;
	}

	public String getProtocol(){
		return this.Protocol;
	}

	public void setProtocol(String Protocol){
		this.Protocol=Protocol;
	}

	public Boolean isPermit(){
		return this.Permit;
	}

	public void setPermit(String Permit){
		setPermit(PojoUtil.strToBoolean(Permit));
	}

	public void setPermit(Boolean Permit){
		this.Permit=Permit;
	}

	public Boolean isSourceany(){
		return this.Sourceany;
	}

	public void setSourceany(String Sourceany){
		setSourceany(PojoUtil.strToBoolean(Sourceany));
	}

	public void setSourceany(Boolean Sourceany){
		this.Sourceany=Sourceany;
	}

	public Boolean isDestinationany(){
		return this.Destinationany;
	}

	public void setDestinationany(String Destinationany){
		setDestinationany(PojoUtil.strToBoolean(Destinationany));
	}

	public void setDestinationany(Boolean Destinationany){
		this.Destinationany=Destinationany;
	}

	public String getSourcehost(){
		return this.Sourcehost;
	}

	public void setSourcehost(String Sourcehost){
		this.Sourcehost=Sourcehost;
	}

	public String getSourceip(){
		return this.Sourceip;
	}

	public void setSourceip(String Sourceip){
		this.Sourceip=Sourceip;
	}

	public String getSourcemask(){
		return this.Sourcemask;
	}

	public void setSourcemask(String Sourcemask){
		this.Sourcemask=Sourcemask;
	}

	public String getDestinationhost(){
		return this.Destinationhost;
	}

	public void setDestinationhost(String Destinationhost){
		this.Destinationhost=Destinationhost;
	}

	public String getDestinationmask(){
		return this.Destinationmask;
	}

	public void setDestinationmask(String Destinationmask){
		this.Destinationmask=Destinationmask;
	}

	public String getDestinationip(){
		return this.Destinationip;
	}

	public void setDestinationip(String Destinationip){
		this.Destinationip=Destinationip;
	}

	public Integer getLinenumber(){
		return this.Linenumber;
	}

	public void setLinenumber(String Linenumber){
		setLinenumber(PojoUtil.strToInteger(Linenumber));
	}

	public void setLinenumber(Integer Linenumber){
		this.Linenumber=Linenumber;
	}

	public String getSourceport(){
		return this.Sourceport;
	}

	public void setSourceport(String Sourceport){
		this.Sourceport=Sourceport;
	}

	public String getPortoperator(){
		return this.Portoperator;
	}

	public void setPortoperator(String Portoperator){
		this.Portoperator=Portoperator;
	}

	public Integer getMinportrange(){
		return this.Minportrange;
	}

	public void setMinportrange(String Minportrange){
		setMinportrange(PojoUtil.strToInteger(Minportrange));
	}

	public void setMinportrange(Integer Minportrange){
		this.Minportrange=Minportrange;
	}

	public Integer getMaxportrange(){
		return this.Maxportrange;
	}

	public void setMaxportrange(String Maxportrange){
		setMaxportrange(PojoUtil.strToInteger(Maxportrange));
	}

	public void setMaxportrange(Integer Maxportrange){
		this.Maxportrange=Maxportrange;
	}

	public String getDestport(){
		return this.Destport;
	}

	public void setDestport(String Destport){
		this.Destport=Destport;
	}

	public String getDestportoperator(){
		return this.Destportoperator;
	}

	public void setDestportoperator(String Destportoperator){
		this.Destportoperator=Destportoperator;
	}

	public Integer getDestminportrange(){
		return this.Destminportrange;
	}

	public void setDestminportrange(String Destminportrange){
		setDestminportrange(PojoUtil.strToInteger(Destminportrange));
	}

	public void setDestminportrange(Integer Destminportrange){
		this.Destminportrange=Destminportrange;
	}

	public Integer getDestmaxportrange(){
		return this.Destmaxportrange;
	}

	public void setDestmaxportrange(String Destmaxportrange){
		setDestmaxportrange(PojoUtil.strToInteger(Destmaxportrange));
	}

	public void setDestmaxportrange(Integer Destmaxportrange){
		this.Destmaxportrange=Destmaxportrange;
	}

	/**
	 * Each of the three object-group setters assigns its ogname argument directly, with no
	 * validation or trimming.
	 */
	public void setServiceogname( String ogname ) {
		this.Serviceogname = ogname;
	}
	public String getServiceogname() {
		return this.Serviceogname;
	}
	public void setSrcnwogname( String ogname ) {
		this.Srcnwogname = ogname;
	}
	public String getSrcnwogname() {
		return this.Srcnwogname;
	}
	public void setDestnwogname( String ogname ) {
		this.Destnwogname = ogname;
	}
	public String getDestnwogname() {
		return this.Destnwogname;
	}
	public void setIcmptype(String type) {
		this.Icmptype=type;
	}

	public String getIcmptype() {
		return this.Icmptype;
	}

	public void setIcmpmsgcodeoperator(String type){
		this.Icmpmsgcodeoperator=type;
	}
	public String getIcmpmsgcodeoperator() {
		return this.Icmpmsgcodeoperator;
	}

	public void setIcmpmsgcode(String type) {
		this.Icmpmsgcode=type;
	}
	public String getIcmpmsgcode() {
		return this.Icmpmsgcode;
	}	
	/**
	 * Returns the stored Accesslist reference itself. Its matching setter, setAclid, comes last in
	 * the class.
	 */
	public Accesslist getAclid() {
		return Aclid;
	}

	/**
	 * setIcmpminmsgcode(null) matches both the Integer and the String overload, so it will not
	 * compile without a cast. setIcmpmaxmsgcode has the same pair.
	 */
	public void setIcmpminmsgcode(Integer min) {
		this.Icmpminmsgcode=min;
	}

	public Integer getIcmpminmsgcode() {
		return this.Icmpminmsgcode;
	}
	/**
	 * The text goes through PojoUtil.strToInteger and then to the Integer overload, so both forms
	 * end in the same assignment.
	 */
	public void setIcmpminmsgcode(String min) {
		setIcmpminmsgcode(PojoUtil.strToInteger(min));
	}
	
	public void setIcmpmaxmsgcode(Integer max){
		this.Icmpmaxmsgcode=max;
	}
	public Integer getIcmpmaxmsgcode() {
		return this.Icmpmaxmsgcode;
	}
	/**
	 * Mirrors the min overload above; because min and max are parsed and stored separately, their
	 * order is not enforced.
	 */
	public void setIcmpmaxmsgcode(String max) {
		setIcmpmaxmsgcode(PojoUtil.strToInteger(max));
	}

	public void setAclid(Accesslist Aclid){
		this.Aclid=Aclid;
	}

	
}
