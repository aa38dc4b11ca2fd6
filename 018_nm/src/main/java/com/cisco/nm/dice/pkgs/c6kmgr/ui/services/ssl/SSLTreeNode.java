/*
 * Tree node for one SSL blade that, when actioned, shows that blade's configuration page in the
 * right pane of the split pane it shares with SSLScreen, building the page once and reusing it
 * afterwards.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ssl;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class SSLTreeNode extends TreeNodeBD{
    C6KSSL  _blade;
    SplitPaneBD _mainSplitPane;
    Device _device;
    SSLPage _page;
    GroupBD _group;
    
    
    
    public SSLTreeNode(Device device, C6KSSL blade,SplitPaneBD mainSplitPane) {
    	
        _device = device;
		_blade  = blade;
        _mainSplitPane  = mainSplitPane;
        setAlias(_blade.getBladeName());
        setImage(Descr.getInstance().getResource("images/SSL_16.gif"));
    }
    
    public void m$action()  throws Exception {
    	
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane,150);
        // The first action constructs the SSLPage for the blade's slot number; later actions
        // reattach the cached group, so the page is not rebuilt when switching between blades.
        if(_page ==null)
        {
            _page = new SSLPage(_device);
            _group = _page.construct(_blade.getModuleDetails()._slotNumber);
            _mainSplitPane.setRight(_group);
        }
        else
            _mainSplitPane.setRight(_group);
        
        
    }
    
    protected int compareTo(TreeNodeBD node)
   {
       if (node instanceof SSLTreeNode)
       {
           SSLTreeNode ssl = (SSLTreeNode)node;
           if (_blade.getModuleDetails()._slotNumber < ssl._blade.getModuleDetails()._slotNumber) return -1;
           if (_blade.getModuleDetails()._slotNumber > ssl._blade.getModuleDetails()._slotNumber) return 1;
           return 0;
       }
       // Against any node that is not an SSLTreeNode this returns 1, so this node sorts after it.
       return 1;
   }
    

}
