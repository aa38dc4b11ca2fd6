/*
 * Converts interface configuration between the database domain objects (Trinityvlan and Trinitybvi
 * rows under a Virtualcontext) and the AbstractInterfaceModel held by the DiceContainer. preLoad
 * reads the virtual context's VLAN and BVI sets and fills the model's _vlanInterfaceMap and
 * _bviInterfaceMap, skipping any row whose conversion returns null. Saving runs in two phases that
 * share the persister's context. preSave builds new domain objects from each model entry and
 * registers them under "VlanInterface" or "BVIInterface" plus the interface number, and NAT pools
 * under "Natpool". save then fetches those objects by the same keys, attaches them to the virtual
 * context and rebuilds each VLAN's child sets, so save finds nothing unless preSave ran first on
 * the same context.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Accessgroup;
import com.cisco.nm.dcm.domain.Accesslist;
import com.cisco.nm.dcm.domain.Arpipaddress;
import com.cisco.nm.dcm.domain.Dhcprelayserver;
import com.cisco.nm.dcm.domain.Natpool;
import com.cisco.nm.dcm.domain.Policymap;
import com.cisco.nm.dcm.domain.Servicepolicy;
import com.cisco.nm.dcm.domain.Trinitybvi;
import com.cisco.nm.dcm.domain.Trinityvlan;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AccessGroup;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AccessRuleDirection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ArpIpAddress;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.BVIInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.BVIInterfaceMap;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.DHCPRelayServer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.IpDfType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.IpOptionsType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePolicy;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterfaceMap;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * An implementation of Itasca Interface model persistence 
 */
public class InterfaceModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf {

	/**
	 * One logger shared by all handler instances; every failure in this class is logged rather
	 * than thrown.
	 */
	static Logger logger = Logger.getLogger(InterfaceModelPersistenceHandler.class);
	/**
	 * These handler-owned maps are separate from the data model's maps that load and save work on;
	 * only postSaveInterfaceModel reads _vlanInterfaceMap.
	 */
	private VlanInterfaceMap _vlanInterfaceMap = new VlanInterfaceMap();
	private BVIInterfaceMap _bviInterfaceMap = new BVIInterfaceMap();
	
	/**
	 * The base class keeps dc and persister; every method below reads the model through dc and the
	 * database context through persister.getContext().
	 */
	public InterfaceModelPersistenceHandler(DiceContainer dc, Persister persister){
		super(dc, persister);
	}

	/**
	 * Load hook: copies the database state into the model before it is used.
	 */
	@Override
	public void preLoad() throws Exception {
		logger.info("preLoad is called");
		populateCvdmFromDB();
    }
    
    //populate CVDM InterfaceModel _vlanInterfaceMap with DB vlans
    private void populateCvdmFromDB(){
    	// Each missing prerequisite ends the load early without adding anything, leaving the
    	// model's maps as they were.
    	if (dc == null){
    		logger.error("DiceContainer is null");
    		return;
    	}
    	// The model instance fetched here is the one whose maps receive the converted interfaces.
    	AbstractInterfaceModel abstractInterfaceModel = dc.getDataModel(AbstractInterfaceModel.class);
    	if (abstractInterfaceModel == null){
    		logger.error("AbstractInterfaceModel from DiceContainer is null");
    		return;
    	}
    	
    	// The virtual context is the root from which both the VLAN set and the BVI set are read.
    	Virtualcontext vc = persister.getContext().getVirtualContext();
    	if (vc == null){
    		logger.error("can not get Virtualcontext from DBContext");
    		return;
    	}
    	
    	// The set is untyped, so each element is checked with instanceof before the cast.
    	Set vlans = vc.getTrinityvlans();
    	if (vlans == null){
    		logger.info("vc.getTrinityvlans() returns null");
    		return;
    	}
    	Object[] va = vlans.toArray();
    	if (va == null){
    		logger.info("vlans.toArray() is null");
    		return;
    	}
    	
    	// A null element, an element of the wrong type, or a row that VlanPOJOToCVDM rejects is
    	// skipped, so one bad VLAN does not stop the others from loading; accepted ones are keyed
    	// by getInstanceTypeName().
    	Trinityvlan tv=null;
    	for (int i=0; i<va.length; i++){
    		Object obj = va[i];
    		if (obj == null)continue;
    		if (!(obj instanceof Trinityvlan)){
    			logger.error("obj is not type of Trinityvlan, its type is:"+obj.getClass().getName());
    			continue;
    		}
    		tv = (Trinityvlan)obj;
    		VlanInterface vi = VlanPOJOToCVDM(tv);
    		if (vi != null) abstractInterfaceModel._vlanInterfaceMap.put(vi.getInstanceTypeName(), vi);
    	}
    	
    	//populate BVI
    	Set bvis = vc.getTrinitybvis();
    	// Returning here only stops the BVI part; VLANs put into the model above stay there.
    	if (bvis == null){
    		logger.info("vc.getTrinitybvis() returns null");
    		return;
    	}
    	va = bvis.toArray();
    	if (va == null){
    		logger.info("bvis.toArray() is null");
    		return;
    	}
    	
    	// Same pattern as the VLAN loop: nulls and wrong types are skipped, and a null conversion
    	// result is not added.
    	Trinitybvi tv1=null;
    	for (int i=0; i<va.length; i++){
    		Object obj = va[i];
    		if (obj == null)continue;
    		if (!(obj instanceof Trinitybvi)){
    			logger.error("obj is not type of Trinitybvi, its type is:"+obj.getClass().getName());
    			continue;
    		}
    		tv1 = (Trinitybvi)obj;
    		BVIInterface bvi = BviPOJOToCVDM(tv1);
    		if (bvi != null) abstractInterfaceModel._bviInterfaceMap.put(bvi.getInstanceTypeName(), bvi);
    	}
	}
	
