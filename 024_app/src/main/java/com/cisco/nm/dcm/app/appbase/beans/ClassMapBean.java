/*
 * Managed-object bean for a class map that pairs a class-map type string with a ServiceObject
 * holding its rules, plus an owner id and type. getServiceObject keeps the two consistent. It
 * loads the object lazily for saved beans and swaps in a fresh empty rule object whenever the held
 * object's kind no longer matches classMapType. clear and copyFrom reset or copy this state on top
 * of the base bean's.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectFtpRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectHttpRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectSipRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule;

import java.util.HashSet;
import java.util.Set;

public class ClassMapBean extends ManagedObjectBean
{
  public static final String HTTP_LOADBALANCER_TYPE = "http-loadbalancer";
  public static final String GENERIC_LOADBALANCER_TYPE = "generic-loadbalancer";
  public static final String RADIUS_LOADBALANCER_TYPE = "radius-loadbalancer";
  public static final String RTSP_LOADBALANCER_TYPE = "rtsp-loadbalancer";
  public static final String SIP_LOADBALANCER_TYPE = "sip-loadbalancer";
  public static final String L3L4_TYPE = "layer3-layer4";
  public static final String MANAGEMENT_TYPE = "management";
  public static final String HTTP_INSPECT_TYPE = "http-inspect";
  public static final String FTP_INSPECT_TYPE = "ftp-inspect";
  public static final String SIP_INSPECT_TYPE = "sip-inspect";
  /**
   * The five load-balancer types; getServiceObject maps any of them to a generic Rule, while each
   * inspect type maps to its own rule class.
   */
  public static final Set<String> LOADBALANCER_TYPES = new HashSet<String>()
  {
    {
      add("http-loadbalancer");
      add("generic-loadbalancer");
      add("radius-loadbalancer");
      add("rtsp-loadbalancer");
      add("sip-loadbalancer");
    }
  };

  private static final int[] AVAILABLE_FIELDS = new int[]
  {
      2
  };

  private String classMapType;
  private String ownerId;
  private String ownerType;
  private ServiceObject serviceObject;

  public ClassMapBean()
  {
    super(CLASS_MAP_OBJECT);
    clear();
  }

  /**
   * The same static array is returned on every call.
   */
  @Override
  public int[] getAvailableFields()
  {
    return AVAILABLE_FIELDS;
  }
  
  public String getClassMapType()
  {
    return this.classMapType;
  }

  public void setClassMapType(String classMapType)
  {
    this.classMapType = classMapType;
  }

  /**
   * Reload failures are logged at level 2 and not thrown, leaving serviceObject unchanged. The
   * held object's type is read from a Rule itself, or is fixed for each inspect rule class. When
   * that type is missing or differs from classMapType, a new empty object of the class
   * classMapType calls for replaces the held one, or null for any other type. For example,
   * classMapType "ftp-inspect" with a held InspectHttpRule yields a new InspectFtpRule, and the
   * old rule's content is dropped.
   */
  public ServiceObject getServiceObject()
  {
    if ((this.serviceObject == null) && (!getIsNew()))
    {
      try
      {
        reload();
      }
      catch (Exception logit)
      {
        this.loginSession.getControl().log(2, logit);
      }
    }
    String curtype = (Object) this.serviceObject instanceof Rule ? ((Rule) (Object) this.serviceObject).getClassmapType()
        : (Object) this.serviceObject instanceof InspectHttpRule ? "http-inspect"
            : (Object) this.serviceObject instanceof InspectFtpRule ? "ftp-inspect"
                : (Object) this.serviceObject instanceof InspectSipRule ? "sip-inspect" : null;

    if ((curtype == null) || (!curtype.equals(this.classMapType)))
    {
      this.serviceObject = (LOADBALANCER_TYPES.contains(this.classMapType) ? (ServiceObject) (Object) new Rule()
          : "http-inspect".equals(this.classMapType) ? (ServiceObject) (Object) new InspectHttpRule()
              : "ftp-inspect".equals(this.classMapType) ? (ServiceObject) (Object) new InspectFtpRule() : "sip-inspect".equals(this.classMapType) ? (ServiceObject) (Object) new InspectSipRule() : null);
    }
    return this.serviceObject;
  }

  public void setServiceObject(ServiceObject serviceObject)
  {
    this.serviceObject = serviceObject;
  }

  public String getOwnerId()
  {
    return this.ownerId;
  }

  public void setOwnerId(String ownerId)
  {
    this.ownerId = ownerId;
  }

  public String getOwnerType()
  {
    return this.ownerType;
  }

  public void setOwnerType(String ownerType)
  {
    this.ownerType = ownerType;
  }

  /**
   * Inline class maps carry the literal id "**inline**"; id must not be null here.
   */
  public boolean isInline()
  {
    return this.id.equals("**inline**");
  }

  /**
   * Owner id and type are left as they are; the constructor calls this after the base constructor.
   */
  public synchronized void clear()
  {
    super.clear();
    this.classMapType = "";
    this.serviceObject = null;
  }

  /**
   * Cached data is cleared before copying, and the service object is shared by reference with the
   * source bean.
   */
  protected void copyFrom(ManagedObjectBean mo)
  {
    super.copyFrom(mo);
    if (mo instanceof ClassMapBean)
    {
      ClassMapBean dup = (ClassMapBean) mo;
      clearCache();
      this.classMapType = dup.classMapType;
      this.ownerId = dup.ownerId;
      this.ownerType = dup.ownerType;
      this.serviceObject = dup.serviceObject;
    }
  }

}
