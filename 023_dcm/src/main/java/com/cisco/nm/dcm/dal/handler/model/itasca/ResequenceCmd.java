/*
 * Rebuilds the ACL model from the device and converts one ACL, named by the command id, into an
 * Accesslist with its extended entries. execute clears and reinitialises the ACLModel, fetches it
 * again, then walks the ACL table until a key matches that name. Remark ACEs set the list's type
 * and remark, and extended ACEs become Extendedaclentry rows linked back to the list; other ACEs
 * are skipped. It returns null when the ACL is absent or the table is empty, and it prints and
 * then rethrows any exception.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.handler.PostProcessingCmd;
import com.cisco.nm.dcm.domain.Accesslist;
import com.cisco.nm.dcm.domain.Extendedaclentry;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.mpcacl.cli.ACLModel;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.ACEIPAddress;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.MpcACE;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.MpcACL;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;

/*This class reads the ACLModel from the DICE and returns an Accesslist object with updated sequence of ACL's.*/
public class ResequenceCmd extends PostProcessingCmd {

    public static Logger logger = Logger.getLogger(ResequenceCmd.class);
    
    String aclName= null;
    
    public ResequenceCmd(String id, Object referer,
            String[] cliCommands, boolean writeOperation, Map dalContext) throws DALException {
        super(id, referer, cliCommands, writeOperation, dalContext);
        // The command id is the ACL name that execute looks for.
        aclName= id;
        
    }

    @Override
    public Object execute() throws Exception{
        System.out.println("*** overide the execute function ****");
        DiceContainer dc = getDiceContainer();
        if (dc == null) {
            logger.error("No DICE container passed by DAL framework");
            throw new DALException(
                    "Internal error. Please check logs for details."); //$NON-NLS-1$
        }
        try{
        	ACLModel aclModel= dc.getDataModel(ACLModel.class);
        	if(aclModel != null){
        		aclModel.clear();
        		System.out.println("aclModel cleared");
        		aclModel.init();
        		System.out.println("after init aclModel");
        		// Fetched again after init, so the walk below reads the model the container now
        		// holds.
        		aclModel= dc.getDataModel(ACLModel.class);  
        		System.out.println("Going to populate the dbaclModel in the DB");
        		if(aclModel != null && aclModel.getACLCollection() != null){
        			Hashtable acls= aclModel.getACLCollection().getMpcACLs();
        			
        			// A null or empty table skips the walk and ends in the null return at the
        			// bottom.
        			if(acls!= null && acls.size() > 0){
        				System.out.println("acls hashtable contains "+acls.toString()+"\n size "+ acls.size());
        				Enumeration nameKeys= acls.keys();
        				
        				while(nameKeys.hasMoreElements()) {
        					String name= (String)nameKeys.nextElement();
        					System.out.println("name of acl is "+name);
        					// Only the ACL whose key equals the command id is converted; the first
        					// match returns from execute, so other keys are only printed.
        					if(aclName!= null &&aclName.equals(name)){
        					
        					MpcACL acl= (MpcACL)acls.get(name);
        					Accesslist dbacl= new Accesslist();
        					dbacl.setAclname(name);
        					HashSet dbExAces= new HashSet();
        					Enumeration aces= acl.getACEs();
        					while(aces != null && aces.hasMoreElements()) {
        						MpcACE tempAce= (MpcACE)aces.nextElement();
        						// Each remark overwrites the one before, so the list keeps the
        						// last remark seen; with no remark or extended ACE the type stays
        						// unset.
        						if(tempAce.isRemark()) {
        							  
                					dbacl.setAcltype("extended");
        							dbacl.setRemark(tempAce.getRemark());
        						}
        						else if(tempAce.isExtended()){
        							dbacl.setAcltype("extended");
        							Extendedaclentry dbExtend= new Extendedaclentry();
        							dbExtend.setPermit(tempAce.getAction());
        							dbExtend.setProtocol(tempAce.getProtocol());
        							dbExtend.setLinenumber(tempAce.getLineNumber());
        							if(tempAce.getSource() != null){
        								ACEIPAddress tAdd= tempAce.getSource();
        								// The any flag is always copied; the host is copied only
        								// for host addresses, and the IP with its wildcard mask
        								// only when the address is neither any nor a host.
        								dbExtend.setSourceany(tAdd.isAny());
        								if(tAdd.isHost())
        									dbExtend.setSourcehost(tAdd.getHost());
        								if(!tAdd.isAny() && !tAdd.isHost()){
        								dbExtend.setSourceip(tAdd.getIPAddress());
        								dbExtend.setSourcemask(tAdd.getWildcardMask());
        								}
        							}
        							if(tempAce.getDestination() != null){
        								
        								ACEIPAddress tAdd= tempAce.getDestination();
        								// The destination follows the same any, host, or
        								// address-and-mask choice as the source.
        								dbExtend.setDestinationany(tAdd.isAny());
        								if(tAdd.isHost())
        									dbExtend.setDestinationhost(tAdd.getHost());
        								if(!tAdd.isAny() && !tAdd.isHost()){
        									dbExtend.setDestinationip(tAdd.getIPAddress());
        									dbExtend.setDestinationmask(tAdd.getWildcardMask());
        								}
        							}
        							// Port data is copied only when a source port is present and
        							// flagged; min and max are added only when that port is a
        							// range.
        							if(tempAce.getSourcePort() != null && tempAce.isSourcePort()){
        								dbExtend.setSourceport(tempAce.getSourcePort());
        								dbExtend.setPortoperator(tempAce.getPortOperator());
        								if(tempAce.isSourcePortRange()){
        									dbExtend.setMinportrange(tempAce.getMinPortRange());
        									dbExtend.setMaxportrange(tempAce.getMaxPortRange());
        								}	
        								
        							}
        							
        							
        							// Each entry points back to its list before it is collected,
        							// and the whole set is attached to the list after the loop.
        							dbExtend.setAclid(dbacl);
        							dbExAces.add(dbExtend);
        						}
        					}
        					System.out.println("\nfinal extended are "+dbExAces+" size "+dbExAces.size()+"\n");
        					dbacl.setExtendedaclentries(dbExAces);
        					return dbacl;
        					}
        				}
        				System.out.println("didn't find the acl");
        				return null;
        				
        			}
        			else{
        				System.out.println("acls are null here");
        			}
        		}
        		else
        			System.out.println("new aclModel is null");
        		
        	}
        	else
        		System.out.println("original aclModel is null");
        	
        	
        	}
        catch(Exception ex){
        	// Exceptions are printed and rethrown, unlike a missing model, which only prints and
        	// returns null.
        	System.out.println("Error in preSaveACLS "+ex);
        	ex.printStackTrace();
        	throw ex;
        }
        
        
        return null;
        
    }

}