    /**
     * Builds a VlanInterface from one Trinityvlan row. It returns null, which makes the caller
     * skip the whole VLAN, when the interface name is missing or not numeric, the admin status is
     * null, or any service policy, access group or NAT pool record is malformed.
     */
    VlanInterface VlanPOJOToCVDM(Trinityvlan tv){
    	VlanInterface vlan = new VlanInterface();
    	
    	String ifname;
    	
    	ifname = tv.getInterfacename();
    	if (ifname == null){
    		logger.error("ifname is null");
    		return null;
    	}
    	// The interface name must be a decimal string, e.g. "100" gives _ifNumber 100; "vlan100"
    	// makes parseInt throw, which is caught and turns into a null result.
    	int id=-1;
    	try{
    		id = Integer.parseInt(ifname);
    	}
    	catch(Exception e){
    		logger.error("got exception when parse ifname:"+e);
    		return null;
    	}
    	vlan._ifNumber=id;
    	
    	// The description is copied as is and may be null.
    	vlan._description = tv.getDescription();
    	
    	String tmp=null;
    	tmp = tv.getAdminstatus();
    	if (tmp == null){
    		logger.error("AdminStatus from POJO is null");
    		return null;
    	}
    	
    	// The match is exact and case-sensitive: only "down" gives down, and any other value, such
    	// as "Down" or an empty string, gives up.
    	if (tmp.equals("down")){
    		vlan._adminStatus = AdminStatus.down;
    	}else{
    		vlan._adminStatus = AdminStatus.up;
    	}
    	
    	//the shared subnet mask is applied only to the addresses that are present
    	boolean setPeer=false; 	boolean setAlias=false; boolean setPrim = false;
    	if (tv.getPeeripaddress() != null && tv.getPeeripaddress().length() != 0){
			vlan._peerIpAddress = new IPAddress(tv.getPeeripaddress());
			setPeer = true;
		}
    	
		if (tv.getSubnetMask() != null && tv.getSubnetMask().length() != 0 && setPeer){
			vlan._peerNetmask = new Netmask(tv.getSubnetMask());
		}
		
		if (tv.getAliasipaddress() != null && tv.getAliasipaddress().length() != 0){
			vlan._aliasIPAddress = new IPAddress(tv.getAliasipaddress());
			setAlias = true;
		}
		
		if (tv.getSubnetMask() != null && tv.getSubnetMask().length() != 0 && setAlias){
			vlan._aliasIPNetmask = new Netmask(tv.getSubnetMask());
		}
		
		if (tv.getPrimIpAddress() != null && tv.getPrimIpAddress().length() != 0){
			vlan._ipAddress = new IPAddress(tv.getPrimIpAddress());
			setPrim = true;
		}
		
		if (tv.getSubnetMask() != null && tv.getSubnetMask().length() != 0 && setPrim){
			vlan._netmask = new Netmask(tv.getSubnetMask());
		}
    	
		// A null numeric column becomes -1 in the model; cvdmToPOJO turns -1 back into an empty
		// string, so an absent value survives a load and save cycle.
		if (tv.getFragmentmaxchain() != null){
			vlan._fragmentMaxChain = tv.getFragmentmaxchain().intValue();
		}else{
			vlan._fragmentMaxChain = -1;
		}
		
		if (tv.getFragmentminmtu() != null){
			vlan._fragmentMinMtu = tv.getFragmentminmtu().intValue();
		}else{
			vlan._fragmentMinMtu = -1;
		}
		
		if (tv.getReassemblytimeout() != null){
			vlan._reAssemblyTimeout = tv.getReassemblytimeout().intValue();
		}else{
			vlan._reAssemblyTimeout = -1;
		}
		
		if (tv.getSyncookie() != null){
			vlan._synCookie = tv.getSyncookie().intValue();
		}else{
			vlan._synCookie = -1;
		}
		
		// A null column leaves reverse-path checking false; a non-null value that is not
		// Boolean.FALSE turns it on.
		boolean bt = false;
		if (tv.isIpverifyreversepath() != null){
			if(tv.isIpverifyreversepath() == Boolean.FALSE){
				bt = false;
			}else{
				bt = true;
			}
			
		}
		vlan._ipVerifyReverePath = bt;
		
		if (tv.getBridgegroup() != null ){
			vlan._bridgeGroup = tv.getBridgegroup().intValue();
		}else{
			vlan._bridgeGroup = -1;
		}
		
		// For this flag and the ones below, a null column leaves the model field at the
		// VlanInterface default instead of forcing false.
		if (tv.isIsmacstickyenable() != null){
			if (tv.isIsmacstickyenable() == Boolean.TRUE){
				vlan._isMacStickyEnable = true;
			}else{
				vlan._isMacStickyEnable= false;
			}
		}
		
		if (tv.isEnableicmpguard() != null){
			if (tv.isEnableicmpguard() == Boolean.TRUE){
				vlan._isIcmpGuardEnable = true;
			}else{
				vlan._isIcmpGuardEnable = false;
			}
		}
		if (tv.isEnablenormalization() != null){
			if (tv.isEnablenormalization() == Boolean.TRUE){
				vlan._isNormalization = true;
			}else{
				vlan._isNormalization = false;
			}
		}
		if ( tv.isEnablessltest() != null){
			if (tv.isEnablessltest() == Boolean.TRUE){
				vlan._isSslTest = true;
			}else
				vlan._isSslTest = false;
		}
		if (tv.isMacaddressautogen() != null){
			if ( tv.isMacaddressautogen() == Boolean.TRUE){
				vlan._isMacAddressAutoGen = true;
			}else{
				vlan._isMacAddressAutoGen = false;
			}
		}
		
		// Same -1 convention as the other optional numbers.
		if (tv.getIpttlminvalue() != null){
			vlan._ipttlminvalue = tv.getIpttlminvalue().intValue();
		}else{
			vlan._ipttlminvalue = -1;
		}
		
		// An empty string is treated like null and leaves _ipdftype unset.
		if (tv.getIpdftype() != null && tv.getIpdftype().length() != 0 ){
			IpDfType type = IpDfType.lookupEnum(tv.getIpdftype());
			vlan._ipdftype = type;
		}
		
		if (tv.getUdpiphashtype() != null && tv.getUdpiphashtype().length() !=0){
			vlan._udpIpHashType = tv.getUdpiphashtype();
		}
		
		if (tv.getIpoptionstype() != null && tv.getIpoptionstype().length() != 0){
			String optiontype = tv.getIpoptionstype();
			// The database stores the value with a hyphen, while the enum name uses an underscore;
			// cvdmToPOJO converts it back before writing.
			if (optiontype.equals("clear-invalid"))optiontype="clear_invalid";
			IpOptionsType type = IpOptionsType.lookupEnum(optiontype);
			vlan._ipoptionstype = type;
		}
		if (tv.isEnabledhcprelay() != null){
			if (tv.isEnabledhcprelay() == Boolean.TRUE){
				vlan._enableDHCPRelay = true;
			}else{
				vlan._enableDHCPRelay = false;
			}
		}
		
		// A missing service policy set is only logged; conversion continues without policies.
		Set sps = tv.getServicepolicies();
		if (sps == null){
			logger.error("sps is null");
		}
		
		// Every service policy needs a linked policy map and a direction of "input", "inout" or
		// "output"; any other direction, such as "in", rejects the whole VLAN.
		if (sps != null){
			Object[] tmpArray = sps.toArray();
			if (tmpArray != null){
				for (int i=0; i<tmpArray.length; i++){
					Object tmpObj = tmpArray[i];
					if (tmpObj == null)continue;
					
					if (!(tmpObj instanceof Servicepolicy)){
						logger.error("tmpObj not type of Servicepolicy, its type:"+tmpObj.getClass().getName());
						return null;
					}
					
					Servicepolicy sp = (Servicepolicy)tmpObj;
					
					Policymap pm = sp.getPolicymapid();
					if (pm == null){
						logger.error("sp.getPolicymapid() is null");
						return null;
					}
					
					// The model keeps only the policy map's name; linkPOJOVLAN later resolves it
					// back to a Policymap by this name.
					String spName = sp.getPolicymapid().getName();
					AccessRuleDirection tmpRD = null;
					if (sp.getDirection() == null){
						logger.error("sp.getDirection() is null");
						return null;
					}
					if (sp.getDirection().equals("input"))tmpRD = AccessRuleDirection.INPUT;
					else if (sp.getDirection().equals("inout"))tmpRD = AccessRuleDirection.INOUT;
					else if (sp.getDirection().equals("output"))tmpRD = AccessRuleDirection.OUTPUT;
					else{
						logger.error("sp.getDirection():"+sp.getDirection());
						return null;
					}
					ServicePolicy cvdmSP = new ServicePolicy(spName, tmpRD);
					vlan._servicePoliciesList.add(cvdmSP);
				}
			}
		}
		
		// Each access group takes its name from the linked Accesslist; a missing list, an empty
		// name or an unknown direction rejects the VLAN.
		Set ags = tv.getAccessgroups();
		if (ags != null){
			Object[] tmps = ags.toArray();
			Object tmp1 = null;
			if (tmps != null){
				for (int i=0; i<tmps.length; i++){
					tmp1 = tmps[i];
					if (tmp1==null)continue;
					if (!(tmp1 instanceof Accessgroup)){
						logger.error("tmp is not type of Accessgroup, its type is:"+tmp1.getClass().getName());
						return null;
					}
					
					Accessgroup pojoAG = (Accessgroup)tmp1;
					Accesslist al = pojoAG.getAclid();
					if (al == null){
						logger.error("pojoAG.getAclid() is null.");
						return null;
					}
					String AGname = al.getAclname();
					if (AGname == null || AGname.length() == 0){
						logger.error("al.getAclname() is null.");
						return null;
					}
					
					AccessRuleDirection tmpRD = null;
					
					if (pojoAG.getRuledirection() == null){
						logger.error("pojoAG.getRuledirection() is null");
						return null;
					}
					if (pojoAG.getRuledirection().equals("input"))tmpRD = AccessRuleDirection.INPUT;
					else if (pojoAG.getRuledirection().equals("inout"))tmpRD = AccessRuleDirection.INOUT;
					else if (pojoAG.getRuledirection().equals("output"))tmpRD = AccessRuleDirection.OUTPUT;
					else{
						logger.error("pojoAG.getRuledirection():"+pojoAG.getRuledirection());
						return null;
					}
					
					AccessGroup cvdmAG = new AccessGroup(AGname, tmpRD);
					vlan._accessGroupList.add(cvdmAG);
				}
			}
		}
		
		// Each ARP record becomes an ArpIpAddress, with the address parsed into an IPAddress and
		// the MAC kept as a string.
		Set aps = tv.getArpipaddress();
		if (aps != null){
			Object[] tmpObjs = aps.toArray();
			Object tmp2 = null;
			if (tmpObjs != null){
				for (int i=0; i<tmpObjs.length; i++){
					tmp2 = tmpObjs[i];
					if (tmp2 == null)continue;
					if (!(tmp2 instanceof Arpipaddress)){
						logger.error("tmp is not type of Arpipaddress, its type:"+tmp2.getClass().getName()); 
						return null;
					}
					Arpipaddress pojoarp = (Arpipaddress)tmp2;
					ArpIpAddress cvdmarp = new ArpIpAddress();
					cvdmarp._arpIpAddress = new IPAddress(pojoarp.getArpipaddress());
					cvdmarp._arpMacAddress=pojoarp.getArpmacaddress();
					vlan._arpIpAddressList.add(cvdmarp);
				}
			}
		}
		
		// Each non-null relay server record becomes a DHCPRelayServer that holds only its IP
		// address.
		Set pojoDhcps = tv.getDhcprelayservers();
		if (pojoDhcps != null){
			Object[] tmpObjs = pojoDhcps.toArray();
			Object tmp2 = null;
			if (tmpObjs != null){
				for (int i=0; i<tmpObjs.length; i++){
					tmp2 = tmpObjs[i];
					if (tmp2 == null)continue;
					Dhcprelayserver pojod = (Dhcprelayserver)tmp2;
					DHCPRelayServer cvdmd = new DHCPRelayServer();
					cvdmd._ipAddress = new IPAddress(pojod.getIpaddress());
					vlan._dhcpRelayServerList.add(cvdmd);
				}
			}
		}
		
		// Every NAT pool must have an id, a start address and a netmask, or the whole VLAN is
		// rejected.
		Set natPoolSet = tv.getNatpools();
		if ( natPoolSet != null){
			Object[] tmpObjs = natPoolSet.toArray();
			Object tmp2 = null;
			for (int i=0; i<tmpObjs.length; i++){
				tmp2 = tmpObjs[i];
				Natpool pojoNat = (Natpool)tmp2;
				com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Natpool cvdmNat = new com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Natpool();
				if (pojoNat.getNatid() == null){
					logger.error("getNatid is null.");
					return null;
				}
				cvdmNat._natId = pojoNat.getNatid().intValue();
				if ( pojoNat.getStartipaddress() == null || pojoNat.getStartipaddress().length()==0){
					logger.error("pojoNat.getStartipaddress() is null.");
					return null;
				}
				
				cvdmNat._startIpAddress = new IPAddress(pojoNat.getStartipaddress());
				if (pojoNat.getEndipaddress() == null || pojoNat.getEndipaddress().length() == 0){
					cvdmNat._endIpAddress = new IPAddress(pojoNat.getStartipaddress());
				}else{
					cvdmNat._endIpAddress = new IPAddress(pojoNat.getEndipaddress());
				}
				
				if (pojoNat.getNetmask() == null || pojoNat.getNetmask().length()==0){
					logger.error("pojoNat.getNetmask() is null.");
					return null;
				}
				cvdmNat._netmask = new Netmask(pojoNat.getNetmask());
				
				// Only Boolean.TRUE turns PAT on; a null column gives false.
				if (pojoNat.isIspat() == Boolean.TRUE){
					cvdmNat._isPat = true;
				}else{
					cvdmNat._isPat = false;
				}
				
				// Pools are keyed by their own getInstanceTypeName() inside the VLAN's map.
				vlan._natpoolMap.put(cvdmNat.getInstanceTypeName(), cvdmNat);
			}
		}
		// Reaching here means every child record converted; partial VLANs are never returned.
		return vlan;
    }
    
