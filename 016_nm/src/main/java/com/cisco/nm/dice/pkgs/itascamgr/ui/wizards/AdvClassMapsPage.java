/*
 * Runs step 3 of the load-balancing wizard, where the user builds a list of class maps, each tied
 * to a server farm. Add opens a ClassMapDlg. When the dialog is confirmed, the page puts a row in
 * its table, hands the dialog's class map to the wizard, and appends a rule to its own L7 policy
 * map that load-balances to the chosen farm. getSummary turns the table rows into text lines. save
 * names the policy map and stores it on the wizard, first adding a class-default rule when the
 * wizard has a default server farm.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarm;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarmMode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarm;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class AdvClassMapsPage  extends AbstractSLBWizardPage{
    
    Device _device;

    
    /**
     * Holds one row per added class map: column 0 is the class map name and column 1 is the server
     * farm name.
     */
    ClassMapTable _tbl;
    ButtonBD _add;
    ButtonBD _edit;
    ButtonBD _delete;
    ButtonBD _clone;
    ButtonBD _moveUp;
    ButtonBD _moveDown;
    
    /**
     * Policy map built up by onAdd and handed to the wizard in save. It stays unnamed until save
     * copies the wizard's _l7polName into it.
     */
    PolicyMap _pmap;
        
    public AdvClassMapsPage(Device device) {
        _device = device;
        
        _pmap = new PolicyMap("", FeatureType.L7_Server_Load_Balancing);
        construct();
    }

    /**
     * Lays the page out in three rows of the inherited _group: a bold step title, an indented
     * description, and the table with its buttons. Only the third row gets vertical weight, so it
     * takes the remaining height.
     */
    void construct()  {
        GroupBD grp = new GroupBD();
        grp._layoutMode = Orientation.HORIZONTAL;
        
        
        _tbl = new ClassMapTable();
        grp.add(_tbl);
        // The button column keeps its natural size beside the table, with no fill and no
        // horizontal weight, so only the table grows.
        grp.add(constsructButtonsGrp(),
                        new LayoutConstraints()
                            .setGridx(2)
                            .setGridy(0)
                            .setWeighty(1.0)
                            .setWeightx(0.0)
                            .setFill(FillType.NONE));
        String _stepTitle =
            "<html><br><b> Step 3 of 4:" +
            " Configure Advanced Loadbalancing Class Maps</b><br></html>";
        String _descr = "You can create multiple loadbalancing Class Maps and its corresponding actions.\n"+
                        "This will be applied to the Loadbalancing Service Policy.";
        LabelBD title = new LabelBD();
        title.setText(_stepTitle);
        LabelBD descr = new LabelBD();
        descr.setText(_descr);

        _group.add(title, new LayoutConstraints().setGridx(0).setGridy(0)
               .setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST)
               .setFill(FillType.HORIZONTAL));
        _group.add(descr,  new LayoutConstraints().setGridx(0).setGridy(1)
                				.setWeightx(1.0).setWeighty(0.0)
                				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH)
                				.setInsets(0, 10 , 0, 0));
        _group.add(grp, new LayoutConstraints().setGridx(0).setGridy(2)
                				.setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH)
                				.setInsets(5, 10 , 0, 0));
        
    }
    
   
    
    /**
     * Builds five buttons stacked in column 0, rows 0 to 4, each with 2-pixel insets, and returns
     * them in a vertical button group in that order.
     */
    GroupBD constsructButtonsGrp() {
        _add = new StdButtonBD(ButtonType.ADD) {
            public void m$action() {
                AdvClassMapsPage.this.onAdd();
            }
        };
       // Every button takes its width from the same sample text, so the whole column shares one
       // width.
       _add.setWidth("DELETE...");
       _add._layoutConstraints = new LayoutConstraints()
               .setGridx(0).setGridy(0)
               .setGridheight(1).setGridwidth(1)
               .setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.CENTER)
               .setFill(FillType.NONE)
               .setInsets(2, 2, 2, 2);

       //edit
       _edit = new StdButtonBD(ButtonType.EDIT) {
           public void m$action() throws Exception {
               
           }
       };
       // Edit and Delete start disabled; onAdd enables them after the first class map is
       // confirmed.
       _edit.setEnabled(false);
       _edit.setWidth("DELETE...");
       _edit._layoutConstraints = new LayoutConstraints()
       .setGridx(0).setGridy(1)
       .setGridheight(1).setGridwidth(1)
       .setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.CENTER)
       .setFill(FillType.NONE)
       .setInsets(2, 2, 2, 2);

       //delete
       _delete = new StdButtonBD(ButtonType.DELETE) {
           public void m$action() throws Exception {
               
           }
       };
       _delete.setEnabled(false);
       _delete.setWidth("DELETE...");
       _delete._layoutConstraints = new LayoutConstraints()
       .setGridx(0).setGridy(2)
       .setGridheight(1).setGridwidth(1)
       .setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.CENTER)
       .setFill(FillType.NONE)
       .setInsets(2, 2, 2, 2);
       
       
       //moveUp
       _moveUp = new ButtonBD() {
           public void m$action() throws Exception {
               
           }
       };
       _moveUp.setWidth("DELETE...");
       // The move buttons use images loaded from this resource path instead of a standard button
       // type.
       _moveUp.setImage(Descr.getInstance().getResource("acl/images/up16.gif"));
       _moveUp._layoutConstraints = new LayoutConstraints()
       .setGridx(0).setGridy(3)
       .setGridheight(1).setGridwidth(1)
       .setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.CENTER)
       .setFill(FillType.NONE)
       .setInsets(2, 2, 2, 2);

       //moveDown
       _moveDown = new ButtonBD() {
           public void m$action() throws Exception {
               
           }
       };
       _moveDown.setWidth("DELETE...");
       _moveDown.setImage(Descr.getInstance().getResource("acl/images/down16.gif"));
       _moveDown._layoutConstraints = new LayoutConstraints()
       .setGridx(0).setGridy(4)
       .setGridheight(1).setGridwidth(1)
       .setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.CENTER)
       .setFill(FillType.NONE)
       .setInsets(2, 2, 2, 2);
 
       ButtonBD[] buttons = {_add, _edit, _delete, _moveUp , _moveDown};
       
       ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.VERTICAL);
       buttonGroup.add(buttons);
       
       return buttonGroup;
   }
 
   /**
    * Opens the class map dialog and acts only when getAction returns 0, which this code treats as
    * confirmation. Any other result leaves the table, the wizard and the policy map untouched.
    */
   void onAdd() {
       ClassMapDlg dlg = new ClassMapDlg(_device);
       dlg.open();
       if (dlg.getAction() == 0) {
           // add one row for this class map to the table, 
    	   // and update class map instance.
           _tbl.addRow(dlg._cmapName.getVal(), dlg._sfName.getStringVal());
           // Refresh runs before selection so that the row lookup by class map name can find the
           // new row.
           _tbl.refresh();
           _tbl.setSelectedRow(_tbl._condition.getRowIndex(dlg._cmapName.getVal()));
           //Add class maps.
           ((SLBWizard)getWizard())._advClassMaps.add(dlg._cmap);
           
           //add the action.
           CompoundRule cr = new CompoundRule(new Integer(10), dlg._cmapName.getVal());
           // Each confirmed class map gets one rule in _pmap, holding a single LOADBALANCE action
           // group with one serverfarm action. The rules in _pmap therefore follow the order of
           // the adds.
           ActionGroup ag = new ActionGroup (ActionGroupType.LOADBALANCE, FeatureType.L7_Server_Load_Balancing);
           Action_L7_Server_Load_Balancing_serverfarm actionsf = new Action_L7_Server_Load_Balancing_serverfarm(
           		Action_L7_Server_Load_Balancing_serverfarmMode.serverfarm);
           
           // The farm name is the same value shown in the table's action column.
           actionsf._sfarmName = dlg._sfName.getStringVal();
           ag._actions.add(actionsf);
           cr._actionGroups.add(ag);
           _pmap._rules.add(cr);
       
       
           //enable edit and delete button.
           _edit.setEnabled(true);
           _delete.setEnabled(true);
       }
   }

   /**
    * Builds summary lines: a blank line and the policy name, then two lines per table row, then
    * two class-default lines when the previous page named a server farm. For example, three rows
    * plus a farm name give 3*2+4 = 10 lines, with class maps at indices 2 to 7 and class default
    * at indices 8 and 9.
    */
   public PageSummary getSummary() {
	   
	   PageSummary pageSummary = new PageSummary();
	   
	   int padd = 2;
	   // Assumes the previous page is a ClassDefaultPage; any other page type throws
	   // ClassCastException here.
	   String str = ((ClassDefaultPage)this._prevPage)._sfName.getVal();
       // A null or blank name keeps padd at 2, so no class-default lines are reserved.
       if( (str != null) && str.trim().length()!=0 ) padd = 4;
       
      int rows = _tbl.getRowCount();
      
 	   
      String summ[] =  new String[rows*2+padd];
      
      summ[0]=" ";
      summ[1] = "L7 Loadbalancing Service Policy Name :"+((SLBWizard)getWizard())._l7polName;
      int j = 2;
      for (int i=0; i<rows; i++) {
    	  summ[j] =   "Class Map Name : "+ _tbl.getValueAt(i,0).toString();
    	  summ[j+1] = "    Action : "+ _tbl.getValueAt(i,1).toString();
    	  j = j+2;
      }
      if( padd == 4 ) {
    	  
    	  summ[j] = "Class Default";
    	  summ[j+1] = "    Action : "+str;
      }
      
      pageSummary. _summary = summ;
      return pageSummary;
   }
   
