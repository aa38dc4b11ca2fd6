/*
 * Moves the VLAN groups of a Catalyst 6500 device's service blades between the in-memory
 * ExtendedServices model and database rows of Cat6kVlanGroup. On save, preSave builds a map keyed
 * by VLAN group id and puts it in the persister context under "vgset". save then attaches the
 * device found in the context to each entry and queues it in vgClasses, and postSave writes each
 * queued row through the current session. On load, preLoad rebuilds ACE-type and FWSM blades from
 * the device's stored service modules. load then reads the stored groups, hands each one back to
 * the blades in the slots listed in its module id string, and puts it in the model's group table,
 * so preLoad must run first.
 */
package com.cisco.nm.dcm.dal.persistence.model.cat6k;

import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Cat6kVlanGroup;
import com.cisco.nm.dcm.domain.Cat6kiosdevice;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KItasca;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ExtendedServices;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ItascaVlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.containment.dm.ModuleStatusType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

public class BareBladePersistenceHandler extends BasePersistenceHandler {
    static Logger logger = Logger.getLogger(BareBladePersistenceHandler.class);

    /**
     * Filled by saveVGClasses and read by postSaveVGClasses; nothing in this class clears it.
     */
    private List vgClasses = null;

    public BareBladePersistenceHandler(DiceContainer dc, Persister persister) {
        super(dc, persister);
        this.vgClasses = new ArrayList();
        System.out.println("inside bb persistence handler");
    }

    public void preSave() throws Exception {
        logger.debug("BareBladePersistenceHandler.preSave()");
        preSaveVGClasses();
        logger.debug("BareBladePersistenceHandler.preSave() done"); 
    }

    public void save() throws Exception {
        logger.debug("BareBladePersistenceHandler.save()");
        saveVGClasses();
        logger.debug("BareBladePersistenceHandler.save() done"); 
    }

    public void postSave() throws Exception {
        logger.debug("BareBladePersistenceHandler.postSave()");        
        postSaveVGClasses();
        logger.debug("BareBladePersistenceHandler.postSave()");        
    }

    /**
     * Rebuilds blade objects from the Servicemodule rows of the device whose database id is the
     * context's root element, so that load can find them by slot. It returns without building
     * anything when there is no session, no root id or no ExtendedServices model.
     */
    public void preLoad() throws Exception {
      logger.debug("BareBladePersistenceHandler.preloadVGClasses()");
      logger.info("calling BareBladePersistenceHandler.preloadVGClasses()");
      DBSession session = persister.getCurrentSession();
      if(session == null) {
         logger.error("BareBladePersistenceHandler.postSaveVGClasses() fails as session is null");
         return;
      }
      String dbId = (String)persister.getContext().getRootElement();
      if(dbId == null) {
         logger.info("BareBladePersistenceHandler.postSaveVGClasses() fails as dbId is null");
         return;
      }
      ExtendedServices svc = dc.getDataModel(ExtendedServices.class);
      if(svc == null) {
         logger.info("BareBladePersistenceHandler.postSaveVGClasses() fails as svc model is null");
         return;
      }
      System.out.println("the dbid is: "+dbId);
      // new Long parses the string root element, so a non-numeric id throws NumberFormatException
      // here.
      Cat6kiosdevice ios = (Cat6kiosdevice)session.get(Cat6kiosdevice.class, new Long(dbId));
      Set sms = ios.getServicemodules();
      logger.info("in preload for "+sms.size());
      try {
        for(Iterator iterate = sms.iterator(); iterate.hasNext(); ) {
          Servicemodule sm = (Servicemodule)iterate.next();
          // These three models become C6KItasca blades, and only these blades read their blade
          // config before being added to the model.
          if(sm.getModel().equals("ACE10-6500-K9") ||
            sm.getModel().equals("ACE20-MOD-K9") ||
            sm.getModel().equals("WS-SVC-NTS10-1-K9")) {
            Module m = convertToCVDM(sm);
            C6KItasca blade = new C6KItasca(svc, m);
            blade.getBladeConfig();
            svc.addBlade(blade);
          }
          else
          if(sm.getModel().indexOf("WS-")  != -1 &&
            sm.getModel().indexOf("-SLB-") != -1) {
          }
          else {
            // The FWSM match is exact here and in loadVGClasses, as in ServiceMapper, so every
            // slot listed there has a blade.
            if(sm.getModel().equals("WS-SVC-FWM-1")) {
              Module m = convertToCVDM(sm);
              C6KFWSM blade = new C6KFWSM(svc, m);
              svc.addBlade(blade);
            }
          }
        }
      }
      catch (Exception ex)
      {
       // Any failure stops building the remaining blades, so the error is printed and passed on
       // rather than letting load go on.
       ex.printStackTrace(); 
       throw ex;
      }
      logger.debug("BareBladePersistenceHandler.preloadVGClasses() done"); 
    }

