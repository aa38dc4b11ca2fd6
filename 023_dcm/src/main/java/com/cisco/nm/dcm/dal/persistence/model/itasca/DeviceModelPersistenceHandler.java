/*
 * Supplies the service module and parent device records that the context handler links virtual
 * contexts to. With a Servicemodule root and an id, the existing module is fetched; with no root
 * type, a placeholder Cat6kiosdevice and a placeholder Servicemodule with fixed attributes are
 * created in preSave, linked in save and stored in postSave. Objects pass between phases under the
 * persister context keys "Cat6kiosdevice" and "Servicemodule", while the type and dbId fields set
 * in preSave decide which steps later phases skip. preLoad fetches a module and publishes its
 * "Admin" context, which ContextModelPersistenceHandler.load then starts from.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Cat6kiosdevice;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.system.SystemModel;

import java.util.Iterator;
import java.util.Set;

public class DeviceModelPersistenceHandler extends BasePersistenceHandler {

	static Logger logger = Logger.getLogger(DeviceModelPersistenceHandler.class);
	
	private String type = null;
	private String dbId = null;
	
	public DeviceModelPersistenceHandler(DiceContainer dc, Persister persister){
		super(dc, persister);
	}
	
	/**
	 * Sets type and dbId for all later phases. For a non-Servicemodule root, the device step
	 * creates a placeholder unless both type and dbId are set.
	 */
	public void preSave() throws Exception{
		dbId = (String) persister.getContext().getRootElement();
		type = persister.getContext().getRootElementType();
		if(type != null && type.equalsIgnoreCase("Servicemodule")){
			preSaveTrinityServiceModel();
		} else {
			preSaveCat6kDeviceModel();
			preSaveTrinityServiceModel();
		}
	}
	
	/**
	 * Linking is needed only for the placeholders made when there is no root type.
	 */
	public void save() throws Exception{
		if(type == null) {
			logger.debug("call saveTrinityServiceModule because of the creation of dumby service module");
			saveTrinityServiceModel();
		}
	}
	
	/**
	 * Each step returns early when both type and dbId are set, so only new objects are saved.
	 */
	public void postSave() throws Exception{
		postSaveCat6kDeviceModel();
		postSaveTrinityServiceModel();
	}
	
	/**
	 * Fills local variables instead of the type and dbId fields, so the save-phase checks do not
	 * see them. An id with no stored module leaves a null under "Servicemodule", and the next call
	 * on it throws.
	 */
	public void preLoad() throws Exception{
		
		logger.debug("preLoad is called");
		
		DBSession session = persister.getCurrentSession();
		
		if(session == null){
			logger.error("persistTrinityVirtualContext() fails because cannofind the parent session");
			return;
		}
	
		String dbId = (String) persister.getContext().getRootElement();
		String type = persister.getContext().getRootElementType();
		logger.debug(new StringBuilder().append("dbId:").append(dbId).append(",type:").append(type).toString());
		
		if(type != null && type.equalsIgnoreCase("Servicemodule")){
			logger.debug(new StringBuilder().append("load Servicemodule object with dbid:").append(dbId).toString());
			Servicemodule sm = (Servicemodule)session.get(Servicemodule.class, new Long(dbId));
			
			persister.getContext().put("Servicemodule", sm);
			
			Set vcs = sm.getVirtualcontexts();
			logger.debug(new StringBuilder().append("vcs:").append(vcs).toString());
			
			if(vcs == null) return;
			
				
			Iterator itor = vcs.iterator(); 
			while(itor.hasNext()) {
				Virtualcontext oneVc = (Virtualcontext) itor.next();
				// Only an exact "Admin" name is published, and the first match wins.
				if(oneVc.getVcname().equals("Admin")){
					persister.getContext().setVirtualContext(oneVc);
					break;
				}
			}
			
		}
	}
	
	/**
	 * Nothing is converted here; the loading work happens in preLoad.
	 */
	public void load() throws Exception{
		
	}
	
	public void postLoad() throws Exception{
		
	}
	
	/**
	 * Creates the placeholder device unless both type and dbId are set.
	 */
	public void preSaveCat6kDeviceModel() {
		DBSession session = persister.getCurrentSession();
		if(session == null){
			logger.error("persistCa6kDeviceModel() fails because cannot find the parent session");
			return;
		}
		
		if(type != null && dbId != null)  return;
		
		logger.debug("create dumby cat6k because no cat6k dbid is provided");
		
		Cat6kiosdevice cat6k = new Cat6kiosdevice();
		
		// The device is stored under its key before the try, so later phases find it even if
		// reading SystemModel fails.
		persister.getContext().put("Cat6kiosdevice", cat6k);
		
		try {
			
			// The system model values are only printed; the device gets fixed values.
			SystemModel sysmod = dc.getDataModel(SystemModel.class);
			System.out.println(new StringBuilder().append("printing hostname:").append(sysmod._hostName).toString());
			System.out.println(new StringBuilder().append("printing....:").append(sysmod._version).toString());
			System.out.println(new StringBuilder().append("printing....:").append(sysmod._license).toString());
			System.out.println(new StringBuilder().append("printing....:").append(sysmod._runningos).toString());
			
			cat6k.setDevicetype("Cat6k device");
			cat6k.setInputName("lab-switch.example");
						
		} catch (Exception ex) {
			System.out.println("Error while presaving DeviceModel " + ex);
			ex.printStackTrace();
		}
		
	}
	
	public void postSaveCat6kDeviceModel() {
		DBSession session = persister.getCurrentSession();		
		if(session == null){
			logger.error("persistCa6kDeviceModel() fails because cannot find the parent session");
			return;
		}
		
		if(type != null && dbId != null) {
			logger.debug(new StringBuilder().append("no need to call postAveCat6kDeviceModel if dbId:").append(dbId).append(" is provided").toString());		
			return;
		}
		
		try {
			Cat6kiosdevice cat6k = (Cat6kiosdevice) persister.getContext().get("Cat6kiosdevice");
			session.save(cat6k);
			logger.debug(new StringBuilder().append("save cat 6k Device Model with dbid:").append(cat6k.getId()).toString());
		} catch (Exception ex) {
			System.out.println("Error while saving DeviceModel " + ex);
			ex.printStackTrace();
		}		
	}
	
	/**
	 * Publishes the module under "Servicemodule" for this handler and for the context handler's
	 * save. A fetch that finds no record publishes null.
	 */
	public void preSaveTrinityServiceModel() throws Exception {
		
		DBSession session = persister.getCurrentSession();
		Servicemodule sm = null;
		
		if(session == null){
			logger.error("persistCa6k() fails because cannot find the parent session");
			return;
		}
		
		if(type != null && type.equalsIgnoreCase("Servicemodule") && dbId != null){
			logger.debug(new StringBuilder().append("get Servicemodule object with dbid:").append(dbId).toString());
			sm = (Servicemodule)session.get(com.cisco.nm.dcm.domain.Servicemodule.class, new Long(dbId));
			persister.getContext().put("Servicemodule", sm);
		} else if(type == null) {
			sm = new Servicemodule();
			persister.getContext().put("Servicemodule", sm);
			
			try 
			{
				sm.setSlotnum(2);
				sm.setDescription("Itasca Blade");
				sm.setModel("Itasca blade");
				sm.setDevicetype("Itasca-blade");
			} catch (Exception ex) {
				System.out.println("Error while presaving ServiceModel " + ex);
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Sets the placeholder device as the placeholder module's parent before both are saved in
	 * postSave.
	 */
	public void saveTrinityServiceModel() {
		DBSession session = persister.getCurrentSession();
		
		if(session == null){
			logger.error("persistCa6k() fails because cannot find the parent session");
			return;
		}
		
		if(type != null && dbId != null) return;
		
		Cat6kiosdevice cat6k = (Cat6kiosdevice) persister.getContext().get("Cat6kiosdevice");
		Servicemodule sm = (Servicemodule) persister.getContext().get("Servicemodule");
		
		try {
			sm.setParentdevid(cat6k);
		} catch(Exception ex){
			System.out.println("Error while saving ServiceModel " + ex);
			ex.printStackTrace();			
		}
	}
	
	/**
	 * Saves the module under "Servicemodule", unless both type and dbId are set; a failure is
	 * printed and not rethrown.
	 */
	public void postSaveTrinityServiceModel() {
		DBSession session = persister.getCurrentSession();		
		if(session == null){
			logger.error("persistCa6k() fails because cannot find the parent session");
			return;
		}
		
		if(type != null && dbId != null) {
			logger.debug(new StringBuilder().append("No need to save the serviceModule because the dbId:").append(dbId).append(" is provided").toString());
			return;
		}

		Servicemodule sm= (Servicemodule)persister.getContext().get("Servicemodule");
		
		try {
			session.save(sm);
			logger.debug(new StringBuilder().append("save cat 6k ServiceModule with dbid:").append(sm.getId()).toString());
		} catch(Exception ex){
			System.out.println("Error while saving ServiceModel " + ex);
			ex.printStackTrace();						
		}
	}

	
}
