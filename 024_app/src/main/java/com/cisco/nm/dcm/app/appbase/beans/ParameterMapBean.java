package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.GenericParameterMapBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.HttpParameterMap;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.OptParameterMap;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RtspParameterMapBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.SipParameterMap;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.TcpParameterMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParameterMapBean extends ManagedObjectBean {
   /**
    * Shared array; callers that change it change it for every instance.
    */
   private static final int[] AVAILABLE_FIELDS 	= new int[]{NAME_FIELD};

   public static final String TCP_PARAMETER_MAP  		= "connection";
   public static final String WEBOPT_PARAMETER_MAP  	= "optimization";
   public static final String HTTP_PARAMETER_MAP  		= "http";
   public static final String SIP_PARAMETER_MAP  		= "sip";
   public static final String GENERIC_PARAMETER_MAP  	= "generic";
   public static final String RTSP_PARAMETER_MAP 		= "rtsp";

   /**
    * Maps each parameter map type name to its service object class; the same keys are used by
    * PMAP_TABLES.
    */
   public static final Map<String,Class<? extends ServiceObject>> PMAP_CLASSES 
      = new HashMap<String,Class<? extends ServiceObject>>(){{
         put(TCP_PARAMETER_MAP  		, TcpParameterMap.class);
         put(HTTP_PARAMETER_MAP  	, HttpParameterMap.class);
         put(SIP_PARAMETER_MAP  		, SipParameterMap.class);
         put(WEBOPT_PARAMETER_MAP  	, OptParameterMap.class);
         put(RTSP_PARAMETER_MAP  	, RtspParameterMapBaikal.class);
         put(GENERIC_PARAMETER_MAP 	, GenericParameterMapBaikal.class);
      }};
   public static final Map<String,String> PMAP_TABLES 
      = new HashMap<String,String>(){{
         put(TCP_PARAMETER_MAP  		,"Connectionparametermap");
         put(WEBOPT_PARAMETER_MAP  	,"Optimizationparametermap");
         put(HTTP_PARAMETER_MAP  	,"Httpparametermap");
         put(SIP_PARAMETER_MAP  		,"Sipparametermap");
         put(GENERIC_PARAMETER_MAP  ,"Genericparametermap");
         put(RTSP_PARAMETER_MAP  	,"Rtspparametermap");
      }};
      
   /**
    * The type of this parameter map.
    */
   private String parameterMapType;
   private String ownerId;
   private int    ownerType;
   
   /**
    * The cached service object for this data. 
    */
   private ServiceObject serviceObject;

   /**
    * Creates a new parameter map.
    */
   public ParameterMapBean(){
      // 49 is passed to the managed object base as this bean's object type.
      super(PARAMETER_MAP_OBJECT);
      clear();
   }

   public int[] getAvailableFields(){
      return AVAILABLE_FIELDS;
   }
   
   /**
    * Gets the type of this parameter map.
    * @return The parameter map type.
    */
   public String getParameterMapType() {
      return parameterMapType;
   }

   /**
    * Sets the type of this parameter map.
    * @param parameterMapType The new parameter map type.
    */
   public void setParameterMapType(String parameterMapType) {
      this.parameterMapType = parameterMapType;
   }

   /**
    * Gets the contents of the cached service object if it is an HTTP parameter map.
    * @return The HTTP parameter map.
    */
   public HttpParameterMap getHttpParameterMap() {
      return serviceObject instanceof HttpParameterMap ? 
            (HttpParameterMap)serviceObject : null;
   }
   
   /**
    * Gets the contents of the cached service object if it is a TCP parameter map.
    * @return The TCP parameter map.
    */
   public TcpParameterMap getTcpParameterMap() {
      return serviceObject instanceof TcpParameterMap ? 
            (TcpParameterMap)serviceObject : null;
   }

   /**
    * Get the cached serviceObject representing the current state of this
    * item on the device.
    * @return The serviceObject for the parameter map.
    */
   synchronized public ServiceObject getServiceObject(){
      // reload data if necessary
      if (serviceObject == null && !getIsNew()){
         try {
            reload();
         }
         catch (Exception logit){
            loginSession.getControl().log(2,logit);
         }
      }
      // Works out which type the cached object really is, null if none or unrecognised.
      String curtype = 
         serviceObject instanceof TcpParameterMap ? TCP_PARAMETER_MAP : 
         serviceObject instanceof HttpParameterMap ? HTTP_PARAMETER_MAP : 
         serviceObject instanceof SipParameterMap ? SIP_PARAMETER_MAP : 
         serviceObject instanceof OptParameterMap ? WEBOPT_PARAMETER_MAP :
         serviceObject instanceof RtspParameterMapBaikal ? RTSP_PARAMETER_MAP :
         serviceObject instanceof GenericParameterMapBaikal ? GENERIC_PARAMETER_MAP :
         null;
      // A missing cache or a type change discards the cached object and builds an empty one of the
      // requested type; a null or unknown type passes a null class.
      if (curtype == null || !curtype.equals(parameterMapType)){
         serviceObject = VirtualServerBean.constructServiceObject(
               ownerType,PMAP_CLASSES.get(parameterMapType));
      }
      return serviceObject;
   }

   /**
    * Sets the service object for this parameter map.
    * @param serviceObject The new service object.
    */
   public void setServiceObject(ServiceObject serviceObject) {
      this.serviceObject = serviceObject;
   }

   /**
    * Gets the ID of this parameter map's owner.
    * @return The parameter map's owner ID.
    */
   public String getOwnerId() {
      return ownerId;
   }

   /**
    * Sets the ID of this parameter map's owner.
    * @param ownerId The new owner ID.
    */
   public void setOwnerId(String ownerId) {
      this.ownerId = ownerId;
   }

   /**
    * Gets the type of this parameter map's owner.
    * @return The parameter map's owner type.
    */
   public int getOwnerType() {
      return ownerType;
   }

   /**
    * Sets the type of this parameter map's owner.
    * @param ownerType The new owner type.
    */
   public void setOwnerType(int ownerType) {
      this.ownerType = ownerType;
   }

   /**
    * Resets this parameter map's attributes to their default values.
    */
   synchronized public void clear(){
      // The owner ID and type are kept; only the type and cached object are reset.
      super.clear();
      parameterMapType = null;
      serviceObject = null;
   }
   
   /**
    * Copy this bean's configuration from an existing one. 
    * @param mo The source bean.
    */
   protected void copyFrom(ManagedObjectBean mo){
      super.copyFrom(mo);
      if (mo instanceof ParameterMapBean){
         ParameterMapBean dup = (ParameterMapBean)mo;
         // The cache is cleared before the fields are copied, so the copied service object is
         // kept; it is shared with the source bean, not duplicated.
         clearCache();
         this.parameterMapType = dup.parameterMapType;
         this.ownerId = dup.ownerId;
         this.ownerType = dup.ownerType;
         this.serviceObject = dup.serviceObject;
      }
   }

   /**
    * Decodes a "^"-separated string into a service object; element 0 is skipped.
    */
   public static ServiceObject decodeServiceObject(
         int owner_type, String pmstr){
      ServiceObject result = null;
      // get the type of this map
      List<String> pmvals = Util.parseList(pmstr,"^");
      String pmtype = null;
      // search for "Type" in the list. If not found, use the 2nd element
      for (int i=1; i+1<pmvals.size(); i+=2){
         String key = pmvals.get(i);
         String val = pmvals.get(i+1);
         if (key.equals("Type")){
            pmtype = val;
            break;
         }
      }
      int n = 1;
      // Without a "Type" key, element 1 is the type and reading continues at element 2; with it,
      // the optimization fields still start at element 1.
      if (pmtype == null)
         pmtype = pmvals.get(n++);
      
      // handle the non-baikal optimization map
      if (pmtype != null && WEBOPT_PARAMETER_MAP.equals(pmtype)){
         // The optimization map is read field by field in a fixed order; the string must hold
         // every field or get() throws.
         OptParameterMap optmap = new OptParameterMap();
         optmap.setType(pmtype);
         optmap.setOptName(pmvals.get(n++));
         optmap.setExpiressetting(pmvals.get(n++));
         optmap.setExpiressettingsec(Util.parseInteger(pmvals.get(n++),null));
         optmap.setIgnoreservercontent(pmvals.get(n++));
         optmap.setAsoptimizeratepercent(Util.parseInteger(pmvals.get(n++),null));
         optmap.setAspassthruratepercent(Util.parseInteger(pmvals.get(n++),null));
         optmap.setSummaryvalue(Util.parseInteger(pmvals.get(n++),null));
         optmap.setPostcontentbufferlimit(Util.parseInteger(pmvals.get(n++),null));
         optmap.setRequestgroupingstring(pmvals.get(n++));
         optmap.setBfanonymouslevel(Util.parseInteger(pmvals.get(n++),null));
         optmap.setCachekeymodifier(pmvals.get(n++));
         optmap.setCachettlmax(Util.parseInteger(pmvals.get(n++),null));
         optmap.setCachettlmin(Util.parseInteger(pmvals.get(n++),null));
         optmap.setCachettlpercent(Util.parseInteger(pmvals.get(n++),null));
         optmap.setCacheparameter(pmvals.get(n++));
         optmap.setCanonicalurl(pmvals.get(n++));
         optmap.setCondensecacheablecontent(Util.parseBoolean(pmvals.get(n++)));
         optmap.setCondensefirstvisit(Util.parseBoolean(pmvals.get(n++)));
         optmap.setCondensepagesizemin(Util.parseInteger(pmvals.get(n++),null));
         optmap.setCondensepagesizemax(Util.parseInteger(pmvals.get(n++),null));
         optmap.setClientscriptdefault(pmvals.get(n++));
         optmap.setCondenseexiframe(Util.parseBoolean(pmvals.get(n++)));
         optmap.setCondenseexnonascii(Util.parseBoolean(pmvals.get(n++)));
         optmap.setCondenseexscript(Util.parseBoolean(pmvals.get(n++)));
         // Mime types arrive as one space-separated element.
         List<String> mimetypes = Util.parseList(pmvals.get(n++)," ");
         optmap.setParametermapMimetypes(
               mimetypes.toArray(new String[mimetypes.size()]));
         optmap.setExtractmeta(Util.parseBoolean(pmvals.get(n++)));
         optmap.setFfrefreshpolicy(pmvals.get(n++));
         optmap.setRbdeltapercent(Util.parseInteger(pmvals.get(n++),null));
         optmap.setRbflashforwardpercent(Util.parseInteger(pmvals.get(n++),null));
         optmap.setRbhistorysize(Util.parseInteger(pmvals.get(n++),null));
         optmap.setRbmodcooloffperiod(Util.parseInteger(pmvals.get(n++),null));
         optmap.setRbresetperiod(Util.parseInteger(pmvals.get(n++),null));
         optmap.setCachepolicyrequest(pmvals.get(n++));
         optmap.setCachepolicyresponse(pmvals.get(n++));
         optmap.setUtf8threshold(Util.parseInteger(pmvals.get(n++),null));
         optmap.setSltriggerpercent(Util.parseInteger(pmvals.get(n++),null));
         optmap.setSlttlchangepercent(Util.parseInteger(pmvals.get(n++),null));
         optmap.setDeltatype(pmvals.get(n++));
         result = optmap;         
      }
      // for all baikal part maps
      else {
         // All other types go to the generic decoder; an unknown type passes a null class.
         result = Util.decodeServiceObject(
               owner_type,PMAP_CLASSES.get(pmtype),pmstr);
      }
      return result;
   }
   
}
