/*
 * Holds one named group of settings as a flat bean of nullable String, Integer, Long and Boolean
 * fields, plus one Virtualcontext reference and six raw Sets, each reached through a getter and
 * one or two setters. Numeric and Boolean fields accept either their own type or a String. The
 * String overload hands the text to the matching PojoUtil conversion and forwards the result to
 * the typed setter, so the typed setter is the single place those fields are assigned. The PojoIf
 * members expose the Long id and use the name as the natural key. No value is validated or
 * derived, and setters may be called in any order.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/**
 * Satisfies PojoIf through getNaturalKey, getId and setId(Long). No field is transient, so
 * serializing an instance also writes the Virtualcontext and every element of each Set; if any of
 * those is not serializable at run time, writeObject throws NotSerializableException. equals and
 * hashCode are not overridden here, so two instances with the same Id and Name are still distinct
 * keys in a HashMap or HashSet.
 */
public class Parametermap implements PojoIf, Serializable {

	/**
	 * Leaves every field null, including Id, Name and all six Sets. Code that iterates a Set or
	 * unboxes a number right after this constructor has to set the value first or check for null.
	 */
	public Parametermap() {
	}

	/**
	 * Assigns only Id and leaves everything else null. The parameter is Long, so new
	 * Parametermap(5) does not compile: Java will not widen int to long and then box it. Write new
	 * Parametermap(5L) or pass Long.valueOf(5).
	 */
	public Parametermap(Long Id) {
		this.Id = Id;
	}

	/**
	 * Returns exactly what getName returns, so the natural key is null until setName runs and
	 * follows every later rename. A map keyed on an earlier result keeps the old key after a
	 * rename.
	 */
	@Override
	public String getNaturalKey() {
		return getName();
	}

	/**
	 * Returns the stored Long unchanged. It is null after the no-argument constructor until one of
	 * the setId overloads runs.
	 */
	@Override
	public Long getId() {
		return Id;
	}

	/**
	 * Selected by the argument's static type: setId("42") comes here, hands "42" to
	 * PojoUtil.strToLong and passes whatever Long comes back to setId(Long). A bare null literal
	 * matches both overloads and fails to compile as ambiguous, so cast it, as in setId((Long)
	 * null).
	 */
	public void setId(String Id) {
		setId(PojoUtil.strToLong(Id));
	}

	/**
	 * Both this method and the one-argument constructor write Id directly. The String overload
	 * reaches the field only through here, so a check added to this method would not cover the
	 * constructor.
	 */
	@Override
	public void setId(Long Id) {
		this.Id = Id;
	}

	public String getName() {
		return Name;
	}

	/**
	 * Stores the name without trimming or a null check. An empty or null name therefore becomes
	 * the natural key as it is.
	 */
	public void setName(String Name) {
		this.Name = Name;
	}

	public String getType() {
		return Type;
	}

	/**
	 * Plain String field with no conversion step; the text passed in is exactly what getType
	 * returns.
	 */
	public void setType(String Type) {
		this.Type = Type;
	}

	public String getExceedmss() {
		return Exceedmss;
	}

	/**
	 * Like the other String-only fields, there is a single setter, so a null argument is not
	 * ambiguous here, unlike the paired numeric setters.
	 */
	public void setExceedmss(String Exceedmss) {
		this.Exceedmss = Exceedmss;
	}

	/**
	 * Returns an Integer that stays null until set. Unboxing it, as in int n = getMaxconnlimit(),
	 * throws NullPointerException in that state.
	 */
	public Integer getMaxconnlimit() {
		return Maxconnlimit;
	}

	/**
	 * Trace of setMaxconnlimit("100"): the String static type picks this overload,
	 * PojoUtil.strToInteger receives "100", and its Integer result goes to the overload below.
	 * setMaxconnlimit(100) instead autoboxes 100 to Integer and skips the conversion entirely.
	 */
	public void setMaxconnlimit(String Maxconnlimit) {
		setMaxconnlimit(PojoUtil.strToInteger(Maxconnlimit));
	}

	public void setMaxconnlimit(Integer Maxconnlimit) {
		this.Maxconnlimit = Maxconnlimit;
	}

	/**
	 * Uses the is prefix but returns the Boolean wrapper, so it can be null. A bare if
	 * (isIsnagle()) throws NullPointerException when the field was never set.
	 */
	public Boolean isIsnagle() {
		return Isnagle;
	}

	/**
	 * Text is routed through PojoUtil.strToBoolean. setIsnagle(true) autoboxes the literal and
	 * goes straight to the Boolean overload below.
	 */
	public void setIsnagle(String Isnagle) {
		setIsnagle(PojoUtil.strToBoolean(Isnagle));
	}

	public void setIsnagle(Boolean Isnagle) {
		this.Isnagle = Isnagle;
	}

	public Boolean isIsrandomsequencenumber() {
		return Israndomsequencenumber;
	}

	public void setIsrandomsequencenumber(String Israndomsequencenumber) {
		setIsrandomsequencenumber(PojoUtil.strToBoolean(Israndomsequencenumber));
	}

	public void setIsrandomsequencenumber(Boolean Israndomsequencenumber) {
		this.Israndomsequencenumber = Israndomsequencenumber;
	}

	/**
	 * An Integer field tops out at Integer.MAX_VALUE, 2147483647.
	 * setRatelimitbandwidth(3000000000L) does not compile, because a long converts to neither
	 * Integer nor String.
	 */
	public Integer getRatelimitbandwidth() {
		return Ratelimitbandwidth;
	}

