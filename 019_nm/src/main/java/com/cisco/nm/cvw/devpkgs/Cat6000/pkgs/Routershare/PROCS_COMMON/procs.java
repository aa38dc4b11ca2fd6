package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON;

import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY.NBaseEntity;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY.NChassisEntity;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY.NContainerEntity;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY.NModuleEntity;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY.NStoreHouse;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.featureUtils.NGenericComp;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpException;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class procs implements Serializable {

    // this is not the cards found on the IfIndex table but all
    // cards on the chassis /incl. CPU card

    public int[] typeC;
    public int[] slotC;
    public int[] indexC;	
    public int[] ifcardindexC; //this is port Index
    public int[] indexIf;
    public int[] typeIf;
    public int[] numberIf;	
    public int[] contByIdxC; 
    public String[] descrIf;
    public int indexforcpucard;

    public Vector cardOnSlot = new Vector(20);
    public PortInst[] indexP;
    public int numbere1t1P;	
    public int firstport = 0;
    public int inst12;
    public int inst5;
    public int inst24;
    public int inst_12;
    public int inst2_5;

 Hashtable briledtb;
 Hashtable ATMIndextb;
 public NGenericComp nGeneric = new NGenericComp();
 public String thisIPAddress;
 public int is7100=0;  /* 1 : 7100 */

/****************************************************************/
// This variable is used to decide between entity or OLD routeter
// 1 : ENT; 2 : OLD
/****************************************************************/
 public int iIsENTorOLD;

    private NBaseEntity nRootEntity;
    private NStoreHouse nStoreHouse;

/**
 *
 * Function:procs()
 * Description: Constructors for a procs object.
 * @param  for Entity related calls:
 *	DeviceContext dc: Device Context
 *	String sChasVendorType: Chassis's entPhyVendorType value
 *	int nChassisStartIndex: Chassis's startIndex number(typically 1)
 * @param  for Non Entity related calls:
 * 	int typeC[]: types of cards
 * 	int slotC[]: slot numbers of cards
 *	int contByIdxC[]: card table index of the containing card (0 for main chassis)
 *	int indexC[]: cardtable indices
 *      int ifcardindexC[]	: card indices of the interfaces
 *	int indexIf[]		: ifindices of all the interfaces
 *	int typeIf[]		: type of the interfaces (eg: ether, serial ,token-ring)
 *	int numberIf[]		: numbers of various ifindices
 *	String descrIf[]	: Descr for various ifindices.
*/

    public procs(DeviceContext dc, String sChasVendorType, int iChassisStartIndex) throws Exception {

        try
        {
                   /*****************************************/    
                   /* Following lines are for ENT(d)+ ==> 1 */
                   /*****************************************/
                   iIsENTorOLD = 1;
                   // If construction fails here, the exception is printed and passed on to the caller.
                   nRootEntity = new NChassisEntity(dc, iChassisStartIndex);
                   setIPAddress(dc.ipAddress());
                   nStoreHouse = ((NChassisEntity)nRootEntity).GetStoreHouse();

        }
        catch(Exception ex)
        {
                   ex.printStackTrace();
                   throw ex;
        }

        // An unusable store with an error code other than 1 or 2 raises nothing, and the object is
        // still built.
        if (!nStoreHouse._bStoreHouseUsable)
        {
                 if (nStoreHouse._iErrorCode == 1) {
			throw new DevApiException("" + nStoreHouse._eExceptionObject, 3,
								    (byte)1);
	         }
           	 else if (nStoreHouse._iErrorCode == 2) {
			// Error code 2 means the stored exception is taken to be an SnmpException; a different
			// type would cause a ClassCastException here.
			throw new DevApiException(((SnmpException)nStoreHouse._eExceptionObject).errorToString(),
								     3,
								     (byte)1);
		 }
        }
   }

    public procs(DeviceContext dc, String sChasVendorType, int iChassisStartIndex, String devStr) throws Exception {

        try
        {
                   /*****************************************/    
                   /* Following lines are for ENT(d)+ ==> 1 */
                   /*****************************************/
                   iIsENTorOLD = 1;
                   nRootEntity = new NChassisEntity(dc, iChassisStartIndex, devStr);
                   setIPAddress(dc.ipAddress());
                   nStoreHouse = ((NChassisEntity)nRootEntity).GetStoreHouse();

        }
        catch(Exception ex)
        {
                   ex.printStackTrace();
                   throw ex;
        }

        if (!nStoreHouse._bStoreHouseUsable)
        {
                 if (nStoreHouse._iErrorCode == 1) {
			throw new DevApiException("" + nStoreHouse._eExceptionObject, 3,
								    (byte)1);
	         }
           	 else if (nStoreHouse._iErrorCode == 2) {
	    		throw new DevApiException(((SnmpException)nStoreHouse._eExceptionObject).errorToString(),
								     3,
								     (byte)1);
		 }
        }
   }

   /** GetEntityTreeRoot function is used in ENT/D+ devices to get the base entity object i.e. NChassisEntity object **/
   public NBaseEntity GetEntityTreeRoot()
   {
                return nRootEntity;
   }

public procs() {
	         }

    public procs(int[] typeC, int[] slotC, int[] contByIdxC, int[] indexC, int[] ifcardindexC,int[] indexIf, int[] typeIf, int[] numberIf, String[] descrIf) {

	iIsENTorOLD = 2;

	this.typeC = typeC;
	this.slotC = slotC;
	// When no containment data is given, every card is treated as sitting directly in the main
	// chassis (index 0).
	if(contByIdxC.length==0)
	{
	this.contByIdxC = new int[typeC.length];
	for(int ii=0;ii<typeC.length;ii++)
		{
	this.contByIdxC[ii]=0;
		}
	}	
	else {
	this.contByIdxC = contByIdxC;
	}	
	this.indexC = indexC;
	this.ifcardindexC = ifcardindexC;
	this.indexIf = indexIf;
	this.typeIf = typeIf;
	this.numberIf = numberIf;
	this.descrIf = descrIf;

	// discover must come first, since GetcardType relies on cardOnSlot; parseIfDescr then builds
	// indexP and the hashtables for the lookups.
	discover();	

	parseIfDescr();

    }

    public void setIPAddress(String ipAddress)
    {
               thisIPAddress = ipAddress;
   }
    public void setChassisIs7100(int Is7100)
    {
               is7100 = Is7100;
   }
    public void discover() {

	// The list starts with ten entries more than there are cards and grows when a slot number
	// plus one falls past its end.
	for(int i=0;i<typeC.length+10;i++)
	{
		cardOnSlot.addElement(new Integer(0));
        }


	for(int i=0;i<typeC.length;i++) {
      		if(contByIdxC[i]!=-1) {
        		// Only cards held directly by the main chassis (containing index 0) are placed
        		// here; a -1 entry is passed over, and so is any daughter card.
        		if(contByIdxC[i]==0) {
				int slot = slotC[i];
				slot++;
				// Each slot is shifted up by one, so chassis slot 0 is stored at list position 1;
				// GetcardType applies the same +1 when it reads.
				while(cardOnSlot.size() <= slot) cardOnSlot.addElement(new Integer(0));
				cardOnSlot.setElementAt( new Integer(typeC[i]),slot  );//for main chassis only
        		}
        	}
 	}
 } //end discover

public int DaughterCardDiscoverProc(int parentSlot)
{


	int slot,pSlot;
        int parentEntry,parentIndex;

	// After removeAllElements, setSize(2) adds two null entries and the loop adds two zeros, so
	// the list holds 4 entries at most. A daughter slot greater than 2 (stored at slot+1) would
	// therefore go past the end and throw.
	cardOnSlot.removeAllElements();
	cardOnSlot.setSize(2);
	for(int i=0;i<2;i++) cardOnSlot.addElement(new Integer(0));


       for(int i=0;i<typeC.length;i++)
	{
		slot = slotC[i];
		slot++; 
		parentIndex = contByIdxC[i];
                if(parentIndex>0)
			{
                	// If no card has parentIndex, row 0 is used, so the parent slot taken here is
                	// that of the first card.
                	parentEntry = GetCardTableElementForIndex(parentIndex);
                	pSlot = slotC[parentEntry];
                	if(slot>=0)
                   		{
				if(pSlot == parentSlot)
				{
				cardOnSlot.setElementAt(new Integer(typeC[i]),slot);
		             	}
				}
 	      	}
	}

	return 0;
}

   public int cpuindex(){
	for(int i=0;i<typeC.length;i++) {
	//cpu card for 7505
      		if(typeC[i]==27)
		{
                      indexforcpucard = indexC[i];
                }
	// CPU card for NPE200, NPE225, NPEG2, RSP2 & RSP4
		if(typeC[i]==122 || typeC[i]==121 || typeC[i]==137 || typeC[i]==132 || typeC[i]==138)
		{
                      indexforcpucard = indexC[i];
                }	
		// CPU card for NPEG1, NPEG2(c7206), NSE100
		if(typeC[i]==138 || typeC[i]==1186)
		{
                      indexforcpucard = indexC[i];
                }	
	//CPU card for RSP1 and RSP8
                if(typeC[i]==1188 || typeC[i]==1197)
		{
                      indexforcpucard = indexC[i];
                }
	//CPU card for NSE150
                if(typeC[i]==1203)
		{
                      indexforcpucard = indexC[i];
                }
	//CPU card for NPEG2(7304)
                if(typeC[i]==1214)
		{
                      indexforcpucard = indexC[i];
                }
	} 
	return indexforcpucard;
  }


/**
 * Function:GetModuleVendorType()
 * Description:
 * This function returns the vendor type of the first module that is in a given slot in an entity MIB device
 * GetModuleVendorType() is called to get vendor type for first module in ENT/d+ devices.
 * @param  int iModuleSlotNo: slot no of the module
 * @return  String: vendor type of the first module in the specified slot.
 */
   
public String GetModuleVendorType(int iModuleSlotNo)
   {
                try {
                          // Child 0 of the slot container is taken to be the first module, and a
                          // non-module child causes a ClassCastException, which is caught and
                          // gives "".
                          NContainerEntity slotcontainer = (NContainerEntity)((NChassisEntity)nRootEntity).GetChildEntity(iModuleSlotNo);
                          NModuleEntity slotModule = (NModuleEntity)slotcontainer.GetChildEntity(0);
                          if(slotModule == null)
			  {
					return ("");
		          }
                          return(slotModule.GetEntPhyVendType());
	        }
                catch(Exception ex)
		{
			ex.printStackTrace();
			return ("");
		}
   }

public String GetNPEVendorType(int iModuleSlotNo)
   {
		NModuleEntity slotModule;
                try {
                          slotModule = (NModuleEntity)((NChassisEntity)nRootEntity).GetChildEntity(iModuleSlotNo);
                          if(slotModule == null)
			  {
					return ("");
		          }
                          return(slotModule.GetEntPhyVendType());
	        }
                catch(Exception ex)
		{
			ex.printStackTrace();
			return ("");
		}
   }

// GetcardType() assumes that cardNo is actually slot 
public int GetcardType(int cardNo) {
	int retVal = 0;

	cardNo++;
	Integer intObj  = (Integer)cardOnSlot.elementAt(cardNo);
	// A null entry can appear after DaughterCardDiscoverProc, because setSize leaves nulls in the
	// list; in that case 0 is returned.
	if(intObj  != null)
		retVal = intObj.intValue();
	
	return retVal;
	
}


public int GetCardTableElementForIndex(int index) {

	// If the index is not found, 0 is returned, which cannot be told apart from a match in the
	// first row.
	int element = 0;

	for(int i=0;i<indexC.length;i++) {
		if(indexC[i] == index) {
			element = i;
			break;
		}
	}

	return element;
}


/**
 * Function:GetPortnoforCard(int cardType, int slot, int parentSlot)
 * Description:
 * This function returns the number of ports a card has based on
 * the type of the card and Ifcardindex.
 * Slot is the physical slot number on the chassis, while
 * parentSlot is the slot where the card plugs into. If the parent slot slot number is -1, the card
 * plugs into the baseboard/backplane.
 * For card type 158 the ports are counted from the parsed interface descriptions.
 * @param  int cardType: The type of the card
 * @param  int slot: Slot number of the card in the chassis
 * @param  int parentSlot: Slot number of the parent card.
 * @return  int: Number of Ports on the card.
*/
public  int GetPortnoforCard(int cardType, int slot, int parentSlot){
	 int count = 0;
	int c = 0 ;


	if(cardType == 158){
		// This loop walks the ifIndex values from the first to the last in indexIf, so indexP must
		// already have been built by parseIfDescr.
		for(int i=indexIf[0];i<=indexIf[indexIf.length-1];i++){
			if (indexP[i].x == (parentSlot) && indexP[i].y == slot){
				count++;
			}
		}
	return count;
	}

	//get c from the cardIndex @ given slot and card type
	for(int i=0;i<indexC.length;i++){
		// When more than one row matches the type and slot, the last matching card index is the
		// one kept.
		if(typeC[i] == cardType && slotC[i] == slot){
			c = indexC[i];
		}
	}
	
	for(int i=0;i<ifcardindexC.length;i++){
		if(c == ifcardindexC[i]){
			count++;
		}
	}

	// no interfaces mapped to the card index: count the ports parsed for this slot
 	if(count == 0){
	for(int i=indexIf[0];i<=indexIf[indexIf.length-1];i++){
			if (indexP[i].y == slot ) {
				count++;
			}			
		}
		
		return count;
		
	}
	else
		return count;

}



/**
 * Function: GetPortnoforCard(NModuleEntity nModuleEntity)
 * Description:
 * This function returns the number of ports a card has for Entity MIB devices
 * @param  NModuleEntity nModuleEntity: NModuleEntity object corresponding this module 
  * @return  int: Number of Ports on the card.
 */
public int GetPortnoforCard(NModuleEntity nModuleEntity)
{ 
                 // Only child entities of class 10 are counted as ports.
                 return (nModuleEntity.GetChildCountOfClass(10));
}
/* procs initializes hashtables and Parses interface index descriptions to get portno from port table */

	private void InitializeHashTables()
	{
		try
		{

			int iBRIEntriesCount = 0;
                        int iATMEntriesCount = 0;
        		for( int i=0; i<descrIf.length; i++)
        		{
                		if(descrIf[i].indexOf("BRI")!=-1)
					iBRIEntriesCount = iBRIEntriesCount + 1;
                		if(descrIf[i].indexOf("ATM")!=-1)
					iATMEntriesCount = iATMEntriesCount + 1;
			}
			// The load factor of 1.0 with a capacity equal to the entry count means the table is
			// sized to hold exactly the counted entries.
			if(iBRIEntriesCount != 0)
	               		briledtb = new Hashtable(iBRIEntriesCount,1.0F);
			if(iATMEntriesCount != 0)
	               		ATMIndextb = new Hashtable(iATMEntriesCount,1.0F);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void PopulateATMHashTable(int iArrayIndex)
	{
                // the ifIndex is the key
                ATMIndextb.put( new Integer(indexIf[iArrayIndex]), descrIf[iArrayIndex]);
	}

	public String GetATMIfDescr(int iATMMainIndex, int parentSlot, int slot, int portNo)
	{
		try
		{
			if(iIsENTorOLD == 2)
			{
				if (ATMIndextb == null)
				{
					return null;
				}
                		String sIfDescr = (String)ATMIndextb.get( new Integer(iATMMainIndex) );
                		if (sIfDescr != null)
                		{
                        		return sIfDescr;
                		}
		        	else
                		{
                        		return null;
                		}
			}
			else if(iIsENTorOLD == 1)
			{
				// A port is named in the form "parent/slot/port", and a -1 part is left out; for
				// example (-1, 2, 0) gives "2/0".
				String sPortHier = "";
	
				if(parentSlot != -1)
					sPortHier = sPortHier + parentSlot + "/";
				if(slot != -1)
					sPortHier = sPortHier + slot + "/";
	
				sPortHier = sPortHier + portNo;
				String sEntIfDescr = nStoreHouse.GetIfDescrFromTable(sPortHier);
				if(sEntIfDescr != null)
				{
					// Only descriptions that start with "ATM" are returned, so a non-ATM interface
					// at that position gives null.
					if(sEntIfDescr.startsWith("ATM"))
						return sEntIfDescr;
					else
						return null;
				}
				else
					return null;
			}
			else
				return null;
		}
		catch(Exception ex)
		{
	
			ex.printStackTrace();
			return null;
		}
	}


	public Hashtable GetATMIfSubIndeces(DeviceContext dc, String sIfATMDescr)
	{
		Hashtable ATMIfSubIndex = null;
 		try
		{
			// A null description, or a walk that fails or comes back empty, gives back null rather
			// than an empty table.
			if(sIfATMDescr != null)
			{

				SnmpResult snmpResponse = Snmp.snmpWalk(dc, "ifDescr");
				if((snmpResponse.errStatus() == 0) && (snmpResponse.colSize(0) != 0))
				{
					String[]  saIfDescr = snmpResponse.column(0).stringVal();
					int[][] iaIfIndex = snmpResponse.column(0).intIndex();
                                        
					Vector vIndex = new Vector();
					Vector vDescr = new Vector();
					for (int i = 0; i < saIfDescr.length; i++)
                                	{
						// This is a prefix match, so "ATM1/0" also collects sub-interfaces such as
						// "ATM1/0.1".
						if(saIfDescr[i].startsWith(sIfATMDescr))
						{
							vDescr.addElement(saIfDescr[i]);
							vIndex.addElement(new Integer(iaIfIndex[i][0]));
						}
					}

					ATMIfSubIndex = new Hashtable(vIndex.size(),1.0F);
					for(int i = 0; i < vIndex.size(); i++)
					{
							ATMIfSubIndex.put((Integer)vIndex.elementAt(i), (String)vDescr.elementAt(i));
					}
					return ATMIfSubIndex;
				}	
				else
					return ATMIfSubIndex;
			}
			else
				return ATMIfSubIndex;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}

	private void PopulateBRIHashTable(int iArrayIndex)
	{
		if(descrIf[iArrayIndex].indexOf(":")!=-1)
		{
			StringTokenizer bric = new StringTokenizer(descrIf[iArrayIndex]," abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ/:");
			// With letters, "/" and ":" as delimiters, "BRI1/0:1" gives three tokens; this key
			// gets the prefix "-1" to mark it as a card with no parent, giving "-1101". This
			// matches the key that briLedInstProc builds for parentSlot -1.
			if(bric.countTokens()==3)
			{
				String dir1 = bric.nextToken();
				String dir2 = bric.nextToken();
				String dir3 = bric.nextToken();
				// The parts are joined with no separator, so a key like "-1" + "1" + "10" + "1" is
				// the same as "-1" + "11" + "0" + "1"; the two would overwrite each other in the
				// table.
				String key = "-1" + dir1 + dir2 + dir3;
				briledtb.put(key,new Integer(indexIf[iArrayIndex]));
			}
			else if(bric.countTokens()==4)
			{
				// Four tokens give a key that includes the parent slot; other token counts are
				// not added to the table.
				String dir1 = bric.nextToken();
				String dir2 = bric.nextToken();
				String dir3 = bric.nextToken();
				String dir4 = bric.nextToken();
				String key = dir1+dir2+dir3+dir4;
				briledtb.put(key,new Integer(indexIf[iArrayIndex]));
			}
		}
	}


/**
 * Function:parseIfDescr()
 * Description:
 * This function parses the IfDescr to get x,y,z coordinates for each ifindex
 * @param  No input values
 * @return  No values are returned
 * 
*/

	public void parseIfDescr() {
			
		int slotno, portno, yy;

		// indexP is sized by the last entry of indexIf, so it holds one slot per ifIndex value up
		// to that one; this assumes indexIf is in ascending order with its largest ifIndex last,
		// or later writes to indexP can fall outside the array.
		yy = indexIf[indexIf.length-1];
		indexP = new PortInst[yy+1];
		String s = " abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ/";
			
		// Every slot is pre-filled with a default PortInst so the lookup loops can read x, y and z
		// for ifIndex values that never get parsed without meeting a null.
		for(int j = 0; j <= yy ; j ++)
		{
			indexP[j] = new PortInst();
		}
		// The hashtables must be created before the loop below fills them; each table is created
		// only when at least one description holds "BRI" or "ATM", which is also the only time the
		// fill methods get called.
		InitializeHashTables();
                for( int i=0; i<descrIf.length; i++)
                {

                if(descrIf[i].indexOf("ATM")!=-1)
                        {
				PopulateATMHashTable(i);
				
                        }
			if(descrIf[i].indexOf("BRI")!=-1)
                        {
				PopulateBRIHashTable(i);
			}

			StringTokenizer ss = new StringTokenizer(descrIf[i], "-");
			StringTokenizer mm = new StringTokenizer(descrIf[i], ".");

			StringTokenizer st;
				int l = mm.countTokens();
			int k = ss.countTokens();
			// skip sub-interfaces, Async, ima and channel (":") descriptions
			 if(!(k>1 || l>1 || descrIf[i].startsWith("Async") || descrIf[i].indexOf("ima")!=-1 || descrIf[i].indexOf(":")!=-1)) {
/* E1/T1/E3/T3 descriptions: drop the first word and split the rest at "/" */
			if(descrIf[i].startsWith("E1") || descrIf[i].startsWith( "T1")|| descrIf[i].startsWith( "T3")|| descrIf[i].startsWith("E3")){
				// For a description like "T1 1/0" the first word is dropped and "1/0" is split at
				// "/", giving the tokens 1 and 0.
				StringTokenizer E1T1 = new StringTokenizer(descrIf[i],"  ");
				E1T1.nextToken();
				String E1T1two = E1T1.nextToken();
				st = new StringTokenizer(E1T1two, "/");
			}else{
			// Letters, spaces and "/" all act as delimiters, so "Serial2/1" gives the tokens "2"
			// and "1" and "Serial1/0/3" gives three tokens.
			st = new StringTokenizer(descrIf[i], s);
			}

			int j = st.countTokens();

			if (j == 2) {		
				String dir1 = st.nextToken();	
				String dir2 = st.nextToken();
				// "_" is not a delimiter, so a token holding it would fail to parse as a number;
				// such descriptions are skipped.
				if(dir1.indexOf('_') != -1 || dir2.indexOf('_') != -1)
				{
                                	continue;
				}
				try{
				slotno = (Integer.parseInt(dir1));
				portno = (Integer.parseInt(dir2));
              				}
				catch (NullPointerException npe) 
           				{
             					continue;
           				}
				catch (NumberFormatException nfe) 
            				{
            					continue;
            				}
				int ifIndex = indexIf[i];
				
				if(descrIf[i].startsWith("CBR"))
				{
					// For CBR descriptions the parsed port number is stored one higher, so "CBR
					// 1/0" is recorded with port 1.
					indexP[ifIndex] = new PortInst( -1,slotno,portno+1);
				}
				else				
					indexP[ifIndex] = new PortInst( -1,slotno,portno);
				// When the description mentions "side A" or "side B", the stored port becomes 1 or
				// 2 no matter what port number was parsed.
				if(descrIf[i].indexOf("side A") != -1)
					indexP[ifIndex] = new PortInst( -1,slotno,1);
				if(descrIf[i].indexOf("side B") != -1)
					indexP[ifIndex] = new PortInst( -1,slotno,2);
			} else if (j == 3) {
				String dir1 = st.nextToken();	
				String dir2 = st.nextToken();
				String dir3 = st.nextToken();
				if(dir1.indexOf('_') != -1 || dir2.indexOf('_') != -1 || dir3.indexOf('_') != -1)
				{
                                	continue;
				}
				int parentslotno;
				try{
					parentslotno = (Integer.parseInt(dir1));
					slotno = (Integer.parseInt(dir2));
					portno = (Integer.parseInt(dir3));
              			}
				catch (NullPointerException npe) 
           			{
             				continue;
           			}
				catch (NumberFormatException nfe) 
            			{
            				continue;
            			}
					
				int ifIndex = indexIf[i];	
				indexP[ifIndex] = new PortInst(parentslotno,slotno,portno);

				if(descrIf[i].indexOf("side A") != -1)
					indexP[ifIndex] = new PortInst(parentslotno,slotno,1);
				if(descrIf[i].indexOf("side B") != -1)
					indexP[ifIndex] = new PortInst(parentslotno,slotno,2);
			} 

			}
		} // for loop iterating through the IfDescr
	}	// parseIfDescr

/**
 * Function:InstProc(int parentSlot,int slot,int portNo)
 * Description: This function obtains an interface index corresponding to given x, y, z
 * coordinates.
 * @param  int parentSlot:This is the slot number of card on which the card is plugged into. -1 means the card is on the base board/ back-plane.
 * @param  int slot:This is the slot number of the card for which the interface index should be returned.
 * @param  int portNo:This is the port number of the card whose interface index is required.
 * @return  int: Interface Index corresponding to given x,y,z coordinates.
 * 
 * 
*/

public int InstProc(int parentSlot,int slot,int portNo){

	int inst = 0;

	if(iIsENTorOLD == 2)
	{
		for(int i= indexIf[0];i<=indexIf[indexIf.length-1];i++)
		{
			// When several ifIndex values match, the highest one is kept; a result of 0 means no
			// match was found and the daughter-card search is then tried.
			if(indexP[i].x == parentSlot && indexP[i].y == slot && indexP[i].z == portNo)
					inst = i;
		}

		if(inst == 0)
		{
			for(int i=0;i<typeC.length;i++) 
			{
				int parentIndex = contByIdxC[i];
                		if(parentIndex>0)
				{
               	 			int parentEntry = GetCardTableElementForIndex(parentIndex);
                			int pSlot = slotC[parentEntry];
					if(pSlot == parentSlot)	
					{
						// This loop runs from the first to the last ifIndex in indexIf.
						for(int jj=indexIf[0];jj<=indexIf[indexIf.length-1];jj++) 
						{
							if( indexP[jj].y == slot && indexP[jj].z == portNo)
							{
		
								inst = jj;
							}
						}
					}
				}
			}
		}
		return inst;
	}
	else if(iIsENTorOLD == 1)
	{
		String sPortHier = "";
	
		if(parentSlot != -1)
			sPortHier = sPortHier + parentSlot + "/";
		if(slot != -1)
			sPortHier = sPortHier + slot + "/";
	
		sPortHier = sPortHier + portNo;
	
		return nStoreHouse.GetIfIndexFromTable(sPortHier);
	}
	else
		return (-1);

}


public int InstProc_2(int parentSlot,int slot,int portNo,String sIfDescr){
	int inst = 0;
	int iSamePortTypeCount = 0;
	int iCardArrayIndex = 0;

	if(iIsENTorOLD == 2)
	{
		
		for(int i=0;i<ifcardindexC.length;i++) {
			for(int j=0;j<indexC.length;j++) {
				// If no card index matches, iCardArrayIndex keeps its earlier value, or 0 if there
				// was none.
				if(indexC[j] == ifcardindexC[i])
					iCardArrayIndex = j;
			}
			if(slotC[iCardArrayIndex] == slot)
			{
				if(descrIf[i].startsWith(sIfDescr))
				{
					// portNo is taken as a zero-based count of the interfaces on this slot whose
					// descriptions start with sIfDescr; the value returned is the matching
					// entry from indexIf.
					if(iSamePortTypeCount == portNo )
					{
						inst = indexIf[i];
						return inst;
					}
					iSamePortTypeCount++;
				}
			}
		}
		return inst;
	}
	else if(iIsENTorOLD == 1)
	{
		String sPortHier = sIfDescr;
	
		if(parentSlot != -1)
			sPortHier = sPortHier + parentSlot + "/";
		if(slot != -1)
			sPortHier = sPortHier + slot + "/";
	
		sPortHier = sPortHier + portNo;
	
		return nStoreHouse.GetIfIndexFromTable(sPortHier);
	}
	else
		return (-1);
}

public int InstProc_3(int parentSlot,int slot,int portNo,String sIfDescr){
	int inst = 0;
	int iSamePortTypeCount = 0;
	int iCardArrayIndex = 0;

	if(iIsENTorOLD == 2)
	{
		
		for(int i=0;i<ifcardindexC.length;i++) {
			for(int j=0;j<indexC.length;j++) {
				if(indexC[j] == ifcardindexC[i])
					iCardArrayIndex = j;
			}
			if(slotC[iCardArrayIndex] == slot)
			{
				if(descrIf[i].startsWith(sIfDescr))
				{
					if(iSamePortTypeCount == portNo )
					{
						inst = indexIf[i];
						return inst;
					}
					iSamePortTypeCount++;
				}
			}
		}
		return inst;
	}
	else if(iIsENTorOLD == 1)
	{
		return nStoreHouse.GetIfIndexFromTable(sIfDescr);
	}
	else
		return (-1);
}


// calculates the Ifindex for BRI LED's

public int briLedInstProc(int parentSlot,int slot,int portNo,int channelNo) {

	try
	{
		if(iIsENTorOLD == 2)
		{
			// The key is built with no separators and must match the way PopulateBRIHashTable
			// builds keys; briledtb is null when no description holds "BRI", and the
			// NullPointerException that follows is caught below and returns -1.
			String keybri = new String(Integer.toString(parentSlot) + Integer.toString(slot) + Integer.toString(portNo) + Integer.toString(channelNo));
			Integer linst = (Integer)briledtb.get(keybri);
			if(linst!=null)
				return linst.intValue();
			return -1;
		}
		else if(iIsENTorOLD == 1)
		{
			String sPortHier = "";
	
			if(parentSlot != -1)
				sPortHier = sPortHier + parentSlot + "/";
			if(slot != -1)
				sPortHier = sPortHier + slot + "/";
	
			sPortHier = sPortHier + portNo + ":" + channelNo;
	
			return nStoreHouse.GetIfIndexFromTable(sPortHier);
		}
		else
			return -1;
	}
	catch(Exception ex)
	{
		ex.printStackTrace();
		return -1;
	}

}

public String feipproc(int cardType, String sModuleVendorType) {

	if(cardType == 170)
	{
			return "pa-fe-fx-";
	}
	return "pa-fe-tx-";

}

public int FEIPtype(String fxORtx) {

		if(fxORtx.equals("pa-fe-fx-"))
			return 24;
		else 
			return 23;


}


public int StorePortCompName(int iIfIndex, int parentSlot, int slot, int portNo)
{
       	String sCompName = "";

        // Component names are one-based, so slot 0 and port 0 become "rcard-1.port-1"; the
        // incremented parentSlot is not used in the name.
        parentSlot ++;
        slot ++;
	portNo ++;

        if(iIsENTorOLD == 2)
        {
                      sCompName = sCompName + "rcard-" + slot + ".port-" + portNo;
        }
        else if(iIsENTorOLD == 1)
        {
                      sCompName = sCompName + "RModule-" + slot + ".port-" + portNo;
        }
        nGeneric.StorePortCompName(iIfIndex, sCompName);
        return 1;
}



public NGenericComp GetGenericComp() {

	return nGeneric;
}



public int findtypeIf(int inst){

	// If inst is not found, the type returned is 1.
	int Iftype=1;

	for(int i=0;i<indexIf.length;i++) {
      		if(inst == indexIf[i])

            		 Iftype = typeIf[i];

	}

	return Iftype;
}

public int findtypeIf(int inst, int parentSlot, int slot, int port){

	if(iIsENTorOLD == 2)
	{
		return findtypeIf(inst);
	}
	else if(iIsENTorOLD == 1)
	{
		String sPortHier = "";
	
		if(parentSlot != -1)
			sPortHier = sPortHier + parentSlot + "/";
		if(slot != -1)
			sPortHier = sPortHier + slot + "/";
	
		sPortHier = sPortHier + port;
	
		return nStoreHouse.GetIfTypeFromTable(sPortHier);
	}
	else
		return (-1);
}


public int findtypeIf_2(int inst, int parentSlot, int slot, int port,String sIfDescr){

	if(iIsENTorOLD == 2)
	{
		return findtypeIf(inst);
	}
	else if(iIsENTorOLD == 1)
	{
		String sPortHier = sIfDescr;
	
		if(parentSlot != -1)
			sPortHier = sPortHier + parentSlot + "/";
		if(slot != -1)
			sPortHier = sPortHier + slot + "/";
	
		sPortHier = sPortHier + port;
	
		return nStoreHouse.GetIfTypeFromTable(sPortHier);
	}
	else
		return (-1);
}



public int findtypeIf_3(int inst, int parentSlot, int slot, int port,String sIfDescr){

	if(iIsENTorOLD == 2)
	{
		return findtypeIf(inst);
	}
	else if(iIsENTorOLD == 1)
	{
		return nStoreHouse.GetIfTypeFromTable(sIfDescr);
	}
	else
		return (-1);
}



public int SlotToIndex(int slot) {

	int index = 0;

	for(int i=0;i<typeC.length;i++) {
		// Only cards held directly by the chassis count, and the first match wins; 0 means no card
		// is in that slot.
		if(slotC[i] == slot && contByIdxC[i] == 0) {
			index = indexC[i];
			break;
		}
	}

	return index;
}


public boolean ISRSVP(DeviceContext dc) {
	String[]  oidList = { "rsvpIfEnabled" };
	int enabled = 0;	
 
	try {        
		SnmpResult result = Snmp.snmpGetNext( dc, oidList );
		enabled = result.scalar( 0 ).intVal();

	}
	
	catch ( Exception xx ) {
	    xx.printStackTrace();	
	}

	// If the SNMP call fails, enabled stays 0, so the answer is false.
	if(enabled == 1) {
		return true;
	}
	return false;	

}

public boolean IsC7100(DeviceContext dc) {
	//sysObjectID values that identify a 7100 chassis

	String[]  oidList = { "sysObjectID.0" };
	String sysID = new String();
	try {
		SnmpResult result = Snmp.snmpGet( dc, oidList );
		sysID=result.scalar( 0 ).stringVal();
       } 
	catch ( Exception xx ) {
	     xx.printStackTrace();	
	}
	// When the get fails, sysID stays empty, so the result is false.
	if(sysID.equals(".1.3.6.1.4.1.9.1.259") || sysID.equals(".1.3.6.1.4.1.9.1.260") ||
	   sysID.equals(".1.3.6.1.4.1.9.1.261") || sysID.equals(".1.3.6.1.4.1.9.1.262") ||
	   sysID.equals(".1.3.6.1.4.1.9.1.263") || sysID.equals(".1.3.6.1.4.1.9.1.264") ||
	   sysID.equals(".1.3.6.1.4.1.9.1.265") || sysID.equals(".1.3.6.1.4.1.9.1.266") ||
	   sysID.equals(".1.3.6.1.4.1.9.1.267") || sysID.equals(".1.3.6.1.4.1.9.1.268") ||
	   sysID.equals(".1.3.6.1.4.1.9.1.269") || sysID.equals(".1.3.6.1.4.1.9.1.276") || 
           sysID.equals(".1.3.6.1.4.1.9.1.277")) {
		return true;
	}
	return false;	
}

	public String Ifindexproc(int inst){
	for(int i=0;i<indexIf.length;i++) {
      		if(inst != indexIf[i])
		{
            		String x = "true";
		}
	}

	return "true";
	}

	private int IsIma=-1;

	public int Setima() {
		IsIma = 1;
		return IsIma;
	}

	public int Isima() {
		int returnvalue= 0;

	if(iIsENTorOLD == 2)
	{

		// The first card whose type is 569 or 570 gives 1; if there is none, the result is -1.
		for(int i=0;i<typeC.length;i++) {
			if(typeC[i] == 569 || typeC[i] == 570)
			{
				returnvalue = 1;
				break;
			}
			else 
			{
				returnvalue = -1;
			}
		}
		return returnvalue;
	}
	else if(iIsENTorOLD == 1)
	{

		// In entity mode the result is whatever Setima stored, or -1 if Setima was never called.
		returnvalue=IsIma;
    	}
	return returnvalue;
	}


}
