/*
 * Builds the SSL content screen for a device: a vertical split pane whose left side is a tree with
 * one node per SSL blade in the device's services model. createTree must run before the screen is
 * shown, because it fills the tree, picks the default node and sets the screen's single component;
 * each SSLTreeNode gets the same split pane and puts its own page on the right side.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ssl;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class SSLScreen extends ContentGroupBD {
    private Device _device;
    public TreeBD _tree;
    public TreeNodeBD _default;
    SplitPaneBD _mainSplitPane = new SplitPaneBD();
    private InterfaceModel _interfaces = null;
    Services _svc = null;
    
    public SSLScreen(Device device) {
        _device = device;
        setTitle(Descr.getInstance().getResource("images/SSL_16.gif"), "SSL");
    }

    public void createTree() throws Exception{
    	
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane,150);
        _tree = new TreeBD();
        TreeNodeBD root = new TreeNodeBD();        
        root.setAlias("SSL Blades");
        // The services model is looked up once and reused on later calls; waiting for CONSTRUCTED
        // means the blade list is filled before it is read.
        if (_svc == null) {
            _svc = (Services)_device.lookupModel(Services.class);
            _svc.waitForState(ModelState.CONSTRUCTED);
        }
        
        Blade [] bladeArr =_svc.getSvcBlades();
        
        int  noOfSSL=0;
        for (int i=0 ; i< bladeArr.length ; i++) {
           if(bladeArr[i] instanceof C6KSSL) {
               TreeNodeBD setupNode = new SSLTreeNode(_device, (C6KSSL)bladeArr[i],_mainSplitPane);
               root.addChild(setupNode);
               // Only the first SSL blade in array order becomes _default; if no SSL blade is
               // found, _default keeps whatever value it had.
               if (noOfSSL ==0) 
                   _default = setupNode;
               
               noOfSSL++; 
           }
           
        }
       
        // Sorting goes through SSLTreeNode.compareTo, so the blades end up ordered by slot number
        // rather than by array order.
        root.sort(true);
        _tree.setRoot(root);
        _mainSplitPane._orientation = Orientation.VERTICAL;
        
        _mainSplitPane.setLeft(_tree);
        _components = new ComponentBD[1];
        _components[0] = _mainSplitPane;
    }
    

}