    public void load() throws Exception {
        logger.debug("BareBladePersistenceHandler.load()");
        loadVGClasses();
        logger.debug("BareBladePersistenceHandler.load() done"); 
    }

    /**
     * Builds the group map from the live model once it reaches CONSTRUCTED. It takes groups
     * allowed on ACE-type blades, then groups assigned to FWSM blades, then any remaining model
     * group that has no slot. The map is put in the context before the model check, so save finds
     * an empty map even when the model is missing.
     */
    private void preSaveVGClasses() throws Exception { 
        logger.debug("BareBladePersistenceHandler.preSaveVGClasses()");
        DBSession session = persister.getCurrentSession();
        if(session == null)
        {
            logger.error("BareBladePersistenceHandler.preSaveVGClasses() fails as session is null");
            return;
        }
        HashMap vgset = new HashMap();
        persister.getContext().put("vgset",vgset);
        
        ExtendedServices svcModel = dc.getDataModel(ExtendedServices.class);
        if(svcModel != null)
            svcModel.waitForState(ModelState.CONSTRUCTED);
        if(svcModel == null)
        {
         System.out.println("--------> service model is null");
        }
        else
        {
          Blade[] blades = svcModel.getSvcBlades();
          logger.info("We have totally found :"+ blades.length +" blades");
          for(int i=0;i<blades.length;i++)
          {
           logger.info("the blade infromation for i:"+i + " is:" +blades[i]);
           if(blades[i] instanceof C6KItasca )
           {
            C6KItasca blade=(C6KItasca)blades[i];
            VlanGroup[] vgs = blade.getAllowedVlanGroups();
            for(int j=0;j<vgs.length;j++)
            {
              if(vgs[j]!=null)
              {
                Cat6kVlanGroup vgdb= new Cat6kVlanGroup();
                logger.info("We know vlan group id:"+ vgs[j].getId()+" is assigned to module:"+blade.getModuleDetails()._slotNumber);
                // A group already seen on an earlier blade keeps its first id and membership and
                // only gains this slot. For example, a group allowed in slot 3 and then in slot 5
                // ends with the module id "3,5", and the put below stores the same object again.
                if(vgset.get(vgs[j].getId()) != null)
                {
                   vgdb=(Cat6kVlanGroup)vgset.get(vgs[j].getId());
                   String oldmoduleids = vgdb.getModuleId();
                   int slotnum = blade.getModuleDetails()._slotNumber;
                   vgdb.setModuleId(oldmoduleids + "," + String.valueOf(slotnum));
                 }
                else
                {
                  int slotnum = blade.getModuleDetails()._slotNumber;
                  vgdb.setModuleId(String.valueOf(slotnum));
                  // A new entry takes its id and VLAN list from the model group, and the map key
                  // below is that id.
                  vgdb.setVlanGroupId(Integer.valueOf(vgs[j].getId()));
                  vgdb.setVlanGroupMembership(vgs[j].getVlanList()); 
                }
                vgset.put(vgdb.getVlanGroupId(),vgdb);
              }
            }
           }
           if(blades[i] instanceof C6KFWSM )
           {
             logger.info("We found a blade whose instance is C6kFWSM");
             C6KFWSM blade=(C6KFWSM)blades[i];
             // FWSM blades give assigned rather than allowed groups, and this array may be null.
             // The merge into vgset follows the same rules as for ACE-type blades, so one group
             // used on both kinds of blade gets both slots.
             VlanGroup[] vgs = blade.getAssignedVlanGroups();
             if(vgs != null)
             {
               for(int j=0;j<vgs.length;j++)
               {
                  if(vgs[j]!=null)
                  {
                   Cat6kVlanGroup vgdb= new Cat6kVlanGroup();
                   logger.info("In FWSM We know vlan group id:"+ vgs[j].getId()+" is assigned to module:"+blade.getModuleDetails()._slotNumber);
                   if(vgset.get(vgs[j].getId()) != null)
                   {
                     vgdb=(Cat6kVlanGroup)vgset.get(vgs[j].getId());
                     String oldmoduleids = vgdb.getModuleId();
                     int slotnum = blade.getModuleDetails()._slotNumber;
                     vgdb.setModuleId(oldmoduleids + "," + String.valueOf(slotnum));
                   }
                   else
                   {
                     int slotnum = blade.getModuleDetails()._slotNumber;
                     vgdb.setModuleId(String.valueOf(slotnum));
                     vgdb.setVlanGroupId(Integer.valueOf(vgs[j].getId()));
                     vgdb.setVlanGroupMembership(vgs[j].getVlanList());
                   } 
                   vgset.put(vgdb.getVlanGroupId(),vgdb);
                  }
               }
             }
           }
         } 
         // save the unallocated, unassigned vlangroups in DB.
         Set vglist=svcModel._vlan_group.keySet();
         // Groups already in vgset are skipped, so each group is stored once. Entries added here
         // have no module id, which load treats as a group tied to no blade.
         for(Iterator iterate = vglist.iterator(); iterate.hasNext(); ) {
   	    Integer id=(Integer)iterate.next();
   	    if(!vgset.containsKey(id)){
               VlanGroup vg=(VlanGroup)svcModel._vlan_group.get(id);
               Cat6kVlanGroup vgdb= new Cat6kVlanGroup();
               vgdb.setVlanGroupId(Integer.valueOf(vg.getId()));
               vgdb.setVlanGroupMembership(vg.getVlanList());
               vgset.put(vgdb.getVlanGroupId(),vgdb);  
            }
         }
        }
        logger.debug("BareBladePersistenceHandler.preSaveVGClasses() done");
    }
 
