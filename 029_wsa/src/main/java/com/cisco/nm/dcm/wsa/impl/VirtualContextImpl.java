/*
 * Manages virtual contexts on a chassis through VrBean managed objects. Listing queries every
 * VrBean for the chassis and keeps those on the requested slot's module, or all when no slot is
 * given, converting each to a VirtualContextInfo. Creating fills a new VrBean with chassis id,
 * module id, name and resource class and saves it. Deleting builds the context's path id from
 * chassis name, module serial and name, fetches that object and deletes it. The package-visible
 * toId also gives StickyImpl its adaptor id, so both share one path format.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.VrBean;
import com.cisco.nm.dcm.wsa.vt.ChassisInfo;
import com.cisco.nm.dcm.wsa.vt.ModuleInfo;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.VirtualContextInfo;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.ArrayList;
import java.util.Map;

public class VirtualContextImpl {
   private final static ChassisImpl chassisImpl = new ChassisImpl();
   private final static ModuleImpl moduleImpl = new ModuleImpl();
   
   /**
    * Optional create settings. create reads props.vlans directly, so callers must pass a non-null
    * Props, though vlans itself may be null.
    */
   public static class Props {
      int[] vlans;
   }
   
   public VirtualContextInfo[] list(SessionToken ctx, String chassis_ip, String slot) throws WSException {
      ArrayList<VirtualContextInfo> vcs = new ArrayList<VirtualContextInfo>();
      LoginSessionBean lb = SessionImpl.getSession(ctx);
      try {
         ChassisInfo ci = chassisImpl.get(ctx, chassis_ip);
         int chassisType = ci.getType();
         String chassisId = ci.getId();
         Map result = lb.query(9, chassisType, chassisId, null);
         VrBean[] arr = (VrBean[]) result.get("");
         
         String moduleId;
         // A null or empty slot means no filter, so every context of the chassis is returned.
         if (slot == null || slot.equals(""))
            moduleId = null;
         else 
            moduleId = moduleImpl.toId(ci.getName(), slot);
         
         for (VrBean vrBean : arr) {
            String toSlot = moduleImpl.toSlot(vrBean.getModule());
            // Filtering compares module id strings exactly; a slot with no contexts yields an
            // empty array.
            if (moduleId == null || moduleId.equals(vrBean.getModule()))
               vcs.add(convert(vrBean));
         }
      } catch (Exception wrapit) {
         throw new WSException(wrapit);
      }
      return vcs.toArray(new VirtualContextInfo[vcs.size()]);
   }
   
   public void create(SessionToken ctx, String chassis_ip, String slot, String name, String resourceClass, Props props) throws WSException {
      LoginSessionBean lb = SessionImpl.getSession(ctx);

      ChassisInfo ci = chassisImpl.get(ctx, chassis_ip);
      String vss = ci.getId();
      String module = moduleImpl.toId(ci.getName(), slot);
      // A null or empty resource class becomes "default".
      if (resourceClass == null || "".equals(resourceClass))
         resourceClass = "default";
   
      // The resource class name is stored unchanged as the resource id.
      String resourceId = resourceClass;
      Integer[] vlans = null;

      VrBean vrBean = new VrBean();
      vrBean.setSession(lb);
      vrBean.setName(name);
      vrBean.setVss(vss);
      vrBean.setModule(module);
      vrBean.setResourceId(resourceId);
      // Allocated VLANs are set only when given; otherwise the bean keeps whatever it had.
      if (props.vlans != null)
         vrBean.setAllocatedVlans(props.vlans);
      try {
         vrBean.save();
      } catch (Exception e) {
         // Only the message is carried into the WSException, not the original exception.
         throw new WSException(e.getMessage());
      }
   }
   
   /**
    * Builds a path from a class name, e.g. "gold" gives "/dcm/resource-class/gold".
    */
   private String resourceId(String resourceClass) {
      String resourceType = "resource-class";
      String resourceId = "/dcm/"+resourceType+"/"+resourceClass;
      return resourceId;
   }

   public void delete(SessionToken ctx, String chassis_ip, String slot, String name) throws WSException {
      LoginSessionBean lb = SessionImpl.getSession(ctx);
      
      String id = toId(ctx, chassis_ip, slot, name);
      VrBean vrBean;
      try {
         // Lookup and delete sit in separate try blocks; either failure becomes a WSException with
         // only the message.
         vrBean = (VrBean)lb.getManagedObject(9, id);
      } catch (Exception e1) {
         throw new WSException(e1.getMessage());
      }
      try {
         vrBean.delete();
      } catch (Exception e) {
         throw new WSException(e.getMessage());
      }
   }
   
   /**
    * The serial is used as returned, with no empty check; String.format writes a null serial as
    * the text null.
    */
   private String toId(SessionToken ctx, String chassis_ip, String slot, String name) throws WSException {
      String chassisName = chassisImpl.getChassisName(ctx, chassis_ip);
      ModuleInfo moduleInfo = moduleImpl.get(ctx, chassis_ip, slot);
      String serial = moduleInfo.getSerialNum();
      return toId(chassisName, serial, name);
   }
   
   /**
    * Example: chassis "c1", serial "S1", context "vc1" gives "/device/c1/module/trinity-S1/vc1".
    */
   String toId(String chassisName, String serial, String virtual_context) {
      String fmt = "/device/%s/module/trinity-%s/%s";
      return String.format(fmt, chassisName, serial, virtual_context);
   }
   
   private VirtualContextInfo convert(VrBean mo) {
      VirtualContextInfo info = new VirtualContextInfo();
      info.setName(mo.getName());
      info.setIpAddress(mo.getIpAddress());
      info.setId(mo.getId());
      info.setDescription(mo.getNotes());
      info.setOrganizationId(mo.getCustomerId());
      info.setResourceClassId(mo.getResourceId());
      info.setType(mo.getType());
      info.setTemplateIds(mo.getTemplates());
      info.setChassisId(mo.getVss());
      info.setModuleId(mo.getModule());
      // The slot is derived back from the module id rather than read from the bean.
      info.setSlot(moduleImpl.toSlot(mo.getModule()));
      return info;
   }
}
