/*
 * Moves resource class definitions between the container's AbstractResourceClassModel and the
 * Resourceclass and Resourceproperty database entities. Saving runs in three phases that must be
 * called in order. preSave turns each in-memory class into an entity and stores the entities in
 * the persister context under "rscset". save attaches them to the service module stored in the
 * context under "Servicemodule" and queues them in resourceClasses, and postSave writes each
 * queued entity through the current session. Loading goes the other way, reading the blade's
 * resource classes from the virtual context and putting rebuilt ResourceClass objects into the
 * model's collection.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Resourceclass;
import com.cisco.nm.dcm.domain.Resourceproperty;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.AbstractResourceClassModel;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClass;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClassCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClassProperties;
import com.cisco.nm.dice.pkgs.features.resourceclass.dm.ResourceClassProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ResourceModelPersistenceHandler
    extends BasePersistenceHandler
{
    static Logger logger = Logger.getLogger(ResourceModelPersistenceHandler.class);

    /**
     * Hands entities from save to postSave: save appends to it and postSave iterates it, so
     * postSave writes nothing on this instance unless save has run first.
     */
    private List resourceClasses = null;

    public ResourceModelPersistenceHandler(DiceContainer c, Persister persister)
    {
        super(c, persister);
        resourceClasses = new ArrayList();
    }

    public void preSave() throws Exception
    {
        logger.debug("preSave Resource Class");
        preSaveResourceClass();
    }

    public void save() throws Exception
    {
        logger.debug("save Resource Class");
        saveResourceClass();
    }

    public void postSave() throws Exception
    {
        logger.debug("postSave Resource Class");
        postSaveResourceClass();
    }

    public void preLoad() throws Exception
    {
    }

    /**
     * Rebuilds the in-memory model from the database. Each Resourceclass of the virtual context's
     * service module becomes a ResourceClass with one ResourceClassProperty per stored property,
     * copying the defined and allocated min and max values, and is then put into the model
     * collection under its class name.
     */
    public void load() throws Exception
    {
        logger.debug("Resource class load() is called");

        Virtualcontext vc = persister.getContext().getVirtualContext();
        Servicemodule sm = vc.getBladeid();
        java.util.Set resclasses = sm.getResourceclass();

        /* Got all the values from the DB
         * Update into the dice resource class objects and settings
         */
        AbstractResourceClassModel absrcsmodel = dc
            .getDataModel(AbstractResourceClassModel.class);
        Iterator itor = resclasses.iterator();
        while (itor.hasNext())
        {
            Resourceclass rsc = (Resourceclass)itor.next();
            logger.debug("Creating resourceclass for :" + rsc.getResourceclassname());
            ResourceClass r = new ResourceClass(rsc.getResourceclassname());
            // now iterate over resourceproperties
            java.util.Set rscprops = rsc.getResourceproperties();
            // to set the properties of the resourceClass
            ResourceClassProperties props = new ResourceClassProperties();
            Iterator itor1 = rscprops.iterator();
            while (itor1.hasNext())
            {
                logger.debug("now setting each of these properties to the new resourceclass");
                Resourceproperty rcpdb = (Resourceproperty)itor1.next();
                ResourceClassProperty rcpdice = new ResourceClassProperty(
                    rcpdb.getResourcepropertyname(), rcpdb.getDefinedmin(), rcpdb
                        .getDefinedmax(), rcpdb.getAllocatedmin(), rcpdb
                        .getAllocatedmax());
                props.put(rcpdb.getResourcepropertyname(), rcpdice);
            }
            r.setResourceClassProperties(props);
            logger.debug("finally adding the resourceclassname to the abstractresourceclassmodel:"+ r._resourceClassName);
            absrcsmodel._resourceclasscollection.put(r._resourceClassName, r);
        }

    }

    /**
     * First save phase: builds one Resourceclass per class in the model, each carrying a set of
     * Resourceproperty children, and collects them in a map keyed by class name for save to pick
     * up. Nothing is written to the database here. For example, a model holding classes "A" and
     * "B" leaves a map with keys "A" and "B", and a missing model leaves an empty map.
     */
    public void preSaveResourceClass()
    {
        DBSession session = persister.getCurrentSession();
        // Without a session the method returns before registering the map; save and postSave make
        // the same check, so none of the phases does any work.
        if (session == null)
        {
            logger.error("persistResourceClass() fails because cannot find the parent session");
            return;
        }
        HashMap rscset = new HashMap();
        // The map is registered before it is filled. If the model is missing, the save step still
        // finds it empty; if the loop throws, the map is emptied and the error is passed on.
        persister.getContext().put("rscset", rscset);
        try
        {
            AbstractResourceClassModel absrcsmodel = dc
                .getDataModel(AbstractResourceClassModel.class);
            if (absrcsmodel != null)
            {
                System.out.println("Going to populate the Resource classes in the DB");
                ResourceClassCollectionValuesIterator e = absrcsmodel._resourceclasscollection
                    .valuesIterator();
                while (e.hasNext())
                {
                    Resourceclass rcdb = new Resourceclass();
                    ResourceClass r = e.next();
                    System.out.println("ResourceClass  name is:" + r._resourceClassName);
                    rcdb.setResourceclassname(r._resourceClassName);

                    // Each model property becomes a child entity whose back-reference is rcdb, so
                    // every stored property points at its owning class.
                    ResourceClassProperty arr[] = r.getAllResourceProperties();
                    java.util.HashSet rcprops = new java.util.HashSet();
                    for (int i = 0; i < arr.length; i++)
                    {
                        rcprops.add(newResourceclassproperty(rcdb, arr[i]._propertyName,
                            arr[i]._definedMin, arr[i]._definedMax, arr[i]._allocMin,
                            arr[i]._allocMax));
                    }
                    rcdb.setResourceproperties(rcprops);
                    // Keyed by class name, so two model entries with the same name leave only the
                    // later entity in the map.
                    rscset.put(r._resourceClassName, rcdb);
                    rcdb = null;
                    rcprops = null;

                }
            }
            else
            {
                System.out.println("Resource classes are null here");
            }
        }
        catch (Exception ex)
        {
            System.out.println("Error while creating Resource Class Model " + ex);
            ex.printStackTrace();
            rscset.clear();
            throw new RuntimeException("Error while creating Resource Class Model", ex);
        }
        logger.debug("done save for resource");

    }

    /**
     * Copies the five values into a new Resourceproperty and sets rc as its owning class, linking
     * the property to its parent entity.
     */
    private Resourceproperty newResourceclassproperty(Resourceclass rc, String ResourcePropertyName,
        String definedMin, String definedMax, String allocatedMin, String allocatedMax)
    {
       Resourceproperty rp = new Resourceproperty();
        rp.setResourcepropertyname(ResourcePropertyName);
        rp.setDefinedmin(definedMin);
        rp.setDefinedmax(definedMax);
        rp.setAllocatedmin(allocatedMin);
        rp.setAllocatedmax(allocatedMax);
        rp.setResourceclassid(rc);
        return rp;
    }

    /**
     * Second phase: attaches every entity built by preSave to the service module and queues it in
     * resourceClasses for postSave. It saves nothing itself, and a missing "rscset" entry leaves
     * the queue unchanged.
     */
    public void saveResourceClass() throws Exception
    {
        DBSession session = persister.getCurrentSession();
        if (session == null)
        {
            logger.error("persistCa6k() fails because cannot find the parent session");
            return;
        }
        // The service module comes from the persister context here, while load takes it from the
        // virtual context.
        Servicemodule sm = (Servicemodule)persister.getContext().get("Servicemodule");
        HashMap rscset = (HashMap)persister.getContext().get("rscset");
        if (rscset != null)
        {
            Iterator itor = rscset.values().iterator();
            while (itor.hasNext())
            {
                Resourceclass rcdb = (Resourceclass)itor.next();
                rcdb.setBladeid(sm);
                resourceClasses.add(rcdb);
            }
        }
        logger.debug("done save for resource");
    }

    /**
     * Final phase: passes each queued entity to the session's save, in the order in which save
     * added them.
     */
    public void postSaveResourceClass() throws Exception
    {
        DBSession session = persister.getCurrentSession();
        if (session == null)
        {
            logger.error("persistCa6k() fails because cannot find the parent session");
            return;
        }
        Iterator itor = resourceClasses.iterator();
        while (itor.hasNext())
        {
            Resourceclass rc = (Resourceclass)itor.next();
            session.save(rc);
        }
        logger.debug("done save for resource");
    }

}