    /**
     * Needs the map from preSaveVGClasses and a Cat6kiosdevice stored in the context under that
     * key; with no device it returns before touching the map. Each row gets the device as its
     * owner and is queued in vgClasses rather than saved here.
     */
    private void saveVGClasses() throws Exception { 
        logger.debug("BareBladePersistenceHandler.saveVGClasses()");
        DBSession session = persister.getCurrentSession();
        if(session == null)
        {
            logger.error("BareBladePersistenceHandler.saveVGClasses() fails as session is null");
            return;
        }
        Cat6kiosdevice ios=(Cat6kiosdevice)persister.getContext().get("Cat6kiosdevice");
        if(ios==null)
        {
         System.out.println("ios object is null");
         return;
        }
        System.out.println("cat6k dbid is:"+ios.getId());

        HashMap vgset = (HashMap)persister.getContext().get("vgset");
        for(Iterator iterate = vgset.values().iterator() ; iterate.hasNext();)
        {
           Cat6kVlanGroup vgdb = (Cat6kVlanGroup)iterate.next();
           vgdb.setCat6kdeviceid(ios); 
           vgClasses.add(vgdb);
        }  
        logger.debug("BareBladePersistenceHandler.preSaveVGClasses() done");
    }
 
    /**
     * Writes each queued row through the session in the order the rows were added; nothing is
     * written when the session is missing.
     */
    private void postSaveVGClasses() throws Exception { 
        logger.debug("BareBladePersistenceHandler.postSaveVGClasses()");
        DBSession session = persister.getCurrentSession();
        if(session == null)
        {
         logger.error("BareBladePersistenceHandler.postSaveVGClasses() fails as session is null");
         return;
        }
        for(Iterator iterate = vgClasses.iterator(); iterate.hasNext(); ) {
            Cat6kVlanGroup vgdb = (Cat6kVlanGroup)iterate.next();
            session.save(vgdb);
         }
        logger.debug("BareBladePersistenceHandler.postSaveVGClasses() done");
    }
    
