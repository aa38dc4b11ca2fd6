/*
 * Applies configuration table entries to the server farm data model held in a DiceContainer, and
 * turns real-server updates into CLI lines. Each of create, update and delete converts the entry
 * with DALConfigEntryTable.rmo2Dal and then dispatches on its table name. "Serverfarm" rows act on
 * a whole farm, while "Serverfarm%Realserver", "Serverfarm%Predictor" and "Serverfarm%Retcodemap"
 * rows act on a part of a farm found through composite object ids. For those rows, getTokens
 * splits the first id into a farm name and a second name, and that second name is joined to the
 * second id with RS_DELIMITER to key reals and return-code maps. The private getPopulated helpers
 * copy attribute strings onto model objects, and changed farms are written back with
 * editServerFarm.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.common.ConfigOperation;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.serverfarm.cli.ServerFarmModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.FailActionType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.MaskType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.PredictorType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.RealStatus;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.Reals;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.RetCodeMap;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.RetCodeType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarm;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarmType;
import com.cisco.nm.util.Netmask;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

public class ServerFarmConfigHandler extends BaseConfigHandler 
{

	 static Logger logger = Logger.getLogger(ServerFarmConfigHandler.class);
	 
	/**
	 * Single shared handler, created on the first call to instance() and reused after that.
	 */
	private static ServerFarmConfigHandler instance;
	
	/**
	 * 
	 * @return ServerFarmConfigHandler
	 */
	public synchronized static ServerFarmConfigHandler instance()
	{
		// The method is synchronized, so two threads making the first call at once cannot each
		// build a separate handler.
		if(instance==null)
			instance= new ServerFarmConfigHandler();
		return instance;
	}
	
	/**
	 * 
	 * @param dc DiceContainer object.
	 * @param cmd ConfigTableEntry object
	 * @param context
	 * 
	 * @return ConfigErrorItem object.
	 * @throws Exception
	 */	
	protected ConfigErrorItem create(DiceContainer dc, com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry cmd, Map context) throws Exception {
			// Filled in and returned only on the early failures below; a successful create returns
			// null.
			ConfigErrorItem err =new ConfigErrorItem();
			if(cmd==null){
				err.setErrorMessage("ConfigTableEntry is null");
				return err;
			}
	        // Wraps the raw entry so the table name, object id, composite ids and named attributes
	        // can be read from it.
	        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
	        // Both values are needed before going on, because the branches below call equals on
	        // the table name and split the object ids.
	        if(dal.getTableName()==null||dal.getObjectId()==null)
	       { 
	        	err.setErrorMessage("table name or table value is null in craete ServerFarmConfigHandler");
				logger.error("table name or table value is null in create ServerFarmConfigHandler");
				return err;
	       }
	        logger.info("dal.getTableName():"+dal.getTableName());

	        ServerFarm sf =null;
	        // Of the branches below, the "Serverfarm" branch checks this model for null before
	        // using it.
	        ServerFarmModel sfModel=dc.getDataModel(ServerFarmModel.class);
	        
	        // Table names must match exactly, case included; a name matching no branch changes
	        // nothing and the method returns null.
	        if(dal.getTableName().equals("Serverfarm"))
	        {
	        	String sfName = dal.getObjectId();
	        	if(sfModel!=null){
	        		if(sfName!=null&&!sfName.equals("")){
	        			  // A new farm is built from the object id and filled with isUpdate false,
	        			  // so its Type attribute is read here as well.
	        			  sf = new ServerFarm(sfName);
	        		      getPopulatedServerFarm(sf,dal,false);
	        		}else{
	        			err.setErrorMessage("serverfarm name is null"+dal.getTableName());
	        			logger.error("serverfarm name is null"+dal.getTableName());
	        		}	
	        	}else{
	        		err.setErrorMessage("serverfarm model is null "+dal.getTableName());
	        		logger.error("serverfarm model is null "+dal.getTableName());
	        	}
		        if(sf!=null){
		        	// A farm is added only when one was built, so a missing model or an empty name
		        	// leaves the model unchanged.
		        	sfModel.addServerFarm(sf);
		        }
	        }
	        else 
	        if(dal.getTableName().equals("Serverfarm%Realserver")){
	        	dal.getType();
	        	// Example: ids {"sf1%r1", "2"} give names {"sf1", "r1"}, a farm lookup of "sf1"
	        	// and a real keyed "r1:2".
	        	String[] objId = dal.getCompositeObjectIds();
	        	String[] names = getTokens(objId[0] );
	        	// getTokens returns two nulls when the first id has no '%', so the lookup is then
	        	// made with a null name.
	        	sf = sfModel.getServerFarm(names[0]);
	        	if(sf !=null){
	        		// addReal attaches the filled real to the farm, and editServerFarm stores the
	        		// changed farm back in the model.
	        		Reals rs = new Reals(names[1] +  RS_DELIMITER + objId[1]);
	        		getPopulatedReal(rs,dal);
		            	sf.addReal(rs);
		            sfModel.editServerFarm(sf);
	        	}else{
	        		err.setErrorMessage("server farm doesn't exist"+dal.getTableName());
	        		logger.error("server farm doesn't exist"+dal.getTableName());
	        		return err;
	        	}
	        	
	        }
	        else
	        if(dal.getTableName().equals("Serverfarm%Predictor")){
	        	// The ids are split as in the real-server branch, but only the farm name names[0]
	        	// is used.
	        	String[] objId = dal.getCompositeObjectIds();
	        	String[] names = getTokens(objId[0] );
	        	sf = sfModel.getServerFarm(names[0] );
	        	String str="";
	            if(sf !=null){
	        		        	        	
	              // The Type text is compared with each PredictorType name in turn; text matching
	              // none of them leaves the current predictor as it is.
	              str = dal.getAttributeValue("Type");
		          if(str!=null&&!str.equals("")){
	        		  if(str.equals(PredictorType.hash_address.toString())){
	        			  sf.setPredictor( PredictorType.hash_address);
	        		  }else 
			          if(str.equals(PredictorType.hash_cookie.toString()))
			          {
			    	      sf.setPredictor( PredictorType.hash_cookie);
			          }else
			          if(str.equals(PredictorType.hash_header.toString())){
			        	   sf.setPredictor( PredictorType.hash_header);
			          }else
			          if(str.equals(PredictorType.hash_url.toString())){
			        	   sf.setPredictor( PredictorType.hash_url);
			          }else
			          if(str.equals(PredictorType.leastconns.toString())){
			        	   sf.setPredictor( PredictorType.leastconns);
			          }else
			          if(str.equals(PredictorType.leastloaded.toString())){
			        	   sf.setPredictor( PredictorType.leastloaded);
			          }else
		        	  if(str.equals(PredictorType.roundrobin.toString())){
			             sf.setPredictor( PredictorType.roundrobin);
		          	  }else 
	        		  if(str.equals(PredictorType.hash_content.toString())){
	        			  sf.setPredictor( PredictorType.hash_content);
	        		  }else
			          if(str.equals(PredictorType.hash_layer4.toString()))
			          {
			    	      sf.setPredictor( PredictorType.hash_layer4);
			          }else
			          if(str.equals(PredictorType.leastbandwidth.toString())){
			        	   sf.setPredictor( PredictorType.leastbandwidth);
			          }else
			          if(str.equals(PredictorType.leastloaded.toString())){
			        	   sf.setPredictor( PredictorType.leastloaded);
			          }else
			        	  if(str.equals(PredictorType.response.toString())){
				             sf.setPredictor( PredictorType.response);
			        	  }
	        		  
		          }
		                     
		          // Text attributes such as the begin and end patterns are set only when
		          // non-empty; otherwise the stored value stays.
		          str = dal.getAttributeValue("Beginpattern"); 
		          if(str!=null&&!str.equals("")){
		        	 sf.setBeginPattern(str); 
		          }
		          str = dal.getAttributeValue("Endpattern"); 
		          if(str!=null&&!str.equals("")){
		        	 sf.setEndPattern(str); 
		          }
		          // Integer.parseInt throws NumberFormatException on non-numeric text, and that
		          // exception leaves create through its throws clause.
		          str = dal.getAttributeValue("Length");
		          if(str!=null&&!str.equals("")){
		        	  sf.setLength(Integer.parseInt(str));
		          }
		          // An absent or empty Length stores -1; most numeric predictor fields below use
		          // -1 the same way when their attribute is empty.
		          str = dal.getAttributeValue("Length");
		          if(str!=null&&!str.equals("")){
		        	  sf.setLength(Integer.parseInt(str));
		          }else{
		        	  sf.setLength(-1);
		          }
		          str = dal.getAttributeValue("Contentoffset");
		          if(str!=null&&!str.equals("")){
		        	  sf.setOffset(Integer.parseInt(str));
		          }else{
		        	  sf.setOffset(-1); 
		          }
		          str = dal.getAttributeValue("Assesstime");
		          if(str!=null&&!str.equals("")){
		        	  sf.setAssessTime(Integer.parseInt(str)); 
		          }else{
		        	  sf.setAssessTime(-1);
		          }
		          str = dal.getAttributeValue("Leastbandwidthsamples");
		          if(str!=null&&!str.equals("")){
		        	  sf.setLeastBandwidthSamples(Integer.parseInt(str)); 
		          }else{
		        	  sf.setLeastBandwidthSamples(-1);
		          }
		          str = dal.getAttributeValue("Prsnmpname");
		          if(str!=null&&!str.equals("")){
		        	  sf.setPrSnmpName(str);
		          }
		          str = dal.getAttributeValue("Responsetype");
		          if(str!=null&&!str.equals("")){
		        	  sf.setResponseType(str); 
		          }
		          str = dal.getAttributeValue("Responsesamples");
		          if(str!=null&&!str.equals("")){
		        	  sf.setResponseSamples(Integer.parseInt(str));
		          }else{
		        	  sf.setResponseSamples(-1); 
		          }
		          str = dal.getAttributeValue("Thresholdtime");
		          if(str!=null&&!str.equals("")){
		        	  sf.setThresholdTime(Integer.parseInt(str)); 
		          }else{
		        	  sf.setThresholdTime(-1);
		          }
		          // "source" selects the source mask, any other non-empty value selects
		          // destination, and an empty or absent value sets none.
		          str = dal.getAttributeValue("Masktype");
		          if(str!=null&&!str.equals("")){
		        	  if(str.equals(MaskType.source.toString())){
		        		  sf.setMaskType(MaskType.source);
		        	  }else{
		        		  sf.setMaskType(MaskType.destination);
		        	  }
		          }else{
		        	  sf.setMaskType(MaskType.none);
		          }
		          // The mask text is trimmed and run through Netmask, and the farm stores
		          // Netmask's toString form rather than the raw text.
		          str = dal.getAttributeValue("Ipmask");
		          if(str!=null&&!str.equals("")){
		        	  str = str.trim();
		        	  Netmask ipMask = new Netmask(str);
		        	  sf.setIPMask(ipMask.toString());
		          }
		          str = dal.getAttributeValue("Cookiename");
		          if(str!=null&&!str.equals("")){
		        	  sf.setCookie(str); 
		          }
		          str = dal.getAttributeValue("Headername");
		          if(str!=null&&!str.equals("")){
		        	  sf.setHeader(str);
		          }
		          // The URL patterns are tested only for null, so an empty string is still passed
		          // to the setter.
		          str = dal.getAttributeValue("Urlbeginpattern");
		          if(str!=null){
		        	  sf.setUrlPrefix(str);
		          }
		          str = dal.getAttributeValue("Urlendpattern");
		          if(str!=null){
		        	  sf.setUrlSuffix(str); 
		          }
		          // An absent slow-start value stores 0, unlike the -1 used for the other numeric
		          // fields.
		          str = dal.getAttributeValue("Leastconnsslowstart");
		          if(str!=null&&!str.equals("")){
		        	  sf.setSlowStartDuration(Integer.parseInt(str));
		          }else{
		        	  sf.setSlowStartDuration(0);
		          }
	      	       // Writes the farm back to the model after all predictor fields have been set.
	      	       sfModel.editServerFarm(sf);	        		
            }else{
            	err.setErrorMessage("server farm doesn't exist"+dal.getTableName());
        		logger.error("server farm doesn't exist"+dal.getTableName());	        	
        		return err;
            }
         }
		  
		// Sits outside the else chain above, but a table name equals only one literal, so no more
		// than one branch runs for any entry.
		if(dal.getTableName().equals("Serverfarm%Retcodemap"))
		{
	      	String[] objId = dal.getCompositeObjectIds();
		    String[] names = getTokens(objId[0] );
		    sf = sfModel.getServerFarm(names[0]);
		    if(sf !=null){  
			    // Built the same way as a real's key, for example "m1:3" from ids {"sf1%m1", "3"}.
			    String retCodeId = names[1] +  RS_DELIMITER + objId[1];
			    RetCodeMap retc = new RetCodeMap(retCodeId);
			    // The map is filled before it is added to the farm, and the farm is then written
			    // back.
			    getPopulatedRetCodeMap(retc,dal);
			    sf.addRetCode(retc);
			    sfModel.editServerFarm(sf);
		    }else{
		    	err.setErrorMessage("server farm doesn't exist"+dal.getTableName());
		        logger.error("server farm doesn't exist"+dal.getTableName());
		        return err;
		    }
		}
        
	    // Returns null here even when err was filled in by the Serverfarm branch; that error
	    // text reaches only the log.
	    return null;
	}
	  
	/**
	 *
	 * @param dc DiceContainer object.
	 * @param cmd ConfigTableEntry object
	 * @param context
	 * 
	 * @return ConfigErrorItem object.
	 * @throws Exception
	 */
	protected ConfigErrorItem update(DiceContainer dc, com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry cmd, Map context) throws Exception {
			
			ConfigErrorItem err =new ConfigErrorItem();
			if(cmd==null){
				err.setErrorMessage("ConfigTableEntry is null");
				return err;
			}	
			// The same conversion and null checks as in create come first, with the same early
			// error returns.
			DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
	        
			if(dal.getTableName()==null||dal.getObjectId()==null)
	       { 
	        	err.setErrorMessage("table name or table value is null");
				logger.error("table name or table value is null in update ServerFarmConfigHandler");
				return err;
	       }
			logger.info("dal.getTableName():"+dal.getTableName());
	       ServerFarm sf =null;
	       // As in create, this model is checked for null only in the "Serverfarm" branch.
	       ServerFarmModel sfModel=dc.getDataModel(ServerFarmModel.class);
	        
	        if(dal.getTableName().equals("Serverfarm"))
	        {
	        		String sfName = dal.getObjectId();
	        		if(sfModel!=null){
	        			if(sfName!=null&&!sfName.equals("")){
	        		        // The existing farm is refilled with isUpdate true, which skips the
	        		        // Type attribute, so a farm's type is set only when it is created.
	        		        sf = sfModel.getServerFarm(sfName);
	        		        getPopulatedServerFarm(sf,dal,true);
	        			}else{
		        			err.setErrorMessage("serverfarm  is null "+dal.getTableName());
		        			logger.error("serverfarm  is null "+dal.getTableName());
		        		}
	        				        	
	        		}else{
		        		err.setErrorMessage("serverfarm model is null "+dal.getTableName());
		        		logger.error("serverfarm model is null "+dal.getTableName());
		        	}
			        if(sf!=null){
			        	// The edited farm is stored back only when the lookup found it.
			        	sfModel.editServerFarm(sf);
			        }
	        		
	        			        	
	        }
	        else 
	        if(dal.getTableName().equals("Serverfarm%Realserver")){
	        	      	
	        	String[] objId = dal.getCompositeObjectIds();
	        	String[] names = getTokens(objId[0] );
	        	sf = sfModel.getServerFarm(names[0]);
	        	if(sf !=null){
	        		// The real is looked up by the same "name:id" key that create used when it
	        		// added the real, so both sides must build the key the same way.
	        		Reals rs = sf.getReal(names[1] + RS_DELIMITER + objId[1]);
	        		getPopulatedReal(rs,dal);
	        		sfModel.editServerFarm(sf);
	        	}else{
	        		err.setErrorMessage("server farm doesn't exist "+dal.getTableName());
	        		logger.error("server farm doesn't exist "+dal.getTableName());
	        		return err;
	        	}
	        }  
	        else
	        if(dal.getTableName().equals("Serverfarm%Predictor")){
	        	// Predictor edits reuse create, which overwrites the predictor fields of the
	        	// existing farm rather than adding anything, so create and update behave the same
	        	// for this table. Its return value is passed back.
	        	return create(dc,cmd,context);
	        }
	        
	        // A separate if, as in create; table names keep it from running together with the
	        // branches above.
	        if(dal.getTableName().equals("Serverfarm%Retcodemap")){
	          	String[] objId = dal.getCompositeObjectIds();
	    	    String[] names = getTokens(objId[0] );
	    	    sf = sfModel.getServerFarm(names[0]);
	    	    if(sf !=null){
	    	    	// The return-code map is found by the key built at creation and then refilled
	    	    	// in place.
	    	    	RetCodeMap ret = sf.getRetCode(names[1] + RS_DELIMITER + objId[1]);
	    		    getPopulatedRetCodeMap(ret,dal);
	    		    sfModel.editServerFarm(sf);
	    	    }else{
	    	    	err.setErrorMessage("server farm doesn't exist "+dal.getTableName());
	        		logger.error("server farm doesn't exist "+dal.getTableName());
	        		return err;
	    	    }
			}
	        return null;
	}
	
	/**
	  * 
	  * @param dc DiceContainer object.
	  * @param cmd ConfigTableEntry object
	  * @param context
	  * 
	  * @return ConfigErrorItem object.
	  * @throws Exception
	  */
	 protected ConfigErrorItem delete(DiceContainer dc, com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry cmd, Map context) throws Exception {
				ConfigErrorItem err =new ConfigErrorItem();
				if(cmd==null){
					err.setErrorMessage("ConfigTableEntry is null");
					return err;
				}	
				DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
	        
				if(dal.getTableName()==null||dal.getObjectId()==null)
				{ 
					err.setErrorMessage("table name or table value is null");
			        logger.error("table name or table value is null in delete ServerFarmConfigHandler");
			        return err;
				}	
				logger.info("dal.getTableName():"+dal.getTableName());
				  
		        // Unlike create and update, delete does not check this model for null before using
		        // it.
		        ServerFarmModel sfModel=dc.getDataModel(ServerFarmModel.class);
	        
		        if(dal.getTableName().equals("Serverfarm"))
		        {
		        		String sfName = dal.getObjectId();		        	
		        		// The farm is removed by object id with no existence check, and no
		        		// editServerFarm call follows.
		        		sfModel.deleteServerFarm(sfName);
		        }
		        else 
		        if(dal.getTableName().equals("Serverfarm%Realserver")){
		           
		        	String[] objId = dal.getCompositeObjectIds();
		        	String[] names = getTokens(objId[0] );
		        	ServerFarm sf = null;
		        	sf = sfModel.getServerFarm(names[0] );
		        	if(sf !=null){
		        		// Removes the real by the "name:id" key that create built, then writes the
		        		// farm back.
		        		sf .deleteReal(names[1] + RS_DELIMITER + objId[1]);
		        		sfModel.editServerFarm(sf);
		        		
		        	}else{
		        		err.setErrorMessage("server farm doesn't exist "+dal.getTableName());
		        		logger.error("server farm doesn't exist "+dal.getTableName());
		        		return err;
		        	}
		        }  
		        else
		        	if(dal.getTableName().equals("Serverfarm%Predictor")){
			           //delete predictor
		        		String[] objId = dal.getCompositeObjectIds();
			        	String[] names = getTokens(objId[0] );
			        	ServerFarm sf =null;
			        	sf = sfModel.getServerFarm(names[0] );
			        	if(sf !=null){
			        		// Deleting the predictor row only resets the predictor type to none;
			        		// patterns, lengths and the other predictor fields keep their stored
			        		// values.
			        		sf .setPredictor(PredictorType.none);
			        		sfModel.editServerFarm(sf);
			        	}else{
			        		err.setErrorMessage("server farm doesn't exist "+dal.getTableName());
			        		logger.error("server farm doesn't exist "+dal.getTableName());
			        		return err;
			        	}
		        	}
		        
		        if(dal.getTableName().equals("Serverfarm%Retcodemap")){
		          	String[] objId = dal.getCompositeObjectIds();
		    	    String[] names = getTokens(objId[0] );
		    	    ServerFarm sf =null;
		    	    sf = sfModel.getServerFarm(names[0]);
		    	    if(sf !=null){
		    	    	// Removes the return-code map by the same key format used at creation.
		    	    	sf .deleteRetCode(names[1] + RS_DELIMITER + objId[1]);
		                sfModel.editServerFarm(sf);
					   
		    	    }else{
		    	    	err.setErrorMessage("server farm doesn't exist "+dal.getTableName());
		        		logger.error("server farm doesn't exist "+dal.getTableName());
		        		return err;
		    	    }
				}
		        
		        // A table name that matches no branch also reaches this point and returns null.
		        return null;
		 }

	  /**
		 * 
		 * @param cmd ConfigTableEntry object
		 * @param operationName.
		 * @param generatedCliCommands List object for store cli commands	    
		 * @throws Exception
		 */	
	 public ConfigErrorItem generateCLI(com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry cmd, ConfigOperation operationName, List generatedCliCommands)
			   throws Exception 
	 {
		   ConfigErrorItem err =new ConfigErrorItem();
		   // CLI lines are produced only for UPDATE operations on the real-server table; every
		   // other case returns null and leaves the list unchanged.
		   if(operationName==ConfigOperation.UPDATE){
		        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
			   
		        // The error text set here is the only error this method ever returns.
		        if(dal.getTableName()==null||dal.getObjectId()==null)
		        { 
				   err.setErrorMessage("table name or table value is null");
				   return err;
		        }
		        if(dal.getTableName().equals("Serverfarm%Realserver")){
			  
		        	String[] objId = dal.getCompositeObjectIds();
		        	String[] names = getTokens(objId[0] );
		        	String type= dal.getType();
		        	// Example: type "host" and ids {"sf1%r1", "2"} add "serverfarm host sf1" and
		        	// then "rserver r1 2".
		        	generatedCliCommands.add("serverfarm "+type+" "+names[0]);
		        
		        	generatedCliCommands.add("rserver "+names[1]+" "+objId[1]);
		    
		        	// State codes map to "inservice", "no inservice" and "inservice standby"; any
		        	// other code is set to null.
		        	String state = dal.getAttributeValue("State");
		        	if(state!=null&&!state.equals("")){
		        		if(state.equals("IS")){
		        			state = "inservice";
		        		}else if(state.equals("OOS")){
		        			state = "no inservice";
		        		}else if(state.equals("ISS")){
		        			state = "inservice standby";
		        		}else{
		        			state = null;
		        		}
		        	}
		        	// Only a State of IS, OOS or ISS adds a state line; any other or absent
		        	// State adds nothing.
		        	if(state!=null&&!state.equals("")){
		        		generatedCliCommands.add(state);
		        	}
		        	
		        }
		   }
		   // Lines are added to the caller's list, so the caller reads the output from that list
		   // rather than from the return value.
		   return null;
	 }	
	 
	  /**
	   * Copies farm attributes from dal onto sf; with isUpdate false it also reads Type, and with
	   * isUpdate true it leaves the farm's type alone.
	   */
	  private void getPopulatedServerFarm(ServerFarm sf,DALConfigEntryTable dal,boolean isUpdate) throws Exception
	  {
		   String str="";
		   ConfigErrorItem err =new ConfigErrorItem();
		   if(!isUpdate)
		   {
			   str = dal.getAttributeValue("Type");
			   if(str!=null&&!str.equals(""))
			   {
				   // "host" selects the host type; any other non-empty value selects redirect.
				   if(ServerFarmType.host.toString().equals(str))
				   {
					   sf.setType(ServerFarmType.host);
				   }
				   else
				   { 
					   sf.setType(ServerFarmType.redirect);
				   }
			   }else{
				   err.setErrorMessage("setup serverfarm's type host/redirect ");
			   }
		   }
		   str = dal.getAttributeValue("Description");
		   if(str!=null&&!str.equals(""))
		   {
			   str = str.trim();
			   sf.setDescription(str);		
		   } 
		   str = dal.getAttributeValue("Failaction");
		   // Only an exact "purge" selects purge; anything else, including an absent value, resets
		   // the fail action to none on every call.
		   if(str!=null&&FailActionType.purge.toString().equals(str)){
			   sf.setfaction(FailActionType.purge);
		   }else{
			   sf.setfaction(FailActionType.none);
		   }
		   str = dal.getAttributeValue("Healthretriescount");
		   if(str!=null&&!str.equals(""))
		   {
			   // Setting a retry count also turns the health flag on; when the count is absent the
			   // flag keeps its earlier value.
			   sf.setRetryCount(Integer.parseInt(str));
			   sf.setHealthFlag(true);
		   } 
		   str = dal.getAttributeValue("Healthretriesfailed");
		   if(str!=null&&!str.equals(""))
		   {
			   sf.setRetryInterval(Integer.parseInt(str));
		   }
		   
		   str =dal.getAttributeValue("Transparent"); 
		   // Only the exact lowercase text "true" makes the farm transparent; anything else,
		   // including an absent value, sets it to false.
		   if(str!=null&&str.equals("true")){
			   sf.setTransparent(true);
		   }else{
			   sf.setTransparent(false);
		   }
		   
		   
		   // An absent probe list counts as empty, so the delete pass below then removes every
		   // probe the farm currently has.
		   Vector probes = (Vector<String>) dal.getAttributeVector("ServerfarmProbes");
		   if(probes == null)
		   {
			   probes = new Vector<String>();
		   }
		  
		   // Takes a copy of the probes before any change, so both the add and delete passes
		   // compare against the state from before this call.
		   Vector currentProbes = new Vector();
		   currentProbes.addAll(Arrays.asList(sf.getProbes()));
			   
		   // Example: current probes {p1, p2} and requested {p2, p3} add p3 here and delete p1
		   // below.
		   Vector newPbs = getNewProbes(currentProbes, probes);
		   int count = newPbs.size();
		   for (int i = 0; i < count; i++) {
				String elem = (String)newPbs.get(i);			    
				sf.addProbe(elem);
		   }
	  
		   Vector deletedPbs = getDeletedProbes(currentProbes,probes);
		   int count1 = deletedPbs.size();
		   for (int i = 0; i < count1; i++) {
				String elem = (String)deletedPbs.get(i);			    
				sf.deleteProbe(elem);
		   }
	  
		   // An absent or empty partial threshold or back-in-service value stores -1.
		   str = dal.getAttributeValue("Partialthreshold");
		   if(str!=null&&!str.equals("")){
			   sf.setPartialThreshold(Integer.parseInt(str));
		   }else{
			   sf.setPartialThreshold(-1);
		   }
  	  	
		   str = dal.getAttributeValue("Backinservice");
		   if(str!=null&&!str.equals("")){
			   sf.setBackInservice(Integer.parseInt(str));
		   }else{
			   sf.setBackInservice(-1);
		   }
	  }
	  
	  /**
	   * Fills a real server from dal, using the same rules for absent values and probe lists as
	   * getPopulatedServerFarm.
	   */
	  private void getPopulatedReal(Reals rs,DALConfigEntryTable dal) throws Exception
	  {	    
		   String str="";    
		   str = dal.getAttributeValue("Backupservername");
		   // The backup name is set whenever it is present, even when it is empty.
		   if(str!=null){
			   rs.setBackupName(str);
		   }
		   str = dal.getAttributeValue("Backupserverport");
		   // An empty backup port stores 0, and an absent one leaves the stored port unchanged.
		   if(str!=null){
			   if(str.equals("")){
				   rs.setBackupPort(0);
			   }else{
				   rs.setBackupPort(Integer.parseInt(str));
			   }
		   }
		   str = dal.getAttributeValue("Weight");
		   if(str!=null&&!str.equals("")){
			   rs.setWeight(Integer.parseInt(str));
		   }
		   str = dal.getAttributeValue("Maxconnections");
		   String str1 = dal.getAttributeValue("Minconnections");
		   // Both limits are needed, and setThreshold takes the minimum first: Min "10" with Max
		   // "100" calls setThreshold(10, 100); if either is missing both become -1.
		   if((str!=null&&!str.equals(""))&&(str1!=null&&!str1.equals(""))){		
			   rs.setThreshold(Long.parseLong(str1),Long.parseLong(str));
		   }else{
			   rs.setThreshold(-1,-1);
		   }
		   str = dal.getAttributeValue("State");
		   if(str!=null&&!str.equals("")){
			   // IS and OOS map directly; any other non-empty state becomes ISS, and an empty
			   // state leaves the status unchanged.
			   if(str.equals(RealStatus.IS.toString())){
				   rs.setStatus(RealStatus.IS);
			   }else if(str.equals(RealStatus.OOS.toString())){
				   rs.setStatus(RealStatus.OOS); 
			   }else{
				   rs.setStatus(RealStatus.ISS);
			   }
		   }
		 
		   // Probes are reconciled as for the farm: missing ones are added, extra ones are
		   // deleted, and an absent list removes all of them.
		   Vector probes = (Vector<String>) dal.getAttributeVector("RealserverProbes");
		   if(probes == null)
		   {
			   probes = new Vector<String>();
		   }
		 
		   Vector currentProbes = new Vector();
		   currentProbes.addAll(Arrays.asList(rs.getProbes()));
			   
		   Vector newPbs = getNewProbes(currentProbes, probes);
		   int count = newPbs.size();
		   for (int i = 0; i < count; i++) {
				String elem = (String)newPbs.get(i);			    
				rs.addProbe(elem);
		   }
	  
		   Vector deletedPbs = getDeletedProbes(currentProbes,probes);
		   int count1 = deletedPbs.size();
		   for (int i = 0; i < count1; i++) {
				String elem = (String)deletedPbs.get(i);			    
				rs.deleteProbe(elem);
		   }	  		 
	  
		   // Empty rate limits store -1.
		   str = dal.getAttributeValue("Ratebandwidth");
		   if(str!=null&&!str.equals("")){
			   rs.set_ratelimitBandwidth(Integer.parseInt(str));
		   }else{
			   rs.set_ratelimitBandwidth(-1);
		   }
		   str = dal.getAttributeValue("Rateconnection");
		   if(str!=null&&!str.equals("")){
			   rs.set_ratelimitConnection(Integer.parseInt(str));
		   }else{
			   rs.set_ratelimitConnection(-1);
		   }
	  }  
	  
	  /**
	   * Fills a return-code map from dal; threshold and reset keep their old values when absent,
	   * while resume time falls back to -1.
	   */
	  private void getPopulatedRetCodeMap(RetCodeMap rt,DALConfigEntryTable dal) throws Exception
	  {
		   String str="";
		   str = dal.getAttributeValue("Type");
		   if(str!=null&&!str.equals("")){
			   // "count" and "log" map directly; any other non-empty type becomes remove.
			   if(RetCodeType.count.toString().equals(str)){
				   rt.setRetCodeType(RetCodeType.count);
			   }else
			   if(RetCodeType.log.toString().equals(str)){
				   rt.setRetCodeType(RetCodeType.log);
			   }else{
				   rt.setRetCodeType(RetCodeType.remove);
			   }
		   }
		
		   str = dal.getAttributeValue("Threshold");
		   if(str!=null&&!str.equals("")){
			   // Long.parseLong throws NumberFormatException on non-numeric text.
			   rt.setThreshold(Long.parseLong(str)); 
		   }
		   str = dal.getAttributeValue("Reset");
		   if(str!=null&&!str.equals("")){
			   rt.setReset(Long.parseLong(str)); 
		   }
		   str = dal.getAttributeValue("Resumeservice");
		   if(str!=null&&!str.equals("")){
			   rt.setResumeTime(Long.parseLong(str)); 
		   }else{
			   rt.setResumeTime(-1);
		   }
	  }
	
	   /**
	    * Joins a child name and the second composite id into the key for reals and return-code
	    * maps; it is public, static and not final.
	    */
	   public static String RS_DELIMITER = ":";
	   /**
	    * Separator that getTokens looks for inside the first composite id.
	    */
	   public static String RS_SEPARATOR = "%";

	   /**
	    * Tokenize strings like:
	    * 
	    * serverfarm1%203.0.113.31
	    * @param input string to split at its last separator
	    * @return the parts before and after the last separator; both null if there is none
	    */
	   public static String[] getTokens( String input )
	
	   {
		       // Splits at the last '%', so "a%b%c" gives {"a%b", "c"}; a null input throws
		       // NullPointerException.
		       int separatorIdx = input.lastIndexOf( RS_SEPARATOR );
		       String[] ret = new String[2];
		      
		       if (separatorIdx != -1)
		       {
			           ret[0] = input.substring( 0, separatorIdx );
			           ret[1] = input.substring(separatorIdx + 1 );
		       }
		
		       return ret;
	   }
	  
	   /**
	    * Returns the entries of newpbs that are not in oldpbs, in newpbs order, matched with
	    * equals; an entry repeated in newpbs is returned more than once.
	    */
	   private Vector getNewProbes(Vector oldpbs, Vector newpbs){
			Vector pbs = new Vector(10, 5);
			int count = newpbs.size();
			for (int i = 0; i < count; i++) {
				if (!oldpbs.contains(newpbs.elementAt(i))) {
					pbs.add(newpbs.elementAt(i));
				}
			}
			return pbs;
	    }

	    /**
	     * The reverse of getNewProbes: returns the entries of oldpbs that are missing from newpbs,
	     * in oldpbs order.
	     */
	    private Vector getDeletedProbes(Vector oldpbs, Vector newpbs){
			Vector pbs = new Vector();
			int count = oldpbs.size();
			for (int i = 0; i < count; i++) {
				if (!newpbs.contains(oldpbs.elementAt(i))) {
					pbs.add(oldpbs.elementAt(i));
				}
			}
			return pbs;
	    }
	  
}
