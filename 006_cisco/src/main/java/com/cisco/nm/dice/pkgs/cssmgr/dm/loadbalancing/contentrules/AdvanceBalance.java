/*
 * Holds one content rule's advanced balancing settings: the method name, the arrowpoint cookie's
 * name, path and expiry, the sticky mask and inactive timeout, the no-cookie-found action with its
 * redirect or service target, server-down failover, string match criteria and a location cookie.
 * Setters check lengths and ranges and throw DiceException on bad input. Some checks depend on
 * state set earlier, so the no-cookie-found action should be set before its redirect string or
 * service. Location cookie access is passed through to the LocationCookie instance held here, and
 * getConfigPreview writes only the non-default settings as HTML lines into a caller's
 * StringBuffer.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.StringTokenizer;

public class AdvanceBalance implements Serializable{

    /**
     * Meant to hold one of the strings in methods, but the String constructor and setter store any
     * text unchecked.
     */
    protected String _advanceBalanceMethod = "none";
    protected String _apCookieName = "";
    protected String _apCookiePath ="/";
    protected boolean _apBrowserExipres = false;
    /**
     * Expiry parts stay null until set; getApExpirationTime prints a null part as 00.
     */
    protected Integer _apExpNoOfDays;
    protected Integer _apExpNoOfHours;
    protected Integer _apExpNoofMins;
    protected Integer _apExpNoOfSecs;
    protected boolean _apExpireServices = false;
    protected int _stickyInactTimeout;
    /**
     * All-ones mask by default; passing null to setStickyMask(String) restores it.
     */
    protected Netmask _stickyMask = new Netmask("255.255.255.255");
    protected NoCookieFoundAction _stickyNoCookieFoundAction = NoCookieFoundAction.loadbalance;
    protected ServerDownFailover _svcDownFailover = new ServerDownFailover("balance");
    protected String _redirectString="";
    protected String _loadBalanceSvc="";
    protected StringMatchCriteria _strMatchCriteria = new StringMatchCriteria();
    protected String _cookieDomain = "";
    protected LocationCookie _locationCookie = new LocationCookie();

   /**
    * Index constants giving positions in methods, so methods[APP_COOKIE] is "arrowpoint-cookie";
    * this numbering is separate from AdvanceBalanceMethod's values, where none is 8.
    */
   public static final int WAP_MSISDN = 1;
   public static final int APP_COOKIE = 2;
   public static final int STICKY_SRCIP = 3;
   public static final int STICKY_SRCIP_DSTPORT = 4;      
   public static final int COOKIES = 5;
   public static final int URL = 6;
   public static final int COOKIE_URL = 7;
   public static final int SSL = 8 ;
   public static final int NONE = 0 ;
   public static final String[] methods = new String[]{"none",
                                                        "wap-msisdn",
                                                        "arrowpoint-cookie",                                                        
                                                        "sticky-srcip",
                                                        "sticky-srcip-dstport",
                                                        "cookies",
                                                        "url",
                                                        "cookieurl",
                                                        "ssl"};



/**
 * Maps an index constant to its method name; an index outside 0 to 8 throws
 * ArrayIndexOutOfBoundsException.
 */
public AdvanceBalance(int advBalanceMethod){
        _advanceBalanceMethod = methods[advBalanceMethod];
}
public AdvanceBalance(String advBalanceMethod){
         _advanceBalanceMethod = advBalanceMethod;
}
public String getAdvanceBalanceMethod(){
    return _advanceBalanceMethod;
}
/**
 * Returns the position of the stored name in methods, e.g. "sticky-srcip" gives 3; a name not in
 * the table gives NONE.
 */
public int getAdvanceBalanceMethodStr(){
    for(int i =0; i < methods.length; i++){
        if (_advanceBalanceMethod.equals(methods[i]))
            return i;
    }
    return NONE;
}

public void setAdvanceBalanceMethod(String balanceMethod){
    _advanceBalanceMethod = balanceMethod;
}
public boolean isApBrowserExpires() {
    return _apBrowserExipres;
}

public void setApBrowserExpires(boolean browserExipres) {
   _apBrowserExipres= browserExipres;
}

public String getApCookieName(){
    return _apCookieName;
}
/**
 * Util.validateStr runs first, then names longer than 31 characters are rejected; the old name is
 * kept whenever an exception is thrown.
 */
