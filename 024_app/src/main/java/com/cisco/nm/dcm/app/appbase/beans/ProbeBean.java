package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Probe;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeExpectAddress;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeExpectStatus;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeHeaders;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeSnmpoidBaikal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* Holds a probe object
 */
public class ProbeBean extends ManagedObjectBean
{
  
  /** Field definition for probe type
   */
  public static final int PROBE_TYPE_FIELD = 10;
  /** Field definition for probe interval -- between attempts
   */
  public static final int PROBE_INTERVAL_FIELD = 11;
  /** Field definition for number of times to detect pass before 
   *  changing state
   */
  public static final int PASS_DETECT_COUNT_FIELD = 12;
  /** Field definition for interval between checking after a pass is
   *  detected in order to validate the pass
   */
  public static final int PASS_DETECT_INTERVAL_FIELD = 13;
  /** Field definition for response timeout
   */
  public static final int RECEIVE_TIMEOUT_FIELD = 14;
  /** Field definition for number of times to detect fail before
   *  changing state
   */
  public static final int FAIL_DETECT_FIELD = 15;
  /** Field definition for domain name
   */
  public static final int DOMAIN_NAME_FIELD = 16;
  /** Field definition for ip address
   */
  public static final int IP_ADDRESS_FIELD = 17;
  /** Field definition for port to check
   */
  public static final int PORT_FIELD = 18;
  /** Field definition for data to send
   */
  public static final int SEND_DATA_FIELD = 19;
  /** Field definition for username
   */
  public static final int USERNAME_FIELD = 20;
  /** Field definition for mailbox name
   */
  public static final int MAILBOX_NAME_FIELD = 21;
  /** Field definition for expected regular expression
   */
  public static final int EXPECT_REGEXP_FIELD = 22;
  /** Field definition for request URL
   */
  public static final int REQUEST_URL_FIELD = 23;
  /** Field definition for owner id
   */
  public static final int OWNER_ID_FIELD = 24;
  /** Field definition for last probe time
   */
  public static final int LAST_PROBE_FIELD = 25;
	  
  private static final int[] AVAILABLE_FIELDS;
  static{
    // The size is 2 inherited fields plus the 15 fields from PROBE_TYPE_FIELD (10) to
    // OWNER_ID_FIELD (24). The loop bound is exclusive, so LAST_PROBE_FIELD (25) is not listed.
    AVAILABLE_FIELDS= new int[17];
    // fields inherited from the managed object bean
    AVAILABLE_FIELDS[0] = 2;
    AVAILABLE_FIELDS[1] = 4;
    // For example, i=10 goes to index 2 and i=24 goes to index 16.
    for (int i=ProbeBean.PROBE_TYPE_FIELD;
    i<ProbeBean.LAST_PROBE_FIELD;i++)
      AVAILABLE_FIELDS[2+i-ProbeBean.PROBE_TYPE_FIELD] = i;
  }
  
  /**
   * Port shown for each probe type when the stored port is 0. "scripted" maps to 0, so its display
   * stays 0.
   */
  static final private Map<String,Integer> PROBE_DEFAULT_PORTS =
    new HashMap<String,Integer>();
  static{
    PROBE_DEFAULT_PORTS.put("dns",53);
    PROBE_DEFAULT_PORTS.put("echo",7);
    PROBE_DEFAULT_PORTS.put("finger",79);
    PROBE_DEFAULT_PORTS.put("ftp",21);
    PROBE_DEFAULT_PORTS.put("http",80);
    PROBE_DEFAULT_PORTS.put("https",443);
    PROBE_DEFAULT_PORTS.put("imap",143);
    PROBE_DEFAULT_PORTS.put("pop",110);
    PROBE_DEFAULT_PORTS.put("radius",1812);
    PROBE_DEFAULT_PORTS.put("rtsp",554);
    PROBE_DEFAULT_PORTS.put("scripted",0);
    PROBE_DEFAULT_PORTS.put("sip",5060);
    PROBE_DEFAULT_PORTS.put("smtp",25);
    PROBE_DEFAULT_PORTS.put("tcp",80);
    PROBE_DEFAULT_PORTS.put("telnet",23);
    PROBE_DEFAULT_PORTS.put("udp",53);
  }

	
	  private String probeType;
	  private int probeInterval;
	  private int passDetectCount;
	  private int passDetectInterval;
	  private int receiveTimeout;
	  private int failDetectCount;
	  private String domainName;
	  private String ipAddress;
	  private int port;
	  private String sendData;
	  private String username;
	  private String mailboxName;
	  private String expectedRegexp;
	  private String requestUrl;
	  private String ownerId;
	  private int ownerType;
	  
