/*
 * Builds a dialog group holding one editable table whose rows come from shadow objects created by
 * walking a fixed dotted object identifier. The static create method builds the group, runs its
 * construction and registers it as a named group of the given category. Construction creates the
 * table with three column properties, each also kept in a public field. It also supplies a
 * creation dialog, which checks a typed dotted address and uses it as the new row's key, and a
 * delete handler that marks a row and saves it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.util.StringTokenizer;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.validation;

public class Group_MRHAListGrp extends GroupDD implements GeneratedIf
{
    private static final boolean isADP = false;

    /**
     * The group is built with no constructor arguments, and it is handed to the category only
     * after _$acceptCArgs has filled in its elements.
     */
    public static void create(final CategoryDD category) throws Exception {
        final GroupDD
            group = new Group_MRHAListGrp(category,null)._$acceptCArgs();
                
        category.h$setNamedGroup(group);
    }

    public Property_mnHAAddressProp mnHAAddressProp;
    public Property_cmiMrHAPriorityProp cmiMrHAPriorityProp;
    public Property_cmiMrHABestProp cmiMrHABestProp;
    
    /**
     * Sets only the descriptor and label; the table is not built until _$acceptCArgs runs
     * m$construct.
     */
    public Group_MRHAListGrp(final ElementDD parent, final ElmtConstrArg elmtConstrArg) {
        super(parent,elmtConstrArg);
        this._descriptor = Descriptor._Object;
        this._label = "MRHAListGrp";
    }

    /**
     * Returns this so that construction and element setup chain in one expression, as create does.
     */
    public Group_MRHAListGrp _$acceptCArgs() throws Exception
    {
        this.m$construct();
        return this;
    }

    protected void m$construct() throws Exception {
         // Each of the three column properties is stored in its field while the array is being
         // built, so other code can reach the columns through the group.
         this.h$setElements(new ElementDD[] {
             new TableDD(this._thisElement,new ElmtConstrArg() )
                 {
                     public transient ShadowObject shadowObject;
                    
		     protected void m$init() 
		     throws Exception {
			 this._descriptor = Descriptor._Object;
			 // With both flags on, rows are added through m$getCreationDialog and removed through
			 // m$delete.
			 this._rowsAreCreatable = true;
			 this._rowsAreDeletable = true;
			 this.shadowObject = this._dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.3.1.3.1.3"));
		     }
                
		     protected CreationDialogDD m$getCreationDialog() 
		     throws Exception {
			 
			 final CreationDialogDD dialog = new CreationDialogDD(Descriptor._Object,this._thisElement){
				 public transient ShadowObject keyShadowObject;
				 public transient ShadowObject rowShadowObject;
				 public StringPropertyDD Address;

				 protected void m$init() throws Exception {
				      this._descriptor = Descriptor._Object;
				      // The key and row objects use the same walk as the table's own shadow
				      // object; one carries the new row's index and the other its status.
				      this.keyShadowObject = this._dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.3.1.3.1.3"));
				      this.rowShadowObject = this._dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.3.1.3.1.3"));
				      // Index 0 is the single Address property that h$set registers below, so
				      // putting another property before it would change what this cast reads.
				      this.Address = 
					  (StringPropertyDD)this.h$getEffectiveProperty(0);
				 }

				 protected void m$create() throws Exception {
				      String index="";
				      int j=0;
				      byte tmp[]=new byte[4];

				      String value= this.Address.value;
				      // Trimming applies to validation and to the key set below, which uses the
				      // trimmed value.
				      value=value.trim();

				      if(value.equals("")) {
					  DevApiException ex = new 
					  DevApiException("Please enter the MN's HA IP Address");
					  ex.setPresentation((byte) 2);
					  throw ex;
				      }
				      // Each dotted part must be a number in 0..255, exactly four non-empty parts
				      try {  
					  StringTokenizer st = new StringTokenizer(value,".");
					  while(st.hasMoreTokens()) {
					      // A token that is not a number raises NumberFormatException, which the
					      // catch below turns into the same invalid-address error.
					      int temp = Integer.parseInt(st.nextToken());
					      if(temp < 0 || temp > 255) {
						  throw new 
						  DevApiException("Enter Valid MN's HA IP Address",
							  3,
							  (byte) 2);
					      }
					      // A fifth token writes past the four-byte array, and the index exception
					      // is caught and reported as invalid, so "1.2.3.4.5" is rejected.
					      tmp[j] = (new Integer(temp)).byteValue();
					      j++;
					  }
					  if(!validation.valIPAddr(value)) {
					      throw new 
					      DevApiException("Enter Valid MN's HA IP Address",
						      3,
						      (byte) 2);
					  }
				      }catch(Exception e) {
					  throw new 
					  DevApiException("Enter Valid MN's HA IP Address",
						  3,
						  (byte) 2);
				      }
				      // The key is the trimmed dotted text itself, not the parsed bytes.
				      index = value;
				      this.keyShadowObject.setKey(index);
				      // RowStatus createAndGo
				      this.rowShadowObject.row(0).set(4);
				 }
			     };
			 return dialog.h$set(new ElementDD[] {
				 new StringPropertyDD(dialog._category , new ElmtConstrArg()
				     .label("Address")
				     .alias("MN's HA IP Address"))
				 });
		     }
		     
		      
                
		     protected void m$delete(final int row)
		     throws Exception {
			 // RowStatus destroy
			 this.shadowObject.row(row).set(6);
			 // The status is set before saving so that the saved row carries it.
			 this.shadowObject.save(row);
		     }
                 }.h$set(
                     new PropertyDD[]{
                         this.mnHAAddressProp = new Property_mnHAAddressProp(this._thisElement,new
     ElmtConstrArg().label("mnHAAddressProp"))._$acceptCArgs(),
                         this.cmiMrHAPriorityProp = new Property_cmiMrHAPriorityProp(this._thisElement,new
     ElmtConstrArg().label("cmiMrHAPriorityProp"))._$acceptCArgs(),
                         this.cmiMrHABestProp = new Property_cmiMrHABestProp(this._thisElement,new
     ElmtConstrArg().label("cmiMrHABestProp"))._$acceptCArgs() })
         });
            
    }
}