    /**
     * Builds a BVIInterface from a Trinitybvi row, carrying only the interface number,
     * description, admin status and addresses; BVI rows have no flags or child sets here.
     */
    BVIInterface BviPOJOToCVDM(Trinitybvi pojobvi){
    	BVIInterface bvi = new BVIInterface();
    	
    	String ifname;
    	
    	ifname = pojobvi.getInterfacename();
    	if (ifname == null){
    		logger.error("ifname is null");
    		return null;
    	}
    	// Same numeric-name rule as VLANs: a non-numeric name leads to a null result and the BVI
    	// is skipped.
    	int id=-1;
    	try{
    		id = Integer.parseInt(ifname);
    	}
    	catch(Exception e){
    		logger.error("got exception when parse ifname:"+e);
    		return null;
    	}
    	bvi._ifNumber=id;
    	
    	bvi._description = pojobvi.getDescription();
    	
    	String tmp=null;
    	
    	tmp = pojobvi.getAdminstatus();
    	// Unlike the VLAN conversion, an empty admin status is also rejected here.
    	if (tmp == null || tmp.length() == 0){
    		logger.error("AdminStatus from POJO is null");
    		return null;
    	}
    	
    	if (tmp.equals("down")){
    		bvi._adminStatus = AdminStatus.down;
    	}else{
    		bvi._adminStatus = AdminStatus.up;
    	}
    	
    	//the shared subnet mask is applied only to the addresses that are present
    	boolean setBVIPeer=false; 	boolean setBVIAlias=false; boolean setBVIPrim = false;
    	// Addresses and the shared subnet mask are handled exactly as for VLANs.
    	if (pojobvi.getPeeripaddress() != null && pojobvi.getPeeripaddress().length() != 0){
			bvi._peerIpAddress = new IPAddress(pojobvi.getPeeripaddress());
			setBVIPeer = true;
		}
    	
		if (pojobvi.getSubnetMask() != null && pojobvi.getSubnetMask().length() != 0 && setBVIPeer){
			bvi._peerNetmask = new Netmask(pojobvi.getSubnetMask());
		}
		
		if (pojobvi.getAliasipaddress() != null && pojobvi.getAliasipaddress().length() != 0){
			bvi._aliasIPAddress = new IPAddress(pojobvi.getAliasipaddress());
			setBVIAlias = true;
		}
		
		if (pojobvi.getSubnetMask() != null && pojobvi.getSubnetMask().length() != 0 && setBVIAlias){
			bvi._aliasIPNetmask = new Netmask(pojobvi.getSubnetMask());
		}
		
		if (pojobvi.getPrimIpAddress() != null && pojobvi.getPrimIpAddress().length() != 0){
			bvi._ipAddress = new IPAddress(pojobvi.getPrimIpAddress());
			setBVIPrim = true;
		}
		
		if (pojobvi.getSubnetMask() != null && pojobvi.getSubnetMask().length() != 0 && setBVIPrim){
			bvi._netmask = new Netmask(pojobvi.getSubnetMask());
		}
		
		return bvi;
    }
    
