/*
 * Moves virtual contexts between the container's context data models and the persistence domain
 * objects, over a pre/main/post phase protocol for both saving and loading. On save, preSave
 * builds the list of Virtualcontext objects: either one fetched by the root element id when the
 * root type is Virtualcontext, or one built from each Context of AbstractContextModel. save then
 * links each new one to the resource class and service module found in the persister context, and
 * postSave stores every one through the session. On load, preLoad fetches the root virtual context
 * and publishes it, and load turns every context of its service module into a Context in
 * ContextModel. The fields type and dbId are set by preSave or preLoad and read by save, so the
 * phases must run in order on one instance.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Cat6kiosdevice;
import com.cisco.nm.dcm.domain.Resourceclass;
import com.cisco.nm.dcm.domain.Resourceproperty;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.Vcvlan;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.virtualization.cli.ContextModel;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.AbstractContextModel;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.Context;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.ContextCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.itascamgr.dm.version.VersionModelImpl;
import com.cisco.nm.util.IntSet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * One instance carries state across the phase calls; its lists are only ever added to, so an
 * instance serves a single save or load pass.
 */
public class ContextModelPersistenceHandler extends BasePersistenceHandler {

	static Logger logger = Logger.getLogger(ContextModelPersistenceHandler.class);
	
	/**
	 * Set only when the root element is a Virtualcontext; several methods declare a local of the
	 * same name that hides it.
	 */
	private Virtualcontext vc = null;
	private Servicemodule sm = null;
	/**
	 * Parallel to resourceClassnames: entry i of that list names the resource class for entry i
	 * here, and saveTrinityVirtualContext pairs them by index.
	 */
	private List virtualContexts = null;
	private List resourceClassnames = null;

	/**
	 * Copied from the root element in preSave or preLoad; save reads type to decide whether
	 * linking is needed.
	 */
	private String type = null;
	private String dbId = null;
	
	public ContextModelPersistenceHandler(DiceContainer dc, Persister persister){
		super(dc, persister);
		virtualContexts = new ArrayList();
		resourceClassnames = new ArrayList();
	}
	
	public void preSave() throws Exception {
		preSaveTrinityVirtualContext();
	}

	public void save() throws Exception {
		logger.debug("save vc is called");
		saveTrinityVirtualContext();
	}
	
	public void postSave() throws Exception {
		logger.debug("postSave vc is called");
		postSaveTrinityVirtualContext();
	}
	
	/**
	 * Publishes the Virtualcontext root itself, or else the first list entry whose name matches
	 * "admin" in any case; with no match the persister context is left as it was. It is called
	 * right after each add, so with a Virtualcontext root the list holds the entry get(0) reads.
	 */
	public void publishTheVirtualContext(){
		String type = persister.getContext().getRootElementType();
		if(virtualContexts == null) return;
		
		// if root element is virtual context then there is one virtual context create		
		if(type != null &&  type.equalsIgnoreCase("Virtualcontext")){
			logger.debug("publish virtual context to DBContext");
			persister.getContext().setVirtualContext((Virtualcontext) virtualContexts.get(0));
			return;
		}
		
		// otherwise find the virtual context called Admin
		Iterator itor = virtualContexts.iterator();
		while(itor.hasNext()){
			Virtualcontext vc = (Virtualcontext) itor.next();
			if(vc.getVcname().equalsIgnoreCase("admin")) { 
				persister.getContext().setVirtualContext(vc);
				return;
			}
		}
	}
	
	/**
	 * Prepares loading: with a Virtualcontext root it fetches that record and stores it both under
	 * the "Virtualcontext" key and as the current virtual context that load starts from. A root id
	 * that is not a decimal number makes new Long throw.
	 */
	public void preLoad() throws Exception {
		
		logger.debug("preLoad is called");
		
		DBSession session = persister.getCurrentSession();
		
		if(session == null){
			logger.error("persistTrinityVirtualContext() fails because cannot find the parent session");
			return;
		}
	
		dbId = (String) persister.getContext().getRootElement();
		type = persister.getContext().getRootElementType();
		logger.debug(new StringBuilder().append("dbId:").append(dbId).append(",type:").append(type).toString());
		
		if(type != null && type.equalsIgnoreCase("Virtualcontext")){
			logger.debug(new StringBuilder().append("load Virtualcontext object with dbid:").append(dbId).toString());
			vc = (Virtualcontext)session.get(Virtualcontext.class, new Long(dbId));
			persister.getContext().put("Virtualcontext", vc);
			persister.getContext().setVirtualContext(vc);
		}
	}
	