	public void setRatelimitbandwidth(String Ratelimitbandwidth) {
		setRatelimitbandwidth(PojoUtil.strToInteger(Ratelimitbandwidth));
	}

	public void setRatelimitbandwidth(Integer Ratelimitbandwidth) {
		this.Ratelimitbandwidth = Ratelimitbandwidth;
	}

	public Integer getRatelimitconnection() {
		return Ratelimitconnection;
	}

	public void setRatelimitconnection(String Ratelimitconnection) {
		setRatelimitconnection(PojoUtil.strToInteger(Ratelimitconnection));
	}

	public void setRatelimitconnection(Integer Ratelimitconnection) {
		this.Ratelimitconnection = Ratelimitconnection;
	}

	public String getReservedbits() {
		return Reservedbits;
	}

	/**
	 * Kept as text, so no numeric conversion happens; getReservedbits gives back exactly the
	 * String that was set.
	 */
	public void setReservedbits(String Reservedbits) {
		this.Reservedbits = Reservedbits;
	}

	public Integer getIptos() {
		return Iptos;
	}

	/**
	 * Same String-to-Integer path as the other numeric pairs, through PojoUtil.strToInteger. Any
	 * stricter parsing rule belongs in that conversion or in the Integer overload below.
	 */
	public void setIptos(String Iptos) {
		setIptos(PojoUtil.strToInteger(Iptos));
	}

	public void setIptos(Integer Iptos) {
		this.Iptos = Iptos;
	}

	public Integer getTcpbuffersharerx() {
		return Tcpbuffersharerx;
	}

	public void setTcpbuffersharerx(String Tcpbuffersharerx) {
		setTcpbuffersharerx(PojoUtil.strToInteger(Tcpbuffersharerx));
	}

	public void setTcpbuffersharerx(Integer Tcpbuffersharerx) {
		this.Tcpbuffersharerx = Tcpbuffersharerx;
	}

	public Integer getTcpbuffersharetx() {
		return Tcpbuffersharetx;
	}

	public void setTcpbuffersharetx(String Tcpbuffersharetx) {
		setTcpbuffersharetx(PojoUtil.strToInteger(Tcpbuffersharetx));
	}

	public void setTcpbuffersharetx(Integer Tcpbuffersharetx) {
		this.Tcpbuffersharetx = Tcpbuffersharetx;
	}

	/**
	 * Tcpmssmin and Tcpmssmax are stored independently. Nothing here checks that the minimum is at
	 * most the maximum, so setting 1500 and then 500 is accepted as is.
	 */
	public Integer getTcpmssmin() {
		return Tcpmssmin;
	}

	public void setTcpmssmin(String Tcpmssmin) {
		setTcpmssmin(PojoUtil.strToInteger(Tcpmssmin));
	}

	public void setTcpmssmin(Integer Tcpmssmin) {
		this.Tcpmssmin = Tcpmssmin;
	}

	public Integer getTcpmssmax() {
		return Tcpmssmax;
	}

	public void setTcpmssmax(String Tcpmssmax) {
		setTcpmssmax(PojoUtil.strToInteger(Tcpmssmax));
	}

	public void setTcpmssmax(Integer Tcpmssmax) {
		this.Tcpmssmax = Tcpmssmax;
	}

	public Integer getTcpqueuelimit() {
		return Tcpqueuelimit;
	}

	public void setTcpqueuelimit(String Tcpqueuelimit) {
		setTcpqueuelimit(PojoUtil.strToInteger(Tcpqueuelimit));
	}

	public void setTcpqueuelimit(Integer Tcpqueuelimit) {
		this.Tcpqueuelimit = Tcpqueuelimit;
	}

	public Integer getTcpsynretry() {
		return Tcpsynretry;
	}

	public void setTcpsynretry(String Tcpsynretry) {
		setTcpsynretry(PojoUtil.strToInteger(Tcpsynretry));
	}

	public void setTcpsynretry(Integer Tcpsynretry) {
		this.Tcpsynretry = Tcpsynretry;
	}

	/**
	 * Besides Id, this is one of two Long fields. Its numeric setter takes Long, so
	 * setTcptimeoutembryonic(30) does not compile and needs 30L, while the neighbouring Integer
	 * setters accept a plain int literal.
	 */
	public Long getTcptimeoutembryonic() {
		return Tcptimeoutembryonic;
	}

	/**
	 * Converts with PojoUtil.strToLong rather than strToInteger, matching the Long field. If this
	 * pair is copied for an Integer field, the converter has to change too.
	 */
	public void setTcptimeoutembryonic(String Tcptimeoutembryonic) {
		setTcptimeoutembryonic(PojoUtil.strToLong(Tcptimeoutembryonic));
	}

	public void setTcptimeoutembryonic(Long Tcptimeoutembryonic) {
		this.Tcptimeoutembryonic = Tcptimeoutembryonic;
	}

	public Long getTcptimeouthalfclsed() {
		return Tcptimeouthalfclsed;
	}

	/**
	 * Same Long path as the field above: text goes through PojoUtil.strToLong, and the result
	 * reaches the Long overload below.
	 */
	public void setTcptimeouthalfclsed(String Tcptimeouthalfclsed) {
		setTcptimeouthalfclsed(PojoUtil.strToLong(Tcptimeouthalfclsed));
	}

	public void setTcptimeouthalfclsed(Long Tcptimeouthalfclsed) {
		this.Tcptimeouthalfclsed = Tcptimeouthalfclsed;
	}

