/*
 * Applies RMO config entries for action lists and their URL maps to the DICE data model, through
 * one lazily created shared handler. The create, update and delete methods first reject a null
 * entry, or one with no table name or object id. They then route by table name: exactly
 * "Actionlist" goes to the action-list helpers, names containing "Actionlist%Actionlisturlmap" go
 * to the URL-map helpers, and anything else yields null. The action-list path finds or builds an
 * Actionlist by its Aname attribute, sets its flags from attribute strings and adds it to the
 * model. The URL-map path finds the list named by the first %-separated token of the object id and
 * adds or removes a Urlmap built from four attributes. Errors come back as a ConfigErrorItem with
 * a message; every other outcome returns null.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.actionlist.cli.ActionlistModel;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.AbstractActionlistModel;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlist;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlists;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.ActionlistsValuesIterator;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Urlmap;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.UrlmapTable;

import java.util.Map;
import java.util.StringTokenizer;

/**
 Handles Actionlist config entry requests from RMO and applies those changes to the DICE data model.
 */
public class ActionlistConfigHandler extends BaseConfigHandler
{
    /**
     * Shared handler, created on the first call to instance() and returned by every later call.
     */
    private static ActionlistConfigHandler instance;
    static Logger logger = Logger.getLogger(ActionlistConfigHandler.class);

    /**
     * Method returns ActionlistConfigHandler instance
    * @return ActionlistConfigHandler
     */
    public static synchronized ActionlistConfigHandler instance()
    {
    	// Logs on every call, not only when the handler is first built; the synchronized method
    	// keeps two threads from both seeing null and each creating a handler.
    	logger.debug("instantiating ActionlistConfigHandler");
        if (instance == null)
            instance = new ActionlistConfigHandler();
        return instance;
    }

    /**
     * Create method.
     * @param dice DiceContainer
     * @param cmd ConfigTableEntry
     * @param props Map
     * @return ConfigErrorItem
     * @throws Exception
     */
    protected ConfigErrorItem create(DiceContainer dice, ConfigTableEntry cmd, Map props) throws Exception
    {
    	// A null entry gets an error item at once, before rmo2Dal is called on it.
    	if (cmd == null)
        {
    		ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("Cmd is null");
            return item;
        }
    	logger.debug("config entry is " + cmd);
    	// Converts the RMO entry into the DAL view that supplies the table name, object id and
    	// named attribute values read by the helpers.
    	DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        // Both values are needed: the table name selects the helper, and the URL-map helpers split
        // the object id into tokens.
        if ((dal.getTableName() == null) || (dal.getObjectId() == null))
        {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("table name or table value is null");
            return item;
        }
        // Routing example: a table name of "Actionlist" takes the first branch,
        // "Actionlist%Actionlisturlmap" fails equals and takes the second, and "Other" skips both.
        if (dal.getTableName().contains("Actionlist"))
        {
          if (dal.getTableName().equals("Actionlist"))
          {
        	return createActionlist(dice, dal);
          }
          else if (dal.getTableName().contains("Actionlist%Actionlisturlmap"))
          {
        	// Any table name containing the URL-map marker lands here, including names with extra
        	// text around it.
        	return createUrlmap(dice, dal);
          }
        }
        // A table name that matches neither branch is ignored and treated as having no error.
        return null;
    }

    /**
     * Update method.
     * @param dice DiceContainer
     * @param cmd ConfigTableEntry
     * @param props Map
     * @return ConfigErrorItem
     * @throws Exception
     */
    protected ConfigErrorItem update(DiceContainer dice, ConfigTableEntry cmd, Map props)
    	throws Exception
    {
    		// Update shares the create path, because createActionlist reuses an existing list with
    		// the same name and addUrlmap applies to whichever list matches.
    		return create(dice, cmd, props);
    }
    