    /**
     * Restores the device's stored groups into the model. It first sorts the device's service
     * module slots into ACE-type and FWSM lists, using the same model names as preLoad. Then, for
     * each stored group, it hands the group id to the blade in every slot named in the group's
     * module id.
     */
    private void loadVGClasses() throws Exception { 
        logger.debug("BareBladePersistenceHandler.loadVGClasses()");
        DBSession session = persister.getCurrentSession();
        if(session == null)
        {
          logger.error("BareBladePersistenceHandler.postSaveVGClasses() fails as session is null");
          return;
        }
        String dbId = (String)persister.getContext().getRootElement();
        if(dbId == null) {
          logger.info("BareBladePersistenceHandler.postSaveVGClasses() fails as dbId is null");
          return;
        }
        // fetch the ios object first, so that its servicemodules can be fetched
        Cat6kiosdevice cios = (Cat6kiosdevice)session.get(Cat6kiosdevice.class, new Long(dbId));
        Set sms=cios.getServicemodules();
        Vector aceslotnums= new Vector();
        Vector fwslotnums= new Vector();
        for(Iterator iterate = sms.iterator(); iterate.hasNext(); )
        {
          Servicemodule sm= (Servicemodule)iterate.next();
          // These are two separate ifs, but the model names cannot match both lists, so each slot
          // lands in at most one list.
          if(sm.getModel().equals("ACE10-6500-K9") ||
             sm.getModel().equals("ACE20-MOD-K9") ||
             sm.getModel().equals("WS-SVC-NTS10-1-K9"))
           {
            aceslotnums.add(sm.getSlotnum());
           }
          if(sm.getModel().equals("WS-SVC-FWM-1"))
          {
           fwslotnums.add(sm.getSlotnum());
           }
          }
          logger.info("Aces slot nums are:"+aceslotnums);
          logger.info("FW slot nums are:"+fwslotnums);

        ExtendedServices svc = dc.getDataModel(ExtendedServices.class);
        if(svc == null)
        {
          logger.info("BareBladePersistenceHandler.postSaveVGClasses() fails as svc model is null");
          return;
        }
      
        // The device is fetched again by the same id to reach its stored Cat6kVlanGroup rows.
        Cat6kiosdevice ios = (Cat6kiosdevice)session.get(Cat6kiosdevice.class, new Long(dbId));
        Set vgset=ios.getCat6kVlanGroups();
        for(Iterator iterate = vgset.iterator(); iterate.hasNext(); ) {
            Cat6kVlanGroup vgdb = (Cat6kVlanGroup)iterate.next();
            logger.info(" vlan group:getModuleid :"+vgdb.getModuleId());
            if(vgdb.getModuleId() != null)
            {
                // The module id is the comma list built in preSaveVGClasses, so "3,5" yields slots
                // 3 and 5; a non-numeric token makes parseInt throw.
                StringTokenizer stt= new StringTokenizer(vgdb.getModuleId(),",");
                while(stt.hasMoreTokens())
                {
                  String moduleid=stt.nextToken();
                  logger.info("Checking if this moduleid:"+moduleid +" is contained in aceslotnums:"+ aceslotnums +" or in FWslot nums:"+ fwslotnums);
                  // Because of the continue, a slot found among the ACE-type slots is never
                  // checked against the FWSM slots, and a slot in neither list is skipped. The
                  // cast relies on preLoad having added a C6KItasca for this slot.
                  if(aceslotnums.contains(Integer.parseInt(moduleid)))
                  {
                     C6KItasca blade = (C6KItasca)svc.getSvcBlade(Integer.parseInt(moduleid),ServiceType.ITASCA);
		     logger.info("Just before adding allowedvlangroup in C6KItasca:" + vgdb.getVlanGroupId());
                     blade.addAllowedVlanGroup(vgdb.getVlanGroupId());
                     continue;
                  }
                  if(fwslotnums.contains(Integer.parseInt(moduleid)))
                  {
                    C6KFWSM blade = (C6KFWSM)svc.getSvcBlade(Integer.parseInt(moduleid),ServiceType.FWSM);
		    logger.info("Just before adding allowedvlangroup: in C6KFWSM:" + vgdb.getVlanGroupId());
		    blade.assignVG(vgdb.getVlanGroupId());
                  }
               }
            }
	    // Every stored group goes into the model's group table keyed by its id, with or without
	    // slots, which is how the unassigned groups saved by preSaveVGClasses come back.
	    ItascaVlanGroup ivg=convertToCVDM(vgdb);
            svc._vlan_group.put(ivg.getId(),ivg);
            // One group with more than one VLAN turns multiple-VLAN mode on. Nothing here turns it
            // off, so later groups with a single VLAN leave it on.
            if(ivg.getVlans().length > 1)
              svc.allowMultipleVlans(true);
          }
          logger.debug("BareBladePersistenceHandler.loadVGClasses() done");

     }
    /**
     * Builds a model group from a stored row; if the constructor throws, the stack trace is
     * printed and null is returned.
     */
    private ItascaVlanGroup convertToCVDM(Cat6kVlanGroup vgdb){
             ItascaVlanGroup vg = null;

             try {
                vg = new ItascaVlanGroup(vgdb.getVlanGroupId(),vgdb.getVlanGroupMembership());
             }  catch (Exception ex) {
                ex.printStackTrace();
   	    }

          return vg;
    }

   /**
    * Copies the stored slot, serial number, software version, status and model into a new Module,
    * mapping the status through ModuleStatusType.lookupEnum. If any step throws, the message is
    * logged and the Module is returned with the fields set before the failure.
    */
   private Module convertToCVDM(Servicemodule sm) {
        Module m = null;

        try {
          m = new Module();
          m._slotNumber = sm.getSlotnum(); 
          m._serialNo   = sm.getSerialnum();
          m._swVersion  = sm.getSwversion();
          m._status     = (ModuleStatusType.lookupEnum(sm.getStatus()));
          m._model      = sm.getModel();
        }
        catch (Exception ex) {
          logger.info("following exception occurs");
          logger.info(ex.getMessage());
        }
        return m; 
   }
}
