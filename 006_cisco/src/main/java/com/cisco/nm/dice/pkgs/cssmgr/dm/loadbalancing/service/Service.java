/*
 * Models one load-balancing service as a set of checked settings and turns it into command objects
 * for the device configuration. Setters check ranges and cross-field rules as each value arrives,
 * so the order of set calls matters: type before bypass host tag, IP before IP range, and port
 * before port range. setSvcState adds activation checks that span several fields.
 * generateServiceCmds emits every non-default setting for an add, or only the name for a delete.
 * For a modify, this object is the configuration in place and a second Service is the wanted one,
 * and only their differences are emitted.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.Keepalive;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveServiceType;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * Instances start suspended with every setting at its default. The no-argument constructor leaves
 * _svcName null, so a name must come through the String constructor or setSvcName before any
 * command is built, because every builder writes _svcName into its command.
 */
public class Service implements Serializable {
  /**
   * Set only by setSvcIndex without checks, and never read by getConfigPreview or any command
   * builder.
   */
  protected int _svcIndex;

  /**
   * A port of 0, an IP or port range of 1, an SSL slot of 1 and a redundant index of 0 all mean
   * "not configured", so the add builder skips them. The connection and transition counters are
   * stored by unchecked setters and are never emitted as commands.
   */
  protected int _svcSslSlot,
      _svcMtu,
      _svcStateTransition,
      _svcTotalLocalConnection,
      _svcBackupConnection,
      _svcTotalConnection,
      _svcTotalReusedConnection,
      _svcLoad,
      _svcSessionCacheSize,
      _svcIpRange,
      _svcPort,
      _svcPortRange,
      _svcWeight,
      _svcMaxConnection,
      _svcCurrentLocalConnection,
      _svcCurrentBackupConnection,
      _svcRedundantIndex;

  /**
   * _svcType holds the type as its label string. Every type test in this class compares it against
   * literals such as "local", "redirect", "proxy-cache", "transparent-cache", "ssl-accel",
   * "ssl-accel-backend" and "ssl-init". _svcStatus is display text and is kept apart from
   * _svcAdminState.
   */
  protected String _svcType, _svcStatus, _svcStatsCounter, _svcDFP, _svcSslProxyList;
  /**
   * _svcRedirectString and _svcDomain are alternative redirect targets, and at most one is
   * non-empty. The modify builder calls equals and length on both objects' copies, so these fields
   * must hold "" rather than null.
   */
  protected String _svcName = null,
      _svcRedirectString,
      _svcCookieString,
      _svcDomain,
      _svcAccess,
      _svcKeepaliveName;
  /**
   * The constructor always replaces this with a fresh Keepalive. Both the add and modify builders
   * hand keepalive commands to it before any other sub-command.
   */
  protected Keepalive _svcKeepalive;

  /**
   * _svcPrependHttp is switched on whenever a redirect string or domain is stored.
   * _svcSessionRedundancy mirrors whether _svcRedundantIndex is non-zero and is only ever changed
   * together with it.
   */
  protected boolean _svcNamedKeepalive,
      _svcPrependHttp,
      _svcBypassHostTag,
      _svcCacheBypass,
      _svcTransparentHostTag,
      _svcSessionRedundancy;
  /**
   * Holding DEFAULT_IP means no address is configured. Activation, the IP range setter and both
   * builders test for it with equals.
   */
  protected IPAddress _svcIp;


  /**
   * Only setSvcState guards changes to this field, and only when moving to active.
   */
  protected SvcState _svcAdminState;
  /**
   * Initialised from the static DEFAULT_PROTOCOL. Static fields are ready before any instance
   * field initialiser runs.
   */
  protected SvcProtocol _svcProtocol = DEFAULT_PROTOCOL;

  /**
   * The setters reject values outside these MIN..MAX pairs with a DiceException. Their error
   * messages spell out the limits as literal numbers, so changing a constant here also means
   * editing the matching message text.
   */
  public static final int SERVICE_NAME_MAX = 31;
  public static final int SERVICE_NAME_MIN = 1;
  public static final int REDIRECT_STRINT_MAX = 64;
  public static final int REDIRECT_STRING_MIN = 0;
  public static final int PORT_MAX = 65535;
  public static final int PORT_MIN = 0;
  public static final int PORT_RANGE_MAX = 65535;
  public static final int PORT_RANGE_MIN = 1;
  public static final int WEIGHT_MAX = 10;
  public static final int WEIGHT_MIN = 0;
  public static final int MAX_CONNECTION_MAX = 65534;
  public static final int MAX_CONNECTION_MIN = 6;
  public static final int SLOT_MAX = 3;
  public static final int SLOT_MIN = 2;
  public static final int LOAD_MAX = 255;
  public static final int LOAD_MIN = 0;
  public static final int SESSION_CACHE_SIZE_MAX = 100000;
  public static final int SESSION_CACHE_SIZE_MIN = 1;
  public static final int COOKIE_STRING_MAX = 15;
  public static final int COOKIE_STRING_MIN = 0;
  public static final int DOMAIN_STRING_MAX = 64;
  public static final int DOMAIN_STRING_MIN = 0;
  public static final int IP_RANGE_MAX = 65535;
  public static final int IP_RANGE_MIN = 1;
  public static final int REDUNDANT_INDEX_MAX = 32767;
  public static final int REDUNDANT_INDEX_MIN = 0;


  /**
   * Defaults double as "unset" markers. The add builder emits a command for a field only when it
   * differs from its default. The modify builder turns a change back to the default into an
   * action-2 command that carries no value.
   */
  public static final int DEFAULT_PORT = 0;
  public static final int DEFAULT_PORT_RANGE = 1;
  public static final int DEFAULT_IP_RANGE = 1;
  public static final int DEFAULT_WEIGHT = 1;
  public static final int DEFAULT_MAX_CONNECTIONS = 65534;
  public static final int DEFAULT_SSL_SLOT = 1;
  public static final int DEFAULT_MTU = 1500;
  public static final int DEFAULT_SESSION_CACHE_SIZE = 10000;
  public static final int DEFAULT_LOAD = 255;
  public static final int DEFAULT_REDUNDANT_INDEX = 0;
  /**
   * One shared instance that new services reference. setSvcIp compares its trimmed input with this
   * object's toString to decide whether to skip address validation.
   */
  public static final IPAddress DEFAULT_IP = new IPAddress("0.0.0.0");
  public static final String DEFAULT_SESSION_REDUNDANCY = "DISABLED";
  public static final SvcProtocol DEFAULT_PROTOCOL = SvcProtocol.any;
  public static final String DEFAULT_TYPE = "local";
  public static final String DEFAULT_STATE = "suspend";



  /***************************** Constructors *******************************************/

  public Service() {
    // Puts every field at its default. Strings become "" or a default label, so the length() and
    // equals calls in the setters and builders find non-null values. The one exception is
    // _svcName, which stays null until a name is given.
    super();
    _svcRedirectString = "";
    _svcCookieString = "";
    _svcDomain = "";
    _svcType = DEFAULT_TYPE;
    _svcAccess = "";
    _svcPort = DEFAULT_PORT;
    _svcIpRange = DEFAULT_IP_RANGE;
    _svcPortRange = DEFAULT_PORT_RANGE;
    _svcWeight = DEFAULT_WEIGHT;
    _svcMaxConnection = DEFAULT_MAX_CONNECTIONS;
    _svcPrependHttp = false;
    _svcBypassHostTag = false;
    _svcCacheBypass = false;
    _svcTransparentHostTag = false;
    _svcNamedKeepalive = false;
    _svcSessionRedundancy = false;
    _svcIp = DEFAULT_IP;
    _svcIndex = 0;
    _svcStatus = "";
    _svcSslSlot = DEFAULT_SSL_SLOT;
    _svcStatsCounter = "";
    _svcMtu = DEFAULT_MTU;
    _svcLoad = DEFAULT_LOAD;
    _svcDFP = "Disable";
    _svcSessionCacheSize = DEFAULT_SESSION_CACHE_SIZE;
    _svcSslProxyList = "";
    _svcRedundantIndex = DEFAULT_REDUNDANT_INDEX;
    _svcKeepaliveName = "";
    _svcKeepalive = new Keepalive();
    _svcCurrentLocalConnection = 0;
    _svcCurrentBackupConnection = 0;
    _svcStateTransition = 0;
    _svcTotalLocalConnection = 0;
    _svcBackupConnection = 0;
    _svcTotalConnection = 0;
    _svcTotalReusedConnection = 0;
    // New services begin suspended, so setSvcState's activation checks must pass before a service
    // built here can become active.
    _svcAdminState = SvcState.suspend;
  }