    /**
     * Delete method.
     * @param dice DiceContainer
     * @param cmd ConfigTableEntry
     * @param props Map
     * @return ConfigErrorItem
     * @throws Exception
     */
    protected ConfigErrorItem delete(DiceContainer dice, ConfigTableEntry cmd, Map props)
        throws Exception
    {
    	// Uses the same null and table-name checks as create, so both methods reject bad entries
    	// with the same messages.
    	if(cmd == null)
        {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("Cmd is null");
            return item;
        }
    	logger.debug("cmd is " + cmd );
    	// Converts the entry the same way as create, so delete routes by the same table names.
    	DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        if ((dal.getTableName() == null) || (dal.getObjectId() == null))
        {
            ConfigErrorItem item = new ConfigErrorItem();
            item.setErrorMessage("table name or table value is null");
            return item;
        }
        // Routes the same way as create; the fixed false passed for the URL-map case is the
        // helper's isPeer argument.
        if (dal.getTableName().contains("Actionlist"))
        {
          if (dal.getTableName().equals("Actionlist"))
          {
            return deleteActionlist(dice, dal);
          }
          else if (dal.getTableName().contains("Actionlist%Actionlisturlmap"))
          {
        	return deleteUrlmap(dice, dal, false);
          }
        }
        // As in create, an unmatched table name gives null.
        return null;
    }

