/*
 * Copies server farm configuration between the in-memory data model and database entity objects
 * for one virtual context. load() reads each stored farm, with its first predictor, return-code
 * maps and real servers, builds ServerFarm objects in the ServerFarmModel, and then attaches probe
 * names to farms and reals. Saving runs as three phases that must be called in this order. preSave
 * builds entities from SFAbstractModel and publishes them in maps in the persister context. save
 * reads those maps back, sets parent links and queues entities in the six instance lists. postSave
 * hands each queued entity to the session.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Globalrealserver;
import com.cisco.nm.dcm.domain.Predictor;
import com.cisco.nm.dcm.domain.Probe;
import com.cisco.nm.dcm.domain.Realserver;
import com.cisco.nm.dcm.domain.RealserverProbe;
import com.cisco.nm.dcm.domain.Retcodemap;
import com.cisco.nm.dcm.domain.Serverfarm;
import com.cisco.nm.dcm.domain.ServerfarmProbe;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.serverfarm.cli.ServerFarmModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.FailActionType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.MaskType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.PredictorType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.RealStatus;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.Reals;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.RetCodeMap;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.RetCodeType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.SFAbstractModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarm;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarmType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarmsValuesIterator;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Persistence handler whose six lists carry entities from saveSFarmClass to postSaveSFarmClass;
 * nothing in this class clears them, so each save appends to whatever an earlier save on the same
 * instance queued.
 */
public class ServerFarmModelPersistenceHandler extends BasePersistenceHandler {

	static Logger logger = Logger.getLogger(ServerFarmModelPersistenceHandler.class);
	/**
	 *  An array(List) containing the ServerFarm class instances to be persisted
	 */
	private List  sfarmClasses = null;	

	/**
	 *  An array(List) containing the Predictor class instances to be persisted
	 */
	private List  predictorClasses = null;

	/**
	 *  An array(List) of Realserver class instances to be persisted
	 */
	private List  rserverClasses = null;

	/**
	 *  An array(List) of ReturnCodeMap class instances to be persisted
	 */
	private List  retcodeClasses = null;

	/**
	 * An array(List) of ServerFarmProbe class instances to be persisted
	 */
	private List  sf_probeClasses = null;

	/**
	 * An array(List) of RealServerProbe class instances to be persisted
	 */
	private List rs_probeClasses = null;
	

	/**
	 * Constructor -- must be supplied with a DiceContainer
	 */
	public ServerFarmModelPersistenceHandler( DiceContainer dc,	Persister persister) {
		// The lists are created empty here so that save and postSave can add to them and iterate
		// them without null checks.
		super(dc, persister);
		sfarmClasses = new ArrayList();
		predictorClasses = new ArrayList();
		rserverClasses = new ArrayList();
		retcodeClasses = new ArrayList();
		sf_probeClasses = new ArrayList();
		rs_probeClasses = new ArrayList();
	}
	
	/**
	 * preSaveSFarmClass puts the entity maps into the persister context, and save later reads them
	 * from there by the same keys.
	 */
	public void preSave() throws Exception {
		logger.debug("preSave ServerFarm Class");
		preSaveSFarmClass();
	}
	
	/**
	 * Links the entities prepared by preSave and queues them; it does no database work itself.
	 */
	public void save() throws Exception {
		logger.debug("save ServerFarm Class");
		saveSFarmClass();
	}
	
	/**
	 * Writes everything queued by save through the current session.
	 */
	public void postSave() throws Exception {
		logger.debug("postSave ServerFarm Class");
		postSaveSFarmClass();
	}
	
	/**
	 * Nothing to prepare, because load reads straight from the context's virtual context.
	 */
	public void preLoad() throws Exception {}