    /**
     * First save phase: converts the model into new domain objects and registers them in the
     * persister's context.
     */
    @Override
    public void preSave() throws Exception {
        logger.info("preSave()");
        preSaveInterfaceModel();
    }

    /**
     * Second save phase: attaches the objects registered by preSave to the virtual context.
     */
    @Override
    public void save() throws Exception {
        logger.info("save");
        saveInterfaceModel();
        
        
    }
    
    /**
     * VLANs are linked first, then BVIs; a null model leaves the database context untouched.
     */
    private void saveInterfaceModel(){
    	AbstractInterfaceModel abstractInterfaceModel =
    		dc.getDataModel(AbstractInterfaceModel.class);
    	if (abstractInterfaceModel != null){
    		VlanInterfaceMap vlanInterfaceMap = abstractInterfaceModel._vlanInterfaceMap;
    		if (vlanInterfaceMap != null){
    			VlanInterface[] vlans = vlanInterfaceMap.toArray();
    			if (vlans != null){
    				for (int i=0; i<vlans.length; i++){
    					if (vlans[i] != null){
    						linkPOJOVLAN(vlans[i]);
    					}
    				}
    			}
    		}	
    		
    		BVIInterfaceMap bviInterfaceMap = abstractInterfaceModel._bviInterfaceMap;
    		if (bviInterfaceMap != null){
    			BVIInterface[] bvis = bviInterfaceMap.toArray();
    			if (bvis != null){
    				for (int i=0; i<bvis.length; i++){
    					if (bvis[i] != null){
    						linkPOJOBVI(bvis[i]);
    					}
    				}
    			}
    		}
    	}
    }
    