  /**
   * Runs the no-argument constructor first so all defaults are in place. It then applies the same
   * name checks, in the same order, as setSvcName.
   */
  public Service(String name) throws DiceException {
    this();

    // Blank means null or whitespace only. The length limit further down is measured on the
    // untrimmed name, so surrounding spaces count toward the 31 characters.
    if (name == null || name.trim().length() == 0) {
      throw new DiceException("You have not specified a service name.");
    }
    Util.validateStr(name,"service name");
    // For example, a 32-character name passes the blank test and, if Util.validateStr accepts it,
    // fails here because 32 > SERVICE_NAME_MAX (31).
    if (name.length() > SERVICE_NAME_MAX) {
      throw new DiceException("You have not specified a service name.");
    }
    _svcName = name;
  }



  public String getSvcName() {
    return _svcName;
  }


  public SvcProtocol getSvcProtocol() {
    return _svcProtocol;
  }


  public String getSvcRedirectString() {
    if (_svcRedirectString.length() != 0) {
      return _svcRedirectString;
    }
    return "";
  }


  public String getSvcCookieString() {
    return _svcCookieString;
  }


  /**
   * Converts the stored label string back to the enum through ServiceType.getIndex and
   * SvcType.lookupEnum. This is the reverse of the ServiceType.getLabel step in setSvcType.
   */
  public SvcType getSvcType() {
    return SvcType.lookupEnum(ServiceType.getIndex(_svcType));
  }


  public String getSvcAccess() {
    return _svcAccess;
  }


  public int getSvcIpRange() {
    return _svcIpRange;
  }


  public int getSvcPort() {
    return _svcPort;
  }


  public int getSvcPortRange() {
    return _svcPortRange;
  }


  public int getSvcWeight() {
    return _svcWeight;
  }


  public int getSvcMaxConnection() {
    return _svcMaxConnection;
  }


  public boolean isSvcPrependHttp() {
    return _svcPrependHttp;
  }


  public boolean isSvcBypassHostTag() {
    return _svcBypassHostTag;
  }


  public boolean isSvcCacheBypass() {
    return _svcCacheBypass;
  }


  public boolean isSvcTransparentHostTag() {
    return _svcTransparentHostTag;
  }


  /**
   * Only the active admin state counts; every other SvcState is treated as inactive. The add
   * builder uses this test to decide whether to append the active sub-command.
   */
  public boolean isSvcActive() {
    if (_svcAdminState.equals(SvcState.active)) {
      return true;
    }
    return false;
  }


  /**
   * Returns the admin state's description, not the free-form _svcStatus text set through
   * setSvcStatus.
   */
  public String getSvcState() {
    return _svcAdminState.getDescr();
  }


  public boolean isSvcSessionRedundancy() {
    return _svcSessionRedundancy;
  }


  public IPAddress getSvcIp() {
    return _svcIp;
  }


  public String getSvcDomain() {
    if (_svcDomain.length() != 0) {
      return _svcDomain;
    }
    return "";
  }


  public int getSvcIndex() {
    return _svcIndex;
  }


  public String getSvcStatus() {
    return _svcStatus;
  }


  public int getSvcSslSlot() {
    return _svcSslSlot;
  }


  public boolean isSvcNamedKeepalive() {
    return _svcNamedKeepalive;
  }


  public String getSvcKeepaliveName() {
    return _svcKeepaliveName;
  }


  public String getSvcStatsCounter() {
    return _svcStatsCounter;
  }


  public int getSvcMtu() {
    return _svcMtu;
  }


  public int getSvcStateTransition() {
    return _svcStateTransition;
  }


  public int getSvcTotalConnection() {
    return _svcTotalConnection;
  }


  public int getSvcTotalLocalConnection() {
    return _svcTotalLocalConnection;
  }


  /**
   * Backed by _svcBackupConnection, the field written by setSvcBackupConnection.
   */
  public int getSvcTotalBackupConnection() {
    return _svcBackupConnection;
  }


  public int getSvcTotalReusedConnection() {
    return _svcTotalReusedConnection;
  }


  public int getSvcLoad() {
    return _svcLoad;
  }


  public String getSvcDFP() {
    return _svcDFP;
  }


  public int getSvcSessionCacheSize() {
    return _svcSessionCacheSize;
  }


  public String getSvcSslProxyList() {
    return _svcSslProxyList;
  }


  /**
   * Reads _svcCurrentLocalConnection, the field written by setSvcCurrentLocalConnection.
   */
  public int getSvcCurrentTotalConnection() {
    return _svcCurrentLocalConnection;
  }


  public int getSvcCurrentBackupConnection() {
    return _svcCurrentBackupConnection;
  }


  public Keepalive getSvcKeepalive() {
    return _svcKeepalive;
  }


  public int getSvcRedundantIndex() {
    return _svcRedundantIndex;
  }


  /**
   * Zero equals DEFAULT_REDUNDANT_INDEX, which setSvcRedundantIndex and setDefaultRedundantIndex
   * both use to mean no redundancy. Any stored value from 1 to 32767 counts as set.
   */
  public boolean isRedundantIndexSet() {
    if (_svcRedundantIndex == 0) {
      return false;
    }
    return true;
  }



  /********************** Utility Methods for Keepalive Getters-Setters ************************/
  public void setKeepalive(Keepalive _kalive) {
    // Replaces the keepalive object wholesale. The builders call generateKeepaliveCmds on whatever
    // is stored here, and setSvcState reads its service type during activation.
    _svcKeepalive = _kalive;
  }


  /**
   * This no-argument form only turns the flag on; use the boolean overload to clear it.
   */
  public void setSvcNamedKeepalive() {
    _svcNamedKeepalive = true;
  }


  public void setSvcNamedKeepalive(boolean value) {
    _svcNamedKeepalive = value;
  }


  /***************************** Setters ************************************/
  public void setSvcName(String name) throws DiceException {
    // The field is assigned only after every check passes, so a rejected name leaves the previous
    // name in place.
    if (name == null || name.trim().length() == 0) {
      throw new DiceException("You have not specified a service name.");
    }
    Util.validateStr(name,"service name");
    if (name.length() > SERVICE_NAME_MAX) {
      throw new DiceException("You have not specified a service name.");
    }
    _svcName = name;
  }


  public void setSvcIndex(int index) {
    _svcIndex = index;
  }


  /**
   * Stored without checks. A protocol other than any makes the add builder emit a protocol command
   * with its label.
   */
  public void setSvcProtocol(SvcProtocol protocol) throws DiceException {
    _svcProtocol = protocol;
  }


  public void setSvcRedirectString(String redirectString) throws DiceException {

    // Util.validateSpaces and the 64-character limit apply to the text as given, before
    // Util.undoQuote. The builders put the quoting back with Util.doQuote when they emit the
    // string.
    Util.validateSpaces(redirectString,"redirect string");
    if (redirectString.length() > REDIRECT_STRINT_MAX) {
      throw new DiceException("Invalid redirect string.\nA redirect string cannot exceed 64 characters.");
    }
    _svcRedirectString = Util.undoQuote(redirectString);
    // Storing a redirect string turns prepend-http on. To turn it off while the string is stored,
    // call setSvcPrependHttp(false) afterwards.
    _svcPrependHttp = true;

  }


  /**
   * Stores at most one redirect target. If both arguments are null or empty, both fields are
   * cleared and prepend-http is left alone. If both are present, it throws before anything
   * changes. If exactly one is present, it goes through its checking setter before the other field
   * is cleared, so a rejected value leaves both fields as they were.
   */
  public void setSvcRedirectDomainString(String redirectString, String domain) throws DiceException {

    if ((redirectString == null || redirectString.length() == 0) && (domain == null || domain.length() == 0)) {
      _svcRedirectString = "";
      _svcDomain = "";
    }
    else if (redirectString != null && redirectString.length() != 0 && domain != null && domain.length() != 0) {
      throw new DiceException("Cannot configure service with both redirect string and redirect domain.");
    }
    else if (redirectString != null && redirectString.length() != 0) {
      setSvcRedirectString(redirectString);
      _svcDomain = "";
    }
    else if (domain != null && domain.length() != 0) {
      setSvcDomain(domain);
      _svcRedirectString = "";
    }
  }


  /**
   * Null or empty input returns without changing anything, so this setter cannot clear a cookie
   * string once set. Text longer than 15 characters is rejected after Util.validateStr runs.
   */
  public void setSvcCookieString(String cookie) throws DiceException {
    if (cookie == null || cookie.length() == 0) {
      return;
    }
    Util.validateStr(cookie,"cookie string");
    if (cookie.length() > COOKIE_STRING_MAX) {
      throw new DiceException("Invalid cookie string.\nA cookie string cannot exceed 15 characters.");
    }
    _svcCookieString = cookie;
  }