	/**
	 * Needs a virtual context already published in the persister context. It reaches the service
	 * module through it and converts every context of that module, the published one included.
	 */
	public void load() throws Exception{
		
		logger.debug("load is called");

		Virtualcontext vc = persister.getContext().getVirtualContext();
		Servicemodule sm = vc.getBladeid();
		
		Set vcs = sm.getVirtualcontexts();
		logger.debug(new StringBuilder().append("vcs:").append(vcs).toString());
		
		if(vcs == null) return;
		
			
		Iterator itor = vcs.iterator(); 
		while(itor.hasNext()) {
			Virtualcontext oneVc = (Virtualcontext) itor.next();
			pojo2CVDM(oneVc);
		}
		
	}
	
	/**
	 * Builds one Context from a stored record. A record with no resource class or no VLAN set is
	 * logged and left out of ContextModel.
	 */
	private void pojo2CVDM(Virtualcontext vc) throws Exception {
		
		if (vc == null) { 
			logger.error("vc is null");
			return;
		}
		Context context = new Context(vc.getVcname());
		
		/* set mandatory attributes */
		if (vc.getResourceid() == null) {
			logger.error("Missing resource id  for vc:" + vc.getVcname());
			return;
		}
		
		context._resourceClass = vc.getResourceid().getResourceclassname();
		
		Set vcvlans = vc.getVcvlans();
		
		if (vcvlans == null) {
			logger.error("Missing vlans for vc:" + vc.getVcname());
			return;

		}
				
		IntSet vlans = new IntSet();
		Iterator itr = vcvlans.iterator();

		// Each row is an inclusive range; rows 10-12 and 20-20 give the set {10, 11, 12, 20}. A
		// row with a null bound is skipped, and a row whose start exceeds its end adds nothing.
		while (itr.hasNext()) {

			Vcvlan vcvlan = (Vcvlan) itr.next();
			Integer fromvlanId = vcvlan.getVlanrangefrom();
			Integer tovlanId = vcvlan.getVlanrangeto();

			if ((fromvlanId == null) || (tovlanId == null)) {
				continue;
			}

			if (fromvlanId.compareTo(tovlanId) == 0) {
				vlans.add((fromvlanId.intValue()));
			} else {
				for (int i = fromvlanId.intValue(); i <= tovlanId
						.intValue(); i++) {
					vlans.add(new Integer(i).intValue());
				}
			}
		}
		context._vlans = vlans;
		
		/* Set other attributes */
		context._descr = vc.getDescription();
		
		// With no ContextModel in the container, the built context is dropped.
		ContextModel contextModel = dc.getDataModel(ContextModel.class);
		if (contextModel != null) {
			contextModel.addContext(context);
		}
		
		logger.debug(new StringBuilder().append("add virtual context:").append(context).append(" to dice container").toString());
		
	}
	
	/**
	 * Prints the module, its resource classes and its parent device to standard output; the
	 * resource class set must be non-null.
	 */
	private void printServiceModule (Servicemodule sm) {
		System.out.println("######### Service Module ###########");
		Cat6kiosdevice cat6k = sm.getParentdevid();           
		
		System.out.println("SlotNum:" + sm.getSlotnum());
		System.out.println("Model:" + sm.getModel());
		System.out.println("SerialNumber:" + sm.getSerialnum());
		System.out.println("ResourceClasses:");
		
		Set rclasses = sm.getResourceclass();
		Iterator itr = rclasses.iterator();
		
		while(itr.hasNext()) {
			System.out.println("Resource:");
			Resourceclass rc1 = (Resourceclass)itr.next();
			System.out.println("\tResource Class Name:"+rc1.getResourceclassname());
			printRCProp(rc1.getResourceproperties(), "\t  ");
		}
		
		if(cat6k != null) {
			System.out.println("DeviceType:" + cat6k.getDevicetype());
			System.out.println("HostName:" + cat6k.getHostName());
			System.out.println("IpAddress:" + cat6k.getIpAddress());
		}
		System.out.println("###################################");
	}
	