    /**
     * Looks up the Trinitybvi that cvdmToPOJO registered under "BVIInterface" and the number as a
     * string, e.g. _ifNumber 5 gives key "5"; without preSave the lookup fails and the BVI is only
     * logged.
     */
    private void linkPOJOBVI(BVIInterface bvi){
    	if (bvi == null)return;
    	Trinitybvi pojobvi = (Trinitybvi)persister.getContext().get("BVIInterface", ""+bvi._ifNumber);
    	if (pojobvi == null){
    		logger.error("can not find Trinitybvi for:"+bvi._ifNumber);
    		return;
    	}
    	
    	Virtualcontext vc = persister.getContext().getVirtualContext();
    	if (vc == null){
    		logger.error("can not get Virtualcontext from DBContext");
    		return;
    	}
    	
    	// The set is created if absent, and the back-reference is set so both ends of the
    	// association point at each other.
    	if (vc.getTrinitybvis() == null)vc.setTrinitybvis(new HashSet());
    	vc.getTrinitybvis().add(pojobvi);
    	pojobvi.setVc(vc);
    }
    
    /**
     * Attaches the registered Trinityvlan to the virtual context, then replaces its access group,
     * service policy, ARP, relay server and NAT pool sets with newly built ones. An error return
     * partway leaves the sets not yet reached as they were on tv, while the VLAN itself is already
     * attached.
     */
    private void linkPOJOVLAN(VlanInterface vlan){
    	if (vlan == null)return;
    	
    	Trinityvlan tv = (Trinityvlan)persister.getContext().get("VlanInterface", ""+vlan._ifNumber);
    	if (tv == null){
    		logger.error("can not find Trinityvlan for:"+vlan._ifNumber+", from DBContext");
    		return;
    	}
    	
    	Virtualcontext vc = persister.getContext().getVirtualContext();
    	if (vc == null){
    		logger.error("can not get Virtualcontext from DBContext");
    		return;
    	}
    	
    	if (vc.getTrinityvlans() == null)vc.setTrinityvlans(new HashSet());
    	vc.getTrinityvlans().add(tv);
    	tv.setVc(vc);
    	
    	//populate Accessgroup in tv (Trinityvlan)
    	HashSet tmpSet = new HashSet();
    	AccessGroup[] acls = vlan._accessGroupList.toArray();
    	if (acls != null){
    		for (int i=0; i<acls.length; i++){
    			AccessGroup a = acls[i];
    			boolean findacl=false;
    			if (a != null){
    				Accessgroup ag = new Accessgroup();
    				// The "acllist" entry in the context must exist; if it does not, linking stops
    				// for this VLAN.
    				if (persister.getContext().get("acllist")==null){
    					logger.error("can not get acllist from DBContext");
						return;
    				}
    				HashMap acllist = (HashMap)persister.getContext().get("acllist");
    				
    				// Linear scan of all known access lists; the first one whose name equals the
    				// group's _name is linked, and no match aborts the rest of this VLAN.
    				if (acllist != null && acllist.size()>0){
    					Iterator itor = acllist.values().iterator();
    					Accesslist dbacl = null;
    					while (itor != null && itor.hasNext()){
    						dbacl = (Accesslist)itor.next();
    						if (dbacl != null){
    							String aclname = dbacl.getAclname();
    							if (aclname != null && aclname.equals(a._name)){
    								ag.setAclid(dbacl);
    								findacl = true;
    								break;
    							}
    						}
    					}
    				}
    				
					if (!findacl){
						logger.error("can not get Accesslist"+a._name);
						return;
					}
    				
    				// Inverse of the load mapping; a null direction is written as null.
    				String dir = null;
    				if (a._ruleDirection != null && a._ruleDirection.equals(AccessRuleDirection.INPUT))dir = "input";
    				else if (a._ruleDirection != null && a._ruleDirection.equals(AccessRuleDirection.INOUT))dir = "inout"; 
    				else if (a._ruleDirection != null && a._ruleDirection.equals(AccessRuleDirection.OUTPUT))dir = "output";
    				ag.setRuledirection(dir);
    				ag.setTrinityvlanid(tv);
    				tmpSet.add(ag);
    			}
    		}
    	}
    	// Groups with a null entry in the model list are skipped and do not appear in the new set.
    	tv.setAccessgroups(tmpSet);
    	
    	//populate Servicepolicy in tv (Trinityvlan)
    	tmpSet = new HashSet();
    	if (vlan._servicePoliciesList != null){
    		ServicePolicy[] sps = vlan._servicePoliciesList.toArray();
    		if (sps != null){
    			for (int i=0; i<sps.length; i++){
    				ServicePolicy sp = sps[i];
    				if (sp == null)continue;
    				Servicepolicy pojosp = new Servicepolicy();
    				// Same direction mapping as for access groups.
    				String dir = null;
    				if (sp._ruleDirection != null && sp._ruleDirection.equals(AccessRuleDirection.INPUT))dir = "input";
    				else if (sp._ruleDirection != null && sp._ruleDirection.equals(AccessRuleDirection.INOUT))dir = "inout"; 
    				else if (sp._ruleDirection != null && sp._ruleDirection.equals(AccessRuleDirection.OUTPUT))dir = "output";
    				pojosp.setDirection(dir);
    				
    				String policyMapName = sp._name;
    				if (policyMapName == null){
    					logger.error("policy map name for policy map:"+sp._name+", "+"not found in the DBContext");
    					return;
    				}
    				
    				Object tmpObj = null;
    				// A policy map missing from the context skips only this policy, whereas a
    				// wrong object type aborts the rest of the VLAN.
    				if ( (tmpObj = persister.getContext().get("Policymap", policyMapName))==null){
    					logger.error("can not get the policy map object from DBContext for policy name:"+policyMapName);
    					continue;
    				}
    				
    				if (!(tmpObj instanceof Policymap)){
    					logger.error("tmpObj is not type of Policymap, its type is:"+tmpObj.getClass().getName());
    					return;
    				} 
    				
    				Policymap pm = (Policymap)tmpObj;
    				pojosp.setPolicymapid(pm);
    				pojosp.setInterfaceid(tv);
    				// The new policy is also added to the policy map's own set when that set
    				// exists, so both sides of the link see it.
    				if (pm.getServicepolicies() != null && pojosp != null)pm.getServicepolicies().add(pojosp);
    				tmpSet.add(pojosp);
    			}
    		}
    	}
    	tv.setServicepolicies(tmpSet);
    	
    	//populate Arpipaddress in tv (Trinityvlan)
    	tmpSet = new HashSet();
    	// A null address or MAC aborts the remaining child sets for this VLAN.
    	if (vlan._arpIpAddressList != null){
    		ArpIpAddress[] arps = vlan._arpIpAddressList.toArray();
    		if (arps != null){
    			for (int i=0; i<arps.length; i++){
    				ArpIpAddress arp = arps[i];
    				if (arp == null)continue;
    				Arpipaddress pojoarp = new Arpipaddress();
    				String tmpString = null;
    				if ( arp._arpIpAddress == null){
    					logger.error("arpIpAddress is null");
    					return;
    				}
    				tmpString = arp._arpIpAddress.toString();
    				pojoarp.setArpipaddress(tmpString);
    				
    				if (arp._arpMacAddress == null){
    					logger.error("_arpMacAddress is null");
    					return;
    				}
    				pojoarp.setArpmacaddress(arp._arpMacAddress);
    				pojoarp.setTrinityvlanid(tv);
    				tmpSet.add(pojoarp);
    			}
    		}
    	}
    	tv.setArpipaddress(tmpSet);
    	//populate Dhcprelayserver in tv (Trinityvlan)
    	tmpSet = new HashSet();
    	// Each relay address is written as its string form through concatenation, and the server
    	// points back at the VLAN.
    	if (vlan._dhcpRelayServerList != null){
    		DHCPRelayServer[] dhcpRelayServers = vlan._dhcpRelayServerList.toArray();
    		if ( dhcpRelayServers != null){
    			for (int i=0; i<dhcpRelayServers.length; i++){
    				Dhcprelayserver pojoDhcp = new Dhcprelayserver();
    				pojoDhcp.setIpaddress(dhcpRelayServers[i]._ipAddress+"");
    				pojoDhcp.setTrinityvlanid(tv);
    				tmpSet.add(pojoDhcp);
    			}
    		}
    	}
    	tv.setDhcprelayservers(tmpSet);
    	
    	//populate natpool in tv (Trinityvlan)
    	tmpSet = new HashSet();
    	
    	// NAT pools are not rebuilt here; they are fetched by the key cvdmToPOJO wrote, the pool
    	// id followed by the start address text, e.g. id 3 gives "3" plus that text. Pools not
    	// found are left out.
    	if (vlan._natpoolMap != null){
    		com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Natpool[] natpools = vlan._natpoolMap.toArray();
    		for (int i=0; i<natpools.length; i++){
    			Natpool pojoNat = new Natpool();
    			pojoNat = (Natpool)persister.getContext().get("Natpool", ""+natpools[i]._natId+natpools[i]._startIpAddress);
    			if (pojoNat != null){
    				pojoNat.setTrinityvlanid(tv);
    				tmpSet.add(pojoNat);
    			}
    		}
    	}
    	tv.setNatpools(tmpSet);
    }
    
