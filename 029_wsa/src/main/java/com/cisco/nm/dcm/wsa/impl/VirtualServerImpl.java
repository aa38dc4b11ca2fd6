/*
 * Handles virtual servers inside a virtual context, passing storage work to the shared GenericImpl
 * instance and converting between VirtualServer service objects and VirtualServerInfo transfer
 * objects. Reads and deletes first ask GenericImpl which concrete VirtualServer class fits the
 * chassis and slot, then instantiate it as a key holding the server name. setInfo is
 * read-modify-write: fetch the stored server, overwrite the fields carried by the info, then store
 * it back through set.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer;
import com.cisco.nm.dcm.wsa.vt.ModuleInfo;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.VirtualServerInfo;
import com.cisco.nm.dcm.wsa.vt.WSException;

public class VirtualServerImpl {
   private final static ChassisImpl chassisImpl = new ChassisImpl();
   private final static ModuleImpl moduleImpl = new ModuleImpl();
   private final static GenericImpl genImpl = GenericImpl.getInstance();
   
   public VirtualServerInfo getInfo(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String virtualServer) throws WSException {
      // Fails with WSException before conversion if the server cannot be fetched.
      VirtualServer vs = get(ctx, chassis_ip, slot, virtualContext, virtualServer);
      return convert(vs);
   }
   
   public void setInfo(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String virtualServer, VirtualServerInfo info) throws WSException {
      // Fetching first means fields not carried by VirtualServerInfo keep their stored values when
      // the object is written back.
      VirtualServer vs = get(ctx, chassis_ip, slot, virtualContext, virtualServer);
      // This also copies the name from info over the fetched name before set is called.
      convert(info, vs);
      set(ctx, chassis_ip, slot, virtualContext, vs);
   }
   
   public VirtualServerInfo[] list(SessionToken ctx, String chassis_ip, String slot, String virtualContext) throws WSException {
      // The array cast needs genImpl.list to return an array whose runtime type is
      // VirtualServer[]; otherwise a ClassCastException escapes unwrapped.
      VirtualServer[] list =(VirtualServer[]) genImpl.list(ctx, chassis_ip, slot, virtualContext, VirtualServer.class);
      VirtualServerInfo[] infos = new VirtualServerInfo[list.length];
      int i=0;
      for (ServiceObject so : list) {
         infos[i++] = convert((VirtualServer) so);
      }
      return infos;
   }

   public VirtualServer get(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String virtualServer) throws WSException {
      LoginSessionBean lb = SessionImpl.getSession(ctx);
      ServiceObjectAdaptor soa = getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
      // The concrete class depends on chassis and slot, so the key object matches what GenericImpl
      // stores for that module.
      Class clazz = genImpl.toClass(ctx, VirtualServer.class, chassis_ip, slot);
      VirtualServer vs =  newVirtualServer(clazz, virtualServer);
      return (VirtualServer)genImpl.get(ctx, chassis_ip, slot, virtualContext, vs);
   }

   public void create(SessionToken ctx, String chassis_ip, String slot, String virtualContext, VirtualServer virtualServer) throws WSException {
      genImpl.create(ctx, chassis_ip, slot, virtualContext, virtualServer);
   }
   
   public void set(SessionToken ctx, String chassis_ip, String slot, String virtualContext, VirtualServer virtualServer) throws WSException {
      genImpl.set(ctx, chassis_ip, slot, virtualContext, virtualServer);
   }

   public void delete(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String virtualServer) throws WSException {
      // Delete builds its key exactly as get does, so both address the same stored object.
      Class clazz = genImpl.toClass(ctx, VirtualServer.class, chassis_ip, slot);
      VirtualServer vs =  newVirtualServer(clazz, virtualServer);
      genImpl.delete(ctx, chassis_ip, slot, virtualContext, vs);
   }
   
   /**
    * Reflection needs an accessible no-argument constructor; both reflective failures are wrapped
    * in WSException.
    */
   private VirtualServer newVirtualServer(Class clazz, String virtualServer) throws WSException {
      VirtualServer vs;
      try {
         vs = (VirtualServer)clazz.newInstance();
      } catch (InstantiationException e) {
         throw new WSException(e);
      } catch (IllegalAccessException e) {
         throw new WSException(e);
      }
      vs.setName(virtualServer);
      // Every key object carries sequence number 2, the same for get and delete.
      vs.setSeqNo(2);
      return vs;
   }
   
   /**
    * Resolves chassis name and module serial on every call; unlike StickyImpl, the serial is not
    * checked for empty.
    */
   private ServiceObjectAdaptor getServiceObjectAdaptor(SessionToken ctx, String chassis_ip, String slot, String virtualContext) throws WSException {
      LoginSessionBean lb = SessionImpl.getSession(ctx);
      String chassisName = chassisImpl.getChassisName(ctx, chassis_ip);
      ModuleInfo moduleInfo = moduleImpl.get(ctx, chassis_ip, slot);
      String serial = moduleInfo.getSerialNum();
      String vcId = toVcId(chassisName, serial, virtualContext);
      ServiceObjectAdaptor soa = new ServiceObjectAdaptor(lb, vcId);
      return soa;
   }

   /**
    * Same format as VirtualContextImpl.toId, so ids built here match those built there.
    */
   private String toVcId(String chassisName, String serial, String virtual_context) {
      String fmt = "/device/%s/module/trinity-%s/%s";
      return String.format(fmt, chassisName, serial, virtual_context);
   }
   
   /**
    * Writes eight fields from info into the given object and returns that same object; its other
    * fields are left as they were.
    */
   private VirtualServer convert(VirtualServerInfo info, VirtualServer vs) {
      vs.setName(info.getName());
      vs.setProtocol(info.getProtocol());
      vs.setIpAddr(info.getIpAddr());
      vs.setNetmask(info.getNetmask());
      vs.setAllowAllVlans(info.isAllVlans());
      vs.setVlans(info.getVlans());
      vs.setPort1(info.getPort1());
      vs.setPort2(info.getPort2());
      return vs;
   }

   /**
    * Mirror of the mapping above, copying the same eight fields into a new VirtualServerInfo.
    */
   private VirtualServerInfo convert(VirtualServer vs) {
      VirtualServerInfo info = new VirtualServerInfo();
      info.setName(vs.getName());
      info.setProtocol(vs.getProtocol());
      info.setIpAddr(vs.getIpAddr());
      info.setNetmask(vs.getNetmask());
      info.setAllVlans(vs.isAllowAllVlans());
      info.setVlans(vs.getVlans());
      info.setPort1(vs.getPort1());
      info.setPort2(vs.getPort2());
      return info;
   }


}