public void setApCookieName(String cookie) throws DiceException{

    Util.validateStr(cookie, "arrowpoint cookie name");
    if (cookie.length() > 31)
        throw new DiceException("Invalid arrowpoint cookie. You must specify a valid arrowpoint cookie.");
    _apCookieName = cookie;
}
public String getApCookiePath(){
    return _apCookiePath;
}
public void setApCookiePath(String cookiePath) throws DiceException{
     // Null or blank input resets the path to "/" without further checks; any other path must pass
     // Util.validateStr and be at most 99 characters.
     if (cookiePath == null || cookiePath.trim().length() == 0){
         _apCookiePath = "/";
         return;
     }

    Util.validateStr(cookiePath, "cookie path");
   if (cookiePath.length() > 99)
        throw new DiceException("Invalid cookie path. \n"+
                                "A valid cookie path cannot exceed 99 characters." );
   _apCookiePath = cookiePath;

}

public Integer getapExpNoOfDays(){
    return _apExpNoOfDays;
}

public Integer getapExpNoOfHours(){
    return _apExpNoOfHours;
}
public Integer getapExpNoOfMins(){
    return _apExpNoofMins;
}

public Integer getapExpNoOfSecs(){
    return _apExpNoOfSecs;
}

public void setApExpNoOfDays(Integer days){
    _apExpNoOfDays = days;
}
public void setApExpNoOfHours(Integer hours){
    _apExpNoOfHours = hours;
}
public void setApExpNoOfMins(Integer mins){
    _apExpNoofMins = mins;
}
public void setApExpNoOfSecs(Integer secs){
     _apExpNoOfSecs = secs;
}

/**
 * Parses "days:hours:mins:secs", e.g. "1:2:30:0" sets 1, 2, 30 and 0. Fewer than four tokens
 * throws NoSuchElementException and a non-number throws NumberFormatException; parts are assigned
 * one by one, so a failure leaves the earlier parts already replaced.
 */
public void setApExpirationTime(String expTime){
    StringTokenizer st = new StringTokenizer(expTime, ":");
    _apExpNoOfDays = new Integer(st.nextToken());
    _apExpNoOfHours = new Integer(st.nextToken());
    _apExpNoofMins = new Integer(st.nextToken());
    _apExpNoOfSecs = new Integer(st.nextToken());
}

/**
 * Returns "" only when all four parts are null; otherwise each part is padded to two digits and a
 * null part shows as 00, e.g. days 1, hours null, mins 5, secs 30 gives "01:00:05:30".
 */
public String getApExpirationTime(){

    if (_apExpNoOfDays == null &&  _apExpNoOfHours == null
        && _apExpNoofMins == null && _apExpNoOfSecs == null)
        return "";
    
    String time = "";
    // Default-locale formatter, so digits and grouping of large values follow the locale.
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMinimumIntegerDigits(2);

    if (_apExpNoOfDays != null)
        time += nf.format(_apExpNoOfDays);
    else
        time += "00";

    if (_apExpNoOfHours != null)
        time += (":" + nf.format(_apExpNoOfHours));
    else
        time += (":" + "00");


    if (_apExpNoofMins != null)
        time += (":" + nf.format(_apExpNoofMins));
    else
        time += (":" + "00");

    if (_apExpNoOfSecs != null)
        time += (":" + nf.format(_apExpNoOfSecs));
    else
        time += (":" + "00");

    return time;

}

public boolean isApExpireServices() {
    return _apExpireServices;
}

public void setApExpireServices(boolean expireServices) {
   _apExpireServices= expireServices;
}

public Netmask getStickyMask () {
    return _stickyMask;
}

public void setStickyMask(Netmask mask){
    _stickyMask = mask;
}
public StringMatchCriteria getStrMatchCriteria () {
    return _strMatchCriteria;
}

public void setStrMatchCriteria(StringMatchCriteria matchCriteria){
    _strMatchCriteria = matchCriteria;
}

public ServerDownFailover getSvcDwnFailoverMethod() {
    return _svcDownFailover;
}

public void setSvcDwnFailoverMethod(ServerDownFailover failover) throws DiceException {

    _svcDownFailover = failover;
}

/**
 * Null falls back to the "balance" operation, the same as the field's initial value.
 */
public void setSvcDwnFailoverMethod(String failover) throws DiceException {
    
    if (failover == null){
        _svcDownFailover = new ServerDownFailover("balance");
        return;
    }
    _svcDownFailover = new ServerDownFailover(failover);
}

