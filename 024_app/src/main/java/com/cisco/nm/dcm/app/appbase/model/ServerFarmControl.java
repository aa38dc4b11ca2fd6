package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.ProbeBean;
import com.cisco.nm.dcm.app.appbase.beans.RealServerBean;
import com.cisco.nm.dcm.app.appbase.beans.ServerFarmBean;
import com.cisco.nm.dcm.app.appbase.beans.StickyGroupBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.beans.VirtualServerBean;
import com.cisco.nm.dcm.app.appbase.interfaces.ServerFarmIfc;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.NatPool;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Probe;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Sticky;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provider for the load-balancing objects of the virtual contexts: server farms with their real
 * servers, virtual servers, probes and sticky groups. Farms and virtual servers are the service
 * objects of their context; a real server is a row of its farm, so its bean id is
 * vc/service@@Serverfarm/farm/Realserver/name:port and it is saved through its farm. Probes and
 * sticky groups are read from their configuration tables, as the MPC objects are.
 */
public class ServerFarmControl extends ServerFarmIfc
{
   protected static final String SERVER_MANAGEMENT_LOCATION = "/service";

   /** Real server states of the device to RealServerBean states. */
   public static final Map<String,Integer> RS_STATUS = new HashMap<String,Integer>() {{
      put("", RealServerBean.STATUS_UNKNOWN);
      put("IS", RealServerBean.STATUS_INSERVICE);
      put("OOS", RealServerBean.STATUS_OUTOFSERVICE);
      put("ISS", RealServerBean.STATUS_STANDBY);
   }};

   protected static final Map<Integer,MPCControl.TableObjectDef> OBJECT_DETAILS_MAP =
      new HashMap<Integer,MPCControl.TableObjectDef>();
   static
   {
      OBJECT_DETAILS_MAP.put(51, new MPCControl.TableObjectDef(51, ProbeBean.class, SERVER_MANAGEMENT_LOCATION, "Probe",
         new String[][] {
            { "Name", "Name" },
            { "ProbeType", "Type" },
            { "IpAddress", "Ipaddress" },
            { "Port", "Port" },
            { "ProbeInterval", "Probeinterval" },
            { "PassDetectCount", "Passdetectcount" },
            { "PassDetectInterval", "Passdetectinterval" },
            { "FailDetectCount", "Faildetect" },
            { "ReceiveTimeout", "Receivetimeout" },
            { "DomainName", "Domainname" },
            { "SendData", "Senddata" },
            { "Username", "Username" },
            { "MailboxName", "Mailboxname" },
            { "ExpectedRegexp", "Expectregex" },
            { "RequestUrl", "Requesthttpurl" },
            { "ServiceObject", Probe.class.getName() },
         }));
      OBJECT_DETAILS_MAP.put(53, new MPCControl.TableObjectDef(53, StickyGroupBean.class, SERVER_MANAGEMENT_LOCATION, "Sticky",
         new String[][] {
            { "Name", "Name" },
            { "StickyType", "Type" },
            { "AggregateState", "Aggregatestate" },
            { "Enabled", "Stickyenabled" },
            { "ReplicationEnabled", "Replication" },
            { "Timeout", "Timeout" },
            { "ActiveConnections", "Activeconns" },
            { "ServerFarmName", "Serverfarmid" },
            { "BackupServerFarmName", "Backupserverfarmid" },
            { "EnableInsert", "Enableinsert" },
            { "CookieOffset", "Offset" },
            { "CookieLength", "Length" },
            { "AltCookieName", "Secondaryname" },
            { "Netmask", "Ipnetmask" },
            { "AddressType", "Addresstype" },
            { "HeaderName", "Headername" },
            { "CookieName", "Cookiename" },
            { "ServiceObject", Sticky.class.getName() },
         }));
   }

   protected Controller controller_;

   public ServerFarmControl(Controller controller)
   {
      controller_ = controller;
   }

   public int[] getManagedObjectTypes()
   {
      return new int[] { 35, 39, 51, 53, 54 };
   }

