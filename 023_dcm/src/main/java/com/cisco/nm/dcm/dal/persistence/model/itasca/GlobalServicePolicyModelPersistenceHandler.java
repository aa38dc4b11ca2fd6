/*
 * Moves global service policies between the in-memory policy model and persisted POJOs. On save,
 * each model policy becomes a Globalservicepolicy. Its direction is stored as a lowercase string,
 * its policy map is looked up in the persister's context by the policy's name, and it is
 * cross-linked with the context's Virtualcontext. On load, the Virtualcontext's set is walked and
 * each POJO is turned back into a model policy keyed by its policy map's name. The Policymap POJOs
 * must already be in the context before save runs, and both save and load need the Virtualcontext
 * to be present.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Globalservicepolicy;
import com.cisco.nm.dcm.domain.Policymap;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.AbstractGlobalSPModel;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.AccessRuleDirection;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.GlobalServicePolicies;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.GlobalServicePoliciesValuesIterator;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.GlobalServicePolicy;

import java.util.HashSet;
import java.util.Set;

public class GlobalServicePolicyModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf
{
    static Logger logger = Logger.getLogger(GlobalServicePolicyModelPersistenceHandler.class);

    public GlobalServicePolicyModelPersistenceHandler(DiceContainer dc, Persister persister)
    {
        super(dc, persister);
    }

    @Override
    public void preSave() throws Exception
    {
        logger.debug("preSave GlobalServicePolicy");
    }

    @Override
    public void save() throws Exception
    {

        logger.debug("save GlobalServicePolicy");
        // All of this handler's work on the save side happens here; preSave and postSave only log.
        saveGlobalServicePolicy();

    }

    @Override
    public void postSave() throws Exception
    {
        logger.debug("postSave GlobalServicePolicy");
        postSaveGlobalServicePolicy();
    }

    @Override
    public void preLoad() throws Exception
    {
    }

    @Override
    public void load() throws Exception
    {
        logger.debug("GlobalServicePolicy load() is called");
        loadGlobalServicePolicy();
    }

    public void saveGlobalServicePolicy() throws Exception
    {
        // Without a current session no POJOs are built; the method logs and returns normally, so
        // the caller sees no exception.
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logger.error("saveGlobalServicePolicy() fails because cannot find the parent session");
            return;
        }
        // Any exception raised while walking the model is printed and not rethrown, so save
        // returns normally even if some policies were not linked.
        try {
            // GlobalServicePolicies global service policy model
            AbstractGlobalSPModel _spModel = dc
                    .getDataModel(AbstractGlobalSPModel.class);

            if (_spModel != null) {
                GlobalServicePolicies _sps = _spModel._globalServicePolicies;
                if (_sps != null) {
                    GlobalServicePoliciesValuesIterator e = _sps.valuesIterator();
                    while (e.hasNext()) {
                        GlobalServicePolicy sp = e.next();
                        // Null values in the model map are skipped instead of stopping the loop.
                        if (sp == null) {
                            continue;
                        }
                        // Each policy is handled on its own; one whose lookups fail is dropped
                        // without affecting the others.
                        populateGlobalServicePolicyPOJO(sp);
                    } /* while */
                } /* if */
            } /* if */
            else {
                logger.debug("GlobalServicePolicy Model is null here");
            } /* else */
        }
        catch (Exception ex) {
            System.out.println("Error while linking GlobalServicePolicy Model " + ex);
            ex.printStackTrace();
        } // catch
        logger.debug("done save for GlobalServicePolicy");
    }

    /**
     * Build a POJO Globalservicepolicy from the model and link it to its Policymap and the
     * Virtualcontext.
     *
     * @param sp
     */
    private void populateGlobalServicePolicyPOJO(GlobalServicePolicy sp)
    {
        logger.debug("Inside populateGlobalServicePolicyPOJO.");
        Globalservicepolicy pojosp = new Globalservicepolicy();

        // set direction of the model into Globalservicepolicy
        String dir = null;
        // Maps the enum to the string kept in the POJO, e.g. INOUT becomes "inout". A null or
        // unmatched direction leaves dir null, and the POJO still goes ahead with a null
        // direction, which loadCVDMGlobalServicePolicy later rejects.
        if (sp._ruleDirection != null && sp._ruleDirection.equals(AccessRuleDirection.INPUT)) {
            dir = "input";
        }
        else if (sp._ruleDirection != null && sp._ruleDirection.equals(AccessRuleDirection.INOUT)) {
            dir = "inout";
        }
        else if (sp._ruleDirection != null && sp._ruleDirection.equals(AccessRuleDirection.OUTPUT)) {
            dir = "output";
        }
        pojosp.setDirection(dir);

        // The policy's own name is the key for the policy map lookup, so a global service policy
        // is expected to carry the same name as its policy map.
        String policyMapName = sp._name;
        if (policyMapName == null) {
            logger.error("policy map name for policy map:" + sp._name + ", "
                    + "not found in the DBContext");
            return;
        }

        // get POJO policy map with name: policyMapName from DBContext
        Object tmpObj = this.persister.getContext().get(POLICYMAP,
                policyMapName);
        // The context must already hold a Policymap under POLICYMAP with this name; otherwise the
        // new POJO is discarded before it is attached to anything.
        if (tmpObj == null) {
            logger.error("can not get the policy map object from DBContext "
                    + "for policy name:" + policyMapName);
            return;
        }
        else if (!(tmpObj instanceof Policymap)) {
            logger.error("tmpObj is not type of Policymap, its type is:"
                    + tmpObj.getClass().getName());
            return;
        }
        Policymap pm = (Policymap) tmpObj;

        // set Policymap POJO into Globalservicepolicy
        pojosp.setPolicymapid(pm);

        // get the Virtualcontext from DBContext
        Virtualcontext vc = this.persister.getContext().getVirtualContext();
        // Nothing is added to the Virtualcontext until the policy map has been found, so a failed
        // lookup leaves no half-linked POJO in its set.
        if (vc == null) {
            logger.error("can not get Virtualcontext from DBContext");
            return;
        }

        // Creates the set lazily so the first policy saved for this Virtualcontext has somewhere
        // to go.
        if (vc.getGlobalservicepolicies() == null) {
            vc.setGlobalservicepolicies(new HashSet());
        }

        // add POJO Globalservicepolicy to Virtualcontext
        vc.getGlobalservicepolicies().add(pojosp);

        // finally set Virtualcontext into Globalservicepolicy
        pojosp.setVirtualcontextid(vc);

    }

    private void postSaveGlobalServicePolicy() throws Exception
    {
        logger.debug("Inside postSaveGlobalServicePolicy() do nothing.");
    }

    private void loadGlobalServicePolicy()
    {
        logger.debug("Inside loadGlobalServicePolicy().");

        // GlobalServicePolicies global service policy model
        AbstractGlobalSPModel _spModel = dc
                .getDataModel(AbstractGlobalSPModel.class);

        // Load reads only the Virtualcontext held in the context; its set of Globalservicepolicy
        // POJOs is the sole source of the rebuilt policies.
        Virtualcontext vc = this.persister.getContext().getVirtualContext();
        if (vc == null) {
            logger.error("can not get Virtualcontext from DBContext");
            return;
        }

        Set gsps = vc.getGlobalservicepolicies();
        if (gsps == null) {
            logger.error("There is no GlobalServicePolicy in VC POJO.");
            return;
        }

        // Copies the set into an array so the loop walks a fixed snapshot of it.
        Object[] pgsps = gsps.toArray();
        if (pgsps == null) {
            logger.error("gsps.toArray() is null");
            return;
        }
        for (int i = 0; i < pgsps.length; i++) {
            Object obj = pgsps[i];
            if (obj == null) {
                continue;
            }
            // Elements are cast directly, so the set is expected to hold only Globalservicepolicy
            // objects.
            Globalservicepolicy pojogsp = (Globalservicepolicy) obj;

            if (pojogsp == null) {
                continue;
            }

            // load it to CVDM
            GlobalServicePolicy gsp = loadCVDMGlobalServicePolicy(pojogsp);
            // Conversions that return null are skipped. The rest are stored in the model map under
            // their name, so when two POJOs resolve to the same policy map name, only the one
            // later in the array is kept.
            if (gsp != null) {
                _spModel._globalServicePolicies.put(gsp._name, gsp);
            }

        } // for
    }

    /**
     * Convert a POJO Globalservicepolicy into a model GlobalServicePolicy; null if it has no
     * policy map or no valid direction.
     *
     * @param sp
     */
    private GlobalServicePolicy loadCVDMGlobalServicePolicy(Globalservicepolicy sp)
    {
        logger.debug("Inside loadCVDMGlobalServicePolicy.");
        // A POJO without a policy map cannot be rebuilt, because the model name is taken from it.
        Policymap pm = sp.getPolicymapid();
        if (pm == null) {
            logger.error("sp.getPolicymapid() is null");
            return null;
        }
        // The name comes from the policy map, mirroring save, where the policy name selected the
        // policy map.
        String spName = sp.getPolicymapid().getName();
        GlobalServicePolicy cvdmSP = null;
        AccessRuleDirection tmpRD = null;
        // Reverses the save mapping, e.g. "output" becomes OUTPUT. The comparison is case
        // sensitive, so a value such as "Output" makes the whole policy drop out of the load.
        if (sp.getDirection() != null) {
            if (sp.getDirection().equals("input")) {
                tmpRD = AccessRuleDirection.INPUT;
            }
            else if (sp.getDirection().equals("inout")) {
                tmpRD = AccessRuleDirection.INOUT;
            }
            else if (sp.getDirection().equals("output")) {
                tmpRD = AccessRuleDirection.OUTPUT;
            }
            else {
                logger.error("sp.getDirection():" + sp.getDirection());
                return null;
            }
            cvdmSP = new GlobalServicePolicy(spName, tmpRD);
        }
        else {
            logger.error("sp.getDirection() is null");
            return null;
        }
        return cvdmSP;
    }
}