  public void setSvcType(SvcType type) throws DiceException {
    // Checked before the type is stored, so a rejected change leaves _svcType untouched. An
    // existing redundant index blocks the switch to the SSL types; setSvcRedundantIndex
    // enforces the reverse order.
    if ((type.equals(SvcType.sslAccel) || type.equals(SvcType.sslAccelBackend) || type.equals(SvcType.sslInit)) && _svcRedundantIndex != 0) {
      throw new DiceException("Cannot configure redundant index for services of type ssl-accel/ssl-accel-backend/ssl-init.");
    }
    // ServiceType.getLabel turns the enum value into the label string that is stored. The literal
    // comparisons just below and throughout the builders depend on that label form.
    _svcType = ServiceType.getLabel(type.getValue());
    // Switching to a cache type forces cache bypass on. The add builder emits a cache-bypass
    // command with action 2 only if the flag is later set false through setSvcCacheBypass.
    if (_svcType.equals("proxy-cache") || _svcType.equals("transparent-cache")) {
      _svcCacheBypass = true;
    }
    // Bypass host tag is allowed only on local services, so any other type clears it. This matches
    // the rule setSvcBypassHostTag enforces when the tag is enabled.
    if (!_svcType.equals(DEFAULT_TYPE)) {
      _svcBypassHostTag = false;
    }

  }


  /**
   * Stored as given. A non-empty value makes the builders emit an access command with the fixed
   * ftp keyword in front of the name.
   */
  public void setSvcAccess(String access) {
    _svcAccess = access;
  }


  public void setSvcIp(String ip) throws DiceException {
    if (ip == null) {
      throw new DiceException("You must specify a valid IP address");
    }
    ip = ip.trim();

    // if it is not a default ip , then
    if (!ip.equals(DEFAULT_IP.toString())) {
      // if the ip is non default and is not  a legal IP address, then, throw
      // an exception.
      if (!IPAddress.isLegalIPAddress(ip)) {
        throw new DiceException("Improperly formed IP address.\nYou must specify a IP address in the form A.B.C.D");
      }
      // if the ip address is valid and it is not a valid address class, then,
      // throw an exception.
      IPAddress _temp = new IPAddress(ip);
      if (!_temp.isClassAorBorC()) {
        throw new DiceException("Invalid IP address.\nA valid IP address should be either class A, class B or class C.");
      }

    }
    // set the ip address.
    _svcIp = new IPAddress(ip);

  }


  public void setSvcIpRange(Integer range) throws DiceException {
    if (range == null) {
      throw new DiceException("Invalid IP range.\nA valid IP range is a number from 1 to 65535.");
    }
    int ran = range.intValue();
    if (ran != DEFAULT_IP_RANGE) {
      if (_svcType.equals(DEFAULT_TYPE)) {
        if (ran < IP_RANGE_MIN || ran > IP_RANGE_MAX) {
          throw new DiceException("Invalid IP range.\nA valid IP range is a number from 1 to 65535.");
        }

        if (_svcIp == null) {
          throw new DiceException("Invalid IP address range.\nIP address range cannot be configured for default IP address. You must specify the default address range(1)");
        }
        else if (_svcIp.equals(DEFAULT_IP)) {
          throw new DiceException("Invalid IP address range.\nIP address range cannot be configured for default IP address. You must specify the default address range(1)");
        }


        if (!_svcIp.equals(DEFAULT_IP)) {
          // Util.validateRange receives the base address and the count. Its checks come on top of
          // the 1..65535 bound tested above.
          Util.validateRange(_svcIp, range.intValue());
        }

      }
      else {
        throw new DiceException("Cannot configure IP range. \nYou can configure IP range only for service of type local(default).");
      }
    }
    // Reached only when the range is 1 or every check above passed.
    _svcIpRange = ran;
  }


  /**
   * Zero stands for the default, unset port and is accepted. Other values must lie in
   * PORT_MIN..PORT_MAX, so 70000 throws while 80 is stored.
   */
  public void setSvcPort(Integer port) throws DiceException {
    if (port == null) {
      throw new DiceException("Invalid port.\nA valid port value is a number from 1 to 65535.");
    }
    int p = port.intValue();
    if (p != 0) {
      if (p < PORT_MIN || p > PORT_MAX) {
        throw new DiceException("Invalid port.\nA valid port value is a number from 1 to 65535.");
      }
    }
    _svcPort = p;
  }


  /**
   * As with the IP range, 1 is accepted without conditions. Any other range needs, in this order:
   * a non-default port, an IP range still at 1, a local type, and a value in 1..65535. It then
   * passes through Util.validateRange. Example: port 80, IP range 1, type local and range 10 reach
   * validateRange(80, 10) and, if that passes, store 10. With port 0 the same call throws at the
   * first check.
   */
  public void setSvcPortRange(Integer portRange) throws DiceException {
    if (portRange == null) {
      throw new DiceException("Invalid port range.\nA valid port range is a number from 1 to 65535.");
    }
    int range = portRange.intValue();
    if (range != DEFAULT_PORT_RANGE) {
      if (_svcPort == DEFAULT_PORT) {
        throw new DiceException("Invalid port.\nPort range cannot be configured for default port");
      }

      // IP range and port range exclude each other, so a port range is refused while the IP range
      // differs from 1.
      if (_svcIpRange != IP_RANGE_MIN) {
        throw new DiceException("Cannot configure IP range and port range. \nYou cannot configure both ip range and port range for a service.");
      }
      if (!_svcType.equals(DEFAULT_TYPE)) {
        throw new DiceException("Cannot configure port range. \nYou can configure port range only for service of type local(default).");
      }
      if (range < PORT_RANGE_MIN || range > PORT_RANGE_MAX) {
        throw new DiceException("Invalid port range.\nA valid port range is a number from 1 to 65535.");
      }
      Util.validateRange(_svcPort, range);
    }
    _svcPortRange = range;
  }


  /**
   * Takes a primitive, so there is no null case. The range is 0 to 10 inclusive, and 1 is the
   * default the builders skip.
   */
  public void setSvcWeight(int weight) throws DiceException {
    if ((weight < WEIGHT_MIN) || (weight > WEIGHT_MAX)) {
      throw new DiceException("Invalid weight.\nA valid weight value is a number from 0 to 10.");
    }
    _svcWeight = weight;
  }


  /**
   * Both bounds are inclusive: 6 and 65534 are stored, while 5 or 65535 throw. 65534 is also the
   * default, so the add builder emits no max command for it.
   */
  public void setSvcMaxConnection(Integer maxConnection) throws DiceException {
    if (maxConnection == null) {
      throw new DiceException("Invalid maximum connection value.\nA valid maximum connection value is a number from 6 to 65534.");
    }
    int max = maxConnection.intValue();
    if (max < MAX_CONNECTION_MIN || max > MAX_CONNECTION_MAX) {
      throw new DiceException("Invalid maximum connection value.\nA valid maximum connection value is a number from 6 to 65534.");
    }
    _svcMaxConnection = max;
  }


  /**
   * Ignored while neither a redirect string nor a domain is stored, so prepend-http can only
   * change on a service that has a redirect target.
   */
  public void setSvcPrependHttp(boolean value) {
    if (_svcRedirectString.length() == 0 && _svcDomain.length() == 0) {
      return;
    }
    _svcPrependHttp = value;
  }


  /**
   * Turning the tag off is always allowed. Turning it on needs the type to be local at that
   * moment, and setSvcType clears the tag if the type later changes.
   */
  public void setSvcBypassHostTag(boolean value) throws DiceException {
    if (_svcType.equals(DEFAULT_TYPE) == false && value == true) {
      throw new DiceException("Cannot configure bypass-host tag.\nBypass-hosttag can only be configured for local/default services.");
    }
    _svcBypassHostTag = value;
  }


  /**
   * No type check here. setSvcType sets this to true for cache types, so call this after the type
   * for a false value to stick.
   */
  public void setSvcCacheBypass(boolean value) throws DiceException {
    _svcCacheBypass = value;
  }


  /**
   * Only enabling is restricted: the type must already be transparent-cache. Disabling is always
   * accepted, and setSvcType never touches this flag.
   */
  public void setSvcTransparentHostTag(boolean value) throws DiceException {
    if (value == true) {
      if (!_svcType.equals("transparent-cache")) {
        throw new DiceException("Cannot enable transparent host tag. \nTransparent host tag can only be enabled for a service of type transparent cache.");
      }
    }
    _svcTransparentHostTag = value;
  }

  /*
    This method validates the following:
       - An error is thrown if any of the ssl service is
         activated without configuring slot number.
       - If any of the ssl service has a non default ip, an error is thrown.
     In case of services of type redirect, svc ip is not required.
     In case of services configured with bypass host tag. svc ip is not required.
   */