   public String getName(int objectType, String objectId, String componentId)
   {
      return getShortInternalId(objectType, objectId);
   }

   public String getInternalId(int objectType, String objectId, String componentId) throws Exception
   {
      String rmoId = objectId;
      if (rmoId != null && !Util.isBlank(componentId) && !componentId.equals("/"))
      {
         if (!componentId.startsWith("/") && !rmoId.endsWith("/"))
            rmoId += "/";
         rmoId += componentId;
      }
      return rmoId;
   }

   public String getShortInternalId(int objectType, String objectId)
   {
      int pos = objectId.lastIndexOf("/");
      return pos < 0 ? objectId : objectId.substring(pos + 1);
   }

   public String getBeanId(int objectType, String internalId)
   {
      return internalId;
   }

   public Map query(int objectType, int parentType, String parentId, Map query) throws Exception
   {
      if (OBJECT_DETAILS_MAP.containsKey(objectType))
         return controller_.mpcControl_.queryVCObjects(OBJECT_DETAILS_MAP.get(objectType), parentType, parentId,
               query == null ? new HashMap() : query);
      String idMatch = query == null ? null : (String) query.get(1);
      List<ManagedObjectBean> l = new ArrayList<ManagedObjectBean>();
      for (ManagedObjectBean vc : getContexts(parentType, parentId, idMatch))
      {
         Class<? extends ServiceObject> cls = objectType == 54 ? VirtualServer.class : ServerFarm.class;
         for (ServiceObject so : controller_.getDbHandler().queryServiceObject(vc.getId(), cls.getName(), null))
         {
            if (objectType == 54)
            {
               l.add(toManagedObject(null, vc.getId(), (VirtualServer) so));
               continue;
            }
            ServerFarm sf = (ServerFarm) so;
            ServerFarmBean sfb = toServerFarm(vc, sf);
            if (objectType == 39)
               l.add(sfb);
            else
               for (RealServer rs : sf.getRealServers() == null ? new RealServer[0] : sf.getRealServers())
                  l.add(toRealServer(vc, sfb, rs));
         }
      }
      if (idMatch != null)
         for (ManagedObjectBean mo : new ArrayList<ManagedObjectBean>(l))
            if (!idMatch.equals(mo.getId()))
               l.remove(mo);
      Map retval = new HashMap(1);
      retval.put("", l.toArray(new ManagedObjectBean[l.size()]));
      return retval;
   }

   public ManagedObjectBean instantiate(int objectType) throws Exception
   {
      switch (objectType)
      {
         case 35: return new RealServerBean();
         case 39: return new ServerFarmBean();
         case 51: return new ProbeBean();
         case 53: return new StickyGroupBean();
         case 54: return new VirtualServerBean();
         default: throw new IllegalArgumentException("unsupported type=" + objectType);
      }
   }

   public ManagedObjectBean get(int objectType, String objectId) throws Exception
   {
      if (OBJECT_DETAILS_MAP.containsKey(objectType))
         return controller_.mpcControl_.getVCOjbect(objectType, objectId);
      return super.get(objectType, objectId);
   }

   public int getState(int objectType, String objectId) throws Exception
   {
      ManagedObjectBean mo = get(objectType, objectId);
      return mo == null ? RealServerBean.STATUS_UNKNOWN : mo.getState();
   }

   public String create(ManagedObjectBean mo) throws Exception
   {
      String vcId = getOwnerId(mo);
      if (mo instanceof RealServerBean)
         saveRealServer((RealServerBean) mo, false);
      else
         controller_.getDbHandler().createServiceObject(vcId, toServiceObject(mo));
      String id = mo instanceof RealServerBean ? realServerId(vcId, (String) mo.getFieldValue(RealServerBean.SERVERFARM_FIELD), mo.getName(),
                        ((RealServerBean) mo).getPort())
                  : Controller.toSubId(vcId + SERVER_MANAGEMENT_LOCATION, getTable(mo.getType()), "", mo.getName());
      mo.setId(id);
      return id;
   }