public String getLoadBalanceSvc() {
    return _loadBalanceSvc;
}

public String getRedirectString() {
    return _redirectString;
}

public int getStickyInactTimeout() {
    return _stickyInactTimeout;
}

public NoCookieFoundAction getStickyNoCookieFoundAction() {
    return _stickyNoCookieFoundAction;
}

/**
 * The null check applies only while the action is service, so set the action first; changing the
 * action later does not recheck a value already stored.
 */
public void setLoadBalanceSvc(String balanceSvc) throws DiceException {

    if (_stickyNoCookieFoundAction == NoCookieFoundAction.service  && balanceSvc == null)
        throw new DiceException("You must specify a service name when service is configured for no cookie found action.");
    _loadBalanceSvc = balanceSvc;
}


/**
 * Same rule as setLoadBalanceSvc, applied to the redirect action.
 */
public void setRedirectString(String redirectString) throws DiceException {
    if (_stickyNoCookieFoundAction == NoCookieFoundAction.redirect && redirectString == null)
        throw new DiceException("You must specify redirect string when redirect is configured for no cookie found action.");
    _redirectString = redirectString;
}

/**
 * Stores the value without the 0 to 65535 range check that setStickyInActTimeout applies.
 */
public void setStickyInactTimeout(int inactTimeout) {
    _stickyInactTimeout = inactTimeout;
}

public void setStickyMask(String mask){
    if (mask == null)
        _stickyMask = new Netmask("255.255.255.255");
    else
        _stickyMask = new Netmask(mask);
}

/**
 * Accepts null, unlike setNoCookieFoundAction, which throws on it.
 */
public void setStickyNoCookieFoundAction(NoCookieFoundAction noCookieFoundAction){
    _stickyNoCookieFoundAction = noCookieFoundAction;
}

public void setArrowpointBrowseExpires(boolean val){
    _apBrowserExipres = val;
}

public void setArrowpointExpireServices(boolean val){
    _apExpireServices = val;
}

public void setStickyInActTimeout(int time) throws DiceException{
    
    if (time < 0 || time > 65535)
        throw new DiceException("Invalid sticky inactive timeout. \n" +
                                "A valid sticky inactive timeout value is number from 0 to 65535.");
    _stickyInactTimeout = time;
}

public void setNoCookieFoundAction(NoCookieFoundAction action) throws DiceException {
    if (action == null)
        throw new DiceException("Invalid No Cookie Found Action. You must specify No Cookie found Action before proceeding.");
    _stickyNoCookieFoundAction = action;
}

/**
 * Compares only the method names and ignores every other setting; a null argument throws
 * NullPointerException.
 */
public boolean equals(AdvanceBalance advBalance){
    if (_advanceBalanceMethod.equals(advBalance._advanceBalanceMethod))
        return true;
    return false;
}

/**
 * The LC getters and the LC expiry setters read and write LocationCookie fields directly, while
 * the name, value and whole-cookie setters go through its methods.
 */
public String getLCookieName(){
    return _locationCookie._name;
}
public String getLCookieValue(){
    return _locationCookie._value;
}

public Integer getLCExpNoOfDays(){
    return _locationCookie._cookieExpNoOfDays;
}

public Integer getLCExpNoOfHours(){
    return _locationCookie._cookieExpNoOfHours;
}
public Integer getLCExpNoOfMins(){
    return _locationCookie._cookieExpNoofMins;
}

public Integer getLCExpNoOfSecs(){
    return _locationCookie._cookieExpNoOfSecs;
}

public String getLCExpirationTime(){
    return _locationCookie.getLCExpirationTime();
}

public void setLCookieName(String name){
    _locationCookie.setLCookieName(name);

}
public void setLCookieValue(String value) throws DiceException{
    _locationCookie.setLCookieValue(value);
}

/**
 * Same as the four-argument form with checkL5Rule set to true.
 */
public void setLCookie(String name, String value, ContentRule rule) throws DiceException{
    _locationCookie.setLCookie(name, value, rule, true);
}

public void setLCookie(String name, String value, ContentRule rule, boolean checkL5Rule) throws DiceException{
    _locationCookie.setLCookie(name, value, rule, checkL5Rule);
}

public void validateLCookie(ContentRule rule) throws DiceException{
     _locationCookie.validateLCookie(rule);
}

public void setLCExpNoOfDays(Integer days){
    _locationCookie._cookieExpNoOfDays = days;
}