  public void setSvcState(SvcState state) throws DiceException {
    // Only a move to active is checked; any other state is stored directly in the else branch. The
    // checks run in order and the first failure throws, which leaves the previous admin state in
    // place.
    if (state.equals(SvcState.active)) {
      // for services of type SSL, validate ssl service. ip must be the default.
      // svc type ssl-init can have only service ip to "0.0.0.0"
      if (_svcType.equals("ssl-accel") || _svcType.equals("ssl-accel-backend") ||
          _svcType.equals("ssl-init")) {
        // Slot and proxy list are checked before the IP and keepalive. An SSL service that lacks
        // its slot therefore reports that first, even when its IP is also non-default.
        validateSSLService();
        if (!_svcIp.equals(DEFAULT_IP)) {
          throw new DiceException("Cannot activate the service.\nA SSL type of service cannot have an IP address.\nYou must configure default IP address to activate the service.");
        }
        else if (!_svcKeepalive.getKeepaliveServiceType().equals(KeepaliveServiceType.none)) {
          throw new DiceException("You must configure keepalive type as none to activate a service of SSL type.");
        }
      }
      else {
        // Bypass host tag is tested before the redirect type, so a service with the tag on gets
        // the bypass rules. Through the setters shown, the tag can only be on for a local service.
        if (_svcBypassHostTag == true) {
          if (_svcIp.equals(DEFAULT_IP) == false) {
            throw new DiceException("Cannot configure IP address when bypass host tag is configured.");
          }
          if (!_svcKeepalive.getKeepaliveServiceType().equals(KeepaliveServiceType.none)) {
            throw new DiceException("You must configure keepalive type as none, to activate a service with bypass host tag configured.");
          }
        }
        // for services of type redirect, service ip is not required.
        else if (_svcType.equals("redirect")) {
          if (!_svcIp.equals(DEFAULT_IP)) {
            throw new DiceException("Cannot activate the service.\nA redirect type of service cannot have an IP address.\nYou must configure default IP address to activate the service.");
          }
          if (!_svcKeepalive.getKeepaliveServiceType().equals(KeepaliveServiceType.none)) {
            throw new DiceException("You must configure keepalive type as none to activate a service of redirect type.");
          }
        }
        else {
          if (_svcIp.equals(DEFAULT_IP)) {
            throw new DiceException("You must specify a valid IP address.\nService cannot be activated with default IP address");
          }
        }
      }
      _svcAdminState = state;
    }
    else {
      _svcAdminState = state;
    }
  }


  /**
   * Free-form display text that appears on the State row of getConfigPreview. It plays no part in
   * activation or command generation.
   */
  public void setSvcStatus(String state) throws DiceException {
    _svcStatus = state;
  }


  /**
   * Stores the slot as given; this setter does not compare it against SLOT_MIN or SLOT_MAX. A null
   * argument fails when unboxed. validateSSLService later rejects only the default value 1.
   */
  public void setSvcSslSlot(Integer slot) throws DiceException {
    _svcSslSlot = slot.intValue();

  }


  /**
   * Empty text resets the slot to DEFAULT_SSL_SLOT (1), which the builders treat as no slot. Other
   * text is converted by Helper.intValue. The argument must be non-null because length() is called
   * on it.
   */
  public void setSvcSslSlot(String slot) throws DiceException {
    if(slot.length() == 0){
      _svcSslSlot = DEFAULT_SSL_SLOT ;
    }
    else
      _svcSslSlot = Helper.intValue(slot);

  }


  /**
   * The checks run in this order. Null resets the index and session redundancy to off, then
   * throws. A non-zero index is refused for SSL types before its range is tested. Zero always
   * clears both fields. Example: 5 on a local service stores 5 and turns session redundancy on,
   * while -3 passes the type test and fails the 0..32767 check.
   */
  public void setSvcRedundantIndex(Integer index) throws DiceException {
    if (index == null) {
      _svcRedundantIndex = 0;
      _svcSessionRedundancy = false;
      throw new DiceException("Invalid redundant index.\nA redundant index value is a number from 0 to 32767.");
    }
    int ind = index.intValue();
    if (ind != DEFAULT_REDUNDANT_INDEX) {
      if (_svcType.equals("ssl-accel") || _svcType.equals("ssl-accel-backend") ||
          _svcType.equals("ssl-init")) {
        throw new DiceException("Cannot configure redundant index for services of type ssl-accel/ssl-accel-backend/ssl-init.");
      }
      if ((index.intValue() < REDUNDANT_INDEX_MIN) || (index.intValue() > REDUNDANT_INDEX_MAX)) {
        throw new DiceException("Invalid redundant index.\nA redundant index value is a number from 0 to 32767.");
      }
      _svcRedundantIndex = ind;
      _svcSessionRedundancy = true;
    }
    else {
      _svcSessionRedundancy = false;
      _svcRedundantIndex = 0;
    }
  }


  /**
   * Clears redundancy only while the service is not active. setSvcRedundantIndex(0) clears the
   * same two fields without any state check.
   */
  public void setDefaultRedundantIndex() throws DiceException {
    if (_svcAdminState.equals(SvcState.active)) {
      throw new DiceException("Cannot edit service configurations.\nTo change service configuration, you must first suspend the service.");
    }
    _svcRedundantIndex = 0;
    _svcSessionRedundancy = false;
  }


  public void setSvcKeepaliveName(String name) {
    _svcKeepaliveName = name;
  }


  public void setSvcStatsCounter(String statsCounter) {
    _svcStatsCounter = statsCounter;
  }


  /**
   * Stored as given. The MTU, like the connection counters written by the setters that follow, is
   * never emitted by the command builders.
   */
  public void setSvcMtu(int mtu) {
    _svcMtu = mtu;
  }


  public void setSvcStateTransition(int stateTrans) {
    _svcStateTransition = stateTrans;
  }


  public void setSvcTotalLocalConnection(int tlc) {
    _svcTotalLocalConnection = tlc;
  }


  public void setSvcBackupConnection(int backupc) {
    _svcBackupConnection = backupc;
  }


  public void setSvcTotalConnection(int tc) {
    _svcTotalConnection = tc;
  }


  public void setSvcTotalReusedConnection(int reusedc) {
    _svcTotalReusedConnection = reusedc;
  }


  /**
   * The range is 0..255 inclusive, and 255 is also DEFAULT_LOAD. The load is not emitted by either
   * command builder.
   */
  public void setSvcLoad(Integer load) throws DiceException {
    if (load == null) {
      throw new DiceException("Invalid load value.\nA load value is a number from 0 to 255.");
    }
    int ld = load.intValue();
    if ((ld < LOAD_MIN) || (ld > LOAD_MAX)) {
      throw new DiceException("Invalid load value.\nA load value is a number from 0 to 255.");
    }
    _svcLoad = ld;
  }


  public void setSvcDFP(String dfp) {
    _svcDFP = dfp;
  }


  public void setSvcCurrentLocalConnection(int clc) {
    _svcCurrentLocalConnection = clc;
  }


  public void setSvcCurrentBackupConnection(int cbc) {
    _svcCurrentBackupConnection = cbc;
  }


  /**
   * The range is 1 to 100000 inclusive. Only SSL-type services emit it, and only when it differs
   * from 10000.
   */
  public void setSvcSessionCacheSize(Integer size) throws DiceException {
    if (size == null) {
      throw new DiceException("Invalid session cache size.\nA session cache size is a number from 1 to 100000.");
    }
    int session = size.intValue();
    if ((session < SESSION_CACHE_SIZE_MIN) || (session > SESSION_CACHE_SIZE_MAX)) {
      throw new DiceException("Invalid session cache size.\nA session cache size is a number from 1 to 100000.");
    }
    _svcSessionCacheSize = session;
  }


  /**
   * Empty means no list. validateSSLService requires a non-empty list for activation. The modify
   * builder removes the old name before adding the new one.
   */
  public void setSvcSslProxyList(String list) throws DiceException {
    _svcSslProxyList = list;
  }


  /**
   * Follows the same pattern as setSvcRedirectString, but the domain is stored without unquoting
   * and emitted without quoting. Storing a domain turns prepend-http on.
   */
  public void setSvcDomain(String domain) throws DiceException {
    Util.validateSpaces(domain,"redirect domain");
    if (domain.length() > DOMAIN_STRING_MAX) {
      throw new DiceException("Invalid redirect domain string.\nA redirect domain string cannot exceed 64 characters.");
    }
    _svcDomain = domain;
    _svcPrependHttp = true;
  }