	/**
	 * An Integer even though the two timeouts before it are Long. Changing the field type means
	 * changing the getter, both setters and the converter together.
	 */
	public Integer getTimeoutinactivity() {
		return Timeoutinactivity;
	}

	public void setTimeoutinactivity(String Timeoutinactivity) {
		setTimeoutinactivity(PojoUtil.strToInteger(Timeoutinactivity));
	}

	public void setTimeoutinactivity(Integer Timeoutinactivity) {
		this.Timeoutinactivity = Timeoutinactivity;
	}

	public Boolean isIsslowstart() {
		return Isslowstart;
	}

	/**
	 * setIsslowstart("...") and setIsslowstart(Boolean.TRUE) both end in the Boolean overload
	 * below. Only the first depends on how PojoUtil.strToBoolean reads its input.
	 */
	public void setIsslowstart(String Isslowstart) {
		setIsslowstart(PojoUtil.strToBoolean(Isslowstart));
	}

	public void setIsslowstart(Boolean Isslowstart) {
		this.Isslowstart = Isslowstart;
	}

	public String getSyndata() {
		return Syndata;
	}

	/**
	 * Single String setter, so setSyndata(null) compiles and simply clears the field.
	 */
	public void setSyndata(String Syndata) {
		this.Syndata = Syndata;
	}

	public String getUrgentflag() {
		return Urgentflag;
	}

	public void setUrgentflag(String Urgentflag) {
		this.Urgentflag = Urgentflag;
	}

	public Integer getTcpackdelay() {
		return Tcpackdelay;
	}

	public void setTcpackdelay(String Tcpackdelay) {
		setTcpackdelay(PojoUtil.strToInteger(Tcpackdelay));
	}

	public void setTcpackdelay(Integer Tcpackdelay) {
		this.Tcpackdelay = Tcpackdelay;
	}

	public Integer getTcpbuffershare() {
		return Tcpbuffershare;
	}

	public void setTcpbuffershare(String Tcpbuffershare) {
		setTcpbuffershare(PojoUtil.strToInteger(Tcpbuffershare));
	}

	public void setTcpbuffershare(Integer Tcpbuffershare) {
		this.Tcpbuffershare = Tcpbuffershare;
	}

	public Integer getTcpwindowscale() {
		return Tcpwindowscale;
	}

	public void setTcpwindowscale(String Tcpwindowscale) {
		setTcpwindowscale(PojoUtil.strToInteger(Tcpwindowscale));
	}

	public void setTcpwindowscale(Integer Tcpwindowscale) {
		this.Tcpwindowscale = Tcpwindowscale;
	}

	public String getTcpoptionsrangeaction() {
		return Tcpoptionsrangeaction;
	}

	public void setTcpoptionsrangeaction(String Tcpoptionsrangeaction) {
		this.Tcpoptionsrangeaction = Tcpoptionsrangeaction;
	}

	/**
	 * The lower and upper bounds are set separately and never compared. With a lower range of 10
	 * and an upper range of 5, both values are kept.
	 */
	public Integer getTcpoptionslowerrange() {
		return Tcpoptionslowerrange;
	}

	public void setTcpoptionslowerrange(String Tcpoptionslowerrange) {
		setTcpoptionslowerrange(PojoUtil.strToInteger(Tcpoptionslowerrange));
	}

	public void setTcpoptionslowerrange(Integer Tcpoptionslowerrange) {
		this.Tcpoptionslowerrange = Tcpoptionslowerrange;
	}

	public Integer getTcpoptionsupperrange() {
		return Tcpoptionsupperrange;
	}

	public void setTcpoptionsupperrange(String Tcpoptionsupperrange) {
		setTcpoptionsupperrange(PojoUtil.strToInteger(Tcpoptionsupperrange));
	}

	public void setTcpoptionsupperrange(Integer Tcpoptionsupperrange) {
		this.Tcpoptionsupperrange = Tcpoptionsupperrange;
	}

	public String getTcpoptionsselectiveact() {
		return Tcpoptionsselectiveact;
	}

	/**
	 * One of three String option fields that take no conversion, unlike the Integer range fields
	 * just above.
	 */
	public void setTcpoptionsselectiveact(String Tcpoptionsselectiveact) {
		this.Tcpoptionsselectiveact = Tcpoptionsselectiveact;
	}

	public String getTcpoptionstimestamp() {
		return Tcpoptionstimestamp;
	}

	public void setTcpoptionstimestamp(String Tcpoptionstimestamp) {
		this.Tcpoptionstimestamp = Tcpoptionstimestamp;
	}

	public String getTcpoptionswindowscale() {
		return Tcpoptionswindowscale;
	}

	public void setTcpoptionswindowscale(String Tcpoptionswindowscale) {
		this.Tcpoptionswindowscale = Tcpoptionswindowscale;
	}

	public Integer getTcpwanoptimizationrtt() {
		return Tcpwanoptimizationrtt;
	}

	public void setTcpwanoptimizationrtt(String Tcpwanoptimizationrtt) {
		setTcpwanoptimizationrtt(PojoUtil.strToInteger(Tcpwanoptimizationrtt));
	}

	public void setTcpwanoptimizationrtt(Integer Tcpwanoptimizationrtt) {
		this.Tcpwanoptimizationrtt = Tcpwanoptimizationrtt;
	}