   public void update(ManagedObjectBean mo) throws Exception
   {
      if (mo instanceof RealServerBean)
         saveRealServer((RealServerBean) mo, false);
      else
         controller_.getDbHandler().updateServiceObject(getOwnerId(mo), toServiceObject(mo));
   }

   public void delete(int objectType, String objectId) throws Exception
   {
      ManagedObjectBean mo = get(objectType, objectId);
      if (mo == null)
         throw new IllegalArgumentException("no object " + objectId);
      if (mo instanceof RealServerBean)
         saveRealServer((RealServerBean) mo, true);
      else
         controller_.getDbHandler().deleteServiceObject(getOwnerId(mo), toServiceObject(mo).getClass().getName(), mo.getName());
   }

   /** Puts a virtual server in service ("activate") or out of service ("suspend"). */
   public void activateSuspendVS(VirtualServerBean vs, String action) throws Exception
   {
      VirtualServer so = toServiceObject(vs);
      so.setState("activate".equals(action) ? VirtualServer.State.IS : VirtualServer.State.OOS);
      controller_.getDbHandler().updateServiceObject(vs.getOwnerId(), so);
   }

   /** The bean of a virtual server of the context vcid; id is its bean id, or null for the usual one. */
   public ManagedObjectBean toManagedObject(String id, String vcid, VirtualServer vs) throws Exception
   {
      VirtualServerBean vsb = new VirtualServerBean();
      vsb.setId(id != null ? id : Controller.toSubId(vcid + SERVER_MANAGEMENT_LOCATION, getTable(54), "", vs.getName()));
      vsb.setName(vs.getName());
      vsb.setOwnerId(vcid);
      vsb.setOwnerType(controller_.vrControl_.getVCType(vcid));
      vsb.setServiceObject(vs);
      vsb.setIpAddress(vs.getIpAddr());
      vsb.setNetmask(vs.getNetmask());
      vsb.setProtocol(Util.formatEnum(vs.getProtocol()));
      vsb.setApplicationProtocol(Util.formatEnum(vs.getAppProtocol()));
      vsb.setPort(vs.getPort1() == null ? "" : vs.getPort1() + (vs.getPort2() == null ? "" : "-" + vs.getPort2()));
      if (!Boolean.TRUE.equals(vs.isAllowAllVlans()) && vs.getVlans() != null)
      {
         String[] vlans = new String[vs.getVlans().length];
         for (int i = 0; i < vlans.length; i++)
            vlans[i] = String.valueOf(vs.getVlans()[i]);
         vsb.setVlans(vlans);
      }
      vsb.setPingReply(Util.formatEnum(vs.getIcmpReply()));
      vsb.setVipAdvertise(Util.formatEnum(vs.getVipAdvertise()));
      vsb.setTerminationProxyName(vs.getSslProxy());
      if (vs.getNatPools() != null)
      {
         String[][] nats = new String[vs.getNatPools().length][];
         for (int i = 0; i < nats.length; i++)
            nats[i] = new String[] { String.valueOf(vs.getNatPools()[i].getVlan()), String.valueOf(vs.getNatPools()[i].getNatPoolId()) };
         vsb.setNats(nats);
      }
      vsb.setState(vs.getState() == VirtualServer.State.OOS ? VirtualServerBean.STATUS_OUTOFSERVICE : VirtualServerBean.STATUS_INSERVICE);
      vsb.setDeployed(true);
      vsb.setNew(false);
      vsb.setChanged(false);
      vsb.setSession(controller_.getSession());
      return vsb;
   }