	/**
	 * Prints one context to standard output; the context needs a service module and a resource
	 * class.
	 */
	private void printVirtualContext (Virtualcontext vc) {
		System.out.println("######## Virtual Context ###########");
		System.out.println("\nVirtual Context name:" + vc.getVcname());
		Servicemodule sm = vc.getBladeid();
		System.out.println("\tIn Slot#:" + sm.getSlotnum());
		System.out.println("Allocated-vlan:" + vc.getVcvlans());
		Resourceclass rc = vc.getResourceid();
		System.out.println("\tResource Class Name:" + rc.getResourceclassname());
		printRCProp(rc.getResourceproperties(), "\t  ");
		System.out.println("####################################");
	} 
	
	/**
	 * Prints one line per property, each starting with the given indent.
	 */
	public void printRCProp(Set rcps, String space)
	{
		Iterator itor = rcps.iterator();
		while(itor.hasNext()){
			Resourceproperty rp = (Resourceproperty)itor.next();
			System.out.println(new StringBuilder().append(space).append("Resource Class Property:").append("name:").append(rp.getResourcepropertyname()).append(",definedMin:").append(rp.getDefinedmin()).append(",definedMax:").append(rp.getDefinedmax()).append(",allocMin:").append(rp.getAllocatedmin()).append(",allocMax:").append(rp.getAllocatedmax()).toString());
		}
	}
		
	/**
	 * Reads the field _exactVersion by reflection. Any exception, including a missing field,
	 * blocked access or a null value, is swallowed and null is returned.
	 */
	private String getVersionString(VersionModelImpl versionModel) {
		String version = null;

		try {
			Field field = versionModel.getClass().getDeclaredField(
					"_exactVersion");

			if (field == null)
				return null;

			version = field.get(versionModel).toString();
			System.out.println("QQQQQ getVersionString:" + version);
		} catch (Exception ex) {
		}

		return version;
	}
	
	/**
	 * Fills virtualContexts for the later phases. A Virtualcontext root must name an existing
	 * record, else an exception stops the save; any other root builds a new record per Context.
	 */
	public void preSaveTrinityVirtualContext() throws Exception {
		
		DBSession session = persister.getCurrentSession();
		
		if(session == null){
			logger.error("persistTrinityVirtualContext() fails because cannot find the parent session");
			return;
		}
	
		dbId = (String) persister.getContext().getRootElement();
		type = persister.getContext().getRootElementType();
		logger.debug(new StringBuilder().append("dbId:").append(dbId).append(",type:").append(type).toString());
		
		if(type != null && type.equalsIgnoreCase("Virtualcontext")){
			logger.debug(new StringBuilder().append("fetch Virtualcontext object with dbid:").append(dbId).toString());
			vc = (Virtualcontext)session.get(Virtualcontext.class, new Long(dbId));
			
			if(vc == null){
				logger.error(new StringBuilder().append("DBId:").append(dbId).append(" for VirtualContext does not exist").toString());
				throw new Exception(new StringBuilder().append("DBId:").append(dbId).append(" for VirtualContext does not exist").toString());
			}			
			virtualContexts.add(vc);
			publishTheVirtualContext();
			return;
		} else 
		{
			try
			{
				AbstractContextModel abscontextmodel = dc.getDataModel(AbstractContextModel.class);
				VersionModelImpl versionModel = dc.getDataModel(VersionModelImpl.class);
                                if(abscontextmodel != null)
                                {
                                       ContextCollectionValuesIterator e = abscontextmodel._contextCollection.valuesIterator();
                                       while(e.hasNext())
                                       {
                                            Virtualcontext vc  = new Virtualcontext();   
                                            Context context = e.next();
                                           
                                            // The set's text is split on commas, and a token
                                            // containing "-" is read as a range: "10-12,20"
                                            // becomes rows 10..12 and 20..20. A dashed token that
                                            // does not split into exactly two parts gives a row
                                            // with no bounds, which pojo2CVDM later skips; a
                                            // non-numeric part throws and is rethrown below.
                                            String vlans = context._vlans.toString();
					    
					    Vcvlan vcvlan = null;

					    HashSet vlanList = new HashSet();
					    StringTokenizer st = new StringTokenizer(vlans,",");
					    while(st.hasMoreTokens())
					     {
					    	vcvlan = new Vcvlan();
						String s1 = st.nextToken();
					     	if(s1.contains("-"))
						{
							StringTokenizer r1 = new StringTokenizer(s1,"-");
							if(r1.countTokens() == 2)
							{
							     vcvlan.setVlanrangefrom(new Integer(r1.nextToken()));
							     vcvlan.setVlanrangeto(new Integer(r1.nextToken()));
							}
						}
					        else {
					   	      vcvlan.setVlanrangefrom(new Integer(s1));
						      vcvlan.setVlanrangeto(new Integer(s1));
				                   }

					              // Each VLAN row points back to its owning context.
					              vcvlan.setVcid(vc);
						      vlanList.add(vcvlan);
		     		   }
		                   
                                             
                                            vc.setVcname(context._contextName);
                                        
                                            vc.setDescription(context._descr);
                                            vc.setDevicetype("Virtual Context");
                                            
                                            vc.setVcvlans(vlanList);
                                      
                                            // -1 marks an unset id; it is stored as an empty
                                            // string instead of a number, and the same holds for
                                            // the config count below.
                                            if (context._contextId == -1)
				            {
					         vc.setContextid("");
				            } else
				            {
					        Integer contextId = Integer.valueOf(context._contextId);
					        vc.setContextid(contextId);
			                    }
                                            
                                            if (context._contextConfigCount == -1)
					    {
						vc.setConfigseqno("");
					     } else
					    {
						 Integer configSeq = Integer.valueOf(context._contextConfigCount);
						 vc.setConfigseqno(configSeq);
					    }
                                            // A missing class name becomes "" so that
                                            // resourceClassnames stays aligned with
                                            // virtualContexts by index.
                                            String rcname = context._resourceClass;
					    if(rcname  == null)
					    {
						rcname = "";
					    }
					    resourceClassnames.add(rcname);
					    virtualContexts.add(vc);
					    publishTheVirtualContext();
					    // This match is exact and case-sensitive, unlike the "admin" match in
					    // publishTheVirtualContext.
					    if (context._contextName.equals("Admin")){
						persister.getContext().put("Virtualcontext", vc);
					    }
                                                                                                               
                                            
        		         }
		          }
                          else System.out.println("Contexts are null here");
		  
	     } catch(Exception ex)
             {
		   System.out.println("Error while creating Context Model " + ex);
	  	   ex.printStackTrace();
		   throw ex;
             }
		
	}
   }
	