    /**
     * Converts every non-null VLAN and then every BVI; only the registration in the context
     * matters, so the returned objects are not kept.
     */
    public void preSaveInterfaceModel() throws Exception{
    	AbstractInterfaceModel abstractInterfaceModel =
    		dc.getDataModel(AbstractInterfaceModel.class);
    	if (abstractInterfaceModel != null){
    		VlanInterfaceMap vlanInterfaceMap = abstractInterfaceModel._vlanInterfaceMap;
    		if (vlanInterfaceMap != null){
    			VlanInterface[] vlans = vlanInterfaceMap.toArray();
    			if (vlans != null){
    				for (int i=0; i<vlans.length; i++){
    					if (vlans[i] != null){
    						cvdmToPOJO(vlans[i]);
    					}
    				}
    			}
    		}	
    		
    		BVIInterfaceMap bviInterfaceMap = abstractInterfaceModel._bviInterfaceMap;
    		if (bviInterfaceMap != null){
    			BVIInterface[] bvis = bviInterfaceMap.toArray();
    			if (bvis != null){
    				for (int i=0; i<bvis.length; i++){
    					if (bvis[i] != null){
    						cvdmToPOJO(bvis[i]);
    					}
    				}
    			}
    		}
    	}
    }
    
    /**
     * Builds a new Trinitybvi from the model and registers it for linkPOJOBVI.
     */
    Trinitybvi cvdmToPOJO(BVIInterface b){
    	Trinitybvi bvi = new Trinitybvi();
    	if (b == null)return null;
    	bvi.setInterfacename(b._ifNumber+"");
    	bvi.setDescription(b._description);
    	String tmp = "down";
    	// Anything other than up, including a null status, is stored as "down".
    	if (b._adminStatus != null && b._adminStatus.equals(AdminStatus.up))tmp = "up";
    	bvi.setAdminstatus(tmp);
    	
    	tmp = null;
    	if (b._peerIpAddress != null)tmp = b._peerIpAddress.toString();
    	bvi.setPeeripaddress(tmp);
    	
    	boolean setSubnetmask=false;
    	tmp = null;
    	if (b._peerNetmask != null){
    		tmp = b._peerNetmask.toString();
    		bvi.setSubnetMask(tmp);
    		setSubnetmask = true;
    	}
    	bvi.setPeeripnetmask(tmp);
    	
    	tmp = null;
    	if (b._ipAddress != null)tmp = b._ipAddress.toString();
    	bvi.setPrimIpAddress(tmp);
    	
    	tmp = null;
    	if (b._netmask != null){
    		tmp = b._netmask.toString();
    		if (!setSubnetmask){
    			bvi.setSubnetMask(tmp);
    			setSubnetmask = true;
    		}
    		
    	}
    	// When no peer or primary mask exists, this writes null; the alias block below may still
    	// fill the subnet mask.
    	if (!setSubnetmask)bvi.setSubnetMask(tmp);
    	
    	tmp = null;
    	if (b._aliasIPAddress != null)tmp = b._aliasIPAddress.toString();
    	bvi.setAliasipaddress(tmp);
    	
    	tmp = null;
    	if (b._aliasIPNetmask != null){
    		tmp = b._aliasIPNetmask.toString();
    		if (!setSubnetmask){
    			bvi.setSubnetMask(tmp);
    		}
    	}
    	bvi.setAliasipnetmask(tmp);
    	
    	// Registered under the same key form that linkPOJOBVI looks up.
    	persister.getContext().put("BVIInterface", ""+b._ifNumber, bvi);
    	
    	return bvi;
    }
    
