/*
 * Lists maps from the map model in a table of map name, an optional map type and associated
 * policies (or, for return-code maps, associated server farms), and drives the detail panel of the
 * owning MapTableGrp. The constructor looks up the server farm and map models on the device and
 * waits until each is constructed before building its columns. g$onDisplay reloads the rows and,
 * based on the tree node selected in the group, either shows the match-condition table for the
 * first row's map type or an empty placeholder for that node. g$onSelect rebuilds the detail group
 * for the chosen row's type; for header maps it shows a Match/Insert tabbed view when
 * isCSM4_1_FeaturesSupported reports true.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class MapTableTbl extends TableBD {
  /**
   * Row order of this column is what setSelectedRow and getRowIndex use to find a map by name.
   */
  StringColumnBD _mapNameCol;
  StringColumnBD _mapTypeCol;
  StringColumnBD _assocPolCol;

  /**
   * Map names that g$onDisplay reselects after a refresh: one name is selected by value, several
   * by looking up each row index.
   */
  Vector _selectedMapNames = new Vector();
  /**
   * Filter value: "all" adds the type column and lists every map; any other value lists only maps
   * whose type equals it.
   */
  private final String type;
  MapTableGrp _mTG;
  boolean wantTypeCol;
  ServerFarmModel _sfModel;
  com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel _mm;
  Device _device;
  SystemModel _sysModel;

  /**
   * selectType fixes both the columns and the third column's label. Any exception during model
   * lookup is caught and ignored, so the models may be left null.
   */
  MapTableTbl(String selectType, boolean wantTypeCol, MapTableGrp pg, Device d) {
    super();
    _mTG = pg;
    this._device = d;
    this.wantTypeCol = wantTypeCol;

    type = selectType;

      try{
         //lookup models.
        _sfModel = (ServerFarmModel) _device.lookupModel(serverFarmModelClass  == null ?
		   (serverFarmModelClass =
			MapTableTbl.loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel")) : serverFarmModelClass);
         // Blocks until the model reaches CONSTRUCTED, so its map data can be read afterwards.
         _sfModel.waitForState(ModelState.CONSTRUCTED);

         //lookup models.
        _mm = (com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel) _device.lookupModel(
		  mapModelClass 	== null ?
		  (mapModelClass =
		   MapTableTbl.loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel")) : mapModelClass);
        _mm.waitForState(ModelState.CONSTRUCTED);



	// Kept for the isCSM4_1_FeaturesSupported checks that choose the header labels and layout.
	_sysModel = _mm.getSystemModel();

     }catch (Exception e){}

    _mapNameCol = new StringColumnBD();
    _mapNameCol.setLabel("Map Name");
    _mapNameCol.setWidth("012345678901234567890123456789");
    _mapTypeCol = new StringColumnBD();
    _mapTypeCol.setLabel("Map Type");
    _mapTypeCol.setWidth("012345678901234567890123456789");
    _assocPolCol = new StringColumnBD();

    // Return-code rows are filled from the server farm model in updateDataFromMM, so the column is
    // relabelled to match.
    if(!selectType.equals("retcode"))
            _assocPolCol.setLabel("Associated Policies");
    else
      _assocPolCol.setLabel("Associated Server Farms");


    add(_mapNameCol);
    // The type column is added only for "all", which is also the only branch of updateDataFromMM
    // that appends to it.
    if(type.equals("all"))
     add(_mapTypeCol);
    add(_assocPolCol);
  }

  /**
   * Converts the selected tree node's alias into the number of maps of that type. For example,
   * "Cookie" with two cookie maps returns 2, "Maps" counts every map, and an unknown alias or any
   * exception returns 0.
   */
  int gettreeSelect(){
    try{
      String alias = _mTG._pms._tree.getSelectedNode()._alias;
       int selt = 0;
       if(alias.equals("Maps")){
	       selt = _mm.getMapNames().length;
       }
       else if(alias.equals("Cookie")){
	 selt = _mm.getMapNames("cookie").length;
       }
       else if(alias.equals("Header")){
	 selt = _mm.getMapNames("header").length;
       }
      else if(alias.equals("Return Code")){
	 selt = _mm.getMapNames("retcode").length;
     }

      else if(alias.equals("URL")){
	 selt = _mm.getMapNames("url").length;
      }
      return selt;
      }catch(Exception e){}
    return 0;
  }

  /**
   * Runs when the table is shown: reloads rows for the fixed filter type, disables edit and delete
   * until a detail row is selected, then builds the lower detail panel.
   */
  public void g$onDisplay() throws Exception {
    refreshTable(type);

    String selectedRow = "";
    String selectedType= "";

    _mTG._deleteBtn.setEnabled(true);
    _mTG._editBtn.setEnabled(false);
    _mTG._deleteBtn.setEnabled(false);

       // A positive count means the selected node has maps, so a detail group for a real map is
       // built; otherwise the else branch shows an empty table for the node's type.
       if(gettreeSelect()>0) {
       	setSelectedRow(_mTG._selected);

       _mTG._configGrp = new GroupBD();
       _mTG._configGrp._layoutMode = Orientation.VERTICAL;
        if(_mTG.wantDepressedBorder) _mTG._configGrp.setBorderDepressed(true);

	// set the selected row
  	if(getSelectedRow() >= 0) {
     	// Takes the map name from column 0 of row 0 and asks the map model for its type, which
     	// selects the detail table below.
     	selectedRow = (String) getValueAt(0,0);
	     selectedType =  _mm.getMapType(selectedRow);
	}
	_mTG._configGrp.setLabel("Match Conditions for " + selectedRow);
	if(selectedType != null && selectedType.equals("cookie")){
	      // Each detail table is an anonymous subclass whose selection enables the group's edit
	      // and delete buttons.
	      _mTG._ctbl = new cookieTbl(true, _mTG._mm){
	        public void g$onSelect() {
		 _mTG._editBtn.setEnabled(true);
	  	 _mTG._deleteBtn.setEnabled(true);
		}
	       };
     	     _mTG._ctbl.updateCookieexpressions(selectedRow, "cookie");
	       _mTG._configGrp.add(_mTG._ctbl);
	       _mTG._configGrp.add(_mTG.constructBtns(selectedRow, selectedType, false));
	       _mTG.updateOuterGrp(_mTG._configGrp);
	  }else if(selectedType != null && selectedType.equals("retcode")){
		    _mTG._rtbl = new retcodeTbl(true, _mTG._mm){
		        public void g$onSelect() {
			  _mTG._editBtn.setEnabled(true);
			  _mTG._deleteBtn.setEnabled(true);
			}
		    };
		     _mTG._rtbl.updateretcodeTbl(selectedRow, "retcode");
		    _mTG._configGrp.add(_mTG._rtbl);
		    _mTG._configGrp.add(_mTG.constructBtns(selectedRow, selectedType, false));
		    _mTG.updateOuterGrp(_mTG._configGrp);

	  }else if(selectedType != null && selectedType.equals("url")){


	       _mTG._utbl = new urlTbl(true, _mTG._mm){
	        public void g$onSelect() {
		   _mTG._editBtn.setEnabled(true);
		   _mTG._deleteBtn.setEnabled(true);
		}
	       };
     	     _mTG._utbl.updateurlTbl(selectedRow, "url");
	       _mTG._configGrp.add(_mTG._utbl);
	       _mTG._configGrp.add(_mTG.constructBtns(selectedRow, selectedType, false));
	       _mTG.updateOuterGrp(_mTG._configGrp);
	  }else if(selectedType != null && selectedType.equals("header")){

	}

          // Restores the remembered selection on the name column after the rows were reloaded.
          int l = _selectedMapNames.size();
	  if(l==1){
	    String mName = (String)_selectedMapNames.elementAt(0);
	    setSelectedRow(_mapNameCol, mName);
	  }
	  else if(l>1){
	    int rs[] = new int[l];
	    for(int i=0; i<l; i++){
	      rs[i] = _mapNameCol.getRowIndex(_selectedMapNames.elementAt(i));
	    }
	    setSelectedRows(rs);
	  }
   } else{
	     // No maps exist for the selected node, so its alias is mapped to a type string; an alias
	     // matching none of them leaves it "", which falls through to the generic table.
	     String selt = "";
	     String alias = "";
	  try{
	    alias = _mTG._pms._tree.getSelectedNode()._alias;
	  }catch(Exception ex){
	    selt="";
	  }
	       if(alias.equals("Maps")){
		   selt= "all";
	       }
	       else if(alias.equals("Cookie")){
		 selt = "cookie";
	       }
	       else if(alias.equals("Header")){
		 selt = "header";
	       }
	      else if(alias.equals("Return Code")){
		 selt = "retcode";
	      }
	      else if(alias.equals("URL")){
		 selt = "url";
	      }
	      if(selt.equals("cookie")){
	      	GroupBD gbd = new GroupBD();
   		gbd.setLabel("" + "Match Conditions");
  	        gbd.setBorderDepressed(true);

		// Empty detail table for the type, with buttons built for no map ("" and "none").
		gbd.add(new cookieTbl(true, _mm));
         	gbd.add(_mTG.constructBtns("", "none", false));
   	  	_mTG.updateOuterGrp(gbd);

	      }else if(selt.equals("header")){
	      	GroupBD gbd = new GroupBD();

	  	// With the 4.1 features the header panel also covers insert conditions, so its label says
	  	// so.
	  	if (_sysModel.isCSM4_1_FeaturesSupported()) {
			gbd.setLabel("" + "Match / Insert Conditions");
   	     	} else {
			gbd.setLabel("" + "Match Conditions");
		}

  	        gbd.setBorderDepressed(true);

		gbd.add(new headerTbl(true, _mm));
         	gbd.add(_mTG.constructBtns("", "none", false));
   	  	_mTG.updateOuterGrp(gbd);

	      }else if(selt.equals("url")){
	      	GroupBD gbd = new GroupBD();
   		gbd.setLabel("" + "Match Conditions");
  	        gbd.setBorderDepressed(true);

		gbd.add(new urlTbl(true, _mm));
         	gbd.add(_mTG.constructBtns("", "none", false));
   	  	_mTG.updateOuterGrp(gbd);

	      }else if(selt.equals("retcode")){
	      	GroupBD gbd = new GroupBD();
   		gbd.setLabel("" + "Match Conditions");
  	        gbd.setBorderDepressed(true);

      		gbd.add(new retcodeTbl(true, _mm));

         	gbd.add(_mTG.constructBtns("", "none", false));
   	  	_mTG.updateOuterGrp(gbd);

	      }else{
      		// Fallback panel: a plain Name/Value table with no model data.
      		GroupBD gbd = new GroupBD();
   		gbd.setLabel("" + "Match Conditions");
  	        gbd.setBorderDepressed(true);

		TableBD et = new TableBD();
  		StringColumnBD name = new StringColumnBD();
  		name.setLabel("Name");
		name.setWidth("1234567890123456789012345");
		StringColumnBD value = new StringColumnBD();
  		value.setLabel("Value");

		et.add(name);
  		et.add(value);
		gbd.add(et);
         	gbd.add(_mTG.constructBtns("", "none", false));
   	  	_mTG.updateOuterGrp(gbd);

		// Adding is disabled here because no map type is known for this node.
		_mTG._addBtn.setEnabled(false);
		}
   }

  }




 /**
  * The table's action is handled by the group's editMap.
  */
 protected void m$action(){
  _mTG.editMap();
  }



  /**
   * Rebuilds the detail panel for the selected map. Selecting more than one row shows an
   * information dialog and returns without changing the panel.
   */
  public void g$onSelect() throws Exception {
                int c = getSelectedRowCount();
                if(c > 1){
                      new UIDMessageDialog(UIDMessageDialog.INFORMATION, null,
                "Maps Table - Row selection" ,
                "Please Select only one Row");
                return;
                }
      int n = getSelectedRow();
        String selectedRow = (String) getValueAt(n,0);
        // The type comes from the map model; a null or unmatched type leaves the detail panel
        // unchanged.
        String selectedType =  _mm.getMapType(selectedRow);
      if(selectedType != null && selectedType.equals("cookie")){
        _mTG._ctbl = new cookieTbl(true, _mTG._mm){
        public void g$onSelect() {
      _mTG._editBtn.setEnabled(true);
  _mTG._deleteBtn.setEnabled(true);
  }
   };
        _mTG._ctbl.updateCookieexpressions(selectedRow, selectedType);
       _mTG._configGrp = new GroupBD();
       _mTG._configGrp.setLabel(""+"Cookie Expressions for "+ selectedRow);
       _mTG._configGrp._layoutMode = Orientation.VERTICAL;
       _mTG._configGrp.add(_mTG._ctbl);
       _mTG._configGrp.add(_mTG.constructBtns(selectedRow, selectedType, false));
       if(_mTG.wantDepressedBorder) _mTG._configGrp.setBorderDepressed(true);
       _mTG.updateOuterGrp(_mTG._configGrp);
  }else if(selectedType != null && selectedType.equals("retcode")){
      _mTG._rtbl = new retcodeTbl(true, _mTG._mm){
      public void g$onSelect() {
      _mTG._editBtn.setEnabled(true);
      _mTG._deleteBtn.setEnabled(true);
      }
     };
     _mTG._rtbl.updateretcodeTbl(selectedRow, selectedType);
     _mTG._configGrp = new GroupBD();
     _mTG._configGrp._layoutMode = Orientation.VERTICAL;
     if(_mTG.wantDepressedBorder) _mTG._configGrp.setBorderDepressed(true);
     _mTG._configGrp.setLabel("" + "Match Conditions for " + selectedRow);
     _mTG._configGrp.add(_mTG._rtbl);
     _mTG._configGrp.add(_mTG.constructBtns(selectedRow, selectedType, false));
     _mTG.updateOuterGrp(_mTG._configGrp);

}else if(selectedType != null && selectedType.equals("url")){


        _mTG._utbl = new urlTbl(true, _mTG._mm){
         public void g$onSelect() {
      _mTG._editBtn.setEnabled(true);
      _mTG._deleteBtn.setEnabled(true);
  }
   };
        _mTG._utbl.updateurlTbl(selectedRow, selectedType);
       _mTG._configGrp = new GroupBD();
       _mTG._configGrp._layoutMode = Orientation.VERTICAL;

       _mTG._configGrp.setLabel("" + "Match Conditions for " + selectedRow);
       if(_mTG.wantDepressedBorder) _mTG._configGrp.setBorderDepressed(true);


       _mTG._configGrp.add(_mTG._utbl);
       _mTG._configGrp.add(_mTG.constructBtns(selectedRow, selectedType, false));
       _mTG.updateOuterGrp(_mTG._configGrp);
  }else if(selectedType != null && selectedType.equals("header")){
	 // Header labels use this string form of the selected cell.
	 String selRow = getValueAt(getSelectedRow(), 0).toString();
    try{
	         ComboValue _headerVal= new ComboValue();
                 _headerVal.add(new String[] { "Match", "Insert" });
                 VariantBD _headerDetails = new VariantBD();
                 _headerDetails._type = VariantType.TAB;
                 _headerDetails._value = _headerVal;
                 // Two tab groups: index 0 holds match conditions and index 1 holds insert
                 // conditions, in the same order as the "Match", "Insert" combo values.
                 _headerDetails._groups = new GroupBD[2];

                 // Match Header Details

                 GroupBD mg = new GroupBD();

	         // The match group is labelled only when the 4.1 features exist; without them it is
	         // added directly under the outer label.
	         if (_sysModel.isCSM4_1_FeaturesSupported()) {
			 mg.setLabel("Match Conditions");
		 }

		 // Insert Header Details

                 GroupBD ig = new GroupBD();
                 ig.setLabel("Insert Conditions");


                 _mTG._htbl = new headerTbl(true, _mTG._mm){
                     public void g$onSelect() {
                     _mTG._editBtn.setEnabled(true);
                      _mTG._deleteBtn.setEnabled(true);
                  }
              };

                // The insert table enables the separate insert edit and delete buttons, not the
                // match ones.
                _mTG._itbl = new insertTbl(true, _mTG._mm){
                    public void g$onSelect() {
                    _mTG._ieditBtn.setEnabled(true);
                    _mTG._ideleteBtn.setEnabled(true);
                }
             };

               		    mg.add(_mTG._htbl);

                    mg.add(_mTG.constructBtns(selectedRow, selectedType, false));

                    ig.add(_mTG._itbl);

                    ig.add(_mTG.constructInsBtns(selectedRow, selectedType, false));

		    // Both tables are filled with the selected map's conditions after being placed in
		    // their groups.
		    _mTG._htbl.updateheaderTbl(selectedRow, selectedType);

	   	    _mTG._itbl.updateinsertTbl(selectedRow, selectedType);
                    _mTG._configGrp = new GroupBD();
                    _mTG._configGrp._layoutMode = Orientation.VERTICAL;

	   	    if (_sysModel.isCSM4_1_FeaturesSupported()) {
		    _mTG._configGrp.setLabel("Match / Insert Conditions for " + selRow);
	   	    } else {
		    _mTG._configGrp.setLabel("Match Conditions for " + selRow);
	    }
                    if (_mTG.wantDepressedBorder) _mTG._configGrp.setBorderDepressed(true);
                  try {
                    _headerDetails._groups[0] = mg;
                    _headerDetails._groups[1] = ig;
                  } catch(Exception ex) {
                  }

		  // Opens the tabbed view on the Match tab.
		  _headerDetails.i$setCurrIdx(0);
		// Without the 4.1 features only the match group is shown; the insert table is built but
		// not added.
		if (_sysModel.isCSM4_1_FeaturesSupported()) {
                     _mTG._configGrp.add(_headerDetails);
	  	} else {
		     _mTG._configGrp.add(mg);
	 		}
                     _mTG.updateOuterGrp(_mTG._configGrp);

			}catch(Exception ex){
                      // Failures in the header branch are logged, not thrown to the caller.
                      Log.println(ex.getMessage() +  " exception in onSelect ");
                    }
      }

    }


   /**
    * Clears every column before reloading so old values are not appended to.
    */
   public void refreshTable(String selectMap){
    clearAllCols();
    updateDataFromMM(selectMap);
  }



  private void clearAllCols(){
    _mapNameCol.clear();
    _mapTypeCol.clear();
    _assocPolCol.clear();
  }


  /**
   * Walks every map name from the group's map model. With "all" each map fills all three columns;
   * otherwise only maps of the given type are added, and the third column comes from the group's
   * policy lookup or, for "retcode", from the server farms joined by getComma. refresh() then
   * redraws the table.
   */
  public void updateDataFromMM(String filterType){
    clearRows();
    String mn[] = _mTG._mm.getMapNames();
    for(int i=0; i<mn.length; i++){
      String mt = _mTG._mm.getMapType(mn[i]);
      if(!filterType.equals("all")){
        if(mt.equals(filterType)){
      	      _mapNameCol.appVal(mn[i]);
	      if(!filterType.equals("retcode"))
	           _assocPolCol.appVal(_mTG._pm.getAssocPolicies(mn[i], mt));
	      else{
             _assocPolCol.appVal(getComma(_sfModel.getAsstFarmsforRCMap(mn[i])));
	      }
    	}


     }
     else{
       _mapNameCol.appVal(mn[i]);
       _mapTypeCol.appVal(_mTG._mm.getMapType(mn[i]));
       _assocPolCol.appVal(_mTG._pm.getAssocPolicies(mn[i], mt));
     }
    }
    refresh();
  }

  /**
   * Joins farm names with ", ": {"f1","f2","f3"} gives "f1, f2, f3", and an empty array gives "".
   */
  private String getComma(String []farms){
    String sap="";
    for(int i = 0; i < farms.length; i++) {
       if(i==0) {
        sap = farms[i];
      } else if (i < farms.length) {
        sap = sap + ", " + farms[i];
      }
    }
    return sap;
  }

   static Class serverFarmModelClass;
    static Class mapModelClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError with the cause attached, so callers
     * need no checked exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }
}
