/*
 * Moves actionlist configuration between the in-memory actionlist data model held by the
 * DiceContainer and the stored Actionlist and Actionlisturlmap entities of one virtual context.
 * Saving runs in three steps that must be called in order. preSave converts each model actionlist
 * into an entity and registers the entities in a map under the persister context key
 * "actionlistSet". save reads that map back, stamps each entity with the current virtual context
 * and queues it in the actionlistList field, and postSave hands each queued entity to the current
 * DB session. Loading goes the other way: it rebuilds the model's actionlist collection from the
 * virtual context's stored actionlists and replaces the previous collection whole.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Actionlist;
import com.cisco.nm.dcm.domain.Actionlisturlmap;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.AbstractActionlistModel;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlists;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.ActionlistsValuesIterator;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Urlmap;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.UrlmapTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The dc container and the persister used by every method here are inherited from
 * BasePersistenceHandler and set through the constructor's super call.
 */
public class ActionlistPersistenceHandler extends
                BasePersistenceHandler
{

        /**
         * One logger is shared by all instances. Its output is diagnostic only and does not affect
         * what is saved or loaded.
         */
        static Logger logger = Logger.getLogger(ActionlistPersistenceHandler.class);
        /**
         * Holds the entities staged by saveActionlistClass until postSaveActionlistClass writes
         * them. The list lives on the handler rather than in the persister context, so the save
         * and postSave steps must run on the same instance to see the same entities.
         */
        private List actionlistList = null;

        public ActionlistPersistenceHandler(DiceContainer dc, Persister persister)
        {
                super(dc, persister);
                logger.debug("ActionlistPersistenceHandler Constructor");
                // The list starts empty, so postSaveActionlistClass saves nothing if the save step
                // was never run on this instance.
                actionlistList = new ArrayList();
        }

        /**
         * @see com.cisco.nm.dcm.dal.persistence.DcmPersistable#preSave()
         */
        public void preSave() throws Exception
        {
                logger.debug("preSave actionlists");
                // This first step must run before save, because it creates and registers the map
                // that saveActionlistClass reads from the persister context.
                preSaveActionlistClass();
        }

        /**
         * Save all actionlist related objects.
         */
        public void save() throws Exception
        {
                logger.debug("save Actionlists");
                // This step depends on the "actionlistSet" map left by preSave and fills
                // actionlistList for postSave.
                saveActionlistClass();
        }

        /**
         * @see com.cisco.nm.dcm.dal.persistence.DcmPersistable#postSave()
         */
        public void postSave() throws Exception
        {
                logger.debug("postSave Actionlist Class - nothing");
                // Despite the log text, this is the step that writes the queued entities to the
                // session.
                postSaveActionlistClass();
        }

        /**
         * (non-Javadoc)
         * 
         * @see com.cisco.nm.dcm.dal.persistence.DcmPersistable#preLoad()
         */
        public void preLoad() throws Exception
        {

        }

        /**
         * (non-Javadoc)
         * 
         * @see com.cisco.nm.dcm.dal.persistence.DcmPersistable#load()
         */
        public void load() throws Exception
        {
                // Rebuilds the model from the entities reachable through the current virtual
                // context. A fresh Actionlists collection is filled first and only assigned to the
                // model after every record has converted.
                logger.debug("Actionlist class load() is called");
                try
                {
                        // Get the virtualcontext that is been loaded
                        Virtualcontext vc = persister.getContext()
                                        .getVirtualContext();
                        // Get the DCM Model of the actionlist class there
                        AbstractActionlistModel absModel = dc
                                        .getDataModel(AbstractActionlistModel.class);
                        // Get an instance of the actionlist Class deployed so we may
                        // add actionlists later
                        Actionlists actionlists = new Actionlists();

                        // Elements are cast to the domain Actionlist. A null set skips the loop,
                        // and the model is then given an empty collection below.
                        Set actionlistSet = vc.getActionlists();
                        logger.debug("actionlistSet is " + actionlistSet);
                        if (actionlistSet != null)
                        {
                                Iterator iter = actionlistSet.iterator();
                                while (iter.hasNext())
                                {
                                        Actionlist actiondb = (Actionlist) iter.next();
                                        logger.debug("actiondb " + actiondb.getAname());
                                        if (actiondb != null)
                                        {
                                                // The model actionlist is built from the stored
                                                // name, which is also the key used when it is put
                                                // into the collection.
                                                com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlist action = new com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlist(
                                                                actiondb.getAname());

                                                // Each Boolean column is copied only when it is
                                                // non-null. A null column leaves the model object's
                                                // own default in place instead of failing when
                                                // unboxed.
                                                if (actiondb.isDelta() != null)
                                                {
                                                        action.setDelta(actiondb.isDelta().booleanValue());
                                                }

                                                if (actiondb.isCompress() != null)
                                                {
                                                        action.setCompress(actiondb.isCompress().booleanValue());
                                                }

                                                if (actiondb.isAppscope() != null)
                                                {
                                                        action.setAppscope(actiondb.isAppscope().booleanValue());
                                                }

                                                if (actiondb.isFastredirect() != null)
                                                {
                                                        action.setFastRedirect(actiondb.isFastredirect()
                                                                        .booleanValue());
                                                }

                                                if (actiondb.isContentinspection() != null)
                                                {
                                                        action.setContentInspection(actiondb.isContentinspection()
                                                                        .booleanValue());
                                                }

                                                // Flashforward is stored as one string that selects
                                                // one of two modes, compared ignoring case.
                                                // "flashforward" turns on setFlashforward and
                                                // "flashforwardobject" turns on
                                                // setFlashforwardObject. An empty value, or any
                                                // other value, leaves both off.
                                                if ((actiondb.getFlashforward() != null)
                                                                && (actiondb.getFlashforward().length() > 0))
                                                {
                                                        if (actiondb.getFlashforward().equalsIgnoreCase("flashforward"))
                                                                action.setFlashforward(true);
                                                        else if (actiondb.getFlashforward().equalsIgnoreCase(
                                                                        "flashforwardobject"))
                                                                action.setFlashforwardObject(true);
                                                }

                                                // Flashconnect follows the same pattern.
                                                // "flashconnect" or "flashconnectobject", in any
                                                // case, switches on the matching flag, and any other
                                                // value switches on neither.
                                                if ((actiondb.getFlashconnect() != null)
                                                                && (actiondb.getFlashconnect().length() > 0))
                                                {
                                                        if (actiondb.getFlashconnect().equalsIgnoreCase(
                                                                        "flashconnect"))
                                                                action.setFlashConnect(true);
                                                        else if (actiondb.getFlashconnect().equalsIgnoreCase(
                                                                        "flashconnectobject"))
                                                                action.setFlashConnectObject(true);
                                                }

                                                if (actiondb.isCachedynamic() != null)
                                                {
                                                        action.setCacheDynamic(actiondb.isCachedynamic()
                                                                        .booleanValue());
                                                }

                                                if (actiondb.isCachedelta() != null)
                                                {
                                                        action.setCacheDelta(actiondb.isCachedelta().booleanValue());
                                                }

                                                // The cacheforward string is compared against two
                                                // literals in separate checks. One string can equal
                                                // only one of them, so at most one wait mode is
                                                // switched on, and an unrecognised value switches on
                                                // neither.
                                                if ((actiondb.getCacheforward() != null)
                                                                && (actiondb.getCacheforward()
                                                                                .equalsIgnoreCase(
                                                                                                "cacheforwardwait")))
                                                        action.setCacheForwardWait(true);

                                                if ((actiondb.getCacheforward() != null)
                                                                && (actiondb.getCacheforward()
                                                                                .equalsIgnoreCase(
                                                                                                "cacheforwardwithoutwait")))
                                                        action.setCacheForwardWithoutWait(true);

                                                if (actiondb.isDynamicetag() != null)
                                                {
                                                        action.setDynamicEtag(actiondb.isDynamicetag()
                                                                        .booleanValue());
                                                }

                                                if (actiondb.isMetarefresh() != null)
                                                {
                                                        action.setMetaRefresh(actiondb.isMetarefresh()
                                                                        .booleanValue());
                                                }

                                                if (actiondb.isXsltmerge() != null)
                                                {
                                                        action.setXsltMerge(actiondb.isXsltmerge()
                                                                        .booleanValue());
                                                }

                                                // The image type is copied only when it is
                                                // non-empty, so an empty string keeps the model's
                                                // default.
                                                if ((actiondb.getImagetype() != null)
                                                                && (actiondb.getImagetype().length() > 0))
                                                {
                                                        action.setImageType(actiondb.getImagetype());

                                                }

                                                // The url maps belonging to this stored actionlist
                                                // are rebuilt into a UrlmapTable with scope, replace
                                                // directive, source and destination copied field by
                                                // field.
                                                Set urldbs = actiondb.getActionlisturlmaps();
                                                logger.debug("urls " + urldbs);
                                                // When there are no url maps, setUrlmapTable is
                                                // never called, and the action keeps whatever table
                                                // its constructor gave it.
                                                if ((urldbs != null) && (urldbs.size() > 0))
                                                {
                                                        UrlmapTable utable = new UrlmapTable();
                                                        Iterator urlIter = urldbs.iterator();
                                                        // Null entries in the url map set are skipped rather
                                                        // than turned into empty Urlmap objects.
                                                        while ((urlIter != null) && urlIter.hasNext())
                                                        {
                                                                Actionlisturlmap urldb = (Actionlisturlmap) urlIter.next();
                                                                if (urldb != null)
                                                                {
                                                                        Urlmap urlmap = new Urlmap();
                                                                        urlmap.setUrlscope(urldb.getUrlscope());
                                                                        urlmap.setReplacedirective(urldb
                                                                                        .getReplacedirective());
                                                                        urlmap.setSource(urldb.getSource());
                                                                        urlmap.setDestination(urldb.getDestination());

                                                                        utable.addUrlmap(urlmap);
                                                                }
                                                        }
                                                        action.setUrlmapTable(utable);
                                                }
                                                logger.debug("action details " + action.toString());
                                                // Actions are keyed by their actionlist name in the
                                                // collection that later replaces the model's.
                                                actionlists.put(action.getActionlistName(), action);
                                        }
                                }
                        }
                        else
                        {
                                logger.debug("actionlistSet is null");
                        }

                        // Replace the model's actionlists with the ones read
                        // from the DB
                        absModel._actionlists = actionlists;
                        // prints all the records in the DCM model
                        absModel.printActionlists();
                }
                catch (Exception ex)
                {
                        // Load errors are logged and passed on to the caller.
                        logger.error("Error in load actionlists  " + ex);
                        // The stack trace is printed as well as logged, and the original exception
                        // is rethrown unchanged. Because the model assignment comes after the
                        // loop, a failure during conversion leaves the model's earlier actionlists
                        // in place.
                        ex.printStackTrace();
                        throw ex;
                }
                // Reached only when loading completed without an exception.
                logger.debug("Actionlist Load done");
        }

        /**
         * Converts each model actionlist into a new domain Actionlist entity, with its url maps,
         * for saveActionlistClass to pick up. Without a current session it returns before
         * registering any map, so the later save step finds no map and stages nothing.
         */
        public void preSaveActionlistClass()
        {
                DBSession session = persister.getCurrentSession();
                if (session == null)
                {// Parent session is null. This should not happen.
                        logger.error("persistActionlistClass() fails because cannot find the parent session");
                        return;
                }

                // The map is registered before conversion starts. If conversion fails midway,
                // the map is emptied and the failure is passed on.
                HashMap actionlistSet = new HashMap();
                // The map is registered before conversion so the key exists even if conversion
                // throws. The catch block empties this same map instance, so saveActionlistClass
                // sees an empty map rather than a partial one.
                persister.getContext().put("actionlistSet", actionlistSet);

                try
                {
                        AbstractActionlistModel absModel = dc
                                        .getDataModel(AbstractActionlistModel.class);
                        // If the container has no actionlist model, the map stays registered but
                        // empty.
                        if (absModel != null)
                        {
                                logger.debug("Going to populate the actionlist classes in the DB");
                                ActionlistsValuesIterator e = absModel._actionlists
                                                .valuesIterator();
                                while (e.hasNext()
                                )
                                {
                                        com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlist action = e
                                                        .next();
                                        Actionlist actiondb = new Actionlist();
                                        // Null values from the iterator are skipped. The entity
                                        // created for them just above is discarded.
                                        if (action != null)
                                        {
                                                logger.debug("converting action id is: "
                                                                + action.getActionlistName()
                                                                + action.toString());
                                                actiondb.setAname(action.getActionlistName());
                                                // Boolean flags are always written as non-null
                                                // wrappers, so entities saved here never reach the
                                                // null branches in load.
                                                actiondb.setDelta(new Boolean(action.isDelta()));

                                                actiondb.setCompress(new Boolean(action.isCompress()));
                                                actiondb.setAppscope(new Boolean(action.isAppscope()));
                                                actiondb.setContentinspection(new Boolean(action
                                                                .isContentInspection()));
                                                actiondb.setFastredirect(new Boolean(action
                                                                .isFastRedirect()));
                                                // Both flashforward flags share the one flashforward
                                                // column. When both are true the later check wins:
                                                // isFlashforward and isFlashforwardObject both true
                                                // stores "flashforwardobject". When neither is true
                                                // the column is left unset.
                                                if (action.isFlashforward())
                                                        actiondb.setFlashforward("flashforward");
                                                if (action.isFlashforwardObject())
                                                        actiondb.setFlashforward("flashforwardobject");
                                                // Flashconnect shares its column the same way: with
                                                // both flags true, "flashconnectobject" is what ends
                                                // up stored.
                                                if (action.isFlashConnect())
                                                        actiondb.setFlashconnect("flashconnect");
                                                if (action.isFlashConnectObject())
                                                        actiondb
                                                                        .setFlashconnect("flashconnectobject");
                                                actiondb
                                                                .setCachedynamic(new Boolean(action
                                                                                .isCacheDynamic()));
                                                actiondb.setCachedelta(new Boolean(action
                                                                .isCacheDelta()));
                                                // The else branch gives wait precedence. If both
                                                // cache-forward flags are true, only
                                                // CACHEFORWARDWAIT is stored. If neither is true,
                                                // cacheforward stays unset.
                                                if (action.isCacheForwardWait())
                                                {
                                                        actiondb
                                                                        .setCacheforward(com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlist.CACHEFORWARDWAIT);


                                                }
                                                else
                                                if (action.isCacheForwardWithoutWait())
                                                {
                                                        actiondb
                                                                        .setCacheforward(com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlist.CACHEFORWARDWITHOUTWAIT);


                                                }
                                                actiondb.setDynamicetag(new Boolean(action
                                                                .isDynamicEtag()));
                                                actiondb
                                                                .setMetarefresh(new Boolean(action
                                                                                .isMetaRefresh()));
                                                actiondb.setXsltmerge(new Boolean(action
                                                                .isXsltMerge()));
                                                // A null image type leaves the column unset. An
                                                // empty string, by contrast, is stored as is.
                                                if (action.getImageType() != null)
                                                        actiondb.setImagetype(action.getImageType());

                                                UrlmapTable uTable = action.getUrlmapTable();

                                                // Url maps are converted only when the model action
                                                // has a table. A table holding no url maps still
                                                // produces an empty set on the entity.
                                                if (uTable != null)
                                                {
                                                        Urlmap[] urls = uTable.getUrlmaps();
                                                        HashSet urlmapSet = new HashSet();
                                                        // Each url map becomes its own Actionlisturlmap
                                                        // entity that points back at its parent through
                                                        // setActionlistid. The link is therefore set on both
                                                        // sides before anything reaches the session.
                                                        for (int j = 0; j < urls.length; j++)
                                                        {
                                                                com.cisco.nm.dice.pkgs.features.actionlist.dm.Urlmap u = urls[j];
                                                                Actionlisturlmap urldb = new Actionlisturlmap();
                                                                urldb.setUrlscope(u.getUrlscope());
                                                                urldb.setReplacedirective(u
                                                                                .getReplacedirective());
                                                                urldb.setSource(u.getSource());
                                                                urldb.setDestination(u.getDestination());
                                                                urldb.setActionlistid(actiondb);
                                                                urlmapSet.add(urldb);
                                                        }

                                                        actiondb.setActionlisturlmaps(urlmapSet);
                                                }
                                                logger.debug("adding Actionlist "
                                                                + actiondb.getAname());
                                                // The entity is used as both key and value.
                                                // saveActionlistClass reads only the values.
                                                actionlistSet.put(actiondb, actiondb);
                                                actiondb = null;
                                        }
                                }
                        }
                        else
                        {
                                logger.debug("action is null");
                        }
                }
                catch (Exception ex)
                {
                        // Conversion errors discard the actionlists converted before the
                        // failure and are passed on to the caller.
                        logger.error("Error while creating actionlist " + ex);
                        ex.printStackTrace();
                        // Clearing the shared map discards the entities converted before the
                        // failure. The wrapping RuntimeException carries the original exception as
                        // its cause.
                        actionlistSet.clear();
                        throw new RuntimeException("Error while creating actionlist", ex);
                }
                logger.debug("done presave for actionlist");
        }

        /**
         * Save the ActionlistClass.
         * 
         * @throws Exception Exception
         */
        public void saveActionlistClass() throws Exception
        {
                // Without a current session this step returns early, and nothing is staged for
                // postSaveActionlistClass.
                DBSession session = persister.getCurrentSession();
                if (session == null)
                {
                        // Parent session is null. This should not happen.
                        logger.error("persistCa6k() fails because cannot find the parent session");
                        return;
                }
                // vc stays null when getVirtualContext throws. That exception is logged only at
                // debug level, and the loop below still runs, stamping each entity with the null
                // value.
                Virtualcontext vc = null;
                try
                {
                        vc = persister.getContext()
                                        .getVirtualContext();
                        logger.debug("get the virtual context id " + vc);
                }
                catch (Exception e)
                {
                        logger.debug("exception while getting vc " + e);
                }

                // This is the map registered by preSaveActionlistClass. It is absent when that
                // step returned early for lack of a session.
                HashMap actionlistSet = (HashMap) persister.getContext()
                                .get("actionlistSet");
                if (actionlistSet != null)
                {
                        logger.debug("in save actionlistSet size is " + actionlistSet.size());
                        Iterator itor = actionlistSet.values().iterator();
                        while (itor.hasNext())
                        {
                                Actionlist actiondb = (Actionlist) itor.next();
                                // Stamping the virtual context here links each entity to its
                                // owning context before postSaveActionlistClass saves it. This
                                // step itself never touches the session.
                                actiondb.setVcid(vc);
                                // Entities are queued on the handler's own list rather than saved
                                // immediately, so writing to the database happens only in the
                                // postSave step.
                                actionlistList.add(actiondb);
                        }

                }
                else
                        logger.debug("actionlist set is empty");
                logger.debug("done save for actionlist");
        }

        /**
         * Writes every staged entity through the current session. It returns without saving
         * anything when there is no session.
         */
        public void postSaveActionlistClass() throws Exception
        {
                DBSession session = persister.getCurrentSession();

                if (session == null)
                {
                        // Parent session is null. This should not happen.
                        logger.error("persistCa6k() fails because cannot find the parent session");
                        return;
                }
                // The list is created in the constructor, so this check passes for any constructed
                // handler. An empty list simply saves nothing.
                if (actionlistList != null)
                {
                        logger.debug("actionlistList " + actionlistList);
                        Iterator itor = actionlistList.iterator();
                        while (itor.hasNext())
                        {
                                Actionlist actiondb = (Actionlist) itor.next();
                                // Each staged entity is passed to session.save one at a time. Its
                                // url map set hangs off the entity, and no separate save call is
                                // made here for the Actionlisturlmap objects.
                                session.save(actiondb);
                        }
                }
                logger.debug("done postsave for actionlist");
        }
}