	/**
	 * Returns a nullable Boolean. Boolean.TRUE.equals(isIscaseinsensitive()) treats an unset value
	 * as false without risking unboxing.
	 */
	public Boolean isIscaseinsensitive() {
		return Iscaseinsensitive;
	}

	public void setIscaseinsensitive(String Iscaseinsensitive) {
		setIscaseinsensitive(PojoUtil.strToBoolean(Iscaseinsensitive));
	}

	public void setIscaseinsensitive(Boolean Iscaseinsensitive) {
		this.Iscaseinsensitive = Iscaseinsensitive;
	}

	public Boolean isHeadermodifyperrequest() {
		return Headermodifyperrequest;
	}

	public void setHeadermodifyperrequest(String Headermodifyperrequest) {
		setHeadermodifyperrequest(PojoUtil.strToBoolean(Headermodifyperrequest));
	}

	public void setHeadermodifyperrequest(Boolean Headermodifyperrequest) {
		this.Headermodifyperrequest = Headermodifyperrequest;
	}

	/**
	 * Held as a String despite the name, so callers that need a number must parse it themselves;
	 * no PojoUtil conversion is applied.
	 */
	public String getLength() {
		return Length;
	}

	public void setLength(String Length) {
		this.Length = Length;
	}

	public Boolean isIspersistencerebalance() {
		return Ispersistencerebalance;
	}

	public void setIspersistencerebalance(String Ispersistencerebalance) {
		setIspersistencerebalance(PojoUtil.strToBoolean(Ispersistencerebalance));
	}

	public void setIspersistencerebalance(Boolean Ispersistencerebalance) {
		this.Ispersistencerebalance = Ispersistencerebalance;
	}

	public Boolean isIsserverconnreuse() {
		return Isserverconnreuse;
	}

	public void setIsserverconnreuse(String Isserverconnreuse) {
		setIsserverconnreuse(PojoUtil.strToBoolean(Isserverconnreuse));
	}

	public void setIsserverconnreuse(Boolean Isserverconnreuse) {
		this.Isserverconnreuse = Isserverconnreuse;
	}

	public Integer getContentmaxparselength() {
		return Contentmaxparselength;
	}

	public void setContentmaxparselength(String Contentmaxparselength) {
		setContentmaxparselength(PojoUtil.strToInteger(Contentmaxparselength));
	}

	public void setContentmaxparselength(Integer Contentmaxparselength) {
		this.Contentmaxparselength = Contentmaxparselength;
	}

	public Integer getHeadermaxparselength() {
		return Headermaxparselength;
	}

	public void setHeadermaxparselength(String Headermaxparselength) {
		setHeadermaxparselength(PojoUtil.strToInteger(Headermaxparselength));
	}

	public void setHeadermaxparselength(Integer Headermaxparselength) {
		this.Headermaxparselength = Headermaxparselength;
	}

	public String getSecondarycookiedelimiters() {
		return Secondarycookiedelimiters;
	}

	public void setSecondarycookiedelimiters(String Secondarycookiedelimiters) {
		this.Secondarycookiedelimiters = Secondarycookiedelimiters;
	}

	public Integer getCompressminimumsize() {
		return Compressminimumsize;
	}

	public void setCompressminimumsize(String Compressminimumsize) {
		setCompressminimumsize(PojoUtil.strToInteger(Compressminimumsize));
	}

	public void setCompressminimumsize(Integer Compressminimumsize) {
		this.Compressminimumsize = Compressminimumsize;
	}

	public String getIgnoreservercontent() {
		return Ignoreservercontent;
	}

	public void setIgnoreservercontent(String Ignoreservercontent) {
		this.Ignoreservercontent = Ignoreservercontent;
	}

	/**
	 * Another is-prefixed accessor returning a Boolean wrapper, with the same null rule as the
	 * other Boolean fields.
	 */
	public Boolean isUrlmap() {
		return Urlmap;
	}

	public void setUrlmap(String Urlmap) {
		setUrlmap(PojoUtil.strToBoolean(Urlmap));
	}

	public void setUrlmap(Boolean Urlmap) {
		this.Urlmap = Urlmap;
	}

	public Integer getAsoptimizeratepercent() {
		return Asoptimizeratepercent;
	}

	/**
	 * No range check is applied: a value of 150 or -1 given as text or as an int is stored
	 * unchanged once converted.
	 */
	public void setAsoptimizeratepercent(String Asoptimizeratepercent) {
		setAsoptimizeratepercent(PojoUtil.strToInteger(Asoptimizeratepercent));
	}

	public void setAsoptimizeratepercent(Integer Asoptimizeratepercent) {
		this.Asoptimizeratepercent = Asoptimizeratepercent;
	}

	public Integer getAspassthruratepercent() {
		return Aspassthruratepercent;
	}

	public void setAspassthruratepercent(String Aspassthruratepercent) {
		setAspassthruratepercent(PojoUtil.strToInteger(Aspassthruratepercent));
	}

	public void setAspassthruratepercent(Integer Aspassthruratepercent) {
		this.Aspassthruratepercent = Aspassthruratepercent;
	}

	public Integer getSummaryvalue() {
		return Summaryvalue;
	}

	public void setSummaryvalue(String Summaryvalue) {
		setSummaryvalue(PojoUtil.strToInteger(Summaryvalue));
	}

	public void setSummaryvalue(Integer Summaryvalue) {
		this.Summaryvalue = Summaryvalue;
	}

	public Integer getPostcontentbufferlimit() {
		return Postcontentbufferlimit;
	}

