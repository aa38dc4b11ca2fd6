/*
 * Split view pairing a tree of one owner's content rules with a ContentServicesGroup for the
 * selected rule. updateTree rebuilds the tree from the OwnerRulesController, preselects the first
 * rule and wires each node so activating it calls populateSvcTable. That method passes the owner
 * saved by updateTree and the node's rule name to the services group. updateSvcTable separately
 * fills the status column with each service of a rule, marked up or down from the
 * ServiceController's state. Both models are fetched and awaited in the constructor.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class ServiceListTableGroup extends GroupBD {

    Device device;
    TableBD serviceTbl;
    StringColumnBD  name;
    StringColumnBD  type;
    ImgTxtColumnBD  status;
    SplitPaneBD spiltPane;
    /**
     * Index 1 is used for active services and index 0 for all others.
     */
    String[] statusImages = {"down.gif","up.gif","down.gif"};
    OwnerRulesController dm;
    ServiceController svcdm;
    ContentServicesGroup svcGroup;
    TreeBD rules;
    GroupBD treeGroup;
    /**
     * This is set by updateTree and read when a tree node is activated, so updateTree must run
     * before any node action.
     */
    String owner;
    
    public ServiceListTableGroup(Device deviceInstance) {
        device = deviceInstance;
        construct();
        dm = (OwnerRulesController) device.
                getModel(OwnerRulesController.class);
        svcdm = (ServiceController) device.
                getModel(ServiceController.class);
        // Failures while waiting for either model are swallowed, and construction completes either
        // way.
        try {
            dm.waitForState(ModelState.CONSTRUCTED);
            svcdm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
            //ignore
        }
    }

    void construct() {


        rules = new TreeBD();
        TreeNodeBD rootNode =new TreeNodeBD();
        // The tree built here is a placeholder, because updateTree builds a new tree on every
        // call.
        rules._root=rootNode;
        treeGroup = new GroupBD();
        treeGroup.add(rules,GBCHelper.getGBC(0, 0, 1.0,1.0,FillType.BOTH));

        name = new StringColumnBD();
        name.setAlias("Name");
        name.setLabel("Name");
        name.setWidth("XXXXXXXX10XXXXX16");
        type = new StringColumnBD();
        type.setAlias("Name");
        type.setLabel("Name");
        status = new ImgTxtColumnBD();
        status._options.incl(ColumnOption.IMAGE_LEADING);
        status.setLabel("Name");
        status.setWidth("XXXXXXXX10XXXXX16");
        //Create a table to display service info
        serviceTbl = new TableBD();
        serviceTbl.setWidth("XXXXXXXX10XXXXXX17");
        serviceTbl.add(status);
        svcGroup = new ContentServicesGroup(device);
        spiltPane = new SplitPaneBD();
        spiltPane._orientation = Orientation.VERTICAL;
        spiltPane.setLeft(treeGroup);
        spiltPane.setRight(svcGroup);

        add(spiltPane, GBCHelper.getGBC(1, 0, 1.0,1.0,FillType.BOTH));
    }


    public void clearSvcTable(){
        status.clear();
    }


    public void updateTree(String ownerName)
    {
        owner = ownerName;
        // Clearing the group and creating a new TreeBD drops every node and callback left from the
        // previous owner.
        treeGroup.clear();
        rules = new TreeBD();
        TreeNodeBD rootNode =new TreeNodeBD();
        rules._root=rootNode;
        treeGroup.add(rules,GBCHelper.getGBC(0, 0, 1.0,1.0,FillType.BOTH));
        treeGroup.refresh();

        String[] ruleList = dm.getContentRulesList(ownerName);
        if(ruleList!=null)
        {
            int size = ruleList.length;
            for(int i=0; i < size; i++) {
                // Each node calls back into this group, so activating any rule updates the
                // services panel for that rule.
                TreeNodeBD node = new TreeNodeBD() {
                    public void m$action() {
                        ServiceListTableGroup.this.populateSvcTable();
                    }
                };
                node.setAlias(ruleList[i]);
                node._image = Util.getImageURL("policy_leaf.gif");
                rootNode.addChild(node);
                // The first rule becomes both selected and default, e.g. for rules {"r1","r2"} r1
                // is preselected.
                if(i==0) {
                    rules.setSelectedNode (node);
                    rules.setDefaultNode(node);
                }
            }
        } else {
            // A null list passes an empty rule name to the services group, and the check below
            // then also clears its table.
            svcGroup.updateDetails(owner, "");
        }

        rules.refresh();
        // An empty but non-null list skips the branch above yet still clears the services table
        // here.
        if(ruleList==null || ruleList.length==0)
        {
            svcGroup.clearTable();
            svcGroup.updateSvcTable(null,"");
        }

    }


    void populateSvcTable()
    {
        TreeNodeBD node = rules.getSelectedNode();
        // no rule selected
        if (node== null)
        {
            // With no selected node only the local status column is cleared, and the services
            // group keeps what it showed.
            clearSvcTable();
            refresh();
            return;
        }

        svcGroup.updateDetails(owner,node._alias);

    }


    public void updateSvcTable(String ownerName, String ruleName){

        clearSvcTable();
        // A null rule name or a null service list leaves the column empty after the clear.
        if(ruleName==null)
        {
            refresh();
            return;
        }
        String[] services = dm.getContentServices(ownerName, ruleName);        
        if (services == null) {
            refresh();
            return;
        } else {
            for (int i = 0; i < services.length; i++) {
                Service svc = svcdm.getService(services[i]);
                // Only the exact state string "Active" gets the up image. For services {"s1","s2"}
                // with s1 Active and s2 in any other state, the rows are s1 with up.gif and s2
                // with down.gif.
                if (svc.getSvcState().equals("Active")) {
                    status.appVal(Util.getImageTxt(services[i], statusImages[1]));
                } else {
                    status.appVal(Util.getImageTxt(services[i], statusImages[0]));
                }
            }
            refresh();
        }
    }

}