  /**************** Clone a Service ****************/
  public Service cloneService() {
    // Any exception from Cloner.deepClone is printed and swallowed, so callers receive null
    // instead of an exception and must check for it.
    Service clonedService = null;
    try {
      clonedService = (Service) Cloner.deepClone(this);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return clonedService;
  }


  // validate SSL service. check slot number and ssl proxy list.
  // the slot number check is skipped for svc type ssl-accel-backend.
  public void validateSSLService() throws DiceException {
    // ssl-accel-backend needs only the proxy list. ssl-accel and ssl-init must also have a slot
    // other than the default 1, so a slot reset with setSvcSslSlot("") still fails here.
    if (!_svcType.equals("ssl-accel-backend")) {
      if (_svcSslSlot == DEFAULT_SSL_SLOT) {
        throw new DiceException("Cannot activate a service of type ssl accel/ssl init,without configuring slot number.");
      }
    }
    if (_svcSslProxyList.length() == 0) {
      throw new DiceException("Cannot activate a service of type ssl accel/ssl accel backend/ssl init,without configuring ssl proxy list.");
    }

  }


  /**
   * With html set, the value is wrapped in a font tag, and the space and line end become &nbsp;
   * and <BR>. Otherwise a plain space and newline are used.
   */
  private void  getStrFormated(StringBuffer sb , String key, String val ,boolean html){
    String LABEL_B ="", LABEL_E ="" , EOL="\n", VAL_B ="" , VAL_E ="" , BSP =" ";
    if(html) {
      LABEL_B = "" ; LABEL_E = ""; BSP = "&nbsp;";
      VAL_B = "<FONT COLOR=\"#0066CC\">"; VAL_E = "</FONT>" ;EOL = "<BR>";
    }
    // Example with html true, key "Port:" and value "80": Port:&nbsp;<FONT
    // COLOR="#0066CC">80</FONT><BR>. LABEL_B and LABEL_E are empty in both modes, so any label
    // markup must come inside the key, as the bold summary heading does.
    sb.append(LABEL_B).append(key).append(LABEL_E).append(BSP).append(VAL_B).append(val).append(VAL_E).append(EOL);
  }

  /**
   * Builds an HTML snippet, always in html mode. It holds a bold heading with the name, then rows
   * for the name and the status text. IP rows appear only when an address is set. The port row
   * comes last and appears even at its default of 0.
   */
  public String getConfigPreview(){
    StringBuffer sb = new StringBuffer();
    sb.append("<HTML>");
    getStrFormated(sb, "<B>Service Summary</B>", _svcName, true);
    getStrFormated(sb, "Name:" , _svcName, true);
    getStrFormated(sb, "State:" , _svcStatus, true );
    // When an address is set, the IP Range row always follows it and shows 1 if no range was
    // configured.
    if (!_svcIp.equals(DEFAULT_IP)) {
      String str=  new StringBuffer().append("IP Address:").append(_svcIp.toString()).toString();
      getStrFormated(sb, "IP Address:", _svcIp.toString(), true);
      if (_svcIpRange != 1) {
        str =  new StringBuffer().append(str).append("        ").append("IP Range:").append(_svcIpRange).toString();  
      }
      getStrFormated(sb, "IP Range:", String.valueOf(_svcIpRange) , true);
    }

    getStrFormated(sb, "Port:" , String.valueOf(_svcPort) ,true);
    sb.append("</HTML>");
    return  sb.toString(); 
  }

  /**
   * Builds only a state change for a service by name. The service command carries one sub-command:
   * active with action 3 when state is active, otherwise suspend with action 1. It neither reads
   * this object's admin state nor runs setSvcState's activation checks.
   */
  public CmdValues generateServiceCmds(SvcState state) {
    CmdValues serviceCmd = new CmdValues("service");
    serviceCmd.addValue("svcName", _svcName);
    ConfigValues subCfg = new ConfigValues();
    if (state.equals(SvcState.active)) {
      CmdValues activeCmd = new CmdValues("active");
      activeCmd.setAction(3);
      subCfg.addCmdValues(activeCmd);
    }
    else {
      CmdValues suspendCmd = new CmdValues("suspend");
      suspendCmd.setAction(1);
      subCfg.addCmdValues(suspendCmd);
    }
    serviceCmd.setModeCmdsValues(subCfg);
    return serviceCmd;
  }


  //**************** Nec Api Utility Methods *******************

  /*
    This method generates service add,delete and modify nec commands on the basis
    of input parameters described. For example, if both input params are null,
    then it generates service add command nec object.

    @param _deleteService delete svc
    @param current new svc
    @return Nec formated object.
   */
  public ExtendedCmdValues generateServiceCmds(String _deleteService, Service current) {
    // Each call creates a new ConfirmHandler for the returned command. A name with no Service
    // selects delete. A Service with no name selects modify, moving this service's settings to the
    // given one's.
    ExtendedCmdValues serviceCmd = new ExtendedCmdValues("service", new ConfirmHandler());

    if (_deleteService == null && current == null) {
      serviceCmd = generateServiceAddCmds(serviceCmd);
    }
    else if (_deleteService != null && current == null) {
      serviceCmd = generateServiceDeleteCmds(serviceCmd, _deleteService);
    }
    else if (_deleteService == null && current != null) {
      // The modify path returns null when nothing differs, so this method can return null for a
      // modify.
      serviceCmd = generateServiceModifyCmds(serviceCmd, current);
    }
    return serviceCmd;
  }


  /*
    This method returns the delete service cmds for this service.
    It generates service delete nec api object.

    @param name Name of the service to be deleted.
    @return ExtendedCmdValues Object.
   */
  private ExtendedCmdValues generateServiceDeleteCmds(ExtendedCmdValues serviceCmd, String name) {
    // The name written into the command comes from this object, not from the name argument, so
    // call this on the service being deleted.
    serviceCmd.addValue("svcName", _svcName);
    serviceCmd.setAction(2);
    return serviceCmd;
  }


  /*
    This method generates the add service cmds.
    Creates a ConfigValues & insert all the non default service parameters
    in the defined sequence.

    @param serviceCmd Extended cmd value object
    @return ExtendedCmdValues Object.
   */
  private ExtendedCmdValues generateServiceAddCmds(ExtendedCmdValues serviceCmd) {
    // Action 1 applies to the service command itself. Sub-commands are appended below in a fixed
    // order, with keepalive first and the active command last.
    serviceCmd.addValue("svcName", _svcName);
    serviceCmd.setAction(1);
    ConfigValues subCfg = new ConfigValues();

    // Add keepalive command if required.
    subCfg = _svcKeepalive.generateKeepaliveCmds(subCfg, null);

    // Add ip command if required.
    if (!_svcIp.equals(DEFAULT_IP)) {
      CmdValues ipCmd = new CmdValues("ip");
      ipCmd.addValue("address", "address");
      ipCmd.addValue("ipAddress", _svcIp.toString());
      // The range words are added only for a non-default range. For example, a range of 4 adds the
      // values range and ipRange=4 after the address.
      if (_svcIpRange != DEFAULT_IP_RANGE) {
        ipCmd.addValue("range", "range");
        ipCmd.addValue("ipRange", String.valueOf(_svcIpRange));
      }
      ipCmd.setAction(1);
      subCfg.addCmdValues(ipCmd);
    }

    // Add port command if required.
    if (_svcPort != DEFAULT_PORT) {
      CmdValues portCmd = new CmdValues("port");
      portCmd.addValue("port", String.valueOf(_svcPort));
      // Example: port 80 with range 10 gives port=80, range, portRange=10. Port 0 emits no port
      // command at all, and so no range either.
      if (_svcPortRange != DEFAULT_PORT_RANGE) {
        portCmd.addValue("range", "range");
        portCmd.addValue("portRange", String.valueOf(_svcPortRange));
      }
      portCmd.setAction(1);
      subCfg.addCmdValues(portCmd);
    }

    // Add protocol command if required.
    if (!_svcProtocol.equals(DEFAULT_PROTOCOL)) {
      CmdValues protocolCmd = new CmdValues("protocol");
      // The protocol is sent by its label from SvcProtocol.getLabel.
      protocolCmd.addValue("protocol", _svcProtocol.getLabel());
      protocolCmd.setAction(1);
      subCfg.addCmdValues(protocolCmd);
    }

    // Add service type command if required.
    if (!_svcType.equals(DEFAULT_TYPE)) {
      CmdValues typeCmd = new CmdValues("type");
      typeCmd.addValue("serviceType", _svcType);
      typeCmd.setAction(1);
      subCfg.addCmdValues(typeCmd);

      // Type-specific settings follow the type command, grouped by family. Cache types get the
      // host-tag and cache-bypass flags. Redirect gets domain, redirect string and prepend-http.
      // SSL types get slot, session cache size and proxy list.
      if (_svcType.equals(DEFAULT_TYPE) || _svcType.equals("proxy-cache") ||
          _svcType.equals("transparent-cache")) {
        // Add transparent hosttag command if required.
        if (_svcTransparentHostTag == true) {
          CmdValues transHostTagCmd = new CmdValues("transparent-hosttag");
          transHostTagCmd.setAction(1);
          subCfg.addCmdValues(transHostTagCmd);
        }
        // Add no cache bypass command if required.
        if (_svcCacheBypass == false && (_svcType.equals("proxy-cache") ||
                                         _svcType.equals("transparent-cache"))) {
          CmdValues cacheBypassCmd = new CmdValues("cache-bypass");
          // Cache types start with bypass on, so only turning it off needs a command, and that
          // command is sent with action 2.
          cacheBypassCmd.setAction(2);
          subCfg.addCmdValues(cacheBypassCmd);
        }
        // Add bypass hosttag command if required.
        if (_svcBypassHostTag == true) {
          CmdValues bypassHostTagCmd = new CmdValues("bypass-hosttag");
          bypassHostTagCmd.setAction(1);
          subCfg.addCmdValues(bypassHostTagCmd);
        }

      }
      else if (_svcType.equals("redirect")) {
        // Add redirect domain command if required.
        if (_svcDomain != null && _svcDomain.length() != 0) {
          CmdValues domainCmd = new CmdValues("domain");
          domainCmd.addValue("domainString", _svcDomain);
          domainCmd.setAction(1);
          subCfg.addCmdValues(domainCmd);
        }
        // Add redirect string command if required.
        if (_svcRedirectString != null && _svcRedirectString.length() != 0) {
          CmdValues redirectStrCmd = new CmdValues("redirect-string");
          // Util.doQuote puts back the quoting that setSvcRedirectString removed with
          // Util.undoQuote.
          redirectStrCmd.addValue("redirectString", Util.doQuote(_svcRedirectString));
          redirectStrCmd.setAction(1);
          subCfg.addCmdValues(redirectStrCmd);
        }
        // Add prepend http command if required.
        if (_svcPrependHttp == true) {
          CmdValues prependHttpCmd = new CmdValues("prepend-http");
          prependHttpCmd.setAction(1);
          subCfg.addCmdValues(prependHttpCmd);
        }
      }
      else if (_svcType.equals("ssl-accel") || _svcType.equals("ssl-accel-backend") ||
               _svcType.equals("ssl-init")) {
        // Add slot command if required.
        if (_svcSslSlot != DEFAULT_SSL_SLOT) {
          // The default slot of 1 means none is configured, so it is skipped. The session cache
          // size below follows the same rule with its default of 10000.
          CmdValues slotCmd = new CmdValues("slot");
          slotCmd.addValue("slotNumber", String.valueOf(_svcSslSlot));
          slotCmd.setAction(1);
          subCfg.addCmdValues(slotCmd);
        }
        // Add session chache size command if required.
        if (_svcSessionCacheSize != DEFAULT_SESSION_CACHE_SIZE) {
          CmdValues sessionCmd = new CmdValues("session-cache-size");
          sessionCmd.addValue("sessionCacheSize", String.valueOf(_svcSessionCacheSize));
          sessionCmd.setAction(1);
          subCfg.addCmdValues(sessionCmd);
        }
        // Add ssl proxylist command if required.
        if (_svcSslProxyList.length() != 0) {
          // The proxy list goes out as an add sub-command carrying the fixed keyword
          // ssl-proxy-list followed by the list name.
          CmdValues sslproxylistCmd = new CmdValues("add");
          sslproxylistCmd.addValue("ssl-proxy-list", "ssl-proxy-list");
          sslproxylistCmd.addValue("sslproxylist", _svcSslProxyList);
          sslproxylistCmd.setAction(1);
          subCfg.addCmdValues(sslproxylistCmd);
        }
      }
    }
    else {
      // Add transparent hosttag command if required.
      if (_svcTransparentHostTag == true) {
        CmdValues transHostTagCmd = new CmdValues("transparent-hosttag");
        transHostTagCmd.setAction(1);
        subCfg.addCmdValues(transHostTagCmd);
      }
      // Add no cache bypass command if required.
      if (_svcCacheBypass == false && (_svcType.equals("proxy-cache") ||
                                       _svcType.equals("transparent-cache"))) {
        CmdValues cacheBypassCmd = new CmdValues("cache-bypass");
        cacheBypassCmd.setAction(2);
        subCfg.addCmdValues(cacheBypassCmd);
      }
      // Add bypass hosttag command if required.
      if (_svcBypassHostTag == true) {
        CmdValues bypassHostTagCmd = new CmdValues("bypass-hosttag");
        bypassHostTagCmd.setAction(1);
        subCfg.addCmdValues(bypassHostTagCmd);
      }

    }

    // Add cookie string command if required.
    if (_svcCookieString != null && _svcCookieString.length() != 0) {
      // The cookie string is sent under the command name "string".
      CmdValues stringCmd = new CmdValues("string");
      stringCmd.addValue("cookieString", _svcCookieString);
      stringCmd.setAction(1);
      subCfg.addCmdValues(stringCmd);
    }

    // Add weight command if required.
    if (_svcWeight != DEFAULT_WEIGHT) {
      CmdValues weightCmd = new CmdValues("weight");
      weightCmd.addValue("weight", String.valueOf(_svcWeight));
      weightCmd.setAction(1);
      subCfg.addCmdValues(weightCmd);
    }

    // Add max Connection command if required.
    if (_svcMaxConnection != DEFAULT_MAX_CONNECTIONS) {
      CmdValues maxCmd = new CmdValues("max");
      // max always carries the fixed keyword connections before the number, for example
      // connections and maxConnections=1000.
      maxCmd.addValue("connections", "connections");
      maxCmd.addValue("maxConnections", String.valueOf(_svcMaxConnection));
      maxCmd.setAction(1);
      subCfg.addCmdValues(maxCmd);
    }

    // Add access Name command if required.
    if (_svcAccess != null && _svcAccess.length() != 0) {
      CmdValues accessCmd = new CmdValues("access");
      // The access command always carries the fixed keyword ftp, followed by the stored access
      // name.
      accessCmd.addValue("ftp", "ftp");
      accessCmd.addValue("accessName", _svcAccess);
      accessCmd.setAction(1);
      subCfg.addCmdValues(accessCmd);
    }

    // Add redundant index command if required.
    if (_svcRedundantIndex != DEFAULT_REDUNDANT_INDEX) {
      CmdValues redundantCmd = new CmdValues("redundant-index");
      redundantCmd.addValue("redundantIndex", String.valueOf(_svcRedundantIndex));
      redundantCmd.setAction(1);
      subCfg.addCmdValues(redundantCmd);
    }
    // Add Active command if required if service state is active.
    if (isSvcActive() == true) {
      // Sent with action 1 here. The modify builder and the state-only generateServiceCmds send
      // active with action 3.
      CmdValues activeCmd = new CmdValues("active");
      activeCmd.setAction(1);
      subCfg.addCmdValues(activeCmd);
    }

    // set mode command of the service with all the command added to sub mode cmd.
    serviceCmd.setModeCmdsValues(subCfg);
    return serviceCmd;
  }


  /*
    This method checks for the change in service parameters from the current
    and new configuration and appends all the changes in the defined sequence.

    @param serviceCmd Extended cmd value object
    @param s Service service object
    @return ExtendedCmdValues Object.
   */
  private ExtendedCmdValues generateServiceModifyCmds(ExtendedCmdValues serviceCmd, Service s) {
    // Action 3 applies to the service command. Each comparison below takes the old value from this
    // object and the new value from s. Whenever a value is emitted, it is always s's value.
    serviceCmd.addValue("svcName", _svcName);
    serviceCmd.setAction(3);
    ConfigValues subCfg = new ConfigValues();

    // Add modify keepalive command if required.
    subCfg = _svcKeepalive.generateKeepaliveCmds(subCfg, s.getSvcKeepalive());

    // Add modify port command if required.
    if (_svcPort != s._svcPort || _svcPortRange != s._svcPortRange) {
      CmdValues portCmd = new CmdValues("port");
      // When only the port range changed, the port is first removed with a bare action-2 port
      // command and then set again with its new range. Example: 80/1 to 80/5 gives port with
      // action 2, then port=80, range, portRange=5 with action 3. Going from 80 to 0 gives one
      // bare port command with action 2.
      if (_svcPort == s._svcPort && _svcPortRange != s._svcPortRange) {
        CmdValues noPortCmd = new CmdValues("port");
        noPortCmd.setAction(2);
        subCfg.addCmdValues(noPortCmd);
      }
      if (s._svcPort != DEFAULT_PORT) {
        portCmd.addValue("port", String.valueOf(s._svcPort));
        if (s._svcPortRange != DEFAULT_PORT_RANGE) {
          portCmd.addValue("range", "range");
          portCmd.addValue("portRange", String.valueOf(s._svcPortRange));
        }
        portCmd.setAction(3);
      }
      else {
        portCmd.setAction(2);
      }
      subCfg.addCmdValues(portCmd);
    }

    // Add modify ip command if required.
    if (!_svcIp.equals(s._svcIp) || _svcIpRange != s._svcIpRange) {
      CmdValues ipCmd = new CmdValues("ip");
      ipCmd.addValue("address", "address");
      if (_svcIp.equals(s._svcIp) && _svcIpRange != s._svcIpRange) {
        CmdValues noIpCmd = new CmdValues("ip");
        noIpCmd.addValue("address", "address");
        noIpCmd.setAction(2);
        subCfg.addCmdValues(noIpCmd);
      }
      if (!s._svcIp.equals(DEFAULT_IP)) {
        ipCmd.addValue("ipAddress", s._svcIp.toString());
        if (s._svcIpRange != DEFAULT_IP_RANGE) {
          ipCmd.addValue("range", "range");
          ipCmd.addValue("ipRange", String.valueOf(s._svcIpRange));
        }
        ipCmd.setAction(3);
      }
      else {
        ipCmd.setAction(2);
      }
      subCfg.addCmdValues(ipCmd);
    }


    // Add modify protocol command if required.
    if (!_svcProtocol.equals(s._svcProtocol)) {
      CmdValues protocolCmd = new CmdValues("protocol");
      // A return to the any protocol is sent as action 2 with no label.
      if (!s._svcProtocol.equals(DEFAULT_PROTOCOL)) {
        protocolCmd.addValue("protocol", s._svcProtocol.getLabel());
        protocolCmd.setAction(3);
      }
      else {
        protocolCmd.setAction(2);
      }
      subCfg.addCmdValues(protocolCmd);
    }

    // Add modify service type command if required.
    if (!_svcType.equals(s._svcType)) {
      CmdValues typeCmd = new CmdValues("type");
      // A change to a non-local type sends the type command first, then compares the new type's
      // settings after it. A change back to local sends only an action-2 type command, and no
      // type-specific settings are compared.
      if (!s._svcType.equals(DEFAULT_TYPE)) {
        typeCmd.addValue("serviceType", s._svcType);
        typeCmd.setAction(3);
        subCfg.addCmdValues(typeCmd);

        if (s._svcType.equals(DEFAULT_TYPE) || s._svcType.equals("proxy-cache") ||
            s._svcType.equals("transparent-cache")) {
          // Add modify cache bypass command if required.

          if (_svcCacheBypass != s._svcCacheBypass) {
            CmdValues cacheBypassCmd = new CmdValues("cache-bypass");
            // The new flag value picks the action: true gives 3, false gives 2. For example,
            // turning bypass off on a proxy-cache service emits cache-bypass with action 2.
            cacheBypassCmd.setAction((s.isSvcCacheBypass() == true) ? 3 : 2);
            subCfg.addCmdValues(cacheBypassCmd);
          }

          // Add modify transparent hosttag command if required.
          if (_svcTransparentHostTag != s._svcTransparentHostTag) {
            CmdValues transHostTagCmd = new CmdValues("transparent-hosttag");
            transHostTagCmd.setAction((s.isSvcTransparentHostTag() == true) ? 3 : 2);
            subCfg.addCmdValues(transHostTagCmd);
          }

          // Add modify bypass hosttag command if required.
          if (_svcBypassHostTag != s._svcBypassHostTag) {
            CmdValues bypassHostTagCmd = new CmdValues("bypass-hosttag");
            bypassHostTagCmd.setAction((s._svcBypassHostTag == true) ? 3 : 2);
            subCfg.addCmdValues(bypassHostTagCmd);
          }
        }
        else if (s._svcType.equals("redirect")) {
          // Add modify redirect domain or redirect string command if required.
          if (!_svcDomain.equals(s._svcDomain) || !_svcRedirectString.equals(s._svcRedirectString)) {
            // Domain and redirect string exclude each other. When either changes, the one s does
            // not use is removed with action 2 before the wanted one is set with action 3. If s
            // has neither, both are removed.
            if (s._svcDomain != null && s._svcDomain.length() != 0) {
              if (s._svcRedirectString == null || s._svcRedirectString.length() == 0) {
                CmdValues redirectStrCmd = new CmdValues("redirect-string");
                redirectStrCmd.setAction(2);
                subCfg.addCmdValues(redirectStrCmd);
              }
              CmdValues domainCmd = new CmdValues("domain");
              domainCmd.addValue("domainString", s._svcDomain);
              domainCmd.setAction(3);
              subCfg.addCmdValues(domainCmd);
            }
            else{
              if(s._svcRedirectString != null && s._svcRedirectString.length() != 0) {
                if (s._svcDomain == null || s._svcDomain.length() == 0) {
                  CmdValues domainCmd = new CmdValues("domain");
                  domainCmd.setAction(2);
                  subCfg.addCmdValues(domainCmd);
                }
                CmdValues redirectStrCmd = new CmdValues("redirect-string");
                redirectStrCmd.addValue("redirectString", Util.doQuote(s._svcRedirectString));
                redirectStrCmd.setAction(3);
                subCfg.addCmdValues(redirectStrCmd);
              }
              else{
                if (s._svcDomain == null || s._svcDomain.length() == 0) {
                  CmdValues domainCmd = new CmdValues("domain");
                  domainCmd.setAction(2);
                  subCfg.addCmdValues(domainCmd);
                }
                if (s._svcRedirectString == null || s._svcRedirectString.length() == 0) {
                  CmdValues redirectStrCmd = new CmdValues("redirect-string");
                  redirectStrCmd.setAction(2);
                  subCfg.addCmdValues(redirectStrCmd);
                }
              }
            }
          }
          // Add modify prepend-http command if required.
          if (_svcPrependHttp != s._svcPrependHttp) {
            CmdValues prependHttpCmd = new CmdValues("prepend-http");
            if(s.isSvcPrependHttp()){
              prependHttpCmd.setAction(3);
            }
            else {
              prependHttpCmd.setAction(2);
            }
            subCfg.addCmdValues(prependHttpCmd);
          }
        }
        else if (s._svcType.equals("ssl-accel") || s._svcType.equals("ssl-accel-backend")
                 || s._svcType.equals("ssl-init")) {
          // Add modify slot command if required.
          if (_svcSslSlot != s._svcSslSlot) {
            CmdValues slotCmd = new CmdValues("slot");
            if (s._svcSslSlot != DEFAULT_SSL_SLOT) {
              slotCmd.addValue("slotNumber", String.valueOf(s._svcSslSlot));
              slotCmd.setAction(3);
            }
            else {
              slotCmd.setAction(2);
            }
            subCfg.addCmdValues(slotCmd);
          }

          // Add modify session cache size command if required.
          if (_svcSessionCacheSize != s._svcSessionCacheSize) {
            CmdValues sessionCmd = new CmdValues("session-cache-size");
            if (s._svcSessionCacheSize != DEFAULT_SESSION_CACHE_SIZE) {
              sessionCmd.addValue("sessionCacheSize", String.valueOf(s._svcSessionCacheSize));
              sessionCmd.setAction(3);
            }
            else {
              sessionCmd.setAction(2);
            }
            subCfg.addCmdValues(sessionCmd);
          }

          // Add modify ssl proxylist add list name command if required.
          if (!_svcSslProxyList.equals(s._svcSslProxyList)) {
            // The old list, if any, is removed before the new one is added, both with action 1.
            // Switching from one list to another emits the remove then the add, and clearing the
            // list emits only the remove.
            if (_svcSslProxyList.length() != 0) {
              CmdValues removeproxy = new CmdValues("remove");
              removeproxy.addValue("ssl-proxy-list", "ssl-proxy-list");
              removeproxy.addValue("sslproxylist", _svcSslProxyList);
              removeproxy.setAction(1);
              subCfg.addCmdValues(removeproxy);
            }
            if (s._svcSslProxyList.length() != 0) {
              CmdValues addproxylistCmd = new CmdValues("add");
              addproxylistCmd.addValue("ssl-proxy-list", "ssl-proxy-list");
              addproxylistCmd.addValue("sslproxylist", s._svcSslProxyList);
              addproxylistCmd.setAction(1);
              subCfg.addCmdValues(addproxylistCmd);
            }
          }
        }
      }
      else {
        typeCmd.setAction(2);
        subCfg.addCmdValues(typeCmd);
      }
    }
    else {
      // Add modify destination parameters on basis of service type parameters set on it.
      // Services with type SVC_TYPE PROXY CACHE / TRANSPARENT CACHE / LOCAL do not have destination param.
      if (s._svcType.equals(DEFAULT_TYPE) || s._svcType.equals("proxy-cache") ||
          s._svcType.equals("transparent-cache")) {
        // Add modify cache bypass command if required.
        if (_svcCacheBypass != s._svcCacheBypass) {
          // With the same type on both sides, no type command is emitted. The type-specific diffs
          // here repeat those of the type-change branch, picked by the shared type.
          CmdValues cacheBypassCmd = new CmdValues("cache-bypass");
          cacheBypassCmd.setAction((s.isSvcCacheBypass() == true) ? 3 : 2);
          subCfg.addCmdValues(cacheBypassCmd);
        }
        // Add modify transparent hosttag command if required.
        if (_svcTransparentHostTag != s._svcTransparentHostTag) {
          CmdValues transHostTagCmd = new CmdValues("transparent-hosttag");
          transHostTagCmd.setAction((s.isSvcTransparentHostTag() == true) ? 3 : 2);
          subCfg.addCmdValues(transHostTagCmd);
        }

        // Add modify bypass hosttag command if required.
        if (_svcBypassHostTag != s._svcBypassHostTag) {
          CmdValues bypassHostTagCmd = new CmdValues("bypass-hosttag");
          bypassHostTagCmd.setAction((s._svcBypassHostTag == true) ? 3 : 2);
          subCfg.addCmdValues(bypassHostTagCmd);
        }
      }
      else if (s._svcType.equals("redirect")) {
        // Add modify redirect domain or redirect string command if required.
        if (!_svcDomain.equals(s._svcDomain) || !_svcRedirectString.equals(s._svcRedirectString)) {
          // Follows the same redirect rules as the type-change branch: the unused target is
          // removed with action 2 before the wanted one is set with action 3.
          if (s._svcDomain != null && s._svcDomain.length() != 0) {
            if (s._svcRedirectString == null || s._svcRedirectString.length() == 0) {
              CmdValues redirectStrCmd = new CmdValues("redirect-string");
              redirectStrCmd.setAction(2);
              subCfg.addCmdValues(redirectStrCmd);
            }
            CmdValues domainCmd = new CmdValues("domain");
            domainCmd.addValue("domainString", s._svcDomain);
            domainCmd.setAction(3);
            subCfg.addCmdValues(domainCmd);
          }
          else if(s._svcRedirectString != null && s._svcRedirectString.length() != 0){
            if (s._svcDomain == null || s._svcDomain.length() == 0) {
              CmdValues domainCmd = new CmdValues("domain");
              domainCmd.setAction(2);
              subCfg.addCmdValues(domainCmd);
            }
            CmdValues redirectStrCmd = new CmdValues("redirect-string");
            redirectStrCmd.addValue("redirectString", Util.doQuote(s._svcRedirectString));
            redirectStrCmd.setAction(3);
            subCfg.addCmdValues(redirectStrCmd);
          }
          else {
            if (s._svcDomain == null || s._svcDomain.length() == 0) {
              CmdValues domainCmd = new CmdValues("domain");
              domainCmd.setAction(2);
              subCfg.addCmdValues(domainCmd);
            }
            if (s._svcRedirectString == null || s._svcRedirectString.length() == 0) {
              CmdValues redirectStrCmd = new CmdValues("redirect-string");
              redirectStrCmd.setAction(2);
              subCfg.addCmdValues(redirectStrCmd);

            }
          }

        }
        // Add modify prepend-http command if required.
        if (_svcPrependHttp != s._svcPrependHttp) {
          CmdValues prependHttpCmd = new CmdValues("prepend-http");
          if(s.isSvcPrependHttp()){
            prependHttpCmd.setAction(3);
          } else {
            prependHttpCmd.setAction(2);
          }
          subCfg.addCmdValues(prependHttpCmd);
        }
      }
      else if (s._svcType.equals("ssl-accel") || s._svcType.equals("ssl-accel-backend")
               || s._svcType.equals("ssl-init")) {
        // Add modify slot command if required.
        if (_svcSslSlot != s._svcSslSlot) {
          CmdValues slotCmd = new CmdValues("slot");
          if (s._svcSslSlot != DEFAULT_SSL_SLOT) {
            slotCmd.addValue("slotNumber", String.valueOf(s._svcSslSlot));
            slotCmd.setAction(3);
          }
          else {
            slotCmd.setAction(2);
          }
          subCfg.addCmdValues(slotCmd);
        }
        // Add modify session cache size command if required.
        if (_svcSessionCacheSize != s._svcSessionCacheSize) {
          CmdValues sessionCmd = new CmdValues("session-cache-size");
          if (s._svcSessionCacheSize != DEFAULT_SESSION_CACHE_SIZE) {
            sessionCmd.addValue("sessionCacheSize", String.valueOf(s._svcSessionCacheSize));
            sessionCmd.setAction(3);
          }
          else {
            sessionCmd.setAction(2);
          }
          subCfg.addCmdValues(sessionCmd);
        }
        // Add modify ssl proxylist add listname command if required.
        if (!_svcSslProxyList.equals(s._svcSslProxyList)) {
          // As above, the old list name is removed before the new one is added.
          if (_svcSslProxyList.length() != 0) {
            CmdValues removeproxy = new CmdValues("remove");
            removeproxy.addValue("ssl-proxy-list", "ssl-proxy-list");
            removeproxy.addValue("sslproxylist", _svcSslProxyList);
            removeproxy.setAction(1);
            subCfg.addCmdValues(removeproxy);
          }
          if (s._svcSslProxyList.length() != 0) {
            CmdValues addproxylistCmd = new CmdValues("add");
            addproxylistCmd.addValue("ssl-proxy-list", "ssl-proxy-list");
            addproxylistCmd.addValue("sslproxylist", s._svcSslProxyList);
            addproxylistCmd.setAction(1);
            subCfg.addCmdValues(addproxylistCmd);
          }
        }
      }
    }

    // Add modify cookie string command if required.
    if (!_svcCookieString.equals(s._svcCookieString)) {
      CmdValues stringCmd = new CmdValues("string");
      // An empty cookie string on s is sent as action 2 with no value.
      if (s._svcCookieString != null && s._svcCookieString.length() != 0) {
        stringCmd.addValue("cookieString", s._svcCookieString);
        stringCmd.setAction(3);
      }
      else {
        stringCmd.setAction(2);
      }
      subCfg.addCmdValues(stringCmd);
    }


    // Add modify weight command if required.
    if (_svcWeight != s._svcWeight) {
      CmdValues weightCmd = new CmdValues("weight");
      if (s._svcWeight != DEFAULT_WEIGHT) {
        // A return to weight 1 is sent as action 2 with no number. For example, going from 1 to 5
        // sends weight=5 with action 3.
        weightCmd.addValue("weight", String.valueOf(s.getSvcWeight()));
        weightCmd.setAction(3);
      }
      else {
        weightCmd.setAction(2);
      }
      subCfg.addCmdValues(weightCmd);
    }

    // Add modify max connection command if required.
    if (_svcMaxConnection != s._svcMaxConnection) {
      CmdValues maxCmd = new CmdValues("max");
      // The connections keyword is present in both cases. A reset to 65534 sends it alone with
      // action 2.
      maxCmd.addValue("connections", "connections");
      if (s.getSvcMaxConnection() != DEFAULT_MAX_CONNECTIONS) {
        maxCmd.addValue("maxConnections", String.valueOf(s._svcMaxConnection));
        maxCmd.setAction(3);
      }
      else {
        maxCmd.setAction(2);
      }
      subCfg.addCmdValues(maxCmd);
    }


    // Add modify access Name command if required.
    if (!_svcAccess.equals(s._svcAccess)) {
      CmdValues accessCmd = new CmdValues("access");
      accessCmd.addValue("ftp", "ftp");
      // The ftp keyword is always present. An empty access name on s sends it alone with action 2.
      if (s._svcAccess != null && s._svcAccess.length() != 0) {
        accessCmd.addValue("accessName", s.getSvcAccess());
        accessCmd.setAction(3);
      }
      else {
        accessCmd.setAction(2);
      }
      subCfg.addCmdValues(accessCmd);
    }

    // Add modify redundant index command if required.
    if (_svcRedundantIndex != s._svcRedundantIndex) {
      CmdValues redundantCmd = new CmdValues("redundant-index");
      // A return to index 0 is sent as action 2. A new non-zero index is sent with action 3.
      if (s._svcRedundantIndex != DEFAULT_REDUNDANT_INDEX) {
        redundantCmd.addValue("redundantIndex", String.valueOf(s._svcRedundantIndex));
        redundantCmd.setAction(3);
      }
      else {
        redundantCmd.setAction(2);
      }
      subCfg.addCmdValues(redundantCmd);
    }

    // Add modify admin state of the service if required.
    if (!_svcAdminState.equals(s._svcAdminState)) {
      // Both directions use action 3 and name the wanted state instead of removing the old one.
      if (s._svcAdminState.equals(SvcState.active)) {
        CmdValues activeCmd = new CmdValues("active");
        activeCmd.setAction(3);
        subCfg.addCmdValues(activeCmd);
      }
      else {
        CmdValues suspendCmd = new CmdValues("suspend");
        suspendCmd.setAction(3);
        subCfg.addCmdValues(suspendCmd);
      }
    }

    // set modify mode command of the service with all the command add to sub mode cmd.
    serviceCmd.setModeCmdsValues(subCfg);

    // return the service modify command if there is any change or return null.
    if (subCfg.numCmds() > 0) {
      // Reached when at least one sub-command was appended, keepalive commands included. With no
      // difference at all the method returns null, and the caller must check for it.
      return serviceCmd;
    }
    return null;
  }
}
