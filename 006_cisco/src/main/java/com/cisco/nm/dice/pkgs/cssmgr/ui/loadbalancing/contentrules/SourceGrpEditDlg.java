/*
 * Dialog for adding or editing a source group, wrapping a SourceGroupDetails panel with OK, Cancel
 * and Help buttons. A null group name or null SourceGroup means add mode; otherwise the dialog
 * edits the named group, and this choice sets the title and the help tag. save() writes back
 * through the SourceGroupController. In edit mode it deep-clones the stored group, lets the panel
 * apply its edits to the copy and replaces the original. In add mode the panel builds a new group,
 * which is added. After save, getSourceGroupName returns the saved group's name, including a newly
 * added one.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Cloner;

public class SourceGrpEditDlg extends DialogBD{

    Device device;
    ButtonBD buttons[];
    String sGroupName;
    SourceGroup srcGroup;
    SourceGroupController sgDm;
    SourceGroupDetails sgd;
    public SourceGrpEditDlg(Device deviceInfo, String grpName){
        device = deviceInfo;
        sGroupName =grpName;
    try{
        sgDm    = (SourceGroupController)device.getModel(SourceGroupController.class);
        sgDm.waitForState     (  ModelState.CONSTRUCTED);
        }catch(Exception e){}
        construct();
        // The help tags below rely on Help being at index 2 of this array.
        _buttons = new ButtonBD[] {
		new StdButtonBD(ButtonType.OK),
		new StdButtonBD(ButtonType.CANCEL),
		new StdButtonBD(ButtonType.HELP)
	    };
        if(grpName!=null){
        _title="Edit Source Group "+ grpName;
        _buttons[2].setHelpTag("services_source_groups_edit");
        }else{
        _title="Add Source Group";
        _buttons[2].setHelpTag("services_source_groups_add");
        }
        setSize(600, 500);
    }

    /**
     * Only the group's name is kept; the details panel looks the group up again by that name.
     */
    public SourceGrpEditDlg(Device deviceInfo, SourceGroup sGrp){
        _buttons = new ButtonBD[] {
		new StdButtonBD(ButtonType.OK),
		new StdButtonBD(ButtonType.CANCEL),
		new StdButtonBD(ButtonType.HELP)
	    };
         if(sGrp!=null){
            sGroupName=sGrp.getName();
            _title="Edit Source Group ";
            //set proper help tag
            _buttons[2].setHelpTag("services_source_groups_edit");
        }else{
            _title="Add Source Group";
            //set proper help tag..
            _buttons[2].setHelpTag("services_source_groups_add");
        }
        device =deviceInfo;
    try{
        sgDm    = (SourceGroupController)device.getModel(SourceGroupController.class);
        sgDm.waitForState     (  ModelState.CONSTRUCTED);
        }catch(Exception e){}
        setSize(600, 500);
        construct();

    }

    /**
     * sGroupName must be set before this runs, because the panel is built for that group, or as an
     * empty add form when it is null.
     */
    void construct(){
        sgd = new SourceGroupDetails(device, sGroupName);
        add(sgd);
    }

    public void save() throws UIDException,NullException{
        SourceGroup srcGroup =null;
        if(sGroupName!=null){
            srcGroup     = sgDm.getSourceGroup(sGroupName);
            // The panel edits a copy, so the model's stored group changes only through
            // replaceSourceGroup.
            try{srcGroup = (SourceGroup)Cloner.deepClone(srcGroup);}catch(Exception e){};
            srcGroup     = sgd.getSourceGroup(srcGroup);
            try{
               sgDm.replaceSourceGroup(srcGroup);
           }catch(DiceException de){ throw new UIDException("Source Group Error",de);}
        }else{
             srcGroup =sgd.getSourceGroup(null);
             try{
                sgDm.addSourceGroup(srcGroup);
            }catch(DiceException de){ throw new UIDException("Source Group Error",de);}
        }
        // Takes the name from the saved group, so after an add getSourceGroupName returns the new
        // name instead of null.
        sGroupName = srcGroup.getName();
    }

    public String   getSourceGroupName(){
        return sGroupName;
    }
}