	/**
	* Loads data into the Data Model for the ServerFarm class
	*/
	public void load() throws Exception {
		logger.debug("ServerFarm class load() is called");
		
		Serverfarm sfdb = null;
		Realserver rsdb = null;

		// Stored farms and probes come from the virtual context held by the persister context, and
		// the rebuilt objects go into the container's ServerFarmModel.
		Virtualcontext vc = persister.getContext().getVirtualContext();
		ServerFarmModel sfModel = dc.getDataModel(ServerFarmModel.class);
		Iterator itor = null;

		Set sfs = vc.getServerfarms();
		ServerFarm sf = null;
		Reals rs = null;

		String type, description;
		String rs_name = "";
		String retId, predictorName;

		//Iterator to extract ServerFarm from each virtualctx residing in the DataModel  
		for(itor=sfs.iterator(); itor.hasNext();){
			sfdb = (Serverfarm)itor.next();
			sf = new ServerFarm(sfdb.getServerfarmname());
			type = sfdb.getType();
			// Any stored type other than the host text becomes redirect.
			if( type.equals( ServerFarmType.host.toString() ) )
				sf.setType( ServerFarmType.host );
			else
				sf.setType( ServerFarmType.redirect );
				
			description = sfdb.getDescription();
			// A null or empty description leaves the model description unset.
			if( description != null && !description.equals("") )
				sf.setDescription(description);

			// A null fail action keeps the default, and unrecognised text maps to none.
			if( sfdb.getFailaction() != null ) {
				if( sfdb.getFailaction().equals(FailActionType.purge.toString() ) )
					sf.setfaction( FailActionType.purge );
				else if(sfdb.getFailaction().equals(FailActionType.reassign.toString()))
					sf.setfaction( FailActionType.reassign );
				else
					sf.setfaction( FailActionType.none );
			}
			if( sfdb.getHealthretriescount() != null )
					sf.setRetryCount( sfdb.getHealthretriescount() );
		
			if( sfdb.getHealthretriesfailed() != null )
					sf.setRetryInterval( sfdb.getHealthretriesfailed() );

			if( sfdb.isTransparent() != null )
					sf.setTransparent( sfdb.isTransparent() );

			if( sfdb.getPartialthreshold() != null ) {
				sf.setPartialThreshold( sfdb.getPartialthreshold() );
			}
			if( sfdb.getBackinservice() != null ) {
				sf.setBackInservice( sfdb.getBackinservice() );
			}

			//Extract the first Predictor of each serverfarm residing in the DataModel 
			Set predictors = sfdb.getPredictors();
			// Only the first element from the predictor set's iterator is used, so which row wins
			// depends on the set's iteration order; an empty set keeps the farm's default
			// predictor.
			if( !predictors.isEmpty() ){
				Predictor prdb = (Predictor)predictors.iterator().next();

				predictorName = prdb.getType();
				PredictorType currentPredictor = sf._predictor;
				// Each level compares the stored type text with one PredictorType's toString, and
				// the first match sets the predictor and copies only that type's columns; text
				// that matches nothing leaves the predictor unchanged.
				if( predictorName.equals( PredictorType.hash_address.toString() ) )
				{
					sf.setPredictor( PredictorType.hash_address );
					// Unrecognised mask text leaves the mask type unset.
					if( prdb.getMasktype() != null ) {
						if( prdb.getMasktype().equals( MaskType.destination.toString() ) )
							sf.setMaskType( MaskType.destination );
						else if( prdb.getMasktype().equals( MaskType.source.toString() ) )
							sf.setMaskType( MaskType.source );
						else if( prdb.getMasktype().equals( MaskType.none.toString() ) )
							sf.setMaskType( MaskType.none );
					}
				}else{
					predictorName = prdb.getType();
					currentPredictor = sf._predictor;
					// URL prefix and suffix are copied even when null.
					if( predictorName.equals( PredictorType.hash_url.toString() ) ){
						sf.setPredictor( PredictorType.hash_url );
						sf.setUrlPrefix( prdb.getUrlbeginpattern() );
						sf.setUrlSuffix( prdb.getUrlendpattern() );
					}else{
						predictorName = prdb.getType();
						currentPredictor = sf._predictor;
						if( predictorName.equals( PredictorType.leastconns.toString() ) ){
							sf.setPredictor( PredictorType.leastconns );
							//only set the slow start duration when it is greater than zero
							if( prdb.getLeastconnsslowstart() != null && prdb.getLeastconnsslowstart().intValue() > 0 )
								sf.setSlowStartDuration( prdb.getLeastconnsslowstart() );
						}else{	
							predictorName = prdb.getType();
							currentPredictor = sf._predictor;
							if( predictorName.equals( PredictorType.leastloaded.toString() ) ){
								sf.setPredictor( PredictorType.leastloaded );
								sf.setPrSnmpName( prdb.getPrsnmpname());
							}else{
								predictorName = prdb.getType();
								currentPredictor = sf._predictor;
								if( predictorName.equals( PredictorType.roundrobin.toString() ) ){
									sf.setPredictor( PredictorType.roundrobin );
								}else{
									predictorName = prdb.getType();
									currentPredictor = sf._predictor;
									if( predictorName.equals( PredictorType.hash_cookie.toString() ) ) {
										sf.setPredictor( PredictorType.hash_cookie );	
										sf.setCookie( prdb.getCookiename() );
									}else{
										predictorName = prdb.getType();
										currentPredictor = sf._predictor;
										if(predictorName.equals( PredictorType.hash_header.toString() ) ) {
											sf.setPredictor( PredictorType.hash_header );
											sf.setHeader( prdb.getHeadername() );
										}else{
											predictorName = prdb.getType();
											currentPredictor = sf._predictor;
											// hash_content and hash_layer4 share the pattern,
											// length and offset columns, so the predictor is set
											// to hash_content first and then replaced when the
											// text names layer4.
											if( predictorName.equals( PredictorType.hash_content.toString() ) ||
													predictorName.equals( PredictorType.hash_layer4.toString() )) {
												sf.setPredictor( PredictorType.hash_content );
												if( predictorName.equals( PredictorType.hash_layer4.toString() ) )
													sf.setPredictor( PredictorType.hash_layer4 );
												sf.setBeginPattern( prdb.getBeginpattern() );
												sf.setEndPattern( prdb.getEndpattern() );	
												sf.setLength( prdb.getLength() );
											   sf.setOffset( prdb.getContentoffset() );
											}else{
												predictorName = prdb.getType();
												currentPredictor = sf._predictor;
												if( predictorName.equals( PredictorType.leastbandwidth.toString() ) )
												{
													// Assess time and sample count are copied as stored,
													// with no null check.
													sf.setPredictor( PredictorType.leastbandwidth );
													sf.setAssessTime( prdb.getAssesstime());
													sf.setLeastBandwidthSamples( prdb.getLeastbandwidthsamples() );
												}
												else{
													predictorName = prdb.getType();
													currentPredictor = sf._predictor;
													if( predictorName.equals( PredictorType.leastloaded.toString() ) ) {
														sf.setPredictor( PredictorType.leastloaded );
														sf.setPrSnmpName( prdb.getPrsnmpname());
													}
													else{															
														predictorName = prdb.getType();
														currentPredictor = sf._predictor;
														if( predictorName.equals( PredictorType.response.toString() ) ) 
														{
															// The response type, sample count and threshold time
															// columns are all copied for the response predictor.
															sf.setPredictor( PredictorType.response );
															sf.setResponseType( prdb.getResponsetype());
															sf.setResponseSamples( prdb.getResponsesamples());
															sf.setThresholdTime( prdb.getThresholdtime() );
														}
														else{
															predictorName = prdb.getType();
															currentPredictor = sf._predictor;
															if( predictorName.equals( PredictorType.none.toString() ) )
																sf.setPredictor( PredictorType.none );
														}
													}																
												}																
											}														
										}
									}
								}		
							}
						}											
					}
				}
			}
		
			//Iterator to extract Retcodemap from each serverfarm residing in the DataModel 
			Set retcodemaps = sfdb.getRetcodemaps(); 
		   // Each return-code row is rebuilt under an id formed as lowest:highest; for example
		   // lowest 500 and highest 599 give "500:599", which is what the RetCodeMap constructor
		   // receives.
		   for(Iterator i2=retcodemaps.iterator(); i2.hasNext();){
				Retcodemap rtdb = (Retcodemap)i2.next();
				retId = rtdb.getLowest() + ":" + rtdb.getHighest();
				RetCodeMap ret = new RetCodeMap( retId );
				if( rtdb.getResumeservice() != null )
					ret.setResumeTime( rtdb.getResumeservice() );

				if( rtdb.getThreshold() != null )
					ret.setThreshold( rtdb.getThreshold() );

				if( rtdb.getReset() != null )
					ret.setReset( rtdb.getReset() );

				// Type text that is neither count nor log becomes remove.
				if( rtdb.getType().equals(RetCodeType.count.toString()) )
					ret.setRetCodeType(RetCodeType.count);
				else
					if( rtdb.getType().equals(RetCodeType.log.toString()) )
						ret.setRetCodeType(RetCodeType.log);
					else
						ret.setRetCodeType(RetCodeType.remove);
				sf.addRetCode( ret );

			}
		
			//Iterator to extract Real servers from each serverfarm residing in the DataModel
			Set reals = sfdb.getRealservers();
			for(Iterator i3=reals.iterator(); i3.hasNext();){
				rsdb = (Realserver)i3.next();
		
				Globalrealserver grs_obj = rsdb.getGlobalrealsvrid();
				// Reals are keyed as global server name plus port, for example "web1:80"; the
				// probe pass below builds the same key to find the real again.
				rs_name = grs_obj.getRealservername() + ":" + rsdb.getPort();
				rs = new Reals( rs_name );
	
				rs.setWeight( rsdb.getWeight() );
				// State text that is neither IS nor ISS becomes OOS.
				if( rsdb.getState().equals(RealStatus.IS.toString()) )
					rs.setStatus( RealStatus.IS );
				else if( rsdb.getState().equals(RealStatus.ISS.toString()) )
					rs.setStatus( RealStatus.ISS );
				else
					rs.setStatus( RealStatus.OOS );
		
				if( rsdb.getBackupservername() != null && !rsdb.getBackupservername().equals("") )
					rs.setBackupName( rsdb.getBackupservername() );

				if( rsdb.getBackupserverport() != null )
					rs.setBackupPort( rsdb.getBackupserverport() );
				// Thresholds are set only when both min and max are stored; otherwise -1 is used
				// for both, the unset marker that newRealServer also checks.
				if( rsdb.getMinconnections() != null && rsdb.getMaxconnections() != null )
					rs.setThreshold( rsdb.getMinconnections(), rsdb.getMaxconnections() );
				else
					rs.setThreshold( -1L, -1L );

				// A null rate limit becomes -1, the same unset marker checked when saving.
				if(rsdb.getRatebandwidth() == null)
					rs.set_ratelimitBandwidth(-1);
				else
					rs.set_ratelimitBandwidth(rsdb.getRatebandwidth());
				
				if(rsdb.getRateconnection() == null)
					rs.set_ratelimitConnection(-1);
				else
					rs.set_ratelimitConnection(rsdb.getRateconnection());
					
				sf.addReal( rs );
			}	
			// The farm is added only after its return codes and reals, so the probe pass can find
			// complete farms by name.
			sfModel.addServerFarm( sf );
		}


		//Iterator to get probes linked to Server Farm Objects from the DB	
		Set prs = vc.getProbes();
		for(Iterator itor1=prs.iterator(); itor1.hasNext();){
			Probe prdb = (Probe)itor1.next();
			Set sfprs = prdb.getServerfarmProbes();
		
			//Iterator to extract Server Farm Objects from this probe to which it is linked
			for(Iterator i = sfprs.iterator(); i.hasNext();){
				ServerfarmProbe sfpr_db = (ServerfarmProbe)i.next();
				sfdb = sfpr_db.getServerfarmid();
			
				// The farm is found through the link row's own farm reference, not through the
				// farms loaded above.
				ServerFarm sf_cvdm = sfModel.getServerFarm(sfdb.getServerfarmname());	
				sf_cvdm.addProbe( prdb.getName() );			
			}
	
			//Iterator to extract Real Servers from this probe to which it is linked
			Set rsprs = prdb.getRealserverProbes();
			for(Iterator i1=rsprs.iterator(); i1.hasNext();){
				RealserverProbe rsprobe_linked = (RealserverProbe)i1.next();
				rsdb = rsprobe_linked.getRealserverid();
		
				Globalrealserver grs_obj = rsdb.getGlobalrealsvrid();
				rs_name = grs_obj.getRealservername() + ":" + rsdb.getPort();
				sfdb = rsdb.getServerfarmid();

				ServerFarm sf_cvdm = sfModel.getServerFarm(sfdb.getServerfarmname());	
				// The real is found by the same name:port key that was used when it was added.
				Reals rs_cvdm = sf_cvdm.getReal(rs_name);
			
				//It will  add the probe name to the serverfarm's real server
				rs_cvdm.addProbe( prdb.getName() );//for real server(s)
				// The edited farm is passed back to the model after its real gains the probe name.
				sfModel.editServerFarm(sf_cvdm);
			}		
		}
		logger.info("done load for ServerFarm, Realserver, Predictor, Retcodemap");
	}