   /** The service object of a virtual server bean, with the values of its form. */
   public VirtualServer toServiceObject(VirtualServerBean vsb) throws Exception
   {
      VirtualServer vs = vsb.getServiceObject();
      vs.setName(vsb.getName());
      vs.setIpAddr(vsb.getIpAddress());
      vs.setNetmask(vsb.getNetmask());
      vs.setProtocol(Util.parseEnum(vsb.getProtocol(), VirtualServer.Protocol.class));
      vs.setAppProtocol(Util.parseEnum(vsb.getApplicationProtocol(), VirtualServer.AppProtocol.class));
      String port = vsb.getPort();
      int dash = Util.isBlank(port) ? -1 : port.indexOf('-');
      vs.setPort1(Util.isBlank(port) ? null : Integer.valueOf(dash < 0 ? port.trim() : port.substring(0, dash).trim()));
      vs.setPort2(dash < 0 ? null : Integer.valueOf(port.substring(dash + 1).trim()));
      vs.setAllowAllVlans(vsb.getVlans() == null);
      if (vsb.getVlans() != null)
      {
         Integer[] vlans = new Integer[vsb.getVlans().length];
         for (int i = 0; i < vlans.length; i++)
            vlans[i] = Integer.valueOf(vsb.getVlans()[i]);
         vs.setVlans(vlans);
      }
      vs.setIcmpReply(Util.parseEnum(vsb.getPingReply(), VirtualServer.IcmpReply.class));
      vs.setVipAdvertise(Util.parseEnum(vsb.getVipAdvertise(), VirtualServer.VipAdvertise.class));
      vs.setEnableSslProxy(!Util.isBlank(vsb.getTerminationProxyName()));
      vs.setSslProxy(vsb.getTerminationProxyName());
      if (vsb.getNats() != null)
      {
         NatPool[] pools = new NatPool[vsb.getNats().length];
         for (int i = 0; i < pools.length; i++)
         {
            pools[i] = new NatPool();
            pools[i].setVlan(Integer.valueOf(vsb.getNats()[i][0]));
            pools[i].setNatPoolId(Integer.valueOf(vsb.getNats()[i][1]));
         }
         vs.setNatPools(pools);
         vs.setEnableNat(pools.length > 0);
      }
      vs.setState(vsb.getState() == VirtualServerBean.STATUS_OUTOFSERVICE ? VirtualServer.State.OOS : VirtualServer.State.IS);
      return vs;
   }

   private ServiceObject toServiceObject(ManagedObjectBean mo) throws Exception
   {
      switch (mo.getType())
      {
         case 39:
         {
            ServerFarmBean sfb = (ServerFarmBean) mo;
            ServerFarm sf = sfb.getServiceObject();
            sf.setName(sfb.getName());
            sf.setType(Util.parseEnum(sfb.getSfType(), ServerFarm.Type.class));
            sf.setPredictor(Util.parseEnum(sfb.getPredictorType(), ServerFarm.Predictor.class));
            return sf;
         }
         case 51:
         {
            Probe p = ((ProbeBean) mo).getServiceObject();
            p.setName(mo.getName());
            return p;
         }
         case 53:
         {
            Sticky s = ((StickyGroupBean) mo).getServiceObject();
            s.setName(mo.getName());
            return s;
         }
         case 54:
            return toServiceObject((VirtualServerBean) mo);
         default:
            throw new IllegalArgumentException("unsupported type=" + mo.getType());
      }
   }

   /** Adds, changes or (remove) drops a real server in the service object of its farm. */
   private void saveRealServer(RealServerBean rsb, boolean remove) throws Exception
   {
      String sfId = (String) rsb.getFieldValue(RealServerBean.SERVERFARM_FIELD);
      ServerFarmBean sfb = (ServerFarmBean) get(39, sfId);
      if (sfb == null)
         throw new IllegalArgumentException("no server farm " + sfId);
      ServerFarm sf = sfb.getServiceObject();
      List<RealServer> list = new ArrayList<RealServer>(sf.getRealServers() == null ? new ArrayList<RealServer>()
                                                         : Arrays.asList(sf.getRealServers()));
      RealServer rs = null;
      for (RealServer r : list)
         if (r.getName().equals(rsb.getName()) && r.getPort() == rsb.getPort())
            rs = r;
      if (remove)
         list.remove(rs);
      else
      {
         if (rs == null)
            list.add(rs = new RealServer());
         rs.setName(rsb.getName());
         rs.setPort(rsb.getPort());
         rs.setIpAddr(rsb.getIpAddress());
         rs.setWeight(rsb.getWeight());
         rs.setState(Util.parseEnum(String.valueOf(
               com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean.reverseGet(RS_STATUS, rsb.getConfigState())), RealServer.State.class));
      }
      sf.setRealServers(list.toArray(new RealServer[list.size()]));
      controller_.getDbHandler().updateServiceObject(sfb.getOwnerId(), sf);
   }

