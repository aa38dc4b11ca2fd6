package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

/**
 * Window element at top level. The class represents the WebVPN element as it
 * appears on top level in the navigation window.
 */


public class WebVPNTreeNode extends TreeNodeBD
{
     C6KWebVPN _blade;
     SplitPaneBD _mainSplitPane;
     Device _device;
     WebVPNPage _page;
     GroupBD _group;

     /**
      * Constructor <p>
      *
      * @param device       - the selected device in the navigation window
      * @param blade        - the WebVPN blade on the device
      * @param mainSplitPane- the main split pane of the window
      */
     public WebVPNTreeNode( Device            device,
                            C6KWebVPN         blade,
                            SplitPaneBD       mainSplitPane )
     {
          _device = device;
          _blade = blade;
          _mainSplitPane = mainSplitPane;
          // The blade name becomes the label shown in the navigation tree.
          setAlias( _blade.getBladeName() );
          setImage( Descr.getInstance().
               getResource("images/WebVPN_16.gif"));

     }




     /**
      * This method defines what this element does when the user clicks on it<p>
      */
     public void m$action()
          throws Exception
     {
          _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
          // The page and its group are built only on the first click. Later clicks reuse the
          // cached group, so the right pane keeps whatever state it had.
          if( _page == null ) {
               _page = new WebVPNPage( _device );
               // The page is built for this blade's slot number.
               _group = _page.construct(_blade.getModuleDetails()._slotNumber);
               _mainSplitPane.setRight(_group);
          }
          else {
               _mainSplitPane.setRight(_group);
          }
     }

     @Override
     protected int compareTo(TreeNodeBD node) {
          // WebVPN nodes are ordered by slot number, ascending. Any other node type makes this
          // node compare as greater, so WebVPN nodes sort after it.
          if(node instanceof WebVPNTreeNode) {
               WebVPNTreeNode ssl = (WebVPNTreeNode)node;
               if( _blade.getModuleDetails()._slotNumber < ssl._blade.getModuleDetails()._slotNumber)
                  return -1;
               else if(_blade.getModuleDetails()._slotNumber > ssl._blade.getModuleDetails()._slotNumber)
                  return 1;
               else
                  return 0;
          }
          else
               return 1;
       }
}