	/**
	 * Builds entities from the abstract model and publishes them for saveSFarmClass; without a
	 * session it returns before publishing, and save then finds no maps.
	 */
	public void preSaveSFarmClass() {
		DBSession session = persister.getCurrentSession();
		if (session == null) {
			logger.error("persistSFarmClass() fails because cannot find the parent session");
			return;
		}
		

		// The maps are published before they are filled and are then filled through these
		// references: sfset and predset are keyed by farm name, sfrs_set, retcodeset and
		// sfprobeset by farm entity, and rsprobeset by real-server entity.
		HashMap sfset = new HashMap();
		persister.getContext().put("sfset", sfset);
		
		Hashtable sfrs_set = new Hashtable();
		persister.getContext().put("sfrs_set", sfrs_set);
		
		HashMap predset = new HashMap();
		persister.getContext().put("predset", predset);
		
		Hashtable retcodeset = new Hashtable();
		persister.getContext().put("retcodeset", retcodeset);
		
		Hashtable sfprobeset = new Hashtable();
		persister.getContext().put("sfprobeset", sfprobeset);
		
		Hashtable rsprobeset = new Hashtable();
		persister.getContext().put("rsprobeset", rsprobeset);
		
		try{
			// If the abstract model is absent, the published maps stay empty and save links
			// nothing.
			SFAbstractModel absrsmodel = dc.getDataModel(SFAbstractModel.class);

			if (absrsmodel != null) {
				logger.info("Going to populate the ServerFarm classes in the DB");
				Serverfarm sfdb = null;
				ServerFarm sf = null;
				Retcodemap retdb = null; 
				Realserver rsdb = null;;
				Predictor prdb = null;
				ServerFarmsValuesIterator it;
				HashMap retcodmap = null;
				HashMap rserverset = null;
				
				//The iterator goes through all the ServerFarms from the DataModel and and send it  
				//to the persister so that it will get persisted into the DB
				String[] retCodeIds; 
				RetCodeMap rt;
				String rsIds[];
				Reals rs;
				it = absrsmodel._serverFarms.valuesIterator();
				int size = 0;
				while (it.hasNext()) {
					sf = it.next();
					sfdb = newServerFarm(sf);
					// A later farm with the same name would replace the earlier entry here.
					sfset.put(sf.getName(), sfdb);
					sfprobeset.put(sfdb, sf.getProbes());

					prdb = newPredictor(sf);
					// The predictor is keyed by _sfName, which newServerFarm also stores as the
					// entity's farm name, so save can find it from the entity.
					predset.put(sf._sfName, prdb);
					//  Objects in sfarmClasses and predictorClasses would be linked to ServerFarm 

					//Iterator to extract retcodemaps from each serverfarm residing in the DataModel 
					retCodeIds =  sf.getRetCodeIds();
					size = retCodeIds.length;
					// Each return-code entity is stored as its own key and value, so the map
					// serves as a set.
					retcodmap = new HashMap(); // this goes to save
					for(int i=0; i < size; i++){
						rt = (RetCodeMap)sf._retCodeMaps.get( retCodeIds[ i ]);
						retdb = newRetCodeMap(rt);
						retcodmap.put(retdb, retdb );
					}// inner for loop
					if( retcodmap != null ) 
						retcodeset.put( sfdb, retcodmap );

					//Iterator to extract reals from each serverfarm residing in the DataModel 
					rsIds =  sf.getRealsName();
					size = rsIds.length;
					rserverset = new HashMap(); // this goes to save

					for(int i=0; i < size; i++) {
						rs = (Reals)sf._realServers.get(rsIds[i]);

						rsdb = newRealServer(rs);
						rserverset.put( rsdb, rsdb );
						// Probe names are kept per real entity so save can create one link row for
						// each name.
						rsprobeset.put( rsdb, rs.getProbes() );
					}
					sfrs_set.put( sfdb, rserverset );

					//  Objects in rserverClasses and retcodeClasses would be linked to ServerFarm
					persister.getContext().put("Sfarm", "" + sf._sfName, sfdb);
				}		
			} else {
				logger.error("ServerFarm classes are null in preSaveSFarmClass");
			}
		} catch (Exception ex) {
			logger.error("Error while creating ServerFarm Class Model " + ex);
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
		logger.info("done save for ServerFarm");
	}

	/**
	 * Builds an unsaved farm entity in which -1 in the model means not set and becomes a null
	 * column; for example _hretries 3 stores Integer 3, while -1 stores null.
	 */
	private Serverfarm newServerFarm(ServerFarm sf) {
		Serverfarm sfdb = new Serverfarm();
		Integer val = null;//This is used for setting NULL values for the Integer columns in the DB
		String typeName;
		sfdb.setDescription(sf._description);

		if(sf._faction != null)
			sfdb.setFailaction( sf._faction.toString());
		else
			sfdb.setFailaction( null );

		if(sf._hretries != -1)
			sfdb.setHealthretriescount( new Integer(sf._hretries) );
		else
			sfdb.setHealthretriescount(val);

		if(sf._finterval != -1)
			sfdb.setHealthretriesfailed( new Integer(sf._finterval ));
		else
			sfdb.setHealthretriesfailed(val);

		sfdb.setServerfarmname(sf._sfName);

		// Any type other than host is stored as the redirect text, which matches how load reads it
		// back.
		if( sf._sfType == ServerFarmType.host )
			typeName = ServerFarmType.host.toString();
		else
			typeName = ServerFarmType.redirect.toString();

		sfdb.setTransparent( sf.isTransparent() );

		System.out.println("==>SFPersist_sf.getPartialThreshold() = "+sf.getPartialThreshold());

		// A partial threshold of -1 is stored as null, and load then leaves it unset.
		if(sf.getPartialThreshold() != -1)
			sfdb.setPartialthreshold( new Integer( sf.getPartialThreshold() ) );
		else
			sfdb.setPartialthreshold(val);

		if(sf.getBackInservice() != -1)
			sfdb.setBackinservice(new Integer(sf.getBackInservice()));
		else
			sfdb.setBackinservice(val);

		sfdb.setType( typeName );
		return sfdb;
	}

	/**
	 * Builds the predictor entity by testing the farm's predictor in the same order as load and
	 * copying only the fields that type uses; every path sets the type before returning.
	 */
	private Predictor newPredictor( ServerFarm sf) {
		String typeName = "";
		Predictor pr = new Predictor();
		Integer val = null;//This is used for setting NULL values for the Integer columns in the DB

		PredictorType currentPredictor = sf._predictor;
		if( sf._predictor == PredictorType.hash_address  ) {
			typeName = PredictorType.hash_address.toString();
			//The following line gets the enum type MaskType associated 
			if( sf.getMaskTypeType() != null )
				pr.setMasktype( sf.getMaskTypeType().toString() );
			else
				pr.setMasktype( null );

			if( sf.getIPMask() != null )
				pr.setIpmask( sf.getIPMask().toString() );
			else
				pr.setIpmask( null );
		}else{
			currentPredictor = sf._predictor;
			if( sf._predictor == PredictorType.hash_url ){
				typeName = PredictorType.hash_url.toString();
				pr.setUrlbeginpattern( sf.getUrlPrefix() );
				pr.setUrlendpattern( sf.getUrlSuffix() );
			}else{
				currentPredictor = sf._predictor;
				if( sf._predictor == PredictorType.leastconns ){
					typeName = PredictorType.leastconns.toString();
					// A slow start of -1 is stored as null.
					if( sf.getSlowStartDuration() != -1)
						pr.setLeastconnsslowstart( new Integer( sf.getSlowStartDuration()) );
					else
						pr.setLeastconnsslowstart( val );
				}else{
					currentPredictor = sf._predictor;
					if( sf._predictor == PredictorType.leastloaded ){
						typeName = PredictorType.leastloaded.toString();
						pr.setPrsnmpname( sf.getPrSnmpName() );
					}else{
						currentPredictor = sf._predictor;
						if( sf._predictor == PredictorType.roundrobin ){
							typeName = PredictorType.roundrobin.toString();
						}else{
							currentPredictor = sf._predictor;
							if( sf._predictor == PredictorType.hash_cookie ) {
								typeName = PredictorType.hash_cookie.toString();	
								pr.setCookiename( sf.getCookie() );
							}else{
								currentPredictor = sf._predictor;
								if(sf._predictor == PredictorType.hash_header ) {
									typeName = PredictorType.hash_header.toString();
									pr.setHeadername( sf.getHeader() );
								}else{
									currentPredictor = sf._predictor;
									if( sf._predictor == PredictorType.hash_content ||
											sf._predictor == PredictorType.hash_layer4 ) {
										// hash_layer4 shares hash_content's columns and differs
										// only in the stored type text; length and offset are
										// boxed with no -1 check.
										typeName = PredictorType.hash_content.toString();
										if( sf._predictor == PredictorType.hash_layer4 )
											typeName = PredictorType.hash_layer4.toString();
										pr.setBeginpattern ( sf.getbeginPattern() );
										pr.setEndpattern( sf.getEndPattern() );	
										pr.setLength( new Integer(sf.getLength()) );
									   pr.setContentoffset( new Integer( sf.getOffset() ) );
									}else{
										currentPredictor = sf._predictor;
										// The remaining predictor types return as soon as they
										// match, so the final fallthrough is reached only for none
										// or an unlisted type.
										if( sf._predictor == PredictorType.leastbandwidth )
										{
											typeName = PredictorType.leastbandwidth.toString();
											pr.setLeastbandwidthsamples(new Integer( sf.getLeastBandwidthSamples()));
											pr.setAssesstime(new Integer(sf.getAssessTime()));
											pr.setType( typeName );
											return pr;
										}
										currentPredictor = sf._predictor;
										if( sf._predictor == PredictorType.leastloaded ) {
											typeName = PredictorType.leastloaded.toString();
											pr.setPrsnmpname( sf.getPrSnmpName() );
											pr.setType( typeName );
											return pr;
										}
										currentPredictor = sf._predictor;
										if( sf._predictor == PredictorType.response ) {
											typeName = PredictorType.response.toString();
											pr.setResponsetype( sf.getResponseType() );
											pr.setResponsesamples(new Integer(sf.getResponseSamples() ));
											pr.setThresholdtime( new Integer( sf.getThresholdTime() ));
											pr.setType( typeName );
											return pr;
										}
										currentPredictor = sf._predictor;
										if( sf._predictor == PredictorType.none ) {
											typeName = PredictorType.none.toString();
										}
										pr.setType( typeName );
										return pr;
									}
								}
							}
						}		
					}
				}
			}
		}
		pr.setType( typeName );
		return pr;
	}

	/**
	 * Builds an unsaved real-server entity, linking it to the global real server found by the
	 * real's name in the grset context map, which must already be in the context because this file
	 * never creates it.
	 */
	private Realserver newRealServer( Reals r ) {
		Integer val = null;//This is used for setting NULL values for the Integer columns in the DB
		Realserver rs = new Realserver();
		
		HashMap grs = (HashMap)persister.getContext().get("grset");
		Globalrealserver greal = (Globalrealserver)grs.get( r.getName() );
		rs.setGlobalrealsvrid( greal );

		// Port and weight are boxed directly with no unset check.
		rs.setPort( new Integer(r.getPort()));
		String state = "";
		// The status is stored as the enum's text, which load compares against the same toString
		// values.
		if( r.getStatus() == RealStatus.IS ){
			state = RealStatus.IS.toString();
		}
		else if( r.getStatus() == RealStatus.ISS ){
			state = RealStatus.ISS.toString();
		}
		else if( r.getStatus() == RealStatus.OOS ){
			state = RealStatus.OOS.toString();
		}
		rs.setState( state );
		rs.setWeight( new Integer(r.getWeight()));

		rs.setBackupservername( r.getBackupName() );

		// A backup port of -1 is stored as null.
		if( r.getBackupPort() != -1 )
			rs.setBackupserverport( new Integer( r.getBackupPort() ) );
		else
			rs.setBackupserverport(val);

		// Connection limits and rate limits of -1 do not store the number; any other value is
		// stored as a Long or Integer.
		if( r.getMaxConns() != -1 ) 
			rs.setMaxconnections( new Long( r.getMaxConns() ) );
		else 
			rs.setMaxconnections( "" );

		if( r.getMinConns() != -1 ) 
			rs.setMinconnections(new Long( r.getMinConns()) );
		else 
			rs.setMinconnections( "" );

		if( r.get_ratelimitBandwidth() != -1 )
			rs.setRatebandwidth(new Integer( r.get_ratelimitBandwidth() ) );
		else 
			rs.setRatebandwidth( "" );

		if( r.get_ratelimitConnection() != -1 )
			rs.setRateconnection(new Integer( r.get_ratelimitConnection() ) );
		else 
			rs.setRateconnection( "" );

		return rs;			
	}

	/**
	 * Builds an unsaved return-code entity; the bounds and type text are copied directly, and the
	 * threshold, resume time and reset are stored as null when they are -1.
	 */
	private Retcodemap newRetCodeMap( RetCodeMap ret ) {
		Retcodemap rt = new Retcodemap();
		rt.setLowest( ret.getMin() );
		rt.setHighest( ret.getMax() );
		rt.setType( ret.getRetCodeType().toString() );

		Long val = null;//This is used for setting NULL values for the Long columns in the DB

		if( ret.getThreshold() != -1 )
			rt.setThreshold(new Long( ret.getThreshold() ) );
		else
			rt.setThreshold(val);

		if( ret.getresumeTime() != -1 )
			rt.setResumeservice( new Long( ret.getresumeTime() ) );
		else
			rt.setResumeservice(val);

		if( ret.getReset() != -1 )
			rt.setReset( new Long( ret.getReset() ) );
		else
			rt.setReset(val);


		return rt;
	}
	/**
	 * Reads the maps that preSaveSFarmClass published and sets the parent reference on each entity
	 * before queueing it; iteration order over the Hashtables is unspecified, so the order within
	 * each queue is not fixed.
	 */
	public void saveSFarmClass() throws Exception {
		DBSession session = persister.getCurrentSession();
		if (session == null) {
			logger.error("persistCa6k() fails because cannot find the parent session");
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		HashMap sfset = (HashMap)persister.getContext().get("sfset");
		Hashtable sfprobeset = (Hashtable)persister.getContext().get("sfprobeset");
		Hashtable rsprobeset = (Hashtable)persister.getContext().get("rsprobeset");
		Hashtable sfrs_set = (Hashtable)persister.getContext().get("sfrs_set");
		HashMap predset = (HashMap)persister.getContext().get("predset");
		Hashtable retcodeset = (Hashtable)persister.getContext().get("retcodeset");
		
		// With no sfset in the context nothing is linked or queued, although the completion
		// message is still logged.
		if( sfset != null ) {
			//Link ServerFarm to VC 
			Serverfarm sfdb = null;
			Predictor prdb = null;
			Retcodemap retdb = null; 
			Realserver rsdb = null;;
			Iterator itor = sfset.values().iterator();
			while( itor.hasNext() ) {
				sfdb = (Serverfarm)itor.next();
				sfdb.setParentid( vc );
				sfarmClasses.add(sfdb);

				//Link ServerFarm to Predictor
				prdb = (Predictor)predset.get(sfdb.getServerfarmname());
				prdb.setServerfarmid(sfdb);
				predictorClasses.add(prdb);
			}			
			//Link ServerFarm to Probe 
			Enumeration sf_dbId = sfprobeset.keys();
			while( sf_dbId.hasMoreElements() ) {
				sfdb = (Serverfarm)sf_dbId.nextElement();
				String probes[] = (String[])sfprobeset.get(sfdb);
				// One link row is created for each probe name in the array, so a farm with no
				// probes gets none.
				for(int i = 0; i < probes.length; i++) {
					ServerfarmProbe sfprdb = new ServerfarmProbe();
					sfprdb.setServerfarmid(sfdb);
					// The probe entity is fetched from the context under the Probe category by
					// name, so probe entities must already be published there when this runs.
					Probe probedb = (Probe)persister.getContext().get("Probe", ""+probes[ i ]);
					sfprdb.setProbeid(probedb);
					sf_probeClasses.add(sfprdb);
				}				
			}

			HashMap rserverset ;
			//Link ServerFarm to RetCodeMap
			Enumeration en1 = retcodeset.keys();
			while( en1.hasMoreElements() ) {
				sfdb = (Serverfarm)en1.nextElement();
				HashMap rets = (HashMap)retcodeset.get(sfdb);
				for(Iterator it = rets.values().iterator();
								it.hasNext();){
					retdb = (Retcodemap)it.next();
					// Each return-code entity gets its farm as parent before it is queued.
					retdb.setServerfarmid(sfdb);
					retcodeClasses.add(retdb);	
				}			
			}
			//Link ServerFarm to RealServer
			Enumeration en = sfrs_set.keys();	
			while( en.hasMoreElements() ) {
				sfdb = (Serverfarm)en.nextElement();
				rserverset = (HashMap)sfrs_set.get(sfdb);
				for(Iterator it = rserverset.values().iterator();
							it.hasNext();){
					rsdb = (Realserver)it.next();
					// Each real server gets its farm as parent before it is queued, so link rows
					// built below point to entities that already have parents.
					rsdb.setServerfarmid(sfdb);
					rserverClasses.add(rsdb);
				}			
			}
			//Link RealServer to Probe
			Enumeration rs_dbId = rsprobeset.keys();
			while( rs_dbId.hasMoreElements() ) {
				rsdb = (Realserver )rs_dbId.nextElement();
				String probes[] = (String[])rsprobeset.get(rsdb);
				for(int i = 0; i < probes.length; i++) {
					RealserverProbe rsprdb = new RealserverProbe();
					rsprdb.setRealserverid(rsdb);
					// Real-server probe links resolve probe entities the same way as farm probe
					// links.
					Probe probedb = (Probe)persister.getContext().get("Probe", ""+probes[ i]);
					rsprdb.setProbeid(probedb);
					rs_probeClasses.add(rsprdb);
				}				
			}			
		}
		logger.info("done save for Serverfarm, Realserver, Predictor, Retcodemap, Probes");
	}

	/**
	 * Saves the queued entities by type: farms first, then predictors, real servers and
	 * return-code maps, and the two probe link types last, so each parent is handed to the session
	 * before the rows that refer to it.
	 */
	public void postSaveSFarmClass() throws Exception {
		DBSession session = persister.getCurrentSession();
		if (session == null) {
			logger.error("persistCa6k() fails because cannot find the parent session");
			return;
		}

		// Every farm is saved before any predictor, real server or return-code entity that points
		// to it.
		Iterator itor = sfarmClasses.iterator();
		while (itor.hasNext()) {
			Serverfarm sf = (Serverfarm) itor.next();
			session.save(sf);
		}
		itor = predictorClasses.iterator();
		while (itor.hasNext()) {
			Predictor pr = (Predictor) itor.next();
			session.save(pr);
		}
		itor = rserverClasses.iterator();
		while (itor.hasNext()) {
			Realserver rs = (Realserver) itor.next();
			session.save(rs);
		}
		itor = retcodeClasses.iterator();
		while (itor.hasNext()) {
			Retcodemap ret = (Retcodemap) itor.next();
			session.save(ret);
		}
		// Link rows are saved last because each one refers both to a probe and to a farm or real
		// server.
		itor = sf_probeClasses.iterator();
		
		while (itor.hasNext()) {
			ServerfarmProbe sfpr = (ServerfarmProbe) itor.next();	
			session.save(sfpr);
		}
		itor = rs_probeClasses.iterator();
		while (itor.hasNext()) {
			RealserverProbe rspr = (RealserverProbe) itor.next();
			session.save(rspr);
		}
		logger.info("done postSave for ServerFarm, Realserver, Predictor, Retcodemap, Probes");
	}
}