/**
 * Stores _pmap on the wizard under the wizard's L7 policy name. Without a default server farm, the
 * table must have at least one row, or a DiceException stops the step. With a default farm, a
 * Class-default rule pointing to that farm is appended after the rules from onAdd.
 */
public void save() throws Exception {
      //update the l7 policy map associations to the model.
	   ServerFarm sf = ((SLBWizard)getWizard())._defaultSf;
	   
	   if( sf  == null) {
		   
		  if( _tbl.getRowCount() == 0 )
			   throw new DiceException("You must configure at least one traffic class map.");
		// no class-default just update the policy name.  
		_pmap._name = ((SLBWizard)getWizard())._l7polName;
		System.out.println("l7 pol name : "+_pmap._name);
		((SLBWizard)getWizard())._l7policy = _pmap;
      
	   }else {
		  
		   //add the class-default
		     CompoundRule cr = new CompoundRule(new Integer(10), "Class-default");
	           // Built the same way as the rules in onAdd, but pointing at the default farm's
	           // _sfName.
	           ActionGroup ag = new ActionGroup (ActionGroupType.LOADBALANCE, FeatureType.L7_Server_Load_Balancing);
	           Action_L7_Server_Load_Balancing_serverfarm actionsf = new Action_L7_Server_Load_Balancing_serverfarm(
	           		Action_L7_Server_Load_Balancing_serverfarmMode.serverfarm);
	           
	           actionsf._sfarmName = sf._sfName;
	           ag._actions.add(actionsf);
	           cr._actionGroups.add(ag);
	           _pmap._rules.add(cr);
	           _pmap._name = ((SLBWizard)getWizard())._l7polName;
	           ((SLBWizard)getWizard())._l7policy = _pmap;
	          
	   			}

}

public void commit() throws Exception {
      // nothing to commit
  }

      
}