    /**
     * Builds a new Trinityvlan from the model, registers it and its NAT pools in the context, and
     * returns it.
     */
    Trinityvlan cvdmToPOJO(VlanInterface v){
    	
    	if (v == null) return null;
    	
    	Trinityvlan tv = new Trinityvlan();
    	
    	tv.setInterfacename(v._ifNumber+"");
    	tv.setDescription(v._description);
    	String tmp = "down";
    	if (v._adminStatus != null && v._adminStatus.equals(AdminStatus.up))tmp = "up";
    	tv.setAdminstatus(tmp);
    	
    	tmp = null;
    	if (v._peerIpAddress != null)tmp = v._peerIpAddress.toString();
    	tv.setPeeripaddress(tmp);
    	
    	// For VLANs the alias mask takes precedence over the primary netmask, the reverse of the
    	// BVI order; e.g. with no peer mask, alias mask A and netmask N, the subnet column gets A.
    	boolean setSubnetmask=false;
    	tmp = null;
    	if (v._peerNetmask != null){
    		tmp = v._peerNetmask.toString();
    		tv.setSubnetMask(tmp);
    		setSubnetmask = true;
    	}
    	tv.setPeeripnetmask(tmp);
    	
    	tmp = null;
    	if (v._aliasIPAddress != null)tmp = v._aliasIPAddress.toString();
    	tv.setAliasipaddress(tmp);
    	
    	tmp = null;
    	if (v._aliasIPNetmask != null){
    		tmp = v._aliasIPNetmask.toString();
    		if (!setSubnetmask){
    			tv.setSubnetMask(tmp);
    			setSubnetmask = true;
    		}
    	}
    	tv.setAliasipnetmask(tmp);
    	
    	tmp = null;
    	if (v._ipAddress != null)tmp = v._ipAddress.toString();
    	tv.setPrimIpAddress(tmp);
    	
    	tmp = null;
    	if (v._netmask != null)tmp = v._netmask.toString();
    	if (!setSubnetmask)tv.setSubnetMask(tmp);
    	
    	// The -1 sentinel from loading becomes an empty string; real values are boxed as Integer.
    	if ( v._fragmentMaxChain == -1) tv.setFragmentmaxchain("");
    	else tv.setFragmentmaxchain(new Integer(v._fragmentMaxChain));
    	
    	if ( v._fragmentMinMtu == -1) tv.setFragmentminmtu("");
    	else tv.setFragmentminmtu(new Integer(v._fragmentMinMtu));
    	
    	if ( v._reAssemblyTimeout == -1) tv.setReassemblytimeout("");
    	else tv.setReassemblytimeout(new Integer(v._reAssemblyTimeout));
    	
    	if ( v._synCookie == -1) tv.setSyncookie("");
    	else tv.setSyncookie(new Integer(v._synCookie));
    	
    	// Flags are always written as explicit TRUE or FALSE, so a null column that was read
    	// becomes FALSE after a save.
    	if ( v._ipVerifyReverePath == true)tv.setIpverifyreversepath(Boolean.TRUE);
    	else tv.setIpverifyreversepath(Boolean.FALSE);
    	
    	if ( v._bridgeGroup == -1)tv.setBridgegroup("");
    	else tv.setBridgegroup(new Integer(v._bridgeGroup));
    	
    	if (v._isMacStickyEnable)tv.setIsmacstickyenable(Boolean.TRUE);
    	else tv.setIsmacstickyenable(Boolean.FALSE);
    	
    	if (v._isIcmpGuardEnable)tv.setEnableicmpguard(Boolean.TRUE);
    	else tv.setEnableicmpguard(Boolean.FALSE);
    	
    	if (v._isNormalization)tv.setEnablenormalization(Boolean.TRUE);
    	else tv.setEnablenormalization(Boolean.FALSE);
    	
    	if (v._isSslTest)tv.setEnablessltest(Boolean.TRUE);
    	else tv.setEnablessltest(Boolean.FALSE);
    	
    	if (v._isMacAddressAutoGen)tv.setMacaddressautogen(Boolean.TRUE);
    	else tv.setMacaddressautogen(Boolean.FALSE);
    	
    	if (v._ipttlminvalue == -1)tv.setIpttlminvalue("");
    	else tv.setIpttlminvalue(new Integer(v._ipttlminvalue));
    	
    	if (v._ipdftype != null)tv.setIpdftype(v._ipdftype.toString());
    	
    	// Turns the underscore enum name back into the hyphenated stored form.
    	if (v._ipoptionstype != null){
    		String type = v._ipoptionstype.toString();
    		if (type.equals("clear_invalid"))type = "clear-invalid";
    		tv.setIpoptionstype(type);
    	}
    	
    	if (v._udpIpHashType != null )tv.setUdpiphashtype(v._udpIpHashType);
    	
    	if (v._enableDHCPRelay)tv.setEnabledhcprelay(Boolean.TRUE);
    	else tv.setEnabledhcprelay(Boolean.FALSE);
    	
    	boolean putIntoVlanInterfaceMap = false;
    	
		// Each pool is registered under the pool id followed by its start address text, the key
		// that linkPOJOVLAN reads back; pools are not linked to the VLAN at this point.
		if ( v._natpoolMap != null){
			com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Natpool[] natpools = v._natpoolMap.toArray();
			for ( int i=0; i<natpools.length; i++){
				Natpool pojoNat = new Natpool();
				pojoNat.setNatid(Integer.valueOf(natpools[i]._natId));
				pojoNat.setStartipaddress(natpools[i]._startIpAddress+"");
				pojoNat.setEndipaddress(natpools[i]._endIpAddress+"");
				pojoNat.setNetmask(natpools[i]._netmask+"");
				if (natpools[i]._isPat)pojoNat.setIspat(Boolean.TRUE);
				else pojoNat.setIspat(Boolean.FALSE);
				persister.getContext().put("Natpool", ""+natpools[i]._natId+natpools[i]._startIpAddress, pojoNat);
			}
		}
		
		// Registered under "VlanInterface" and the interface number, which linkPOJOVLAN uses to
		// find it in save.
		persister.getContext().put("VlanInterface", ""+v._ifNumber, tv);
    	
    	return tv;
    }

    /**
     * Reads the handler's own _vlanInterfaceMap field, not the data model's map that load and save
     * use.
     */
    public void postSaveInterfaceModel() throws Exception {
		if (_vlanInterfaceMap != null){
			VlanInterface[] vlans = _vlanInterfaceMap.toArray();
			if (vlans != null){
				for (int i=0; i<vlans.length; i++){
					
				}
			}
		}
    }
}
