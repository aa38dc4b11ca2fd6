/*
 * Checks edits to an action-list row's caching options for dependencies between them, after the
 * base conditional-mandatory checks have run. Each check compares a column's value in the new
 * DataSet with the persisted one and fires only when both are non-null and differ ignoring case,
 * so a row with no persisted value skips it. The checks run in a fixed order: turning Cachedynamic
 * off, removing the flashforward object, turning Cachedelta on, then switching Cacheforward to
 * each of its two forward modes. The first failing check throws ValidateException. The dependent
 * values are read from the config entry through ConfigEntryUtil.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;

public class ActionlistValidator extends CondMandatoryValidator {
	/**
	 * Every dependency check sits inside the null test on config, so a null config gets only the
	 * superclass validation.
	 */
	@SuppressWarnings("unchecked")
	 public void validate(ConfigTableEntry config, MDMObject mdo, DataSet newDs, DataSet persistentDs)
			    throws ValidateException {
			        super.validate(config, mdo, newDs, persistentDs);
                        System.out.println("in ActionlistValidator "+config);
			        if(config != null) {
                  String newdynamic   = (String)TableUtil.getData(newDs,new String[] { config.getTableName() },
			  										new String[] { config.getRowId() }, "Cachedynamic");
				String olddynamic = (String)TableUtil.getData(persistentDs,new String[] { config.getTableName() },
														          new String[] { config.getRowId() }, "Cachedynamic");
                        System.out.println("in ActionlistValidator - dynamic "+config.getTableName()+" r "+config.getRowId() +" "+newdynamic +" "+olddynamic);
                  // Example: old Cachedynamic "true", new "false", Cachedelta "true" makes the
                  // condition below throw; the same change with Cachedelta "false" and no forward
                  // mode passes.
                  if(newdynamic != null && olddynamic != null && !newdynamic.equalsIgnoreCase(olddynamic ) && newdynamic.equalsIgnoreCase("false") ) { 

				        // removing cache dynamic

                              String cdelta = (String) ConfigEntryUtil.getColumnValue(config, "Cachedelta");
					String cforward = (String) ConfigEntryUtil.getColumnValue(config, "Cacheforward");

					// && binds tighter than ||, so each value is null-checked before it is
					// compared.
					if(cdelta != null && cdelta.equals("true") || cforward != null && cforward.equals("cacheforwardwait") || 
									(cforward != null && cforward.equals("cacheforwardwithoutwait"))){
						throw new ValidateException(
								"Cache Dynamic cannot be removed because Cache Delta, Cache Forward and/or Cache Forward-with-wait is Enabled. Please remove others first.");
					}
                              
				  }

	            String newff   = (String)TableUtil.getData(newDs,new String[] { config.getTableName() },
			  							         new String[] { config.getRowId() }, "Flashforward");
				String oldff = (String)TableUtil.getData(persistentDs,new String[] { config.getTableName() },
														          new String[] { config.getRowId() }, "Flashforward");
                        System.out.println("in ActionlistValidator - flashforwardobjects"+config.getTableName()+" r "+config.getRowId() +" "+newff +" "+oldff);
                  // Unlike the other checks, this one keys on the old value: it fires when
                  // Flashforward changes away from "flashforwardobject" to any other non-null
                  // value.
                  if(newff!= null && oldff != null && !newff.equalsIgnoreCase(oldff ) && oldff.equalsIgnoreCase ("flashforwardobject" ) ) { 

				        // removing flashforward object

                              String cforward = (String) ConfigEntryUtil.getColumnValue(config, "Cacheforward");

					if(cforward != null && cforward.equals("cacheforwardwait") || 
                                    (cforward != null && cforward.equals("cacheforwardwithoutwait"))){
						throw new ValidateException(
								"Flashforward Object cannot be removed because Cache Forward and/or Cache Forward-with-wait is Enabled. Please remove others first.");
					}
                              
				  }
                 String newdelta   = (String)TableUtil.getData(newDs,new String[] { config.getTableName() },
			  										new String[] { config.getRowId() }, "Cachedelta");
				String olddelta = (String)TableUtil.getData(persistentDs,new String[] { config.getTableName() },
														          new String[] { config.getRowId() }, "Cachedelta");
                        System.out.println("in ActionlistValidator - add cache delta - deltas "+config.getTableName()+" r "+config.getRowId() +" "+newdelta +" "+olddelta);
                  // This check fires only when Cachedelta is being switched to "true".
                  if(newdelta != null && olddelta != null && !newdelta.equalsIgnoreCase(olddelta ) && newdelta.equalsIgnoreCase("true") ) { 

				        // adding cache delta

                              System.out.println("newdyamic is "+newdynamic+" "+  ConfigEntryUtil.getColumnValue(config, "Cachedynamic"));
                              // Cachedynamic is read again here from the config entry, replacing
                              // the value taken from newDs above; only an explicit "false" fails,
                              // and null passes.
                              newdynamic = (String) ConfigEntryUtil.getColumnValue(config, "Cachedynamic");
                              
						if(newdynamic != null && newdynamic.equalsIgnoreCase("false")){
							throw new ValidateException(
								"Cache Delta requires Cache Dynamic to be selected");
						}
                              
				  }

                 String newcforward   = (String)TableUtil.getData(newDs,new String[] { config.getTableName() },
			  										new String[] { config.getRowId() }, "Cacheforward");
				String oldcforward = (String)TableUtil.getData(persistentDs,new String[] { config.getTableName() },
														          new String[] { config.getRowId() }, "Cacheforward");
                        System.out.println("in ActionlistValidator - adding cache forward"+config.getTableName()+" r "+config.getRowId() +" "+newcforward +" "+oldcforward);
                  // This check covers switching Cacheforward to "cacheforwardwithoutwait".
                  if(newcforward != null && oldcforward != null && !newcforward.equalsIgnoreCase(oldcforward ) && newcforward.equalsIgnoreCase("cacheforwardwithoutwait") ) { 

				        // adding cache forward

                                    String fforwardobj = (String) ConfigEntryUtil.getColumnValue(config, "Flashforward");
                                    newdynamic = (String) ConfigEntryUtil.getColumnValue(config, "Cachedynamic");
                                    // The entry fails only when Cachedynamic is off or missing and
                                    // Flashforward is present but not "flashforwardobject"; a null
                                    // Flashforward lets it pass. Example: Cachedynamic null and
                                    // Flashforward "none" throws.
                                    if( ((newdynamic != null && newdynamic.equalsIgnoreCase("false"))||
                                                  (newdynamic == null)) &&
                                        (fforwardobj != null && !fforwardobj.equalsIgnoreCase("flashforwardobject") )){
							throw new ValidateException(
										    "Cache Forward requires Cache Dynamic or Flashforward-Object to be selected");
                                               
					
				  }}

                    // The same Cacheforward pair is read again as its own variables for the
                    // with-wait check.
                    String newcforwardw   = (String)TableUtil.getData(newDs,new String[] { config.getTableName() },
			  										new String[] { config.getRowId() }, "Cacheforward");
				String oldcforwardw = (String)TableUtil.getData(persistentDs,new String[] { config.getTableName() },
														          new String[] { config.getRowId() }, "Cacheforward");
                        System.out.println("in ActionlistValidator - adding cache forward with wait"+config.getTableName()+" r "+config.getRowId() +" "+newcforwardw +" "+oldcforwardw);
                  if(newcforwardw != null && oldcforwardw != null && !newcforwardw.equalsIgnoreCase(oldcforwardw ) && newcforwardw.equalsIgnoreCase("cacheforwardwait") ) { 
                          
				        // adding cache forward with wait            	                
                        
                                    String fforwardobj = (String) ConfigEntryUtil.getColumnValue(config, "Flashforward");
                                    newdynamic = (String) ConfigEntryUtil.getColumnValue(config, "Cachedynamic");
                                    // This is the same rule as the previous check, written as one
                                    // null-or-false test, and it applies when the new value is
                                    // "cacheforwardwait".
                                    if( (newdynamic == null || newdynamic.equalsIgnoreCase("false")) &&
                                        (fforwardobj != null && !fforwardobj.equalsIgnoreCase("flashforwardobject")) ){
							throw new ValidateException(
										    "Cache Forward With Wait requires Cache Dynamic or Flashforward-Object to be selected");
					
                                    }

				  }

                    }

                    
			    }
}
