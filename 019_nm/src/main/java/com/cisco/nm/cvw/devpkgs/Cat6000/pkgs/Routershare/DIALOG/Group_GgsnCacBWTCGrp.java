/*
 * Builds the dialog group that shows one bandwidth pool's name and a table of its traffic-class
 * allocations. create builds the group and registers it on a category. Construction takes two
 * steps: _$acceptCArgs must run before any element exists, because it stores the pool name and
 * index, walks the row indices into the one-slot tcTabIndex array and only then builds the
 * elements. That same array goes to every column property, and gettcTabIndex refills it in place
 * after creates and deletes in the table and its dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Group_GgsnCacBWTCGrp extends GroupDD
    implements com.cisco.nm.cvw.cddbase.GeneratedIf {

private static final boolean isADP = false;

static public void create(com.cisco.nm.cvw.cddbase.dlg.CategoryDD c,
                          String bwPoolName, String index)
                          throws Exception {
    c.h$setNamedGroup(new Group_GgsnCacBWTCGrp(c, (com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg)null)._$acceptCArgs(bwPoolName, index));
}
   public String bwPoolName;
   /**
    * Pool index suffix, appended after a dot to column names to address this pool's rows.
    */
   public String index;
   public Property_bwPoolNameProp bwPoolNameProp;
   /**
    * One-element holder: slot 0 holds the String[] of walked row indices, or null after a failed
    * walk. The slot is replaced in place, so everything holding the array sees each refresh.
    */
   public Object[] tcTabIndex;
   public TableDD tcTable;
   public int dummy, dummy1;
   public Property_cggsnQosBWPoolTrafClassProp cggsnQosBWPoolTrafClassProp;
   public Property_cggsnQosBWPoolTrafClassPerValProp cggsnQosBWPoolTrafClassPerValProp;
   public Property_cggsnQosBWPoolTrafClassAbsValProp cggsnQosBWPoolTrafClassAbsValProp;
   public Property_cggsnQosBWPoolTrafClassAvailBwProp cggsnQosBWPoolTrafClassAvailBwProp;
    /**
     * Call _$acceptCArgs() to complete construction.
     *
     * @param parent Parent element in tree
     * @param eca Construction arguments, with the assigned label if any
     */
public Group_GgsnCacBWTCGrp(ElementDD parent, ElmtConstrArg eca) {
    super(parent, eca);
    _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    _label = "GgsnCacBWTCGrp";
}


    public Group_GgsnCacBWTCGrp _$acceptCArgs(String bwPoolName,String index)
    throws Exception {
        this.bwPoolName = bwPoolName;
	this.index = index;
	tcTabIndex = new Object[1];
	// The walk must come before m$construct, because the column properties are built with
	// tcTabIndex.
	dummy = gettcTabIndex(tcTabIndex);
	dummy1=dummy;
        m$construct();

	return this;
     }

protected void m$construct() throws Exception {
	// The elements are the pool-name property followed by the table, and all four column
	// properties of the table take the shared index array.
	Group_GgsnCacBWTCGrp.this.h$setElements(
	new ElementDD[] { 

	 bwPoolNameProp= new Property_bwPoolNameProp(_thisElement, new ElmtConstrArg().label("bwPoolNameProp"))._$acceptCArgs( bwPoolName),

	 tcTable=new Group_GgsnCacBWTCGrp$1(this, _thisElement, new ElmtConstrArg().label("tcTable")).h$set(

	new PropertyDD[] { 
	 cggsnQosBWPoolTrafClassProp= new Property_cggsnQosBWPoolTrafClassProp(_thisElement, new ElmtConstrArg().label("cggsnQosBWPoolTrafClassProp"))._$acceptCArgs( tcTabIndex),

	 cggsnQosBWPoolTrafClassPerValProp= new Property_cggsnQosBWPoolTrafClassPerValProp(_thisElement, new ElmtConstrArg().label("cggsnQosBWPoolTrafClassPerValProp"))._$acceptCArgs( tcTabIndex),

	 cggsnQosBWPoolTrafClassAbsValProp= new Property_cggsnQosBWPoolTrafClassAbsValProp(_thisElement, new ElmtConstrArg().label("cggsnQosBWPoolTrafClassAbsValProp"))._$acceptCArgs( tcTabIndex),

	 cggsnQosBWPoolTrafClassAvailBwProp= new Property_cggsnQosBWPoolTrafClassAvailBwProp(_thisElement, new ElmtConstrArg().label("cggsnQosBWPoolTrafClassAvailBwProp"))._$acceptCArgs( tcTabIndex)

	}) } );
	}

// Stores the row indices of the pool's traffic classes in obj[0] (null if the walk fails)
public int gettcTabIndex( Object[] obj) {

    String[] temp=null;
    try     {
// Walks the row-status column under this pool's index; the row index strings of the result become
// the table's rows.
SnmpResult res= Snmp.snmpWalk((dc()),"cggsnQosBWPoolTrafClassRowStatus."+index);
temp= res.rows().stringIndex();
	}
	catch (SnmpException e) {
	}
        // obj[0] is written even when the walk fails, so a failure clears the previously stored
        // indices instead of keeping them.
        obj[0] = temp;
	// Returns 0 on success and on failure alike, which is why dummy and dummy1 always end up 0.
	return 0;
	}
	}
