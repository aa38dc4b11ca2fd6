/*
 * Content group showing a split pane with a tree of WebVPN blades on the left. The constructor
 * only sets the title; createTree builds the tree from the device's Services model. Each C6KWebVPN
 * blade becomes a WebVPNTreeNode that shares the same split pane.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class WebVPNScreen extends ContentGroupBD
{
    private Device _device;
    public TreeBD _tree;
    public TreeNodeBD _default;
    SplitPaneBD _mainSplitPane = new SplitPaneBD();
    private InterfaceModel _interfaces = null;
    Services _svc = null;

    public WebVPNScreen( Device device)
    {
        super();
        _device = device;
        setTitle(Descr.getInstance().getResource("images/WebVPN_16.gif"),
                 "WebVPN");
    }

    public void createTree() throws Exception
    {

        // Places the split divider at 150.
        _mainSplitPane._engine.
            setSplitDivider(_mainSplitPane, 150) ;

        _tree = new TreeBD();
        TreeNodeBD root = new TreeNodeBD();
        root.setAlias("WebVPN Blades");
        
        // The Services model is looked up once and cached. Its blades are read only after it
        // reaches CONSTRUCTED.
        if(_svc == null)
        {
            _svc = (Services) _device.lookupModel(Services.class);
            _svc.waitForState(ModelState.CONSTRUCTED);
        }
        Blade[] bladeArr = _svc.getSvcBlades();
        int noOfWebVPN = 0;
        // Non-WebVPN blades are skipped. _default is the first WebVPN blade in getSvcBlades order,
        // before sorting, and stays null if there is none.
        for( int i = 0; i < bladeArr.length; i++) {
            if( bladeArr[i] instanceof C6KWebVPN ){ 
                TreeNodeBD setupNode = new WebVPNTreeNode(_device,(C6KWebVPN) bladeArr[i],_mainSplitPane);
                root.addChild(setupNode);
                if( noOfWebVPN == 0){
                    _default = setupNode;
                }
                noOfWebVPN++;
            }
         }
        
        root.sort(true);
        _tree.setRoot(root);

        _mainSplitPane._orientation = Orientation.VERTICAL;
        _mainSplitPane.setLeft(_tree);

        // The split pane is this group's only component.
        _components = new ComponentBD[]{_mainSplitPane};

    }
}