   /** The contexts whose objects are asked for: the parent context, the owner of the id, or all. */
   private ManagedObjectBean[] getContexts(int parentType, String parentId, String idMatch) throws Exception
   {
      Map q = new HashMap();
      if (ManagedObjectBean.getGenericTypeStatic(parentType) == 9 && !Util.isBlank(parentId))
      {
         q.put(1, parentId);
         parentType = 0;
         parentId = "";
      }
      else if (idMatch != null)
      {
         String owner = Controller.getSubIdOwner(idMatch);
         q.put(1, owner.substring(0, owner.length() - SERVER_MANAGEMENT_LOCATION.length()));
      }
      Map vcs = controller_.query(9, parentType, parentId, q);
      return vcs == null ? new ManagedObjectBean[0] : (ManagedObjectBean[]) vcs.get("");
   }

   private ServerFarmBean toServerFarm(ManagedObjectBean vc, ServerFarm sf)
   {
      ServerFarmBean sfb = new ServerFarmBean(Controller.toSubId(vc.getId() + SERVER_MANAGEMENT_LOCATION, getTable(39), "", sf.getName()),
            sf.getName(), "", Util.formatEnum(sf.getType()), 0, 0, vc.getId(), vc.getType());
      sfb.setPredictorType(Util.formatEnum(sf.getPredictor()));
      if (sf.getLeastConnsSlowStart() != null)
         sfb.setPredictorLeastConns(sf.getLeastConnsSlowStart());
      sfb.setProbes(sf.getProbeNames());
      sfb.setServiceObject(sf);
      sfb.setChanged(false);
      sfb.setSession(controller_.getSession());
      return sfb;
   }

   private RealServerBean toRealServer(ManagedObjectBean vc, ServerFarmBean sfb, RealServer rs)
   {
      int state = Controller.getEnumMap(RS_STATUS, rs.getState() == null ? "" : rs.getState().name());
      RealServerBean rsb = new RealServerBean(realServerId(vc.getId(), sfb.getId(), rs.getName(), rs.getPort()),
            rs.getName(), "", rs.getIpAddr(), RealServerBean.UNSET_CONNECTIONS_VAL, RealServerBean.UNSET_CONNECTIONS_VAL,
            rs.getWeight(), state, state, sfb.getId(), rs.getPort(), vc.getId(), vc.getType());
      rsb.setOwnerName(vc.getName());
      rsb.setChanged(false);
      rsb.setSession(controller_.getSession());
      return rsb;
   }

   private static String realServerId(String vcId, String sfId, String name, int port)
   {
      return Controller.toSubId(vcId + SERVER_MANAGEMENT_LOCATION, "Serverfarm/Realserver",
            Controller.fromSubId(sfId)[3], name + ":" + port);
   }

   private static String getTable(int objectType)
   {
      return objectType == 54 ? "Virtualserver" : objectType == 51 ? "Probe" : objectType == 53 ? "Sticky" : "Serverfarm";
   }

   private static String getOwnerId(ManagedObjectBean mo)
   {
      if (mo instanceof ServerFarmBean) return ((ServerFarmBean) mo).getOwnerId();
      if (mo instanceof VirtualServerBean) return ((VirtualServerBean) mo).getOwnerId();
      if (mo instanceof RealServerBean) return ((RealServerBean) mo).getOwnerId();
      if (mo instanceof ProbeBean) return ((ProbeBean) mo).getOwnerId();
      return ((StickyGroupBean) mo).getOwnerId();
   }
}