	public void setPostcontentbufferlimit(String Postcontentbufferlimit) {
		setPostcontentbufferlimit(PojoUtil.strToInteger(Postcontentbufferlimit));
	}

	public void setPostcontentbufferlimit(Integer Postcontentbufferlimit) {
		this.Postcontentbufferlimit = Postcontentbufferlimit;
	}

	public String getRequestgroupingstring() {
		return Requestgroupingstring;
	}

	public void setRequestgroupingstring(String Requestgroupingstring) {
		this.Requestgroupingstring = Requestgroupingstring;
	}

	public Integer getBfanonymouslevel() {
		return Bfanonymouslevel;
	}

	public void setBfanonymouslevel(String Bfanonymouslevel) {
		setBfanonymouslevel(PojoUtil.strToInteger(Bfanonymouslevel));
	}

	public void setBfanonymouslevel(Integer Bfanonymouslevel) {
		this.Bfanonymouslevel = Bfanonymouslevel;
	}

	public String getCachekeymodifier() {
		return Cachekeymodifier;
	}

	public void setCachekeymodifier(String Cachekeymodifier) {
		this.Cachekeymodifier = Cachekeymodifier;
	}

	/**
	 * Cachettlmax and Cachettlmin are independent fields, so a minimum above the maximum is kept;
	 * the same goes for Condensepagesizemin and Condensepagesizemax.
	 */
	public Integer getCachettlmax() {
		return Cachettlmax;
	}

	public void setCachettlmax(String Cachettlmax) {
		setCachettlmax(PojoUtil.strToInteger(Cachettlmax));
	}

	public void setCachettlmax(Integer Cachettlmax) {
		this.Cachettlmax = Cachettlmax;
	}

	public Integer getCachettlmin() {
		return Cachettlmin;
	}

	public void setCachettlmin(String Cachettlmin) {
		setCachettlmin(PojoUtil.strToInteger(Cachettlmin));
	}

	public void setCachettlmin(Integer Cachettlmin) {
		this.Cachettlmin = Cachettlmin;
	}

	/**
	 * Percent fields such as this one are plain Integers with no bound, so 0, negative values and
	 * values above 100 are all stored as given.
	 */
	public Integer getCachettlpercent() {
		return Cachettlpercent;
	}

	public void setCachettlpercent(String Cachettlpercent) {
		setCachettlpercent(PojoUtil.strToInteger(Cachettlpercent));
	}

	public void setCachettlpercent(Integer Cachettlpercent) {
		this.Cachettlpercent = Cachettlpercent;
	}

	public String getCacheparameter() {
		return Cacheparameter;
	}

	public void setCacheparameter(String Cacheparameter) {
		this.Cacheparameter = Cacheparameter;
	}

	public String getCanonicalurl() {
		return Canonicalurl;
	}

	public void setCanonicalurl(String Canonicalurl) {
		this.Canonicalurl = Canonicalurl;
	}

	public Boolean isCondensecacheablecontent() {
		return Condensecacheablecontent;
	}

	public void setCondensecacheablecontent(String Condensecacheablecontent) {
		setCondensecacheablecontent(PojoUtil.strToBoolean(Condensecacheablecontent));
	}

	public void setCondensecacheablecontent(Boolean Condensecacheablecontent) {
		this.Condensecacheablecontent = Condensecacheablecontent;
	}

	public Boolean isCondensefirstvisit() {
		return Condensefirstvisit;
	}

	public void setCondensefirstvisit(String Condensefirstvisit) {
		setCondensefirstvisit(PojoUtil.strToBoolean(Condensefirstvisit));
	}

	public void setCondensefirstvisit(Boolean Condensefirstvisit) {
		this.Condensefirstvisit = Condensefirstvisit;
	}

	public Integer getCondensepagesizemin() {
		return Condensepagesizemin;
	}

	public void setCondensepagesizemin(String Condensepagesizemin) {
		setCondensepagesizemin(PojoUtil.strToInteger(Condensepagesizemin));
	}

	public void setCondensepagesizemin(Integer Condensepagesizemin) {
		this.Condensepagesizemin = Condensepagesizemin;
	}

	public Integer getCondensepagesizemax() {
		return Condensepagesizemax;
	}

	public void setCondensepagesizemax(String Condensepagesizemax) {
		setCondensepagesizemax(PojoUtil.strToInteger(Condensepagesizemax));
	}

	public void setCondensepagesizemax(Integer Condensepagesizemax) {
		this.Condensepagesizemax = Condensepagesizemax;
	}

	public String getClientscriptdefault() {
		return Clientscriptdefault;
	}

	public void setClientscriptdefault(String Clientscriptdefault) {
		this.Clientscriptdefault = Clientscriptdefault;
	}

	public Boolean isCondenseexiframe() {
		return Condenseexiframe;
	}

	public void setCondenseexiframe(String Condenseexiframe) {
		setCondenseexiframe(PojoUtil.strToBoolean(Condenseexiframe));
	}

	public void setCondenseexiframe(Boolean Condenseexiframe) {
		this.Condenseexiframe = Condenseexiframe;
	}

	public Boolean isCondenseexnonascii() {
		return Condenseexnonascii;
	}

	public void setCondenseexnonascii(String Condenseexnonascii) {
		setCondenseexnonascii(PojoUtil.strToBoolean(Condenseexnonascii));
	}

	public void setCondenseexnonascii(Boolean Condenseexnonascii) {
		this.Condenseexnonascii = Condenseexnonascii;
	}