    /**
     Creates or updates an Actionlist object in DICE.
     @param dc
         DiceContainer for the object
     @param dal
         dal object
     @return
         ConfigErrorItem
     */
    private ConfigErrorItem createActionlist(DiceContainer dc, DALConfigEntryTable dal)
    {
        logger.debug("Inside createActionlist. "+ dal);
        String aName = null;
        // Built up front but filled and returned only when the outer catch runs.
        ConfigErrorItem item = new ConfigErrorItem();
        // Action lists are read from and written to the AbstractActionlistModel held in the
        // container.
        AbstractActionlistModel absModel =
            dc.getDataModel(AbstractActionlistModel.class);
            
        try
        {
        	// With no Aname, or an empty one, nothing is changed and the method returns null.
        	if(dal.getAttributeValue("Aname") != null && dal.getAttributeValue("Aname").length()>0)
        	{
        		Actionlists actionlists = absModel._actionlists;
        		Actionlist v = null;
        		if(absModel._actionlists.isEmpty()){
        			logger.debug("actionlist is empty");
        		}
        		// Linear search by name; the loop stops at the first list whose name equals Aname,
        		// and if none matches, v is left holding the last list visited.
        		for (ActionlistsValuesIterator e = absModel._actionlists.valuesIterator(); e.hasNext();)
    	          {
        			v = e.next();
        			aName = dal.getAttributeValue("Aname");
        			logger.debug("aname is " + aName);
    	    			if (v.getActionlistName().equals(aName))
    	    			{
    	    				break;
    	    			}
    	          }
        		logger.debug("Actionlists 1 ");
        		// Reuse the matching actionlist, otherwise start a new one
        		if (v == null || (v != null && !dal.getAttributeValue("Aname").equals(v.getActionlistName())))
   	          	{
   	    				v = new Actionlist(dal.getAttributeValue("Aname"));
   	          	}
        		// From here on v is either the stored list or a new one, and every flag below is
        		// written on it.
        		logger.debug("actionlist details are "+ v.toString());
        		// Each flag sits in its own try, so one failed setter is only logged and the flags
        		// after it are still applied. An absent attribute, or any value other than "true"
        		// (in any case), sets the flag to false, so an update clears flags it does not
        		// mention.
        		try{	
        	    if(dal.getAttributeValue("Delta") != null && dal.getAttributeValue("Delta").equalsIgnoreCase("true"))
        		    v.setDelta(true);	    
        	    else v.setDelta(false);	    
        	    		}catch(Exception e)
        	    		{
        	    			logger.error("Error assigning Delta to dice object " + e );
        	    		}
        	    try{
        		if(dal.getAttributeValue("Compress") != null && dal.getAttributeValue("Compress").equalsIgnoreCase("true"))
        		    {
        			v.setCompress(true);	    }
        		else v.setCompress(false);
        	    }catch(Exception e)
	    		{
        	    	logger.error("Error assigning Compress to dice object " + e );
	    		}
        	    logger.debug("Actionlists 2 ");
        	    try{
        		if(dal.getAttributeValue("Appscope") != null && dal.getAttributeValue("Appscope").equalsIgnoreCase("true"))
         		    v.setAppscope(true);	    
        		else v.setAppscope(false);
        		}catch(Exception e)
    	    		{
        			logger.error("Error assigning Appscope to dice object " + e );
    	    		}
        		
        	    try{
        		if(dal.getAttributeValue("Contentinspection") != null && dal.getAttributeValue("Contentinspection").equalsIgnoreCase("true"))
         		    v.setContentInspection(true);	    
        		else v.setContentInspection(false);
        		}catch(Exception e)
    	    		{
        			logger.error("Error assigning Contentinspection to dice object " + e );
    	    		}
        	    logger.debug("Actionlists 3 ");
        	    try{
        		if(dal.getAttributeValue("Fastredirect") != null && dal.getAttributeValue("Fastredirect").equalsIgnoreCase("true")){
        		    v.setFastRedirect(true);
        		    }
        		else{
        		     v.setFastRedirect(false);
        		    }
        		}catch(Exception e)
    	    		{
        			logger.error("Error assigning Fastredirect to dice object " + e );
    	    		}
        	    try{
        		// One Flashforward attribute drives two flags: a value of "Flashforward" sets the
        		// first, and "Flashforwardobject" sets the second. Either value clears the other
        		// flag, and any other value clears both.
        		if(dal.getAttributeValue("Flashforward") != null && dal.getAttributeValue("Flashforward").equalsIgnoreCase("Flashforward")){
        		    v.setFlashforward(true);
        		    }
        		else{
        		     v.setFlashforward(false);
        		    }
        		// Compared case-insensitively, like the check above, so "FLASHFORWARDOBJECT" also
        		// sets the object flag.
        		if(dal.getAttributeValue("Flashforward") != null && dal.getAttributeValue("Flashforward").equalsIgnoreCase("Flashforwardobject")){
       		    v.setFlashforwardObject(true);
       		    }
       		else{
       		     v.setFlashforwardObject(false);
       		    }
        		}catch(Exception e)
    	    		{
        			logger.error("Error assigning Flashforward to dice object " + e );
    	    		}
        	    try{
        		// Works like Flashforward: "Flashconnect" and "Flashconnectobject" each set one of
        		// the two flags, and any other value clears both.
        		if(dal.getAttributeValue("Flashconnect") != null && dal.getAttributeValue("Flashconnect").equalsIgnoreCase("Flashconnect")){
        		    v.setFlashConnect(true);
        		    }
        		else{
        		     v.setFlashConnect(false);
        		    }
        		if(dal.getAttributeValue("Flashconnect") != null && dal.getAttributeValue("Flashconnect").equalsIgnoreCase("Flashconnectobject")){
       		    v.setFlashConnectObject(true);
       		    }
       		else{
       		     v.setFlashConnectObject(false);
       		    }
        		}catch(Exception e)
        			{
        				logger.error("Error assigning Flashconnect to dice object " + e );
        			}
        	    try{
        		if(dal.getAttributeValue("Cachedynamic") != null && dal.getAttributeValue("Cachedynamic").equalsIgnoreCase("true")){
        		    v.setCacheDynamic(true);
        		    }
        		else{
        		     v.setCacheDynamic(false);
        		    }
        		}catch(Exception e)
        			{
        				logger.error("Error assigning Cachedynamic to dice object " + e );
        			}
        	    logger.debug("Actionlists 4 ");
        	    try{
        		if(dal.getAttributeValue("Cachedelta") != null && dal.getAttributeValue("Cachedelta").equalsIgnoreCase("true")){
        		    v.setCacheDelta(true);
        		    }
        		else{
        		     v.setCacheDelta(false);
        		    }
        		}catch(Exception e)
			{
				logger.error("Error assigning Cachedelta to dice object " + e );
			}
        	    try{
        		// Cacheforward feeds two flags: "cacheforwardwait" sets the wait flag and clears
        		// the without-wait flag, while "true" does the opposite.
        		if(dal.getAttributeValue("Cacheforward") != null && dal.getAttributeValue("Cacheforward").equalsIgnoreCase("cacheforwardwait")){
        		    v.setCacheForwardWait(true);
        		    }
        		else{
        		     v.setCacheForwardWait(false);
        		    }
        		}catch(Exception e)
			{
				logger.error("Error assigning Cacheforwardwait to dice object " + e );
			}
        	    try{
            		// The same attribute is read again here, so a missing or unrecognised
            		// Cacheforward value leaves both forwarding flags false.
            		if(dal.getAttributeValue("Cacheforward") != null && dal.getAttributeValue("Cacheforward").equalsIgnoreCase("true")){
            		    v.setCacheForwardWithoutWait(true);
            		    }
            		else{
            		     v.setCacheForwardWithoutWait(false);
            		    }
            		}catch(Exception e)
    			{
    				logger.error("Error assigning Cacheforwardwithoutwait to dice object " + e );
    			}
        	    logger.debug("Actionlists 5 ");
        	    try{
        		if(dal.getAttributeValue("Dynamicetag") != null && dal.getAttributeValue("Dynamicetag").equalsIgnoreCase("true")){
        		    v.setDynamicEtag(true);
        		    }
        		else{
        		     v.setDynamicEtag(false);
        		    }
        		}catch(Exception e)
			{
				logger.error("Error assigning Dynamicetag to dice object " + e );
			}
        	    try{
        		if(dal.getAttributeValue("Metarefresh") != null && dal.getAttributeValue("Metarefresh").equalsIgnoreCase("true")){
        		    v.setMetaRefresh(true);
        		    }
        		else{
        		     v.setMetaRefresh(false);
        		    }
        		}catch(Exception e)
			{
				logger.error("Error assigning Metarefresh to dice object " + e );
			}
        	    try{
        		if(dal.getAttributeValue("Xsltmerge") != null && dal.getAttributeValue("Xsltmerge").equalsIgnoreCase("true")){
        		    v.setXsltMerge(true);
        		    }
        		else{
        		     v.setXsltMerge(false);
        		    }
        		}catch(Exception e)
			{
				logger.error("Error assigning Xsltmerge to dice object " + e );
			}
        	    // Unlike the flags, the image type is set only when a non-empty value is sent;
        	    // otherwise a reused list keeps the type it already has.
        	    if(dal.getAttributeValue("Imagetype") != null && dal.getAttributeValue("Imagetype").length() > 0){
        	    	v.setImageType(dal.getAttributeValue("Imagetype"));
        	    }
        	    
	          	logger.debug("image type is "+ dal.getAttributeValue("Imagetype"));
        	    // Both reused and new lists are passed to addActionlist, which is how create and
        	    // update both end in the model.
        	    absModel.addActionlist(v);
	          	absModel.printActionlists();
	          	logger.debug("adding actinlist - actionlist details "+ v.toString());
        	}
        }
        catch (Exception e)
        {
            // Any exception not caught by the per-flag blocks, for example one thrown while
            // reading _actionlists, ends the method with this error item.
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not create/update Actionlist object");
            return item;
        }
        // A failure caught by the outer catch is returned to the caller as the error item.
        return null;
    }
   
