/*
 * Validates an action row of a policy rule after the inherited conditional-mandatory checks,
 * throwing ValidateException at the first rule that fails. It first checks the row's own fields:
 * distinct primary and backup server farms, DNS maximum length and metric distance. When both an
 * action list and a parameter map are named, it looks both up in the current DataSet and requires
 * the action-list options that the parameter map's settings depend on. For a mask-reply action
 * type, it resolves the parent policy rule's class map and requires a match condition whose
 * request method is "syst".
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableSearchUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;

import java.util.List;

public class ActionRowValidator extends CondMandatoryValidator {

    @Override
    public void validate(ConfigTableEntry entry, MDMObject mdo, DataSet newDs, DataSet curDs) throws ValidateException {
        boolean doCheck = true;
        // Inherited checks run first, so any error they raise is reported before the checks below.
        super.validate(entry, mdo, newDs, curDs);

        // check if sf and backup are different
        String sf = (String) ConfigEntryUtil.getColumnValue(entry, "Serverfarmid");
        String backup_sf = (String) ConfigEntryUtil.getColumnValue(entry, "Bkupfarmid");

        // if neither empty, they must be different
        if ((sf != null && sf.length() > 0)
                && (backup_sf != null && backup_sf.length() > 0)) {

            // This uses exact string equality, so IDs that differ only in case count as different
            // farms.
            if (sf.equals(backup_sf))
                throw new ValidateException("Please select different serverfarms for Primary and Backup.");
        }

        // check DNS length
        // check if not empty first
        String dns_length = (String) ConfigEntryUtil.getColumnValue(entry, "Dnslength");
        if (dns_length != null && dns_length.length() > 0) {
            try {
                // Parsing is base 10, and text such as "abc" or a number outside the int range
                // raises NumberFormatException.
                Integer length = new Integer(dns_length);

                // Bounds are inclusive: 64 and 65536 pass, while 63 and 65537 fail. This
                // ValidateException is not a NumberFormatException, so it escapes the catch below
                // unchanged.
                if (length.intValue() < 64 || length.intValue() > 65536)
                    throw new ValidateException("Allowable range for DNS Maximum Length is 64 to 65536");
            } catch (NumberFormatException ex) {
                throw new ValidateException("Bad value for DNS Maximum Length: " + dns_length);
            }
        }

        // check Metric Distance
        // check if not empty first
        String dist_metric = (String) ConfigEntryUtil.getColumnValue(entry, "Distmetric");
        if (dist_metric != null && dist_metric.length() > 0) {
            try {
                Integer metric = new Integer(dist_metric);

                // The range is inclusive: 1 and 254 pass, while 0 and 255 are rejected.
                if (metric.intValue() < 1 || metric.intValue() > 254)
                    throw new ValidateException("Allowable range for Metric Distance is 1 to 254");
            } catch (NumberFormatException ex) {
                throw new ValidateException("Bad value for Metric Distance: " + dist_metric);
            }
        }

        // If an Action List contains a Parameter Map with certain values, certain options must be set on the Action List
        // Validate this condition
        String actionlist = (String)ConfigEntryUtil.getColumnValue(entry, "Actionlistid");
        // The row refers to the action list and parameter map by name, and these names are matched
        // against the Aname and Name columns below.
        String pmap = (String)ConfigEntryUtil.getColumnValue(entry, "Par");
        
        // make sure both action list and pmap are not empty
        if(hasValue(actionlist) && hasValue(pmap)){
        	
        	// action list and pmap must be entered as part of current DataSet
        	DataTable actionlistTable = curDs.getTableObject("Actionlist");
        	DataTable pmapTable = curDs.getTableObject("Optimizationparametermap");
        	
        	// A missing table is reported as an error rather than skipping the dependency checks.
        	if(actionlistTable == null)
        		throw new ValidateException("Action-list table is empty.");
        	if(pmapTable == null)
        		throw new ValidateException("Parameter map table is empty.");
        	
        	List actionlistList = null;
        	List pmapList = null;
        	try {
        		// look up action list and pmap
        		actionlistList = DataTableSearchUtil.findRows(actionlistTable, "Aname", actionlist);
				pmapList = DataTableSearchUtil.findRows(pmapTable, "Name", pmap);
				
				// Only an empty result is rejected here; a null list passes this test.
				if (actionlistList != null && actionlistList.isEmpty())
					throw new ValidateException("Action-list " + actionlist + " is not found in table");
				
				if (pmapList != null && pmapList.isEmpty())
					throw new ValidateException("Parameter map " + pmap + " is not found in table");
								
			} catch (ValidateException e) {
				// This rethrows explicitly so the generic Exception handler below does not swallow
				// the not-found errors.
				throw e;
			} catch (DataTableSearchUtil.InvalidSearchCondition e) {
				e.printStackTrace();
				// On a search failure the method returns without error, which also skips every
				// later check, including the mask-reply check.
				return;
			} catch (DataTableSearchUtil.ColumnNotExist e) {
				e.printStackTrace();
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			// select first row (there should be only 1)
			String actionlistRowId = (String)actionlistList.get(0);
			String pmapRowId = (String)pmapList.get(0);

			// retrieve all action list and pmap attributes to be validated against
			// pmap attributes
            String app_opt_per = (String)pmapTable.getRowColumn(pmapRowId, "Asoptimizeratepercent");
        	String app_passthru_per = (String)pmapTable.getRowColumn(pmapRowId, "Aspassthruratepercent");
        	String ignore_server_content = (String)pmapTable.getRowColumn(pmapRowId, "Ignoreservercontent");
        	String par_value_limit = (String)pmapTable.getRowColumn(pmapRowId, "Summaryvalue");
            String req_group_string = (String)pmapTable.getRowColumn(pmapRowId, "Requestgroupingstring");
            // action list attribute
        	String appscope = (String)actionlistTable.getRowColumn(actionlistRowId, "Appscope");
        	// start validation
        	// appscope
        	if ( ( hasValue(app_opt_per) || hasValue(app_passthru_per) || hasValue(par_value_limit) || hasValue(req_group_string) ) 
        			&& !"true".equals(appscope)){
                 throw new ValidateException("'Enable Appscope' must be set in Action List " + actionlist +" to use the selected Parameter Map " + pmap + ".");
        	}

            // pmap attributes
            String cache_key_mod = (String)pmapTable.getRowColumn(pmapRowId, "Cachekeymodifier");
            String cache_ttl_max= (String)pmapTable.getRowColumn(pmapRowId, "Cachettlmax");
            String cache_ttl_min = (String)pmapTable.getRowColumn(pmapRowId, "Cachettlmin");
            String cache_ttl_per = (String)pmapTable.getRowColumn(pmapRowId, "Cachettlpercent");
            // pmap attributes
        	String server_load_trigger = (String)pmapTable.getRowColumn(pmapRowId, "Sltriggerpercent");
        	String server_load_ttl = (String)pmapTable.getRowColumn(pmapRowId, "Slttlchangepercent");
            // action list attributes
            String cache_delta = (String)actionlistTable.getRowColumn(actionlistRowId, "Cachedynamic");
            String cache_dynamic = (String)actionlistTable.getRowColumn(actionlistRowId, "Cachedelta");
            String cache_forward = (String)actionlistTable.getRowColumn(actionlistRowId, "Cacheforward");
            String flashforward_obj = (String)actionlistTable.getRowColumn(actionlistRowId, "Flashforward");
            // cache ttl options
            if ( (hasValue(cache_key_mod) || hasValue(cache_ttl_max) || hasValue(cache_ttl_max) || hasValue(cache_ttl_min) || hasValue(cache_ttl_per)) 
            		&& !"true".equals(cache_delta) && !"true".equals(cache_dynamic) && !hasValue(cache_forward) && !hasValue(flashforward_obj)){
                 throw new ValidateException("One of the following options must be set in Action List " + actionlist +" to use the selected Parameter Map " + pmap + ": Cachedynamic, Cachedelta, Cache forward, Flashforward.");
            }
            // server load options
            if( (hasValue(server_load_trigger) || hasValue(server_load_ttl)) && !"true".equals(cache_delta) 
            		&& !"true".equals(cache_dynamic) && !hasValue(cache_forward)){
            	throw new ValidateException("One of the following options must be set in Action List " + actionlist +" to use the selected Parameter Map " + pmap + ": Cachedynamic, Cachedelta, Cache forward.");
            }   

            // pmap attributes
            String expires_setting = (String)pmapTable.getRowColumn(pmapRowId, "Expiressetting");
            String cache_request = (String)pmapTable.getRowColumn(pmapRowId, "Cachepolicyrequest");
            String cache_response = (String)pmapTable.getRowColumn(pmapRowId, "Cachepolicyresponse");
            String ff_refresh_policy = (String)pmapTable.getRowColumn(pmapRowId, "Ffrefreshpolicy");
            // Here Flashforward qualifies only when it equals exactly "flashforwardobject", unlike
            // the earlier cache check, where any non-empty value did.
            if ( (hasValue(expires_setting) || hasValue(cache_request) || hasValue(cache_response) || hasValue(ff_refresh_policy)) 
            		&& !hasValue(cache_forward) && !"flashforwardobject".equals(flashforward_obj) ){
            	throw new ValidateException("One of the following options must be set in Action List " + actionlist +" to use the selected Parameter Map " + pmap + ": Flashforward Object, Cache forward.");
            }

            // pmap attributes
            String base_file_anonymous = (String)pmapTable.getRowColumn(pmapRowId, "Bfanonymouslevel");
            String condense_cachable = (String)pmapTable.getRowColumn(pmapRowId, "Condensecacheablecontent");
            String condense_iframe = (String)pmapTable.getRowColumn(pmapRowId, "Condenseexiframe");
            String condense_non_ascii = (String)pmapTable.getRowColumn(pmapRowId, "Condenseexnonascii");
            String condense_script = (String)pmapTable.getRowColumn(pmapRowId, "Condenseexscript");
            String clienscript_default = (String)pmapTable.getRowColumn(pmapRowId, "Clientscriptdefault");
            String extract_meta = (String)pmapTable.getRowColumn(pmapRowId, "Extractmeta");
            String delta_type = (String)pmapTable.getRowColumn(pmapRowId, "Deltatype");
            String rebase_delta_per = (String)pmapTable.getRowColumn(pmapRowId, "Rbdeltapercent");
            String rebase_ff_per = (String)pmapTable.getRowColumn(pmapRowId, "Rbflashforwardpercent");
            String rebase_hist_size = (String)pmapTable.getRowColumn(pmapRowId, "Rbhistorysize");
            String rebase_cooloff = (String)pmapTable.getRowColumn(pmapRowId, "Rbmodcooloffperiod");
            String rebase_reset = (String)pmapTable.getRowColumn(pmapRowId, "Rbresetperiod");
            String canon_url = (String)pmapTable.getRowColumn(pmapRowId, "Canonicalurl");
            String  post_content_buffer_limit = (String)pmapTable.getRowColumn(pmapRowId, "Postcontentbufferlimit");
            String utf8_threshold = (String)pmapTable.getRowColumn(pmapRowId, "Utf8threshold");
            // action list attribute
            String delta_enable = (String)actionlistTable.getRowColumn(actionlistRowId, "Delta");
            // The condense and extract-meta flags count only when "true"; every other listed
            // parameter-map field counts when non-empty. Any one of them requires Delta to be
            // "true".
            if ( (hasValue(base_file_anonymous) || "true".equals(condense_cachable) || "true".equals(condense_iframe) || "true".equals(condense_non_ascii) || "true".equals(condense_script) || hasValue(clienscript_default) || "true".equals(extract_meta) || hasValue(delta_type) || hasValue(rebase_delta_per) || hasValue(rebase_ff_per) || hasValue(rebase_hist_size) || hasValue(rebase_cooloff) || hasValue(rebase_reset) || hasValue(canon_url) || hasValue(post_content_buffer_limit) || hasValue(utf8_threshold)) 
            		&& !"true".equals(delta_enable)) {
            	throw new ValidateException("'Enable Delta' must be set in Action List " + actionlist +" to use the selected Parameter Map " + pmap + ".");
            }

            // image options
            String image_smooth = (String)pmapTable.getRowColumn(pmapRowId, "Imagesmooth");
        	String image_ignore_thumb = (String)pmapTable.getRowColumn(pmapRowId, "Imageignorethumbnails");
        	String image_progressive = (String)pmapTable.getRowColumn(pmapRowId, "Imageprogressive");
        	String image_high = (String)pmapTable.getRowColumn(pmapRowId, "Imagehigh");
        	String image_gray = (String)pmapTable.getRowColumn(pmapRowId, "Imagegrayscale");
        	// The Imagetype requirement applies only when at least one image flag is "true".
        	if ( "true".equals(image_smooth) || "true".equals(image_ignore_thumb) || "true".equals(image_progressive) || "true".equals(image_high) || "true".equals(image_gray) ){
        		String image_enable = (String)actionlistTable.getRowColumn(actionlistRowId, "Imagetype");
        		// Any other Imagetype value, including null or empty, is rejected, and the
        		// comparison is case-sensitive.
        		if ( !"standard".equals(image_enable) && !"advanced".equals(image_enable)){
        			throw new ValidateException("'Image Type' must be set in Action List " + actionlist +" to use the selected Parameter Map " + pmap + ".");
        		}
        	}

        	// pmap attributes
        	String non_html = (String)pmapTable.getRowColumn(pmapRowId, "Urlmap");
        	// get the mapped urls    	
        	DataTable urlmapscope = null;
			// Lookup failures are printed and leave urlmapscope null, which the checks below treat
			// the same as an empty URL map.
			try {
				urlmapscope = TableUtil.getInnerTable(actionlistTable, actionlistRowId, "Actionlisturlmap");
			} catch (DataTableSearchUtil.InvalidSearchCondition e) {
				e.printStackTrace();
			} catch (DataTableSearchUtil.ColumnNotExist e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
        	// Urlmap "true" needs at least one row in the action list's Actionlisturlmap inner
        	// table.
        	if ( "true".equals(non_html) && (urlmapscope == null || urlmapscope.size() == 0) ) {
        		throw new ValidateException("'URL map' must be set in Action List " + actionlist +" to use the selected Parameter Map " + pmap + ".");
        	}

        	// pmap attributes
        	String xslt_merge_debug = (String)pmapTable.getRowColumn(pmapRowId, "Xsltmergedebug");
        	String xslt_pretransform = (String)pmapTable.getRowColumn(pmapRowId, "Xsltpretransformer");
        	String xslt_stylesheet = (String)pmapTable.getRowColumn(pmapRowId, "Xsltstylesheet");
        	// action list attribute
        	String xslt_merge = (String)actionlistTable.getRowColumn(actionlistRowId, "Xsltmerge");
        	// validate
        	if ( ( "true".equals(xslt_merge_debug) || "true".equals(xslt_pretransform) || "true".equals(xslt_stylesheet) ) 
        			&& !"true".equals(xslt_merge)) {
        		throw new ValidateException("'Xslt Merge' must be set in Action List " + actionlist +" to use the selected Parameter Map " + pmap + ".");
        	}

        	// pmap attributes
        	String flashconnect_limit = (String)pmapTable.getRowColumn(pmapRowId, "Flashconnectlimit");
        	if ( hasValue(flashconnect_limit) ) {
            	// action list attribute
            	String flashconnect = (String)actionlistTable.getRowColumn(actionlistRowId, "Flashconnect");
            	// Any non-empty Flashconnect value satisfies this rule.
            	if (!hasValue(flashconnect)){
            		throw new ValidateException("'Flashconnect' must be set in Action List " + actionlist +" to use the selected Parameter Map " + pmap + ".");
            	}
        	}

        	String flashforward = (String)actionlistTable.getRowColumn(actionlistRowId, "Flashforward");
        	// Ignoreservercontent needs at least one of these: Appscope, Delta, a non-empty URL
        	// map, Xslt merge, or a non-empty Flashforward. It fails only when all five are
        	// absent.
        	if ( hasValue(ignore_server_content) && !"true".equals(appscope) && !"true".equals(delta_enable)
        			&& (urlmapscope == null || urlmapscope.size() == 0) && !"true".equals(xslt_merge) && !hasValue(flashforward)) {
        		throw new ValidateException("One of the following options must be set in Action List " + actionlist +" to use the selected Parameter Map " + pmap + ": Enable Appscope, Enable Delta, URL map, Xslt Merge, Flashforward");
        	}
        }

        // if Action Type is Mask-reply, the Classmap must have the
        // match request method name field set to "syst"
        String actiontype = (String) ConfigEntryUtil.getColumnValue(entry, "Actiontype");
        // The comparison is case-sensitive, so "Mask-Reply" does not trigger this check. It runs
        // even when the action-list checks above were skipped because a name was empty.
        if("mask-reply".equals(actiontype)){
        	//get policyrule table
        	String policyruleTabName = TableUtil.getParentTableName(entry.getTableName());
        	
        	//get policyrule id
        	String actionRowId = entry.getRowId();
        	// Row ids are '%'-joined paths, so dropping the last segment yields the parent policy
        	// rule's id; for example "a%b%c" becomes "a%b".
        	String policyruleRowId = actionRowId.substring(0,actionRowId.lastIndexOf("%"));
           	// The table path and the row-id path are split on '%' into parallel arrays, which
           	// TableUtil.getData receives together.
           	String[] tabs = Utils.splitStr(policyruleTabName, "%".charAt(0));
        	String[] rids = Utils.splitStr(policyruleRowId, "%".charAt(0));

           	//get class map name first from new DS and check the classmap table if not found 
        	String classmap_name = (String) TableUtil.getData(newDs, tabs, rids, "Classmapid");
        	//NOTE: for the rest of the functionality, the match request method name must be traversed via 'curDs' classmap table
           	if (classmap_name == null){
           		// A class map set in the pending newDs takes precedence; the current dataset is
           		// consulted only when newDs has none.
           		classmap_name = (String) TableUtil.getData(curDs, tabs, rids, "Classmapid");
            }
           	// With no class map name in either dataset, the mask-reply rule is not enforced.
           	if (classmap_name != null){
	        	
	        	//get classmap table
	        	DataTable cmTable = curDs.getTableObject("Classmap");
	        	if(cmTable == null)
	        		throw new ValidateException("Class-map table is empty.");
	        	List cmList = null;
				try {
					cmList = DataTableSearchUtil.findRows(cmTable, "Name", classmap_name);
					// Matching is on the class map's Name column, and an empty result is a
					// validation error.
					if (cmList.isEmpty())
						throw new ValidateException("Classmap " + classmap_name + " is not found in table");
				} catch (ValidateException e) {
					throw e;
				} catch (DataTableSearchUtil.InvalidSearchCondition e) {
					e.printStackTrace();
				} catch (DataTableSearchUtil.ColumnNotExist e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Uses the first matching class map row.
				String cmRowId = (String)cmList.get(0);

				// traverse match condition inner table of the classmap
				List matchcondList = null;
				try {
					DataTable matchCondTable = TableUtil.getInnerTable(cmTable, cmRowId, "Matchcondition");
					if( matchCondTable != null){
						// Collects the inner match-condition rows whose request method name is
						// exactly "syst".
						matchcondList = DataTableSearchUtil.findRows(matchCondTable, "Matchrequestmethodname", "syst");
					}
				} catch (DataTableSearchUtil.InvalidSearchCondition e) {
					e.printStackTrace();
				} catch (DataTableSearchUtil.ColumnNotExist e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// validate 'match request method name' has "syst"
				if( matchcondList == null || matchcondList.isEmpty()){
					throw new ValidateException("Action Type 'Mask-reply' can only be used when FTP Inspection " +
							"classmap has 'Request Method' set to 'Syst'.");
			    }
        	}
        }
    }
    /**
     * Returns true for any non-null, non-empty string, so whitespace-only text counts as a value.
     */
    private boolean hasValue(String textString){
    	if(textString != null && textString.length() > 0 )
    		return true;
    	else
    		return false;
    	
    }
}