	/**
	 * Links the newly built contexts to stored objects. It skips a Virtualcontext root, since that
	 * record was fetched already.
	 */
	public void saveTrinityVirtualContext() {
		DBSession session = persister.getCurrentSession();

		if (session == null) {
			logger
					.error("persistTrinityVirtualContext() fails because cannot find the parent session");
			return;
		}

		if (type != null && type.equalsIgnoreCase("Virtualcontext")) {
			logger.debug("no linking required on virtual context in save()");
			return;
		}

		// Both values come from the persister context; "Servicemodule" is put there by the device
		// handler's preSave.
		Servicemodule sm = (Servicemodule)persister.getContext().get("Servicemodule");
		HashMap rscset = (HashMap)persister.getContext().get("rscset");

		try {
			int idx = 0;
			Iterator itor = virtualContexts.iterator();
			while (itor.hasNext()) {
				Virtualcontext vc = (Virtualcontext) itor.next();
				
				// The resource class is looked up by the name at the same index. If "rscset" is
				// absent, the resulting exception is rethrown below and the save stops.
				vc.setResourceid((Resourceclass)rscset.get(resourceClassnames.get(idx++)));

				// Without a service module, the blade and OS type are left unset.
				if (sm != null) {

					vc.setBladeid(sm);
					if(sm.getOstype() != null) {
						vc.setOstype(sm.getOstype());
					}
				}
			}

		} catch (Exception ex) {
			System.out.println("Error while creating Context Model " + ex);
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Stores every collected context, the fetched root one included, after save has linked them.
	 */
	public void postSaveTrinityVirtualContext() throws Exception{
		DBSession session = persister.getCurrentSession();
		if(session == null){
			logger.error("persistTrinityVirtualContext() fails because cannot find the parent session");
			return;
		}
		Iterator itor = virtualContexts.iterator();
		while(itor.hasNext()) {
			Virtualcontext vc = (Virtualcontext) itor.next();
			session.save(vc);
		}
		logger.debug("done postSave for context");
	}
	
}