    /**
     * Deletes an Actionlist object and updates dice.
     * @param dc DiceContainer
     * @param dal dal object
     * @return ConfigErrorItem
     */
    private ConfigErrorItem deleteActionlist(DiceContainer dc, DALConfigEntryTable dal)
    {
        logger.debug("Inside deleteActionlist. "+ dal);
        ConfigErrorItem item = new ConfigErrorItem();
        ActionlistModel aModel =
            dc.getDataModel(ActionlistModel.class);
        try
        {
        	// As on create, a missing or empty Aname means nothing is deleted.
        	if(dal.getAttributeValue("Aname") != null && dal.getAttributeValue("Aname").length()>0)
        	{
        	// Deletion goes by name only; the Actionlist built here is used just to carry the name
        	// to the model.
        	Actionlist v = new Actionlist(dal.getAttributeValue("Aname"));
        	// Removal is done through ActionlistModel, a different model type from the
        	// AbstractActionlistModel used by the create and URL-map paths.
        	aModel.deleteActionlist(v.getActionlistName());
        	logger.debug(" removed vlan "+ v.toString());
        	}
        }
        catch (Exception e)
        {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not delete Actionlist object");
            // As on the create path, a delete failure is returned to the caller.
            return item;
        }
        // Null is returned both after a deletion and when no Aname was supplied.
        return null;
    }
    /**
     * Adds Urlmaps to Actiolist objects and updates it in DICE.
     * @param dc DiceContainer for the object
     * @param dal dal object
     * @return ConfigErrorItem
     */
    private ConfigErrorItem createUrlmap(DiceContainer dc, DALConfigEntryTable dal)
    {
    	logger.debug("Inside createUrlmap " + dal);
    	// Reused for the missing-Urlscope error and the outer catch; the bad-format branch
    	// replaces it with a new item.
    	ConfigErrorItem item = new ConfigErrorItem();
    	AbstractActionlistModel absModel =
    		dc.getDataModel(AbstractActionlistModel.class);
    	try
    	{
                // When the container has no model, the method only logs this and returns null.
                if (absModel != null)
                {
                    String urls = null;
                    String rd  = null;
                    String src = null;
                    String dest = null;
                	Actionlist alist = null;
                	if(absModel._actionlists.isEmpty()){
            			logger.debug("actionlist is empty");
            		}
                	// The loop does not stop at a match, so every list whose name equals the token
                	// receives the Urlmap.
                	for (ActionlistsValuesIterator e = absModel._actionlists.valuesIterator(); e.hasNext();)
    		          {
    		        	alist = e.next();
    		        	logger.debug("The object id is:" + dal.getObjectId());
    		        	// The object id is expected as name%row; for example "list1%3" gives the
    		        	// tokens "list1" and "3", and only the first is used.
    		        	StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
    		        	// The format is checked inside the loop, so when there are no action
    		        	// lists, a bad id is never checked and the method returns null.
    		        	if(st.countTokens() < 2)
    		        	{
    		        		logger.error("Does not have the right format of aclnam%row");
    		        		item = new ConfigErrorItem();
    		        		item.setErrorMessage("Does not have the right format of aclnam%row");
    		        		return item;
    		        	}
    		        	// Only this first token is compared with the list names; the row token is
    		        	// never read.
    		        	String aName = st.nextToken();
    		        	logger.debug("aname is " + aName);
                    
	                	// A list whose name differs is skipped without error, so an id naming no
	                	// stored list adds nothing and returns null.
	                	if (alist.getActionlistName().equals(aName))
	                	{
	                		UrlmapTable ct = alist.getUrlmapTable();
	                		logger.debug("urltable is " + ct.toString());
	                		// Urlscope is required to build a Urlmap; when it is missing the error
	                		// is recorded on the item and the item is returned.
	                		if(dal.getAttributeValue("Urlscope") == null || dal.getAttributeValue("Urlscope").length() < 1){
	                			logger.error("Error - no Probename has been sent in Config Entries");
	                    		item.setErrorMessage("Error - no Probename has been sent in Config Entries");
	                    		return item;
	                		}
	                		else{
	                			// Only Urlscope is required; Replacedirective, Source and
	                			// Destination are passed to the Urlmap as received, including
	                			// null.
	                			urls = dal.getAttributeValue("Urlscope");
	                			rd = dal.getAttributeValue("Replacedirective");
	                			src = dal.getAttributeValue("Source");
	                			dest = dal.getAttributeValue("Destination");
	                			// A new Urlmap is built from the four attributes on each call and
	                			// added to the table taken from the matched list.
	                			Urlmap c = new Urlmap(urls, rd, src, dest);
	                			ct.addUrlmap(c);
	                        	logger.debug("adding Urlmap "+ c.toString());
	                        	// The modified table is set back on the list after the add.
	                        	alist.setUrlmapTable(ct);
	                		}
	                		
	                	}
                    }
                }
                else
                {
                	// In this case no URL map is added and no error item is returned.
                	logger.debug("absmodel is null");
                }
        }
        catch (Exception e)
        {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not create/update FTTrackHost object");
            return item;
        }
        // Null is returned after an add, and also when no list matched or the list collection was
        // empty.
        return null;
    }
    /**
     * Removes Urlmaps from Actionlist objects and updates dice.
     * @param dc DiceContainer
     * @param dal dal object
     * @param isPeer boolean
     * @return ConfigErrorItem
     */
    private ConfigErrorItem deleteUrlmap(DiceContainer dc, DALConfigEntryTable dal, boolean isPeer)
    {
    	// Mirrors createUrlmap step for step; the only difference is that the Urlmap built from
    	// the request is passed to removeUrlmap instead of addUrlmap.
    	logger.debug("Inside deleteUrlmap " + dal);
    	ConfigErrorItem item = new ConfigErrorItem();
    	AbstractActionlistModel absModel =
    		dc.getDataModel(AbstractActionlistModel.class);
    	try
    	{
    		if (absModel != null)
            {
                String urls = null;
                String rd  = null;
                String src = null;
                String dest = null;
            	Actionlist alist = null;
            	if(absModel._actionlists.isEmpty()){
        			logger.debug("actionlist is empty");
        		}
            	// Visits every list without stopping, so each list whose name equals the token has
            	// the removal applied to it.
            	for (ActionlistsValuesIterator e = absModel._actionlists.valuesIterator(); e.hasNext();)
		          {
		        	alist = e.next();
		        	logger.debug("The object id is:" + dal.getObjectId());
		        	// The object id is split on % just as in createUrlmap, and only its first
		        	// token is compared with the list names.
		        	StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
		        	if(st.countTokens() < 2)
		        	{
		        		logger.error("Does not have the right format of aclnam%row");
		        		item = new ConfigErrorItem();
		        		item.setErrorMessage("Does not have the right format of aclnam%row");
		        		return item;
		        	}
		        	String aName = st.nextToken();
		        	logger.debug("aname is " + aName);
                    
                	// Lists with other names are left alone; if none match, nothing is removed and
                	// null is returned.
                	if (alist.getActionlistName().equals(aName))
                	{
                		UrlmapTable ct = alist.getUrlmapTable();
                		logger.debug("urltable is " + ct.toString());
                		// As on create, a missing or empty Urlscope returns an error item before
                		// any table is changed.
                		if(dal.getAttributeValue("Urlscope") == null || dal.getAttributeValue("Urlscope").length() < 1){
                			logger.error("Error - no Probename has been sent in Config Entries");
                    		item.setErrorMessage("Error - no Probename has been sent in Config Entries");
                    		return item;
                		}
                		else{
                		urls = dal.getAttributeValue("Urlscope");
                		rd = dal.getAttributeValue("Replacedirective");
                		src = dal.getAttributeValue("Source");
                		dest = dal.getAttributeValue("Destination");
                		// A new Urlmap is built from the request's four attributes and passed to
                		// removeUrlmap; no stored entry is looked up here first.
                		Urlmap c = new Urlmap(urls, rd, src, dest);
                		ct.removeUrlmap(c);
                    	logger.debug("remove Urlmap "+ c.toString());
                    	// The table is set back on the list after the removal, as on the add path.
                    	alist.setUrlmapTable(ct);
                		}
                	}
                }
            }
            else
            {
            	logger.debug("absmodel is null");
            }
        }
        catch (Exception e)
        {
            logger.error("Error assigning value to dice object " + e);
            item.setErrorMessage("Could not create/update FTTrackHost object");
            return item;
        }
        // Null is returned after a removal, and also when no list matched or the model was absent.
        return null;
    }
}