	public Boolean isCondenseexscript() {
		return Condenseexscript;
	}

	public void setCondenseexscript(String Condenseexscript) {
		setCondenseexscript(PojoUtil.strToBoolean(Condenseexscript));
	}

	public void setCondenseexscript(Boolean Condenseexscript) {
		this.Condenseexscript = Condenseexscript;
	}

	public String getExpiressetting() {
		return Expiressetting;
	}

	public void setExpiressetting(String Expiressetting) {
		this.Expiressetting = Expiressetting;
	}

	/**
	 * Pairs with the String Expiressetting above, but this one is numeric and converted through
	 * PojoUtil.strToInteger. The two are set and read separately.
	 */
	public Integer getExpiressettingsec() {
		return Expiressettingsec;
	}

	public void setExpiressettingsec(String Expiressettingsec) {
		setExpiressettingsec(PojoUtil.strToInteger(Expiressettingsec));
	}

	public void setExpiressettingsec(Integer Expiressettingsec) {
		this.Expiressettingsec = Expiressettingsec;
	}

	public Boolean isExtractmeta() {
		return Extractmeta;
	}

	public void setExtractmeta(String Extractmeta) {
		setExtractmeta(PojoUtil.strToBoolean(Extractmeta));
	}

	public void setExtractmeta(Boolean Extractmeta) {
		this.Extractmeta = Extractmeta;
	}

	public String getFfrefreshpolicy() {
		return Ffrefreshpolicy;
	}

	public void setFfrefreshpolicy(String Ffrefreshpolicy) {
		this.Ffrefreshpolicy = Ffrefreshpolicy;
	}

	/**
	 * Tracing setRbdeltapercent(25): the int autoboxes to Integer and selects the overload below.
	 * setRbdeltapercent("25") instead goes through PojoUtil.strToInteger first.
	 */
	public Integer getRbdeltapercent() {
		return Rbdeltapercent;
	}

	public void setRbdeltapercent(String Rbdeltapercent) {
		setRbdeltapercent(PojoUtil.strToInteger(Rbdeltapercent));
	}

	public void setRbdeltapercent(Integer Rbdeltapercent) {
		this.Rbdeltapercent = Rbdeltapercent;
	}

	public Integer getRbflashforwardpercent() {
		return Rbflashforwardpercent;
	}

	public void setRbflashforwardpercent(String Rbflashforwardpercent) {
		setRbflashforwardpercent(PojoUtil.strToInteger(Rbflashforwardpercent));
	}

	public void setRbflashforwardpercent(Integer Rbflashforwardpercent) {
		this.Rbflashforwardpercent = Rbflashforwardpercent;
	}

	public Integer getRbhistorysize() {
		return Rbhistorysize;
	}

	public void setRbhistorysize(String Rbhistorysize) {
		setRbhistorysize(PojoUtil.strToInteger(Rbhistorysize));
	}

	public void setRbhistorysize(Integer Rbhistorysize) {
		this.Rbhistorysize = Rbhistorysize;
	}

	public Integer getRbmodcooloffperiod() {
		return Rbmodcooloffperiod;
	}

	public void setRbmodcooloffperiod(String Rbmodcooloffperiod) {
		setRbmodcooloffperiod(PojoUtil.strToInteger(Rbmodcooloffperiod));
	}

	public void setRbmodcooloffperiod(Integer Rbmodcooloffperiod) {
		this.Rbmodcooloffperiod = Rbmodcooloffperiod;
	}

	public Integer getRbresetperiod() {
		return Rbresetperiod;
	}

	public void setRbresetperiod(String Rbresetperiod) {
		setRbresetperiod(PojoUtil.strToInteger(Rbresetperiod));
	}

	public void setRbresetperiod(Integer Rbresetperiod) {
		this.Rbresetperiod = Rbresetperiod;
	}

	public String getCachepolicyrequest() {
		return Cachepolicyrequest;
	}

	public void setCachepolicyrequest(String Cachepolicyrequest) {
		this.Cachepolicyrequest = Cachepolicyrequest;
	}

	public String getCachepolicyresponse() {
		return Cachepolicyresponse;
	}

	public void setCachepolicyresponse(String Cachepolicyresponse) {
		this.Cachepolicyresponse = Cachepolicyresponse;
	}

	/**
	 * Numeric threshold with no bound check; whatever PojoUtil.strToInteger returns for the text,
	 * including null, is stored.
	 */
	public Integer getUtf8threshold() {
		return Utf8threshold;
	}

	public void setUtf8threshold(String Utf8threshold) {
		setUtf8threshold(PojoUtil.strToInteger(Utf8threshold));
	}

	public void setUtf8threshold(Integer Utf8threshold) {
		this.Utf8threshold = Utf8threshold;
	}

	public Integer getFlashconnectlimit() {
		return Flashconnectlimit;
	}

	public void setFlashconnectlimit(String Flashconnectlimit) {
		setFlashconnectlimit(PojoUtil.strToInteger(Flashconnectlimit));
	}

	public void setFlashconnectlimit(Integer Flashconnectlimit) {
		this.Flashconnectlimit = Flashconnectlimit;
	}

	public Integer getSltriggerpercent() {
		return Sltriggerpercent;
	}

	public void setSltriggerpercent(String Sltriggerpercent) {
		setSltriggerpercent(PojoUtil.strToInteger(Sltriggerpercent));
	}

	public void setSltriggerpercent(Integer Sltriggerpercent) {
		this.Sltriggerpercent = Sltriggerpercent;
	}