	  /** Backing RMO object
	   */
	  private Probe serviceObject;


  /** Constructor
   */
  public ProbeBean()
  {
    // The object type passed to the base bean. clear() then sets every probe field to its unset
    // value.
    super(PROBE_OBJECT);
    clear();
  }
  
  /** Gets a list of the available fields for probes
   * @return The list of available fields -- this is a subset
   *  of the available fields from the managed object bean plus
   *  fields specific for probes
   */
  public int[] getAvailableFields()
  {return AVAILABLE_FIELDS;}
	
  /** Gets the domain name field
   * @return Field value
   */
  public String getDomainName() {
    return domainName;
  }
  /** Sets the domain name field
   * @param domainName New field value
   */
  public void setDomainName(String domainName) {
    this.domainName = domainName;
  }
  /** Gets the expected regexp field
   * @return Field value
   */
  public String getExpectedRegexp() {
    return expectedRegexp;
  }
  /** Sets the expect regular expression field
   * @param expectedRegexp New field value
   */
  public void setExpectedRegexp(String expectedRegexp) {
    this.expectedRegexp = expectedRegexp;
  }

  /** Gets the fail detect count field
   * @return Field value
   */
  public int getFailDetectCount() {
    return failDetectCount;
  }
  /** Sets the fail detect count field
   * @param failDetectCount New field value
   */
  public void setFailDetectCount(String failDetectCount) {
    // The text is parsed with Util.parseInt. The int setters in this class all take strings
    // because their values arrive as text.
    this.failDetectCount = Util.parseInt(failDetectCount);
  }
  /** Gets the ip address field
   * @return Field value
   */
  public String getIpAddress() {
    return ipAddress;
  }
  /** Sets the ip address field
   * @param ipAddress New field value
   */
  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }
  /** Gets the mailbox name field
   * @return Field value
   */
  public String getMailboxName() {
    return mailboxName;
  }
  /** Sets the mailbox name field
   * @param mailboxName New field value
   */
  public void setMailboxName(String mailboxName) {
    this.mailboxName = mailboxName;
  }
  /** Gets the pass detect count field
   * @return Field value
   */
  public int getPassDetectCount() {
    return passDetectCount;
  }
  /** Sets the pass detect count field
   * @param passDetectCount New field value
   */
  public void setPassDetectCount(String passDetectCount) {
    this.passDetectCount = Util.parseInt(passDetectCount);
  }
  /** Gets the pass detect interval field
   * @return Field value
   */
  public int getPassDetectInterval() {
    return passDetectInterval;
  }
  /** Sets the pass detect interval field
   * @param passDetectInterval New field value
   */
  public void setPassDetectInterval(String passDetectInterval) {
    this.passDetectInterval = Util.parseInt(passDetectInterval);
  }
  /** Gets the port field
   * @return Field value
   */
  public int getPort() {
    return port;
  }
  /** Sets the port field
   * @param port New field value
   */
  public void setPort(String port) {
    this.port = Util.parseInt(port);
  }
  /** Gets the probe interval field
   * @return Field value
   */
  public int getProbeInterval() {
    return probeInterval;
  }
  /** Sets the probe interval field
   * @param probeInterval New field value
   */
  public void setProbeInterval(String probeInterval) {
    this.probeInterval = Util.parseInt(probeInterval);
  }
  /** Gets the probe type field
   * @return Field value
   */
  public String getProbeType() {
    return probeType;
  }
  /** Sets the probe type field
   * @param probeType New field value
   */
  public void setProbeType(String probeType) {
    this.probeType = probeType;
  }
  /** Gets the receive timeout field
   * @return Field value
   */
  public int getReceiveTimeout() {
    return receiveTimeout;
  }
  /** Sets the receive timeout field
   * @param receiveTimeout New field value
   */
  public void setReceiveTimeout(String receiveTimeout) {
    this.receiveTimeout = Util.parseInt(receiveTimeout);
  }
  /** Gets the request url field
   * @return Field value
   */
  public String getRequestUrl() {
    return requestUrl;
  }
  /** Sets the request url field
   * @param requestUrl New field value
   */
  public void setRequestUrl(String requestUrl) {
    this.requestUrl = requestUrl;
  }
  /** Gets the data to send field
   * @return Field value
   */
  public String getSendData() {
    return sendData;
  }
  /** Sets the data to send field
   * @param sendData New field value
   */
  public void setSendData(String sendData) {
    this.sendData = sendData;
  }
  /** Gets the username field
   * @return Field value
   */
  public String getUsername() {
    return username;
  }
  /** Sets the username field
   * @param username New field value
   */
  public void setUsername(String username) {
    this.username = username;
  }
	  
  /** Gets the owner id field
   * @return Field value
   */
  public String getOwnerId() {
    return ownerId;
  }
  /** Sets the owner id field
   * @param ownerId New field value
   */
  public void setOwnerId(String ownerId) {
    this.ownerId = ownerId;
  }
  /** Gets the owner type
   * @return Value
   */
  public int getOwnerType() {
    return ownerType;
  }
  /** Sets the owner type
   * @param newOwnerType New value
   */
  public void setOwnerType(int newOwnerType) {
    this.ownerType = newOwnerType;
  }

  /** Gets the service object backing this probe
   */
  public synchronized Probe getServiceObject()
  {
    // The backing object is loaded lazily, and only for beans that already exist. A reload failure
    // is logged and an empty Probe is used instead, so this never returns null.
    if ((serviceObject==null)&&!getIsNew())
      try
    	{ reload(); }
      catch (Exception logit)
      { 
        loginSession.getControl().log(
            2,logit); }
    if (serviceObject==null)
      serviceObject = new Probe();
    return serviceObject;
  }
  /** Sets the service object backing this probe
   */
  public void setServiceObject(ServiceObject serviceObject)
  {
    // The cast throws if the object passed in is not a Probe.
    this.serviceObject = (Probe)serviceObject;
  }
  
  public boolean getCanClone()
  {return false;}
	
  public Object getFieldValue(int field)
  {
    Object retval;
    // The field number is taken as an absolute value, so a negative number selects the same field.
    // The base class gets the original signed value.
    switch (Math.abs(field))
    {
    case PROBE_TYPE_FIELD: retval = getProbeType(); break;
    case PROBE_INTERVAL_FIELD: retval = getProbeInterval(); break;
    case PASS_DETECT_COUNT_FIELD: retval = getPassDetectCount(); break;
    case PASS_DETECT_INTERVAL_FIELD: retval = getPassDetectInterval(); break;
    case RECEIVE_TIMEOUT_FIELD: retval = getReceiveTimeout(); break;
    case FAIL_DETECT_FIELD: retval = getFailDetectCount(); break;
    case DOMAIN_NAME_FIELD: retval = getDomainName(); break;
    case IP_ADDRESS_FIELD: retval = getIpAddress(); break;
    case PORT_FIELD: retval = getPort(); break;
    case SEND_DATA_FIELD: retval = getSendData(); break;
    case USERNAME_FIELD: retval = getUsername(); break;
    case MAILBOX_NAME_FIELD: retval = getMailboxName(); break;
    case EXPECT_REGEXP_FIELD: retval = getExpectedRegexp(); break;
    case REQUEST_URL_FIELD: retval = getRequestUrl(); break;
    case OWNER_ID_FIELD: retval = getOwnerId(); break;
    default: retval = super.getFieldValue(field);
    }
    return retval;
  }

  public String getFieldDisplayable(int field)
  {
    int afield = Math.abs(field);
    String retval;
    switch (afield)
    {
    case PORT_FIELD:
      // A stored port of 0 means the probe type's default port is shown. The unset value -1 is
      // shown as it is.
      int port = Util.parseInt(getFieldValue(afield));
      if ((port==0)&&PROBE_DEFAULT_PORTS.containsKey(getProbeType()))
        port = PROBE_DEFAULT_PORTS.get(getProbeType());
      retval = String.valueOf(port);
      break; 
    case OWNER_ID_FIELD:
      retval = null;
      // Any lookup failure leaves the display null instead of raising.
      try {
        ManagedObjectBean mo = loginSession.queryGetManagedObject(
            ownerType,(String)getFieldValue(field));
        retval = mo.getNameDisplayable();
      } catch (Exception ignore){}
      break;
    default:
       retval = super.getFieldDisplayable(field);
    }
    return retval;    
  }
	  
  public int getDefaultGroupField()
  {return OWNER_ID_FIELD;}
  
  /** Constructor \ reset
   */
  public synchronized void clear()
  {
    super.clear();
    probeType = null;
    // -1 marks int fields as unset. ownerId and ownerType are not reset here.
    probeInterval = -1;
    passDetectCount = -1;
    passDetectInterval = -1;
    receiveTimeout = -1;
    failDetectCount = -1;
    domainName = null;
    ipAddress = null;
    port = -1;
    sendData = null;
    username = null;
    mailboxName = null;
    expectedRegexp = null;
    requestUrl = null;

    serviceObject = null;    
  }
  
