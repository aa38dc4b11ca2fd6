/*
 * Moves access roles between the container's AbstractRoleModel and the Scimrole and Scimrule
 * database entities. Saving runs in three ordered phases that share a map stored in the persister
 * context under "scimroles". preSave fills it with one Scimrole per model role, each holding its
 * rules as Scimrule children; save links every role in the map to the current virtual context; and
 * postSave passes each role to the session's save. Loading reads the virtual context's Scimroles
 * and rebuilds Role objects, with their rule collections, in the model. Each save phase returns
 * after logging an error when there is no current session.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Scimrole;
import com.cisco.nm.dcm.domain.Scimrule;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.AbstractRoleModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.Role;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.RoleCollectionValuesIterator;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.Rule;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.RuleCollection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.RuleCollectionValuesIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RoleModelPersistenceHandler
    extends BasePersistenceHandler
{
    static Logger logger = Logger.getLogger(RoleModelPersistenceHandler.class);

    private List users = null;

    public RoleModelPersistenceHandler(DiceContainer c, Persister persister)
    {
        super(c, persister);
        users = new ArrayList();
    }

    public void preSave() throws Exception
    {
        logger.debug("preSave Role Model ");
        preSaveRoleModel();
    }

    public void save() throws Exception
    {
        logger.debug("save Role Model");
        saveRoleModel();
    }

    public void postSave() throws Exception
    {
        logger.debug("postSave Role Model");
        postSaveRoleModel();
    }

    public void preLoad() throws Exception
    {
    }

    /**
     * Each stored role becomes a Role named by its role name, with its description copied. When
     * the role has a rule set, its rules become Rule objects keyed by rule number in a new
     * RuleCollection. The role is then put into the model collection under its role name.
     */
    public void load() throws Exception
    {
        logger.debug("Role Model load is called");

        Virtualcontext vc = persister.getContext().getVirtualContext();
        AbstractRoleModel absrolemodel = dc
            .getDataModel(AbstractRoleModel.class);

        Role role=null;

    Set scimroles=vc.getScimroles();
    Iterator itor= scimroles.iterator();

    while(itor.hasNext()){
        Scimrole pojorole=(Scimrole) itor.next();

        role= new Role(pojorole.getRolename());
        role._description=pojorole.getDescription();
        // A role with a null rule set keeps whatever _rules the new Role was created with; only a
        // non-null set builds a fresh collection.
        if(pojorole.getScimrules()!=null){
            RuleCollection rc = new RuleCollection();
            Iterator ir= pojorole.getScimrules().iterator();
            while(ir.hasNext()){
                Scimrule pojorule=(Scimrule)ir.next();
                // The stored rule number is an Integer and is unboxed here, so the rule's number
                // and its collection key are the same int.
                Rule rule= new Rule(pojorule.getRulenumber().intValue());
                rule._permitOperation=pojorule.getPermitoperation();
                rule._ruleOperation=pojorule.getOperation();
                rule._featureName=pojorule.getFeature();
                rc.put(rule._ruleNum, rule);
            }
            role._rules=rc;
        }
        absrolemodel._roleCollection.put(pojorole.getRolename(), role);
    }
   }


    /**
     * First save phase: builds Scimrole entities from the model, sets each Scimrule's role
     * back-reference to its parent, and stores the roles, keyed by role name, in the map
     * registered before the loop. An exception here is logged and not rethrown. The map then keeps
     * only the roles added before the failure, and the later phases see only those.
     */
    public void preSaveRoleModel()
    {
        DBSession session = persister.getCurrentSession();
        if (session == null)
        {
            logger.error("persist RoleModel() fails because cannot find the parent session");
            return;
        }
        HashMap roleset = new HashMap();
        persister.getContext().put("scimroles", roleset);
        try
        {
            AbstractRoleModel absrolemodel = dc
                .getDataModel(AbstractRoleModel.class);
            if (absrolemodel != null)
            {
                logger.debug("Going to populate the Roles in the DB");
                RoleCollectionValuesIterator e = absrolemodel._roleCollection.valuesIterator();
                while (e.hasNext())
                {
                    Scimrole roledb = new Scimrole();
                    Role r = e.next();
                    logger.debug("Role name is:" + r._roleName);
                    roledb.setRolename(r._roleName);
                    roledb.setDescription(r._description);

                    HashSet rules= new HashSet();
                    RuleCollectionValuesIterator ir=r._rules.valuesIterator();
                    while(ir.hasNext()){
                        Rule rul=ir.next();
                        Scimrule ruledb= new Scimrule();
                        logger.debug("Rule number is:" + rul._ruleNum);
                        ruledb.setRulenumber(new Integer(rul._ruleNum));
                        ruledb.setPermitoperation(rul._permitOperation);
                        ruledb.setOperation(rul._ruleOperation);
                        ruledb.setFeature(rul._featureName);
                        ruledb.setRoleid(roledb);
                        rules.add(ruledb);
                    }
                    roledb.setScimrules(rules);
                    // Keyed by role name, so a later role with the same name replaces the earlier
                    // entity in the map.
                    roleset.put(r._roleName,roledb);
                }
                }
            else
            {
                logger.debug("Role Collection is null here");
            }
        }
        catch (Exception ex)
        {
            logger.error("Error while performing pre-save in  SCIM Role Class Model " + ex);
            ex.printStackTrace();
        }
        logger.debug("done pre-save for SCIM role model");

    }

    /**
     * Second phase: sets the virtual context as owner of every Scimrole in the shared map. It does
     * this only when the role model is present. Any exception is logged and not rethrown.
     */
    public void saveRoleModel() throws Exception
    {
        DBSession session = persister.getCurrentSession();
        Virtualcontext vc = persister.getContext().getVirtualContext();
        if (session == null)
        {
            logger.error("persist Role Model fails because cannot find the parent session");
            return;
        }
        try
        {
            AbstractRoleModel absrolemodel = dc
                .getDataModel(AbstractRoleModel.class);
            if (absrolemodel != null)
            {
                HashMap roleset = (HashMap)persister.getContext().get("scimroles");
                if (roleset != null)
                {
                    Iterator itor = roleset.values().iterator();
                    while (itor.hasNext())
                    {
                        Scimrole roledb = (Scimrole)itor.next();
                        roledb.setVcid(vc);

                    }
                }
                }
        }
        catch (Exception ex)
        {
            logger.error("Caught exception while saving rolemodel" + ex);
            ex.printStackTrace();
        }
        logger.debug("done save for RoleModel");

    }

    /**
     * Final phase: saves each role in the shared map through the session, and an empty or missing
     * map saves nothing. Unlike the earlier phases, a failure here is logged and then rethrown to
     * the caller.
     */
    public void postSaveRoleModel() throws Exception
    {
        DBSession session = persister.getCurrentSession();
        persister.getContext().getVirtualContext();
        if (session == null)
        {
            logger.error("persist RoleModel fails because cannot find the parent session");
            return;
        }
                try
                {

                    if (persister.getContext().get("scimroles") != null)
                    {
                        HashMap hp = (HashMap)persister.getContext().get("scimroles");
                        if (hp != null && hp.size()>0)
                        {
                            Iterator i = hp.values().iterator();
                            while (i.hasNext())
                            {
                                Scimrole roledb = (Scimrole)i.next();
                                session.save(roledb);
                               }
                            }
                        }
                    }
                catch (Exception e)
                {
                    logger.error("Caught exception in post save of RoleModelPersistenceHandler:" + e);
                    e.printStackTrace();
                    throw e;
                }
        logger.debug("done postsave for RoleModel");
    }

}