	public Integer getSlttlchangepercent() {
		return Slttlchangepercent;
	}

	public void setSlttlchangepercent(String Slttlchangepercent) {
		setSlttlchangepercent(PojoUtil.strToInteger(Slttlchangepercent));
	}

	public void setSlttlchangepercent(Integer Slttlchangepercent) {
		this.Slttlchangepercent = Slttlchangepercent;
	}

	/**
	 * Boolean wrapper again, so three states are possible: true, false and null when never set.
	 */
	public Boolean isXsltmergedebug() {
		return Xsltmergedebug;
	}

	public void setXsltmergedebug(String Xsltmergedebug) {
		setXsltmergedebug(PojoUtil.strToBoolean(Xsltmergedebug));
	}

	public void setXsltmergedebug(Boolean Xsltmergedebug) {
		this.Xsltmergedebug = Xsltmergedebug;
	}

	public String getXsltpretransformer() {
		return Xsltpretransformer;
	}

	public void setXsltpretransformer(String Xsltpretransformer) {
		this.Xsltpretransformer = Xsltpretransformer;
	}

	public String getXsltstylesheet() {
		return Xsltstylesheet;
	}

	public void setXsltstylesheet(String Xsltstylesheet) {
		this.Xsltstylesheet = Xsltstylesheet;
	}

	public String getDeltatype() {
		return Deltatype;
	}

	public void setDeltatype(String Deltatype) {
		this.Deltatype = Deltatype;
	}

	/**
	 * Each image flag is an independent Boolean. Setting one never touches the others, and no
	 * combination is rejected.
	 */
	public Boolean isImagesmooth() {
		return Imagesmooth;
	}

	public void setImagesmooth(String Imagesmooth) {
		setImagesmooth(PojoUtil.strToBoolean(Imagesmooth));
	}

	public void setImagesmooth(Boolean Imagesmooth) {
		this.Imagesmooth = Imagesmooth;
	}

	public String getDeltanameprefix() {
		return Deltanameprefix;
	}

	public void setDeltanameprefix(String Deltanameprefix) {
		this.Deltanameprefix = Deltanameprefix;
	}

	public Boolean isImageignorethumbnails() {
		return Imageignorethumbnails;
	}

	public void setImageignorethumbnails(String Imageignorethumbnails) {
		setImageignorethumbnails(PojoUtil.strToBoolean(Imageignorethumbnails));
	}

	public void setImageignorethumbnails(Boolean Imageignorethumbnails) {
		this.Imageignorethumbnails = Imageignorethumbnails;
	}

	public Boolean isImageprogressive() {
		return Imageprogressive;
	}

	public void setImageprogressive(String Imageprogressive) {
		setImageprogressive(PojoUtil.strToBoolean(Imageprogressive));
	}

	public void setImageprogressive(Boolean Imageprogressive) {
		this.Imageprogressive = Imageprogressive;
	}

	public Boolean isImagehigh() {
		return Imagehigh;
	}

	public void setImagehigh(String Imagehigh) {
		setImagehigh(PojoUtil.strToBoolean(Imagehigh));
	}

	public void setImagehigh(Boolean Imagehigh) {
		this.Imagehigh = Imagehigh;
	}

	public Boolean isImagegrayscale() {
		return Imagegrayscale;
	}

	public void setImagegrayscale(String Imagegrayscale) {
		setImagegrayscale(PojoUtil.strToBoolean(Imagegrayscale));
	}

	public void setImagegrayscale(Boolean Imagegrayscale) {
		this.Imagegrayscale = Imagegrayscale;
	}

	public String getServerheader() {
		return Serverheader;
	}

	public void setServerheader(String Serverheader) {
		this.Serverheader = Serverheader;
	}

	/**
	 * Despite the id suffix, this returns the Virtualcontext object itself, not a number. Null
	 * means no context has been assigned.
	 */
	public Virtualcontext getVirtualcontextid() {
		return Virtualcontextid;
	}

	/**
	 * Has no String overload, unlike the numeric fields, so callers must already hold a
	 * Virtualcontext instance to set this.
	 */
	public void setVirtualcontextid(Virtualcontext Virtualcontextid) {
		this.Virtualcontextid = Virtualcontextid;
	}

	/**
	 * Returns the stored Set reference itself, so adding to or removing from the result changes
	 * this object's contents. It is null until the setter runs.
	 */
	public Set getParametermapMimetypes() {
		return ParametermapMimetypes;
	}

	/**
	 * Keeps the caller's Set rather than copying it, so later changes the caller makes show up
	 * here. The raw type accepts elements of any class with no compile-time check.
	 */
	public void setParametermapMimetypes(Set ParametermapMimetypes) {
		this.ParametermapMimetypes = ParametermapMimetypes;
	}

	/**
	 * Same reference-sharing rule as the other Set getters: the caller sees and can change the
	 * live collection.
	 */
	public Set getL7ServerLoadBalancingMatchconditions() {
		return L7ServerLoadBalancingMatchconditions;
	}

	public void setL7ServerLoadBalancingMatchconditions(Set L7ServerLoadBalancingMatchconditions) {
		this.L7ServerLoadBalancingMatchconditions = L7ServerLoadBalancingMatchconditions;
	}

	/**
	 * Stored separately from ParametermapMimetypes, so filling one Set leaves the other null or
	 * unchanged.
	 */
	public Set getParametermapCompressMimetypes() {
		return ParametermapCompressMimetypes;
	}

