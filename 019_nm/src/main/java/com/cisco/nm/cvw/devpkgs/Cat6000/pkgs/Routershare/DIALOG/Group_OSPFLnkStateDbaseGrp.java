/*
 * Builds a read-only table group whose seven columns, in order, show area ID, LSA type, link state
 * ID, originating router ID, sequence number, age and checksum. Each column is bound to an
 * ospfLsdb key string, a caption and the shared index. The constructor sets only the descriptor
 * and label; _$acceptCArgs then stores the index and calls m$construct to build the table. create
 * chains both steps and passes the finished group to the category through h$setNamedGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LsdbTypeReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyTableProp;

/*************************************************************************
   Group for Dialog/LEAF definintions for OSPFLnkStateDbaseGrp 
 **************************************************************************/
public class Group_OSPFLnkStateDbaseGrp extends GroupDD implements GeneratedIf
{
	// private variables
	private static final boolean isADP = false;

	// input arguments
	public String sIndex;

	/**
	 * Holds only column [0], the area ID; columns [2], [3], [4] and [6] use the same class but are
	 * not kept in any field.
	 */
	public Property_GenericStringValReadonlyTableProp GenericStringValReadonlyTableProp;

	public Property_LsdbTypeReadonlyTableProp LsdbTypeReadonlyTableProp;

	/**
	 * Column [5], the LSA age; like the other two fields it stays null until m$construct has run.
	 */
	public Property_TimeIntReadonlyTableProp TimeIntReadonlyTableProp;

	// linkage method
	public static void create(final CategoryDD category, String sIdx) throws Exception
	{
		// put this group into collection
		category.h$setNamedGroup(
			(new Group_OSPFLnkStateDbaseGrp(category, null))._$acceptCArgs(sIdx));
	}

	// constructors, construction
	// --------------------------------------
	public Group_OSPFLnkStateDbaseGrp(ElementDD parent, ElmtConstrArg cargs)
	{
		super(parent, cargs);
		// Only the descriptor and label are set here because the columns need sIndex, which is not
		// known until _$acceptCArgs runs; building them in the constructor would give each column
		// a null index.
		_descriptor = Descriptor._Object;
		_label = "OSPFLnkStateDbaseGrp";
		// do not add anything here; implementation in overridden m$construct()
	}

	public Group_OSPFLnkStateDbaseGrp _$acceptCArgs(final String sIdx) throws Exception
	{
		// Must come before m$construct, since every column built there reads sIndex.
		sIndex = sIdx; // put argument in instance variable
		m$construct();
		// Returning this lets create construct, fill and register the group in one expression.
		return this;
	}

	// construction
	// ----------------------------------------------
	protected void m$construct() throws Exception
	{
		// Array order fixes the column order [0] to [6], and each public field is assigned as its
		// element is evaluated.
		h$setElements(new ElementDD[] {

		// ------ Table
		(new TableDD(_thisElement, new ElmtConstrArg()) {
			// The anonymous table only overrides m$init to set this package's descriptor; it gets
			// no label and is not kept in a field.
			protected void m$init() throws Exception
			{
				this._descriptor = Descriptor._Object;
			}

		}.h$set(new PropertyDD[] {

		// -------- PROPERTY -------- [0]
		GenericStringValReadonlyTableProp = new Property_GenericStringValReadonlyTableProp(
			_thisElement, (new ElmtConstrArg()).label("GenericStringValReadonlyTableProp"))
			._$acceptCArgs("ospfLsdbAreaId", "LSA Rx - Area ID", sIndex),

			// -------- PROPERTY -------- [1]
			LsdbTypeReadonlyTableProp = new Property_LsdbTypeReadonlyTableProp(_thisElement,
				(new ElmtConstrArg()).label("LsdbTypeReadonlyTableProp"))
				._$acceptCArgs("ospfLsdbType", "LSA Type", sIndex),

			// -------- PROPERTY -------- [2]
			new Property_GenericStringValReadonlyTableProp(_thisElement,
				new ElmtConstrArg())._$acceptCArgs("ospfLsdbLSID", "Link State ID", sIndex),

			// -------- PROPERTY -------- [3]
			new Property_GenericStringValReadonlyTableProp(_thisElement, new ElmtConstrArg())
				._$acceptCArgs("ospfLsdbRouterId", "Originating Router ID", sIndex),

			// -------- PROPERTY -------- [4]
			new Property_GenericStringValReadonlyTableProp(_thisElement,
				new ElmtConstrArg())._$acceptCArgs("ospfLsdbSequence",
				"LSA Sequence No.", sIndex),

			// -------- PROPERTY -------- [5]
			TimeIntReadonlyTableProp = new Property_TimeIntReadonlyTableProp(_thisElement,
				(new ElmtConstrArg()).label("TimeIntReadonlyTableProp"))
				._$acceptCArgs("ospfLsdbAge", "LSA Age", sIndex),

			// -------- PROPERTY -------- [6]
			new Property_GenericStringValReadonlyTableProp(_thisElement,
				new ElmtConstrArg())._$acceptCArgs("ospfLsdbChecksum", "LSA Checksum", sIndex), })

			) });
	}
}
// eof Group_OSPFLnkStateDbaseGrp