public void setLCExpNoOfHours(Integer hours){
    _locationCookie._cookieExpNoOfHours = hours;
}

public void setLCExpNoOfMins(Integer mins){
    _locationCookie._cookieExpNoofMins = mins;
}


public void setLCExpNoOfSecs(Integer secs){
    _locationCookie._cookieExpNoOfSecs = secs;
}

/**
 * Appends one "key value" line. In HTML mode the space becomes &nbsp;, the line end becomes <BR>,
 * and the value is wrapped in a colored FONT tag. The label markers stay empty in both modes.
 */
private void getStrFormated(StringBuffer sb, String key, String val, boolean html){
    String LABEL_B = "";
    String LABEL_E = "";
    String EOL = "\n";
    String VAL_B = "";
    String VAL_E = "";
    String BSP = " ";
    if (html){
        LABEL_B = "";
        LABEL_E = "";
        BSP = "&nbsp;";
        VAL_B = "<FONT COLOR=\"#0066CC\">";
        VAL_E = "</FONT>";
        EOL = "<BR>";
    }
    sb.append(LABEL_B);
    sb.append(key);
    sb.append(LABEL_E);
    sb.append(BSP);
    sb.append(VAL_B);
    sb.append(val);
    sb.append(VAL_E);
    sb.append(EOL);
}
/**
 * Appends lines only for settings that differ from their defaults: a method other than none, a
 * non-empty expiry, enabled flags, a path other than "/", a non-zero timeout and a failover other
 * than balance. The backup is used only for the string match criteria preview, and every line is
 * written in HTML mode.
 */
public void getConfigPreview(StringBuffer sb, AdvanceBalance backup){

    if (! _advanceBalanceMethod.equals(methods[NONE]))
         getStrFormated(sb, "Advance balance method:", _advanceBalanceMethod, true);
     if (getApExpirationTime() != null && ! getApExpirationTime().equals(""))
         getStrFormated(sb, "Cookie Expires on ", getApExpirationTime(), true);
     if (_apBrowserExipres)
         getStrFormated(sb, "Browser Expires enabled", "", true);
     if (_apExpireServices)
         getStrFormated(sb, "Expire services enabled", "", true);
     if (! _apCookiePath.trim().equals("/"))
         getStrFormated(sb, "Arrowpoint cookie path: ", _apCookiePath, true);
     if (_stickyInactTimeout != 0)
         getStrFormated(sb, "Sticky inactive timeout: ", _stickyInactTimeout + "", true);
     if (! _stickyMask.equals("255.255.255.255"))
         getStrFormated(sb, "Sticky mask: ", _stickyMask.toString(), true);
     // The action is shown only when it is neither none nor loadbalance, followed by the redirect
     // URL or the service when one of those applies.
     if (_stickyNoCookieFoundAction.getValue() != NoCookieFoundAction.none_Val &&
         _stickyNoCookieFoundAction != NoCookieFoundAction.loadbalance){
         getStrFormated(sb, "No cookie found action: ", _stickyNoCookieFoundAction.getDescr(), true);
         if (_stickyNoCookieFoundAction ==  NoCookieFoundAction.redirect)
             getStrFormated(sb, "Redirect URL: ", _redirectString, true);
         else if (_stickyNoCookieFoundAction ==  NoCookieFoundAction.service)
             getStrFormated(sb, "Service: ", _loadBalanceSvc, true);
     }
     if (! _svcDownFailover.getOperation().equals("balance"))
         getStrFormated(sb, "Server Down Failover: ", _svcDownFailover.getOperation(), true);
     
     if (backup == null)
         _strMatchCriteria.getConfigPreview(sb, null);
     else
         _strMatchCriteria.getConfigPreview(sb, backup._strMatchCriteria);

     // The location cookie is shown only when both its name and its value are non-empty, and its
     // expiry line is added only when that expiry is non-empty.
     if (_locationCookie != null && _locationCookie._name != null && ! _locationCookie._name.equals("") &&
         _locationCookie._value != null && ! _locationCookie._value.equals("")) {

         getStrFormated(sb, "Location Cookie: ", _locationCookie._name +" = " +  _locationCookie._value, true);
         if (! _locationCookie.getLCExpirationTime().equals(""))
             getStrFormated(sb, "Location Cookie Expiration: " , _locationCookie.getLCExpirationTime(), true);
     }

 }
}
