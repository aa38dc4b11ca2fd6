/*
 * Wraps list, get, create and delete of Sticky service objects inside one virtual context on a
 * chassis module. Each public method first builds a ServiceObjectAdaptor from the chassis name,
 * the module's serial number and the virtual-context name, then makes one adaptor call. Any
 * DataAdapterException or other exception from that call is rethrown as WSException.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Sticky;
import com.cisco.nm.dcm.wsa.vt.ModuleInfo;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.List;

public class StickyImpl {
   private final static VirtualContextImpl vcImpl = new VirtualContextImpl();
   private final static ChassisImpl chassisImpl = new ChassisImpl();
   private final static ModuleImpl moduleImpl = new ModuleImpl();
   
   /**
    * The session looked up here is not passed on; the adaptor helper repeats that lookup itself.
    */
   public Sticky[] list(SessionToken ctx, String chassis_ip, String slot, String virtualContext) throws WSException {
      LoginSessionBean lb = SessionImpl.getSession(ctx);
      ServiceObjectAdaptor soa = getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
      List<ServiceObject> list;
      try {
         list = soa.list(Sticky.class);
      } catch (DataAdapterException e) {
         throw new WSException(e);
      }
      // The array keeps the adaptor's order and is empty when the list is empty; each element is
      // cast to Sticky as it is copied.
      Sticky[] stickies = new Sticky[list.size()];
      int i=0;
      for (ServiceObject so : list)
         stickies[i++] = (Sticky) so;
      return stickies;
   }

   public Sticky get(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String stickyName) throws WSException {
      LoginSessionBean lb = SessionImpl.getSession(ctx);
      ServiceObjectAdaptor soa = getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
      // A fresh Sticky carrying only the name serves as the lookup key, and the object returned by
      // soa.get replaces it.
      Sticky sticky =  new Sticky();
      sticky.setGname(stickyName);
      try {
         sticky = (Sticky)soa.get(sticky);
      } catch (Exception e) {
         throw new WSException(e);
      }
      return sticky;
   }

   public void create(SessionToken ctx, String chassis_ip, String slot, String virtualContext, Sticky sticky) throws WSException {
      LoginSessionBean lb = SessionImpl.getSession(ctx);
      ServiceObjectAdaptor soa = getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
      
      try {
         soa.create(sticky);
      } catch (Exception e) {
         throw new WSException(e);
      }
   }

   public void delete(SessionToken ctx, String chassis_ip, String slot, String virtualContext, String stickyName) throws WSException {
      LoginSessionBean lb = SessionImpl.getSession(ctx);
      ServiceObjectAdaptor soa = getServiceObjectAdaptor(ctx, chassis_ip, slot, virtualContext);
      // Delete matches by name alone, so only Gname is set on the key object.
      Sticky sticky = new Sticky();
      sticky.setGname(stickyName);
      try {
         soa.delete(sticky);
      } catch (Exception e) {
         throw new WSException(e);
      }
   }
   
   /**
    * Runs on every public call, so the chassis name and module info are looked up again each time.
    * A null or empty serial stops the call with a WSException naming the chassis IP and slot,
    * before any virtual-context id is formed.
    */
   private ServiceObjectAdaptor getServiceObjectAdaptor(SessionToken ctx, String chassis_ip, String slot, String virtualContext) throws WSException {
      LoginSessionBean lb = SessionImpl.getSession(ctx);
      String chassisName = chassisImpl.getChassisName(ctx, chassis_ip);
      ModuleInfo moduleInfo = moduleImpl.get(ctx, chassis_ip, slot);
      String serial = moduleInfo.getSerialNum();
      if (serial == null || serial.equals("")) {
         throw new WSException(String.format("Bad serial for chassis=%s slot=%s: %s", chassis_ip, slot, serial));
      }
      String vcId = vcImpl.toId(chassisName, serial, virtualContext);
      ServiceObjectAdaptor soa = new ServiceObjectAdaptor(lb, vcId);
      return soa;
   }

}
