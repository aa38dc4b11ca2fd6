/*
 * Models one managed device record: its address, model, protocol, login credentials, SNMP
 * settings, status, uptime and software package ids. Children such as cards, virtual racks, VLANs
 * and ports are fetched through the inherited loginSession's query and read from the ROOT_TABLE_ID
 * entry of the result. Cards, racks and VLANs are kept in caches that clearCache drops. Several
 * readers skip the query while the state is STATUS_OFFLINE and return empty results instead.
 * Numeric field ids drive the value, text and HTML used in lists, and doCommand applies form
 * commands taken from a ServletRequest.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.app.appbase.interfaces.EventControlIfc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

public class VssBean
  extends ManagedObjectBean
{
  /**
   * Values stored in the inherited state field; getVirtualRacks, getPortsByCard, getVlans,
   * getPortVlans and getAlarmSummary skip their queries when the state is STATUS_OFFLINE, and
   * LAST_STATUS equals the highest of these values.
   */
  public static final int STATUS_OK = 0;
  public static final int STATUS_OUTOFSYNC = 1;
  public static final int STATUS_OFFLINE = 2;
  public static final int LAST_STATUS = 2;

  public static final int MODEL_CAT6500 = 0;
  public static final int MODEL_SCIMITAR = 1;
  public static final int MODEL_CSS = 2;

  public static final int PROTOCOL_SSH2 = 0;
  public static final int PROTOCOL_TELNET = 1;

  public static final String ROOT_TABLE_ID = "";
  public static final String SEPARATOR = "/";

  /**
   * Field ids used by getAvailableFields, getFieldValue and the displayable methods; they sit
   * beside inherited ids such as NAME_FIELD and STATE_FIELD.
   */
  public static final int ADDRESS_FIELD = 10;
  public static final int VERSION_FIELD = 11;
  public static final int MODEL_FIELD = 12;
  public static final int USETELNET_FIELD = 13;
  public static final int SNMP_V2_ENABLED_FIELD = 17;
  public static final int SNMP_V3_ENABLED_FIELD = 18;
  public static final int SNMP_V2_COMMUNITY_FIELD = 19;
  public static final int SNMP_V3_MODE_FIELD = 20;
  public static final int SNMP_V3_USER_FIELD = 21;
  public static final int SNMP_V3_AUTHPROTO_FIELD = 22;
  public static final int SNMP_V3_AUTHPASS_FIELD = 23;
  public static final int MONITOR_STATUS_FIELD = 24;

  private String  addr_;

  private String authUsername = null;
  private String authPassword = null;
  private String authSetPassword = null;

  private VssCardBean[] cards_ = null;
  private VersionBean   version_;
  private int      model;
  private int      protocol;
  private String   modelString;
  private long     uptime_;
  private String[] contextNames = null;

  /**
   * Transient, so Java serialization skips it and a deserialized bean re-queries on first use;
   * cleared by clear, clearCache and copyFrom.
   */
  private transient VrBean[] cachedVrs = null;
  
  private boolean snmpV2Enabled;
  private boolean snmpV3Enabled;
  private String snmpCommunity;
  private String snmpV3User;
  private String snmpV3Mode;
  private String snmpV3AuthProto;
  private String snmpV3AuthPass;
  private int monitorStatus;
  /**
   * Cleared only by clearCache (and so by copyFrom), not by clear, and also dropped by getVlans
   * when any cached VLAN reports itself modified.
   */
  private transient VlanBean[] cachedVlans = null;
  private transient PortMirrorBean[] cachedMirrors = null;

  /**
   * Orders virtual racks by the smallest key found among each rack's connections, so racks whose
   * connections reach lower VLAN ids or port numbers sort first.
   */
  class VrConnectionComparator
    implements Comparator
  {

    /**
     * Works out a key for each connection from its generic type and keeps the smallest;
     * connections that give -1 are skipped, so a rack with no usable connection keeps 999999 and
     * sorts after the others.
     */
    int getMinimumConnection(ConnectionBean[] c)
      throws Exception
    {
      int retval = 999999;

      for ( int i = 0; i < c.length; i++ )
      {
        int val = -1;
        int ctype = c[i].getConnectionType();
        int vlan = c[i].getToVlan();
        PortBean p = c[i].getToPort();

        // A VLAN connection yields the VLAN's numeric id, found through the enclosing bean's
        // getVlan.
        switch ( ManagedObjectBean.getGenericTypeStatic(ctype) )
        {
          case 22:
            {
              VlanBean vlanobj = getVlan( String.valueOf(vlan) );

              if ( vlanobj != null )
              {
                val = vlanobj.getIdAsInt();
              }
            }
            break;

          // The port is looked up again among this bean's ports by its owner/id string, and the
          // key packs both numbers, e.g. owner "3" and id "5" give 100 * 3 + 5 = 305.
          case 12:
            {
              String pid = p.getTypeOwner() + "/" + p.getId();
              List ports = getPortsById( new String[] {pid} );

              if ( ports.size() > 0 )
              {
                PortBean p2 = (PortBean)ports.get(0);
                val =   100 * LoginSessionBean.parseInt(p2.getTypeOwner())
                      + LoginSessionBean.parseInt(p2.getId());
              }
              else
              {
                val = -1;
              }
            }
            break;

          case 9:
            val = p.getTypeOwner().hashCode();
            break;

          default:
            val = -1;
        }

        if ( (val != -1) && (val < retval) )
        {
          retval = val;
        }
      }

      return retval;
    }

    /**
     * Fetches both racks' connections on every call, so a sort issues these lookups for each
     * comparison; any exception leaves the result at 0, treating the pair as equal.
     */
    public int compare(Object o1,
                       Object o2)
    {
      VrBean v1 = (VrBean)o1;
      VrBean v2 = (VrBean)o2;

      int retval = 0;

      try
      {
        ConnectionBean[] conns1 = v1.getConnections(true, true);
        ConnectionBean[] conns2 = v2.getConnections(true, true);

        int val1 = getMinimumConnection(conns1);
        int val2 = getMinimumConnection(conns2);

        // Direct comparison of the two minima. Both sides start at 999999 and the type 12 keys are
        // small, but a type 9 key is a String hash code that can be any int.
        retval = (val1 < val2) ? -1 : ((val1 == val2) ? 0 : 1);
      }
      catch ( Exception ignore ) {}

      return retval;
    }

  }


  /**
   * Builds a bean from loaded data: isNew is false, so setIpAddress ignores later changes, and
   * each supplied card gets this bean as its parent.
   */
  public VssBean(String id,
                 int object_type,
                 String name,
                 String addr,
                 VersionBean version,
                 int status,
                 int model,
                 int protocol,
                 VssCardBean[] cards,
                 String notes,
                 CommandBean[] commands,
                 long uptime,
                 String[] softwarePackages)
  {
    super(object_type);
    this.id     = id;
    this.name   = name;
    this.addr_  = addr;
    version_    = version;
    cards_      = cards;
    state       = status;
    this.model  = model;
    this.protocol = protocol;
    this.notes  = notes;
    this.commands = commands;
    uptime_ = uptime;
    contextNames = softwarePackages;
    isNew = false;

    if ( cards_ != null )
    {
      for ( int i = 0; i < cards_.length; i++ )
      {
        cards_[i].setParent(this);
      }
    }
  }


  /**
   * Both short constructors run clear, so they start with the defaults that clear sets rather than
   * Java's zero values.
   */
  public VssBean()
  {
    super(VSS_OBJECT);
    clear();
  }

  public VssBean(int specific_type)
  {
    super(specific_type);
    clear();
  }

  /**
   * Only a null address while the state is not offline triggers a reload; a failed reload is
   * ignored, so null can still be returned.
   */
  public String getIpAddress()
  {
    //
    // If the address is null, attempt to reload this VSS
    // to get the correct IP address.
    //
    if ( (addr_ == null) && (state != STATUS_OFFLINE) )
    {
      try
      {
        this.reload();
      }
      catch ( Exception ignore ) {}
    }

    return addr_;
  }


  /**
   * The address can only be changed on a bean that is still new, so a "set" command on an existing
   * record leaves it as it was.
   */
  public void setIpAddress(String ip)
  {
    if ( getIsNew() )
    {
      this.addr_ = ip;
    }
  }

  public String getAuthPassword()
  {
    return authPassword;
  }

  public void setAuthPassword(String authPassword)
  {
    this.authPassword = authPassword;
  }

  public String getAuthSetPassword()
  {
    return authSetPassword;
  }

  public void setAuthSetPassword(String authSetPassword)
  {
    this.authSetPassword = authSetPassword;
  }

  public String getAuthUsername()
  {
    return authUsername;
  }

  public void setAuthUsername(String authUsername)
  {
    this.authUsername = authUsername;
  }

  /**
   * Unlike getIpAddress, this reloads whenever the version is null, whatever the state; reload
   * errors are swallowed and null may be returned.
   */
  public VersionBean getVersion()
  {
    //
    // If the version is null, attempt to reload this VSS
    // to get the correct VersionBean.
    //
    if ( version_ == null )
    {
      try
      {
        this.reload();
      }
      catch ( Exception ignore ) {}
    }
    
    return version_;
  }


  public String getStateKey()
  {
    return "vss.status";
  }


  /**
   * For generic type 9 the given id is mapped to its owning record through the virtual rack
   * control and compared with this id; all other types use the inherited test.
   */
  public boolean contains(int object_type,
                          String object_id)
    throws Exception
  {
    boolean retval;

    switch ( ManagedObjectBean.getGenericTypeStatic(object_type) )
    {
      case 9:
        retval = this.id.equals( loginSession.getVirtualRackControl().getVirtualRackVssById(object_id) );
        break;

      default:
        retval = super.contains(object_type, object_id);
    }

    return retval;
  }


  /**
   * Linear search on card id that stops at the first match; returns null when no card matches.
   */
  public VssCardBean getCard(String card_id)
    throws Exception
  {
    VssCardBean retval = null;

    VssCardBean[] cards = getCards();

    for ( int i = 0; (cards != null) && (i < cards.length) && (retval == null); i++ )
    {
      if ( cards[i].getId().equals(card_id) )
      {
        retval = cards[i];
      }
    }

    return retval;
  }


  /**
   * Queries the cards once and keeps them in cards_ until clearCache; a failed query is logged at
   * level 2, and an empty array is returned instead of null.
   */
  public synchronized VssCardBean[] getCards()
  {
    if ( cards_ == null )
    {
      try
      {
        Map result = loginSession.query(CARD_OBJECT,
                                         getType(),
                                         getId(),
                                         new HashMap() );

        cards_ = (VssCardBean[])result.get(ROOT_TABLE_ID);
      }

      catch ( Exception log )
      {
        loginSession.log(2, log);
      }
    }

    VssCardBean[] retval = (cards_ == null) ? new VssCardBean[0] : cards_;

    return retval;
  }


  public String getNameDisplayable()
  {
    return name;
  }


  public int getModel()
  {
    return model;
  }

  public void setModel(int model)
  {
    this.model = model;
  }

  public int getProtocol()
  {
    return protocol;
  }

  public void setProtocol(int protocol)
  {
    this.protocol = protocol;
  }

  /**
   * A non-blank modelString wins; otherwise the model number is used as an index into the
   * "vss.model.namelist" resource, and a negative model yields an empty string.
   */
  public String getModelDisplayable()
  {
    String retval = getModelString();

    if ( LoginSessionBean.isBlank(retval) )
    {
      int m = getModel();

      if ( m < 0 )
      {
        retval = "";
      }
      else
      {
        retval = (String)loginSession.getResource("vss.model.namelist", model);
      }
    }

    return retval;
  }


  public String getModelString()
  {
    return modelString;
  }


  public void setModelString(String modelString)
  {
    this.modelString = modelString;
  }


  public CommandBean[] getCommands()
  {
    return commands;
  }


  /**
   * The query result is kept in cachedVrs until it is cleared; while offline an empty array is
   * returned and the cache is neither read nor filled.
   */
  public synchronized VrBean[] getVirtualRacks()
    throws Exception
  {
    VrBean[] retval;

    if ( getState() != STATUS_OFFLINE )  // VSS is not offline?
    {
      // Check the cache before querying
      if ( cachedVrs == null )
      {
        Map m = this.loginSession.query( VIRTUAL_RACK_OBJECT,
                                          this.type,
                                          this.id,
                                          null );
        cachedVrs = (VrBean[])m.get(ROOT_TABLE_ID);
      }

      retval = cachedVrs;
    }
    else
    {
      retval = new VrBean[0];
    }

    return retval;
  }


  /**
   * The array sorted here is cachedVrs itself, so the new order persists and later getVirtualRacks
   * calls see it too.
   */
  public VrBean[] getVirtualRacksSortedByConnection()
    throws Exception
  {
    VrBean[] retval = getVirtualRacks();

    Arrays.sort(retval, new VrConnectionComparator());

    return retval;
  }




  /**
   * -1 marks an unknown uptime and triggers a reload unless offline; if it is still -1 afterwards,
   * 0 is returned.
   */
  public long getUptime()
  {
    //
    // If the uptime is -1, attempt to reload this VSS
    // to get the correct uptime.
    //
    if ( (uptime_ == -1) && (state != STATUS_OFFLINE) )
    {
      try
      {
        this.reload();
      }
      catch ( Exception ignore ) {}
    }

    return (uptime_ == -1) ? 0 : uptime_;
  }


  public String[] getPackageIds()
    throws Exception
  {
    return ( contextNames == null ) ? new String[0] : contextNames;
  }


  /**
   * Asks the software package control for one package of this record, using the fixed codes 16 and
   * 12 and this id, and binds the session to a non-null result.
   */
  public SoftwarePackageBean getPackage(String id)
    throws Exception
  {
    SoftwarePackageBean sp = this.loginSession.getSoftwarePackageControl().getSoftwarePackage(
                                                     16,
                                                     12,
                                                     this.id,
                                                     id);
    if ( sp != null )
    {
      sp.setSession(this.loginSession);
    }

    return sp;
  }


  /**
   * One lookup per package id, in id order; entries can be null where getPackage found nothing.
   */
  public SoftwarePackageBean[] getPackages()
    throws Exception
  {
    String[] ids = this.getPackageIds();
    SoftwarePackageBean[] retval = new SoftwarePackageBean[ ids.length ];

    for ( int i = 0; i < ids.length; i++ )
    {
      retval[i] = getPackage( ids[i] );
    }

    return retval;
  }


  /**
   * Restricts the port query to this record and the given card through the query map keys 18 and
   * 16; offline returns an empty array.
   */
  public PortBean[] getPortsByCard(String card_id)
    throws Exception
  {
    PortBean[] retval;

    if ( getState() != STATUS_OFFLINE )
    {
      Map objquery = new HashMap();
      objquery.put( 18, getId() );
      objquery.put( 16, card_id );
      Map objlist = getSession().query(PORT_OBJECT,
                                       getType(),
                                       getId(),
                                       objquery);
      retval = (PortBean[])objlist.get(ROOT_TABLE_ID);
    }
    else
    {
      retval = new PortBean[0];
    }

    return retval;
  }


  /**
   * Loads all ports of this record and keeps those whose external id is in the requested list. The
   * result follows query order, not request order, and a repeated id adds nothing extra. Null or
   * empty input returns an empty list without a query, and a failure is logged at level 2 before
   * returning whatever was collected.
   */
  public List getPortsById(String[] ports)
  {
    List retval = new ArrayList( (ports == null) ? 0 : ports.length );

    if ( (ports != null) && (ports.length > 0) )
    {
      try
      {
        //
        //  Retrieve all of the ports associated with this VSS.
        //
        Map m = this.loginSession.query( PORT_OBJECT,
                                         VSS_OBJECT,
                                         this.getId(),
                                         new HashMap() );
        PortBean[] portobjs = (PortBean[])m.get( ROOT_TABLE_ID );

        //
        //  Run through the queried objects, and extract only those with IDs
        //  that match the requested IDs.
        //
        if ( portobjs != null )
        {
          // Binary search needs sorted input; this sorts the caller's array in place.
          Arrays.sort(ports);

          for ( PortBean p : portobjs )
          {
            if ( Arrays.binarySearch(ports, p.getExternalId()) >= 0 )
            {
              retval.add(p);
            }
          }
        }
      }
      catch ( Exception ignore )
      {
        this.loginSession.getControl().log(2, ignore);
      }
    }

    return retval;
  }

  /**
   * Elements must be Strings, since they are copied into a String array before delegating.
   */
  public List getPortsById(List ports)
  {
    String[] ids = (ports == null) ? new String[0] : (String[])ports.toArray( new String[ports.size()] );

    return getPortsById(ids);
  }

  /**
   * Returns the cached VLANs unless one of them reports a modification, in which case the whole
   * cache is dropped and queried again. A cache that is kept is returned even while offline. With
   * no cache, an offline state or a missing session gives an empty array.
   */
  public synchronized VlanBean[] getVlans()
    throws Exception
  {
    if ( cachedVlans != null )
    {
      //  Iterate through the local cache to see if there are any modified
      //  VLANs.
      boolean any_modified = false;
      for ( int i = 0; (i < cachedVlans.length) && !any_modified; i++ )
      {
        if ( cachedVlans[i].getIsModified() )
        {
          any_modified = true;
        }
      }

      //  If there is a modified VLAN, flush the cache.  Otherwise,
      //  the cached data will be returned to the caller.
      if ( any_modified )
      {
        cachedVlans = null;
      }
    }

    if ( (cachedVlans == null) && (getState() != STATUS_OFFLINE) && (loginSession != null) )
    {
      Map m = this.loginSession.query( VLAN_OBJECT,
                                       this.type,
                                       this.id,
                                       null );
      cachedVlans = (VlanBean[])m.get(ROOT_TABLE_ID);

      //
      //  Make sure that each VLAN knows about its owner.
      //
      for ( int i = 0; i < cachedVlans.length; i++ )
      {
        cachedVlans[i].setOwner(this);
      }
    }

    VlanBean[] retval = (cachedVlans == null) ? new VlanBean[0] : cachedVlans;

    return retval;
  }


  /**
   * The VLAN list is turned into an int array and formatted by formatIntRange.
   */
  public String getVlansDisplayable()
    throws Exception
  {
    int[] vlans_arr = VlanBean.convertVlansToIntArray( this.getVlans() );
    String retval = LoginSessionBean.formatIntRange(vlans_arr);

    return retval;
  }


  /**
   * Keeps each VLAN whose port list contains pid, compared by arrayIndexOf, in VLAN order.
   */
  public List getVlansOnPort(String pid)
    throws Exception
  {
    List retval = new ArrayList();
    VlanBean[] vlans = this.getVlans();

    for ( int i = 0; i < vlans.length; i++ )
    {
      if ( LoginSessionBean.arrayIndexOf(vlans[i].getPorts(), pid) >= 0 )
      {
        retval.add(vlans[i]);
      }
    }

    return retval;
  }


  /**
   * A VLAN matches on its exact id string or on its numeric id equal to the parsed vlan_id; the
   * parse is given -1 as its fallback argument. The first match is returned, or null when none
   * matches.
   */
  public VlanBean getVlan(String vlan_id)
    throws Exception
  {
    VlanBean retval = null;

    VlanBean[] all_vlans = this.getVlans();

    int int_vlan_id = LoginSessionBean.parseInt(vlan_id, -1);

    for ( int i = 0; (i < all_vlans.length) && (retval == null); i++ )
    {
      if ( all_vlans[i].getId().equals(vlan_id) || (int_vlan_id == all_vlans[i].getIdAsInt() ))
      {
        retval = all_vlans[i];
      }
    }

    return retval;
  }


  public String getSnmpCommunity()
  {
    return this.snmpCommunity;
  }

  /**
   * The changed flag only ever turns on here: it stays true once set, and a null argument always
   * sets it even when the value was already null.
   */
  public void setSnmpCommunity(String snmpCommunity)
  {
    this.changed = (changed) || (snmpCommunity == null) || !snmpCommunity.equals(this.snmpCommunity);
    this.snmpCommunity = snmpCommunity;
  }

  public boolean isSnmpV2Enabled()
  {
    return this.snmpV2Enabled;
  }

  /**
   * Booleans mark the bean changed only when the value actually differs.
   */
  public void setSnmpV2Enabled(boolean snmpV2Enabled)
  {
    this.changed = (changed) || (snmpV2Enabled != this.snmpV2Enabled);
    this.snmpV2Enabled = snmpV2Enabled;
  }

  public String getSnmpV3AuthPass()
  {
    return this.snmpV3AuthPass;
  }

  public void setSnmpV3AuthPass(String snmpV3AuthPass)
  {
    this.changed = (changed) || (snmpV3AuthPass == null) || !snmpV3AuthPass.equals(this.snmpV3AuthPass);
    this.snmpV3AuthPass = snmpV3AuthPass;
  }

  public String getSnmpV3AuthProto()
  {
    return this.snmpV3AuthProto;
  }

  public void setSnmpV3AuthProto(String snmpV3AuthProto)
  {
    this.changed = (changed) || (snmpV3AuthProto == null) || !snmpV3AuthProto.equals(this.snmpV3AuthProto);
    this.snmpV3AuthProto = snmpV3AuthProto;
  }

  public boolean isSnmpV3Enabled()
  {
    return this.snmpV3Enabled;
  }

  public void setSnmpV3Enabled(boolean snmpV3Enabled)
  {
    this.changed = (changed) || (snmpV3Enabled != this.snmpV3Enabled);
    this.snmpV3Enabled = snmpV3Enabled;
  }

  public String getSnmpV3User()
  {
    return this.snmpV3User;
  }

  public void setSnmpV3User(String snmpV3User)
  {
    this.changed = (changed) || (snmpV3User == null) || !snmpV3User.equals(this.snmpV3User);
    this.snmpV3User = snmpV3User;
  }

  public String getSnmpV3Mode()
  {
    return this.snmpV3Mode;
  }

  public void setSnmpV3Mode(String snmpV3Mode)
  {
    this.changed = (changed) || (snmpV3Mode == null) || !snmpV3Mode.equals(this.snmpV3Mode);
    this.snmpV3Mode = snmpV3Mode;
  }

  public int getMonitorStatus()
  {
    return monitorStatus;
  }

  public void setMonitorStatus(int monitorStatus)
  {
    this.monitorStatus = monitorStatus;
  }

  /**
   * Same filter as getVlansOnPort but by exact equals on the port name, returned as an array and
   * empty while offline.
   */
  public VlanBean[] getPortVlans(String port_name)
    throws Exception
  {
    List retval = new ArrayList();

    if ( getState() != STATUS_OFFLINE )
    {
      VlanBean[] vlans = this.getVlans();

      for ( int i = 0; i < vlans.length; i++ )
      {
        String[] ports = vlans[i].getPorts();
        boolean found = false;
        for ( int j = 0; (j<ports.length) && !found; j++ )
        {
          if ( ports[j].equals(port_name) )
          {
            found = true;
          }
        }
        if ( found )
        {
          retval.add( vlans[i] );
        }
      }
    }
    
    VlanBean[] retarr = (VlanBean[])retval.toArray( new VlanBean[retval.size()] );
    
    return retarr;
  }
  

  /**
   * While offline, returns a summary that reports 0 for every value and count instead of asking
   * the parent class.
   */
  public EventControlIfc.EventSummary getAlarmSummary()
  {
    EventControlIfc.EventSummary retval;

    if ( getState() != STATUS_OFFLINE )
    {
      retval = super.getAlarmSummary();
    }

    else
    {
      retval = new EventControlIfc.EventSummary()
      {
        public int getEventType()
        {
          return 0;
        }

        public long getSummaryTime()
        {
          return 0;
        }

        public int getEventSummaryValue(int severity)
        {
          return 0;
        }

        public int getEventSummaryUnacked(int severity)
        {
          return 0;
        }

        public int getEventSummaryCount()
        {
          return 0;
        }

        public int compareTo(Object e2)
        {
          return -1;
        }
      };
    }

    return retval;
  }


  public boolean getCanClone()
  {
    return false;
  }


  /**
   * Handles this record's commands and hands unknown ones to the parent class, whose result is
   * then returned; every other command returns this bean.
   */
  public ManagedObjectBean doCommand(String command,
                                     ServletRequest request)
    throws Exception
  {
    ManagedObjectBean retval = this;
    String new_id = null;
    int  new_type = 0;

    if ("set".equals(command))
    {
      // Each parameter falls back to the current value, so parameters absent from the request
      // leave their fields unchanged before the shared "set" handling in the parent runs.
      this.setModel( this.getInt(request, "model", this.model) );
      this.setProtocol( this.getInt(request, "protocol", this.protocol) );
      this.setIpAddress( this.getString(request, "ipAddress", this.addr_) );

      this.setAuthUsername( this.getString(request, "authUsername", authUsername) );
      this.setAuthPassword( this.getString(request, "authPassword", authPassword) );
      this.setAuthSetPassword( this.getString(request, "authAdminPassword", authSetPassword) );

      this.setSnmpV2Enabled( this.getBoolean(request, "snmpV2Enabled", this.snmpV2Enabled));
      this.setSnmpV3Enabled( this.getBoolean(request, "snmpV3Enabled", this.snmpV3Enabled));
      this.setSnmpCommunity( this.getString(request, "snmpCommunity", this.snmpCommunity));
      this.setSnmpV3User( this.getString(request, "snmpV3User", this.snmpV3User));
      this.setSnmpV3Mode( this.getString(request, "snmpV3Mode", this.snmpV3Mode));
      this.setSnmpV3AuthProto( this.getString(request, "snmpV3AuthProto", this.snmpV3AuthProto));
      this.setSnmpV3AuthPass( this.getString(request, "snmpV3AuthPass", this.snmpV3AuthPass));

      super.doCommand(command, request);
    }

    //
    //  For "update_port", the port parameters are read from the request
    //  and the requested ports are looked up.
    //
    else if ( "update_port".equals(command) )
    {
      int port_mode = this.getInt(request, "port_mode", -1);
      int native_vlan = this.getInt(request, "native_vlan", 0);
      String vlan_list  = this.getString(request, "vlan_list", "");
      int[] vlans = LoginSessionBean.parseIntRange(vlan_list, 2048);
      String[] ports = this.getStrings(request, "port", false, new String[0]);
      String[] row_data = this.getStrings(request, "rowData", false, new String[0]);
      String[] row_names = this.getStrings(request, "rowName", false, new String[0]);

      List port_objs = getPortsById(ports);
    }

    else if ( "create_vlan".equals(command) )
    {
      VlanBean vlan = new VlanBean();
      vlan.setSession(this.loginSession);
      vlan.setOwner(this);
      vlan.doCommand("set", request);
      vlan.save();
    }

    else if ( "create_linkgroup".equals(command) )
    {
      LinkGroupBean lg = new LinkGroupBean();
      lg.setSession(this.loginSession);
      lg.setOwner(this);
      lg.doCommand("set", request);
      lg.save();
    }
    else if ("restart_monitoring".equals(command)) {
      this.loginSession.getVssControl().restartMonitoring(this.getType(), this.getId());
    }
    else
    {
      retval = super.doCommand(command, request);
    }

    //
    // If something provided a new type, fetch the relevant object.
    //
    if ( new_type != 0 )
    {
      retval = loginSession.getManagedObject(new_type, new_id);
    }

    return retval;
  }


  /**
   * The SNMP field ids are not listed here, though getFieldValue still answers them when asked.
   */
  public int[] getAvailableFields()
  {
    return new int[] { NAME_FIELD,
                       TYPE_FIELD,
                       MODEL_FIELD,
                       USETELNET_FIELD,
                       VERSION_FIELD,
                       ADDRESS_FIELD,
                       STATE_FIELD,
                       MONITOR_STATUS_FIELD,
                       BAD_STATE_FIELD
    };
  }


  /**
   * The absolute value of the field id is used, so a negative id selects the same field as its
   * positive one.
   */
  public Object getFieldValue(int field)
  {
    Object retval;

    switch (Math.abs(field))
    {
      case MODEL_FIELD:
        retval = new Integer(getModel());
        break;

      case USETELNET_FIELD:
        retval = new Integer(getProtocol());
        break;

      case VERSION_FIELD:
        retval = this.getVersion();
        break;

      case ADDRESS_FIELD:
        retval = getIpAddress();
        break;
        
      case SNMP_V2_ENABLED_FIELD:
        retval = this.isSnmpV2Enabled();
        break;

      case SNMP_V3_ENABLED_FIELD:
        retval = this.isSnmpV3Enabled();
        break;

      case SNMP_V2_COMMUNITY_FIELD:
        retval = this.getSnmpCommunity();
        break;

      case SNMP_V3_MODE_FIELD:
        retval = this.getSnmpV3Mode();
        break;

      case SNMP_V3_USER_FIELD:
        retval = this.getSnmpV3User();
        break;

      case SNMP_V3_AUTHPROTO_FIELD:
        retval = this.getSnmpV3AuthProto();
        break;

      case SNMP_V3_AUTHPASS_FIELD:
        retval = this.getSnmpV3AuthPass();
        break;

      case MONITOR_STATUS_FIELD:
        // A negative value indicates an invalid monitor status
        int ms = getMonitorStatus();
        // A negative monitor status is reported as null rather than as a number.
        retval = (ms < 0) ? null : Integer.valueOf(ms);
        break;

      // Counts 1 when the state is not STATUS_OK and 1 when the monitor status is not 3; for
      // example STATUS_OUTOFSYNC with monitor status 0 gives 1 + 1 = 2.
      case BAD_STATE_FIELD:
        // Counts how many of state and monitor status are abnormal
        retval = (getState() != STATUS_OK ? 1 : 0) + (getMonitorStatus() != 3 ? 1 : 0);
        break;

      default:
        retval = super.getFieldValue(field);
        break;

    }

    return retval;
  }


  public String getFieldDisplayable(int field)
  {
    String retval;

    switch (Math.abs(field))
    {
      case MODEL_FIELD:
        retval = this.getModelDisplayable();
        break;

      case MONITOR_STATUS_FIELD:
        retval = this.getEnumLabel("monitor.status", getMonitorStatus());
        break;

      // Joins the state text and the monitor status text with a space, adding each only when its
      // condition from getFieldValue holds; when both are normal the result is an empty string.
      case BAD_STATE_FIELD:
        retval = "";
        if (getState() != STATUS_OK) {
          retval += getFieldDisplayable(STATE_FIELD);
        }
        if (getMonitorStatus() != 3) {
          if (retval.length() > 0) {
            retval += " ";
          }
          retval += getFieldDisplayable(MONITOR_STATUS_FIELD);
        }
        break;

      default:
        retval = super.getFieldDisplayable(field);
    }

    return retval;
  }


  /**
   * A null from either case falls through to the parent class, but the bad-state case builds a
   * non-null string, so an empty result is returned as it is.
   */
  public String getFieldDisplayableHtml(int field)
  {
    String retval = null;

    switch ( Math.abs(field) )
    {
      case MONITOR_STATUS_FIELD :
        retval = loginSession.getResourceIconHtml(getMonitorStatus(),
            "monitor.vssstatus",
            getFieldLabel(field),
            true);
        break;

      case BAD_STATE_FIELD:
        retval = "";
        if (getState() != STATUS_OK) {
           retval += getFieldDisplayableHtml(STATE_FIELD);
        }
        if (getMonitorStatus() != 3) {
          if (retval.length() > 0) {
            retval += " ";
          }
          retval += getFieldDisplayableHtml(MONITOR_STATUS_FIELD);
        }
        break;
    }

    if ( retval == null )
    {
      retval = super.getFieldDisplayableHtml(field);
    }

    return retval;
  }


  /**
   * Detaches the current cards from this bean before dropping them, then resets every field to its
   * default and sets the list field prefix.
   */
  public void clear()
  {
    if ( cards_ != null )
    {
      for ( int i = 0; i < cards_.length; i++ )
      {
        cards_[i].setParent(null);
      }
    }

    super.clear();

    addr_     = null;
    cards_    = null;
    version_  = null;
    state       = STATUS_OK;
    model     = VssBean.MODEL_CAT6500;
    protocol  = VssBean.PROTOCOL_SSH2;
    modelString = null;
    commands  = null;
    uptime_   = 0;
    contextNames = null;
    cachedVrs = null;
    snmpV2Enabled = false;
    snmpV3Enabled = false;
    snmpCommunity = "";
    snmpV3User = "";
    snmpV3Mode = "";
    snmpV3AuthProto = "";
    snmpV3AuthPass = "";
    monitorStatus = 0;

    fieldPrefix = "vss_list";
  }


  /**
   * Dropping cards_ makes the next getCards run a new query; the old cards keep their parent link.
   */
  public void clearCache()
  {
    super.clearCache();

    cachedVrs = null;
    cachedVlans = null;
    cachedMirrors = null;
    cards_ = null;
  }


  /**
   * Works on a shallow copy, so the caller's map is unchanged; fields and resources are parallel
   * arrays and must stay the same length.
   */
  public static Map decodeCustomQuery(Map query_in, LoginSessionBean ls)
  {
    Map query_out = new HashMap(query_in);
    Integer key;
    int[] fields = {5};
    String[] resources = {"vss.status.namelist"};

    for ( int i = 0; i < fields.length; i++ )
    {
      key = new Integer(fields[i]);
      doEnumOveride( query_out, query_out.get(key), fields[i], resources[i], ls );
    }

    return query_out;
  }

  
  /**
   * Values are copied by reference, so the card array is shared with the source. The cards are
   * then re-parented to this bean, and the auth username and passwords are left as they were.
   */
  protected void copyFrom(ManagedObjectBean mo)
  {
    super.copyFrom(mo);

    if ( mo instanceof VssBean )
    {
      VssBean dup = (VssBean)mo;

      this.clearCache();

      this.addr_ = dup.addr_;
      this.cards_ = dup.cards_;
      this.version_ = dup.version_;
      this.model = dup.model;
      this.modelString = dup.modelString;
      this.protocol = dup.protocol;
      this.commands = dup.commands;
      this.uptime_ = dup.uptime_;
      this.contextNames = dup.contextNames;
      this.snmpV2Enabled = dup.snmpV2Enabled;
      this.snmpV3Enabled = dup.snmpV3Enabled;
      this.snmpCommunity = dup.snmpCommunity;
      this.snmpV3User = dup.snmpV3User;
      this.snmpV3Mode = dup.snmpV3Mode;
      this.snmpV3AuthProto = dup.snmpV3AuthProto;
      this.snmpV3AuthPass = dup.snmpV3AuthPass;
      this.monitorStatus = dup.monitorStatus;

      if ( this.cards_ != null )
      {
        for ( int i = 0; i < this.cards_.length; i++ )
        {
          this.cards_[i].setParent( this );
        }
      }

    }
  }

}