	public void setParametermapCompressMimetypes(Set ParametermapCompressMimetypes) {
		this.ParametermapCompressMimetypes = ParametermapCompressMimetypes;
	}

	public Set getParametermapCompressUseragents() {
		return ParametermapCompressUseragents;
	}

	/**
	 * As with every Set setter, passing null clears the field, and
	 * getParametermapCompressUseragents then returns null, not an empty Set.
	 */
	public void setParametermapCompressUseragents(Set ParametermapCompressUseragents) {
		this.ParametermapCompressUseragents = ParametermapCompressUseragents;
	}

	public Set getL7HttpOptimizationActions() {
		return L7HttpOptimizationActions;
	}

	public void setL7HttpOptimizationActions(Set L7HttpOptimizationActions) {
		this.L7HttpOptimizationActions = L7HttpOptimizationActions;
	}

	/**
	 * Returns the raw Set, so reading an element yields Object and needs a cast to whatever type
	 * the caller stored.
	 */
	public Set getL3L4ClassificationActions() {
		return L3L4ClassificationActions;
	}

	public void setL3L4ClassificationActions(Set L3L4ClassificationActions) {
		this.L3L4ClassificationActions = L3L4ClassificationActions;
	}

	/**
	 * Every field is a wrapper or reference type with no initializer. Null therefore means not
	 * set, and no field defaults to 0 or false.
	 */
	private Long Id;
	private String Name;
	private String Type;
	private String Exceedmss;
	private Integer Maxconnlimit;
	private Boolean Isnagle;
	private Boolean Israndomsequencenumber;
	private Integer Ratelimitbandwidth;
	private Integer Ratelimitconnection;
	private String Reservedbits;
	private Integer Iptos;
	private Integer Tcpbuffersharerx;
	private Integer Tcpbuffersharetx;
	private Integer Tcpmssmin;
	private Integer Tcpmssmax;
	private Integer Tcpqueuelimit;
	private Integer Tcpsynretry;
	/**
	 * Long, like Id and Tcptimeouthalfclsed, so the matching setters expect long values or text
	 * for PojoUtil.strToLong.
	 */
	private Long Tcptimeoutembryonic;
	private Long Tcptimeouthalfclsed;
	private Integer Timeoutinactivity;
	private Boolean Isslowstart;
	private String Syndata;
	private String Urgentflag;
	private Integer Tcpackdelay;
	private Integer Tcpbuffershare;
	private Integer Tcpwindowscale;
	private String Tcpoptionsrangeaction;
	private Integer Tcpoptionslowerrange;
	private Integer Tcpoptionsupperrange;
	private String Tcpoptionsselectiveact;
	private String Tcpoptionstimestamp;
	private String Tcpoptionswindowscale;
	private Integer Tcpwanoptimizationrtt;
	private Boolean Iscaseinsensitive;
	private Boolean Headermodifyperrequest;
	private String Length;
	private Boolean Ispersistencerebalance;
	private Boolean Isserverconnreuse;
	private Integer Contentmaxparselength;
	private Integer Headermaxparselength;
	private String Secondarycookiedelimiters;
	private Integer Compressminimumsize;
	private String Ignoreservercontent;
	private Boolean Urlmap;
	private Integer Asoptimizeratepercent;
	private Integer Aspassthruratepercent;
	private Integer Summaryvalue;
	private Integer Postcontentbufferlimit;
	private String Requestgroupingstring;
	private Integer Bfanonymouslevel;
	private String Cachekeymodifier;
	private Integer Cachettlmax;
	private Integer Cachettlmin;
	private Integer Cachettlpercent;
	private String Cacheparameter;
	private String Canonicalurl;
	private Boolean Condensecacheablecontent;
	private Boolean Condensefirstvisit;
	private Integer Condensepagesizemin;
	private Integer Condensepagesizemax;
	private String Clientscriptdefault;
	private Boolean Condenseexiframe;
	private Boolean Condenseexnonascii;
	private Boolean Condenseexscript;
	private String Expiressetting;
	private Integer Expiressettingsec;
	private Boolean Extractmeta;
	private String Ffrefreshpolicy;
	private Integer Rbdeltapercent;
	private Integer Rbflashforwardpercent;
	private Integer Rbhistorysize;
	private Integer Rbmodcooloffperiod;
	private Integer Rbresetperiod;
	private String Cachepolicyrequest;
	private String Cachepolicyresponse;
	private Integer Utf8threshold;
	private Integer Flashconnectlimit;
	private Integer Sltriggerpercent;
	private Integer Slttlchangepercent;
	private Boolean Xsltmergedebug;
	private String Xsltpretransformer;
	private String Xsltstylesheet;
	private String Deltatype;
	private Boolean Imagesmooth;
	private String Deltanameprefix;
	private Boolean Imageignorethumbnails;
	private Boolean Imageprogressive;
	private Boolean Imagehigh;
	private Boolean Imagegrayscale;
	private String Serverheader;
	/**
	 * Holds an object reference, which is serialized along with this instance.
	 */
	private Virtualcontext Virtualcontextid;
	/**
	 * These six Sets are raw and uninitialized, and their element types are not fixed by this
	 * class. Serialization writes their contents along with the instance.
	 */
	private Set ParametermapMimetypes;
	private Set L7ServerLoadBalancingMatchconditions;
	private Set ParametermapCompressMimetypes;
	private Set ParametermapCompressUseragents;
	private Set L7HttpOptimizationActions;
	private Set L3L4ClassificationActions;
}
