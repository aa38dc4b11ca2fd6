package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDetails;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.SUP_VLAN;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.TreeSet;

/*

This Class collects the data needed for Populating the VLAN UI.
The Model here is Sup_DB, which holds the SUP_VLAN entries of
all the VLANs available on a Supervisor.
 
 */

public class vlanDetails implements Serializable
{	
    public DeviceContext dc;
    public vlanDetails(DeviceContext dc)
    {
	this.dc = dc;
    }

    /*
      This method collects all the VLAN types.
    */
    public int[] getvlanType()
    {
	try 
	{
	    // The walk returns one int per row of vtpVlanType; callers pair it by position with the
	    // name walk, so both must return rows in the same order.
	    return Snmp.snmpWalk(dc, "vtpVlanType").rows().intVal();
	} 
	catch (Exception e)
	{
	    // On any failure a two-element placeholder of zeros is returned instead of an empty array,
	    // so callers always see length 2 here.
	    int[] z = {0,0};
	    return  z;		
	}
    }

    /*
      This method collects the vlan state
    */
    public int[] getvlanState()
    {
	try 
	{
	    return Snmp.snmpWalk(dc, "vtpVlanState").rows().intVal();
	} 
	catch (Exception e)
	{
	    int[] z = {0,0};
	    return  z;
	}
    }

    /*
      This method returns the VLAN ids for the Ports in the Device.
    */
    public int[] getvlanPorts()
    {
	try 
	{
	    return Snmp.snmpWalk(dc, "vlanPortVlan").rows().intVal();
	} 
	catch (Exception e)
	{
	    int[] z = {0,0};
	    return  z;
	}
    }

    /*
      This method gets all the VLAN names.
    */
    public String[] getvlanName()
    {
	try 
	{
	    return Snmp.snmpWalk(dc, "vtpVlanName").rows().stringVal();
	} 
	catch (Exception e)
	{
	    // Fallback of two empty names keeps the length in step with the other two-element
	    // fallbacks.
	    String[] z = {"","" };
	    return  z ;
	}
    }

    /*
      This method collects the VLAN Numbers 
    */
    public int[] getvlanNumber()
    {
	try 
	{
	    int i=0;
	    int[][] idx = Snmp.snmpWalk(dc, "vtpVlanName").rows().intIndex();
	    int v[] = new int[idx.length];
	    for(i=0;i<idx.length;i++)
	    {
		// Column 1 of the name index is taken as the VLAN number; column 0 is left unused.
		v[i] = idx[i][1];
	    }
	    return  v;
	} 
	catch (Exception e)
	{
	    int[] z = new int[0];
	    return  z;	
	}
    }

    /* 
       This method returns the slot/port indices of the ports, in the same order as getvlanPorts.
    */
    public int[][] getvlanPortIndices()
    {
	try 
	{
	    // Each row is a {slot, port} pair, matched by position to the values from getvlanPorts.
	    return  Snmp.snmpWalk(dc, "vlanPortVlan").rows().intIndex();
	} 
	catch (Exception e)
	{
	    int[][] z = {{0,0},{0,0}};
	    return  z;	
	}
    }

    /*
      This method returns the indices of the vlans, in the same order as getvlanName.
    */
    public int[][] getvlanNameIndices()
    {
	try 
	{
	    return  Snmp.snmpWalk(dc, "vtpVlanName").rows().intIndex();
	} 
	catch (Exception e)
	{
	    int[][] z = {{0,0},{0,0}};
	    return  z;
	}
    }


    /* 
       This Method identifies the consecutive ports and returns
       it in port Ranges.
    */
    public String getPortsRange(int[] a)
    {
	int start = 0;
	int end = 0;


	//Buffers hold Each string
	String result = "";
	String s = "";
	String e = "";
	boolean cont = false;
	boolean multi = false; 
	// Expects a sorted array; unsorted input still runs but splits runs wherever neighbours are
	// not consecutive. Example: {1,2,3,5,7,8} gives "1-3,5,7-8". An empty array gives "".
	for(int i = 0 ; i<=a.length-1 ; i++)
	{
	    if(cont == false)
	    {
		start = a[i];
	    }

	    if(i == a.length-1 )
	    {
		if(cont == true)
		{
		    end = a[i];	
		}
	    }
	    else if(a[i] == a[i+1]-1)
	    {
		end = a[i+1];	
		cont = true;
		multi = true;
	    }
	    else
	    {
		cont = false;
	    }

	    // A group is written out when a run breaks or the last element is reached; only the last
	    // group is written without a trailing comma.
	    if(i == a.length-1 || cont == false)
	    {
		s = Integer.toString(start);
		e = Integer.toString(end);

		if(i != a.length-1)
		{
		    if(multi == true)
		    {
			result = result + s + "-" + e + ",";
			multi = false;	
		    }
		    else if(multi == false)
		    {
			result = result + s + ",";
		    }
		}
		else
		{
		    if(i == a.length-1 && multi == true)
		    {
			result = result + s + "-" + e;
			multi = false;
		    }
		    else
		    {
			result = result + s ;
		    }
		}
		s="";
		e="";
	    }
	    if(i+1 == a.length)
	    {
		break;
	    }
	}
	return result;
    }

    /*
      Returns the port numbers of the ports that are in the
      given slot and belong to the given vlan, in the order
      that they are found.
    */
    public int[] portsInEachUniqueSlot(int vlanId, int vlanPorts[], int vlanPortIndices[][], int UniqueSlot)
    {
	ArrayList sp = new ArrayList();
	for(int i=0 ;i<vlanPorts.length;i++)
	{
	    // Rows with a different VLAN or slot are skipped; port order follows the walk order, so
	    // getPortsRange only merges runs if the walk is sorted.
	    if(vlanId == vlanPorts[i] && UniqueSlot == vlanPortIndices[i][0])
	    {
		sp.add(new Integer(vlanPortIndices[i][1]));
	    }	
	}

	Object[] ia = sp.toArray();

	int retVal[] = new int[ia.length];
	for(int i=0 ; i<ia.length ; i++)
	{
	    int z = ((Integer)ia[i]).intValue();
	    retVal[i] = z;
	}	

	return retVal;
    }