/** Copy fields from another managed object
   * @param mo Managed object to copy fields from
   */
  protected void copyFrom(ManagedObjectBean mo)
  {
    super.copyFrom(mo);
    if (mo instanceof ProbeBean)
    {
      ProbeBean dup = (ProbeBean)mo;
      // Cached values are cleared before the fields are copied over. The service object is shared
      // with the source bean, not copied.
      clearCache();
      
      probeType = dup.probeType;
      probeInterval = dup.probeInterval;
      passDetectCount = dup.passDetectCount;
      passDetectInterval = dup.passDetectInterval;
      receiveTimeout = dup.receiveTimeout;
      failDetectCount = dup.failDetectCount;
      domainName = dup.domainName;
      ipAddress = dup.ipAddress;
      port = dup.port;
      sendData = dup.sendData;
      username = dup.username;
      mailboxName = dup.mailboxName;
      expectedRegexp = dup.expectedRegexp;
      requestUrl = dup.requestUrl;
      serviceObject = dup.serviceObject; 
    }
  }

  /** Encodes a probe service object into a string
   * @param probe Service object to encode
   * @return String representation
   */
  public static String encodeServiceObject(Probe probe)
  {
    // The double cast through Object allows an instanceof test against the subtype. SNMP OIDs are
    // encoded only for ProbeBaikal instances.
    ProbeBaikal probebk = (Object)probe instanceof ProbeBaikal ? 
        (ProbeBaikal)(Object)probe : null;
    
    Map<String,String> rmovals = Util.getRMOValueMap(probe);
    
    List<String> vals = new ArrayList<String>(
        (rmovals.size()+4)*2+1);
    // The marker at index 0 is followed by key/value pairs. decodeServiceObject depends on this
    // layout and starts reading at index 1.
    vals.add(Util.formatObject("**new**"));
    for (Map.Entry<String,String> me : rmovals.entrySet())
    {
      vals.add(Util.formatObject(me.getKey()));
      vals.add(Util.formatObject(me.getValue()));
    }
    // These four pseudo-keys come after the generic RMO values. On decode they are read back out
    // of the same key/value map.
    vals.add("ProbeExpectAddress");
    vals.add(Util.formatList(probe.getProbeExpectAddress()));
    
    vals.add("ProbeHeaders");
    List<String> phdrs = new ArrayList<String>();
    if (probe.getProbeHeaders() != null)
      for (ProbeHeaders phdr : probe.getProbeHeaders())
        phdrs.add(phdr.getHeaderName()+"="+phdr.getHeaderValue());
    vals.add(Util.formatList(phdrs,","));
    
    vals.add("ProbeExpectStatus");
    StringBuffer pstats = new StringBuffer();
    if (probe.getProbeExpectStatus() != null)
      for (ProbeExpectStatus pes : probe.getProbeExpectStatus())
      {
        if (pstats.length() > 0)
          pstats.append(",");
        pstats.append(pes.getExpectStatusMin());
        pstats.append("-");
        pstats.append(pes.getExpectStatusMax());
      }
    // The statuses are written as min-max ranges, then expanded and formatted again through the
    // integer range helpers. The limit is 1000.
    vals.add(Util.formatIntRange(Util.parseIntRange(
        pstats.toString(),1000)));
    
    // This key must match the one read in decodeServiceObject exactly, including its spelling.
    vals.add("ProbleSnmpoid");
    List<String> oids = new ArrayList<String>();
    if ((probebk!=null)&&(probebk.getProbeSnmpoid()!=null))
      for (ProbeSnmpoidBaikal oid : probebk.getProbeSnmpoid())
      {
        // Each OID becomes "name:max:threshold:weight". On decode these are read back by position.
        List<String> oidlst = new ArrayList<String>(4);
        oidlst.add(oid.getOidName());
        oidlst.add(Util.formatObject(oid.getMax()));
        oidlst.add(Util.formatObject(oid.getThreshold()));
        oidlst.add(Util.formatObject(oid.getWeight()));
        oids.add(Util.formatList(oidlst,":"));
      }
    vals.add(Util.formatList(oids,","));
      
    return Util.formatList(vals,"^");
  }
  
  public static Probe decodeServiceObject(int owner_type,String probestr)
  {
    List<String> pmvals = Util.parseList(probestr,"^");
    Map<String,String> rmovals = new HashMap<String,String>(pmvals.size()/2);
    // Index 0 is the marker, so the pairs start at 1. Pairs with a blank key are skipped. With an
    // odd number of items, the final get(i+1) goes past the end of the list.
    for (int i=1;i<pmvals.size();i+=2)
    {
      String key = pmvals.get(i);
      String val = pmvals.get(i+1);
      if (!Util.isBlank(key))
        rmovals.put(key,val);
    }
    
    // The concrete Probe subtype is chosen from the owner type. That choice decides whether the
    // SNMP OID list is applied.
    Probe probe = (Probe)VirtualServerBean.constructServiceObject(owner_type,Probe.class);
    ProbeBaikal probebk = 
      (Object)probe instanceof ProbeBaikal ? (ProbeBaikal)(Object)probe : null;
    try
    { Util.setRMOValueMap(probe,rmovals); }
    catch (Exception bad){
    	// A failure while setting the values is printed and then raised to the caller.
    	System.out.println("failed to decode="+probestr+" e="+bad);
    	bad.printStackTrace();
    	throw new IllegalArgumentException("failed to decode probe", bad); }
    
    List<String> peaddrs = Util.parseList(rmovals.get("ProbeExpectAddress"));
    ProbeExpectAddress[] pearr = new ProbeExpectAddress[peaddrs.size()];
    int idx=0;
    for (String peaddr : peaddrs)
    {
      ProbeExpectAddress pe = new ProbeExpectAddress();
      pe.setExpectAddress(peaddr);
      pearr[idx++] = pe;
    }
    probe.setProbeExpectAddress(pearr);
    
    List<String> phdrs = Util.parseList(rmovals.get("ProbeHeaders"),",");
    ProbeHeaders[] pharr = new ProbeHeaders[phdrs.size()];
    idx=0;
    int p;
    for (String phdr : phdrs)
    {
      p = phdr.indexOf('=');
      ProbeHeaders ph = new ProbeHeaders();
      // A header with no '=' gets an empty name and an empty value. So does one that starts with
      // '='.
      ph.setHeaderName(p>0?phdr.substring(0,p):"");
      ph.setHeaderValue(p>0?phdr.substring(p+1):"");
      pharr[idx++] = ph;
    }
    probe.setProbeHeaders(pharr);
    
    // collapse the expanded status list back into contiguous min-max ranges
    int[] exstats = Util.parseIntRange(
        rmovals.get("ProbeExpectStatus"),1000);
    List<ProbeExpectStatus> pelist = new ArrayList<ProbeExpectStatus>();
    // The loop relies on the statuses arriving in ascending order. For example, 200,201,202,404
    // becomes the ranges 200-202 and 404-404. With an empty list, curmin stays -1 and no range is
    // added.
    int curmin = -1;
    int lastexstatus = -1;
    for (int exstatus : exstats)
    {
      if (curmin ==-1)
        curmin = exstatus;
      else if ((exstatus!=(lastexstatus+1)))
      {
        ProbeExpectStatus pes = new ProbeExpectStatus();
        pes.setExpectStatusMin(curmin);
        pes.setExpectStatusMax(lastexstatus);
        pelist.add(pes);
        curmin = exstatus;
      }
      lastexstatus = exstatus;
    }
    if (curmin>=0)
    {
      ProbeExpectStatus pes = new ProbeExpectStatus();
      pes.setExpectStatusMin(curmin);
      pes.setExpectStatusMax(lastexstatus);
      pelist.add(pes);
    }
    probe.setProbeExpectStatus(pelist.toArray(new ProbeExpectStatus[pelist.size()]));
    
    List<String> oids = Util.parseList(rmovals.get("ProbleSnmpoid"),",");
    // OIDs are parsed for every probe but applied only to ProbeBaikal. Each entry must have at
    // least four ':' parts.
    if (probebk != null)
    {
      ProbeSnmpoidBaikal[] oidarr = new ProbeSnmpoidBaikal[oids.size()];
      idx=0;
      for (String oid : oids)
      {
        List<String> vals = Util.parseList(oid,":");
        ProbeSnmpoidBaikal oidobj = new ProbeSnmpoidBaikal();
        oidobj.setOidName(vals.get(0));
        oidobj.setMax(Util.parseLongObject(vals.get(1),null));
        oidobj.setThreshold(Util.parseLongObject(vals.get(2),null));
        oidobj.setWeight(Util.parseInteger(vals.get(3),null));
        oidarr[idx++] = oidobj;
      }
      probebk.setProbeSnmpoid(oidarr);
    }
    return probe;
  }
	
	
	  
}