    /*
      This method identifies the UniqueSlots and returns all the slot numbers
      that are there for each Vlan.
    */
    public int[] UniqueSlotsInVlan(int vlanId, int vlanPorts[], int vlanPortIndices[][]) 
    {
	// The TreeSet drops duplicate slots and returns them in ascending order.
	TreeSet ts = new TreeSet();
	for(int i=0 ;i<vlanPorts.length;i++)
	{
	    if(vlanId == vlanPorts[i] && ts.add(new Integer(vlanPortIndices[i][0]))) 
	    {
	    }	
	}

	Object[] us = ts.toArray();

	int UniqueSlots[] = new int[us.length];
	for(int i=0 ; i<us.length ; i++)
	{
	    int z = ((Integer)us[i]).intValue();
	    UniqueSlots[i] = z;
	}	

	return UniqueSlots;
    }


    /*
      This method returns us the port ranges corresponding to each Vlan.
    */
    public String[] getPorts(int vlanPorts[], int vlanNameIndices[][], int vlanPortIndices[][] )
    {
	int[] vlanList = new int[vlanNameIndices.length];
	String[] portsInVlan = new String[vlanNameIndices.length];
	String portRange = "";
	String portMembers = "";

	for(int i=0 ; i<portsInVlan.length ; i++)
	{
	    portsInVlan[i] = "";
	}

	for(int i=0 ; i<vlanList.length ; i++)
	{
	    // VLAN ids come from column 1 of the name index, the same column getvlanNumber uses, so
	    // the results line up with getvlanDetails rows.
	    vlanList[i] = vlanNameIndices[i][1];
	}

	for(int o=0 ; o<vlanList.length ; o++)
	{
	    int[] UniqueSlots = UniqueSlotsInVlan(vlanList[o], vlanPorts, vlanPortIndices);
	    for(int i=0 ; i<UniqueSlots.length ; i++)
	    {
		String pr = "";
		int[] portList = portsInEachUniqueSlot(vlanList[o], vlanPorts, vlanPortIndices, UniqueSlots[i]);
		portRange = getPortsRange(portList);
		// Each range from getPortsRange gets the slot prefixed, for example slot 3 with "1-3,5"
		// becomes "3/1-3,3/5".
		StringTokenizer st =  new StringTokenizer(portRange,",");
		int ct = 0;
		String s[] = new String[st.countTokens()];

		while(st.hasMoreTokens())
		{
		    s[ct] = st.nextToken();
		    ct++;
		}

		for(int z=0;z<s.length;z++)
		{
		    if(z<s.length-1)
		    {
			pr = pr + UniqueSlots[i] + "/" + s[z] + ",";
		    }
		    else
		    {
			pr = pr + UniqueSlots[i] + "/" + s[z];
		    }
		}

		if(i<UniqueSlots.length-1)
		{
		    portMembers = portMembers + pr+",";
		}
		else
		{
		    portMembers = portMembers + pr;
		}
	    }

	    // A VLAN with no ports gets an empty string.
	    portsInVlan[o] = portMembers;
	    portMembers = "";
	}

	return portsInVlan;	
    }



    /*
      This method collects all the VLANs of the Device.
      For each VLAN it holds the Vlan no, VLANNAME, type,
      state and the corresponding port ranges in the VLAN.
      This method will return a String Array.

      */


    public String[][] getvlanDetails()
    {
	int[] vlanID = getvlanNumber();
	String[] vlanName = getvlanName();
	int[] vlanType = getvlanType();
	int[] vlanState = getvlanState();
	int[] vlanPorts = getvlanPorts();
	int[][] vlanPortIndices = getvlanPortIndices();
	int[][] vlanNameIndices = getvlanNameIndices();


	String[] portsInVlan = getPorts(vlanPorts, vlanNameIndices, vlanPortIndices);


	// Rows are sized by the VLAN number count; name, type, state and port arrays are read at the
	// same index and must be at least this long.
	String[][] vlanArray = new String[vlanID.length][5];
	for(int i=0;i<vlanArray.length;i++)
	{
	    vlanArray[i][0] = Integer.toString(vlanID[i]);
	    vlanArray[i][1] = vlanName[i];
	    vlanArray[i][2] = Integer.toString(i < vlanType.length ? vlanType[i] : 0);
	    vlanArray[i][3] = Integer.toString(vlanState[i]);
	    vlanArray[i][4] = portsInVlan[i];
	}

	return vlanArray;
    }


    /*
      This method will create a new Sup_DB Instance.
      It takes a String Array :
      {{vlanID,vlanName,vlanType,vlanState,portRanges}}

      And returns the Sup DB.

    */
    public Sup_DB populateNreturnVlanDetails(String[][] vlanArray)
    {
	int i=0;
	Sup_DB vlandb = new Sup_DB();

	for(i=0;i<vlanArray.length;i++)
	{
	    // Field order must match {vlanID, vlanName, vlanType, vlanState, portRanges} as built by
	    // getvlanDetails.
	    SUP_VLAN vlans = new SUP_VLAN(vlanArray[i][0],vlanArray[i][1],vlanArray[i][2],vlanArray[i][3],vlanArray[i][4]);
	    vlandb.addVlans(vlans);
	}
	return vlandb;
    }
}
