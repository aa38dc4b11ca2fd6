/*
 * Modal, fixed-size dialog that lists one column of configured names to pick from, with OK and
 * Cancel buttons. The type string decides which list is shown. Clicking a row copies its index
 * into selrow and its text into value, which stays empty if no row is ever picked.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.policies;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm.ServerFarmDlg;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Arrays;

class SelectDlg extends DialogBD {
   public String value="";
   TableBD sel;
   StringColumnBD col1 = new StringColumnBD();
   String[] selectValues;
   MapModel _mm;
   StickyModel _sm;
   ServerFarmModel _sfm;
   ServerFarm _sfarm;
   ServerFarmDlg adds;
   int selrow;
   Device _device;
   SelectDlg(Device device,MapModel mm,StickyModel sm,ServerFarmModel sfm,String type)
   {
     setSize(250,300);
    _device=device;
    _mm = mm;
    _sm = sm;
    _sfm=sfm;
    _isModal = true; 
    _isResizable = false;
    sel = new TableBD()
      {
         // Reads column 0 of the selected row, which is the only column the table has.
         public void g$onSelect()
         {
          SelectDlg.this.selrow=this.getSelectedRow();
          SelectDlg.this.value = (String)this.getValueAt(SelectDlg.this.selrow,0);
         }
      };
   // Branches are tested in order by substring, so the first match wins: a type containing both
   // "url" and "cookie" shows URL maps. If none matches, no table is added and the dialog holds
   // only its buttons.
   if(type.indexOf("url")!=-1)
   {
    _title="Select URL Map";
    col1.setLabel("Configured URL Maps");
    selectValues=_mm.getMapNames("url");
    for(int i = 0;i<selectValues.length;i++)
    col1.appVal(selectValues[i]);
    sel.add(col1);
    sel.refresh();
    add(sel);
   }
   else if(type.indexOf("cookie")!=-1)
   {
     _title="Select Cookie Map";
     col1.setLabel("Configured Cookie Maps");
     selectValues=_mm.getMapNames("cookie");
     for(int i = 0;i<selectValues.length;i++)
     col1.appVal(selectValues[i]);
     sel.add(col1);
     sel.refresh();
     add(sel);
     
   }
   else if(type.indexOf("header")!=-1)
   {
     _title="Select Header Map";
     col1.setLabel("Configured Header Maps");
     selectValues=_mm.getMapNames("header");
     for(int i = 0;i<selectValues.length;i++)
     col1.appVal(selectValues[i]);
     sel.add(col1);
     sel.refresh();
     add(sel);
   }
   else if(type.indexOf("sticky")!=-1)
   {
     _title="Select Sticky Group";
     col1.setLabel("Configured Sticky Groups");
     // Sticky group keys of every type are sorted ascending and shown as decimal text, so value
     // holds a number as a string.
     int[] keys=_sm.getKeySet(SGType.all);
     Arrays.sort(keys);
     for(int i = 0;i<keys.length;i++)
       	col1.appVal(new Integer(keys[i]).toString());
     sel.add(col1);
     sel.refresh();
     add(sel);
   }
   else if(type.indexOf("client")!=-1)
   {
     _title="Select Client Group";
     col1.setLabel("Configured Client Groups");
     // Client groups are not read from a model: i runs from 1 to 14, giving the fixed list 3, 6, 9
     // up to 42.
     for(int i = 1;i<15;i++)
       	col1.appVal(new Integer(i*3).toString());
     sel.add(col1);
     sel.refresh();
     add(sel);
   }else if(type.indexOf("serverfarm")!=-1)
   {
     _title="Server Farm";
     col1.setLabel("Server Farm");
     // Farm names are shown in the order the server farm model returns them.
     String[] farmNames=_sfm.getFarmNames();
     for(int i = 0;i<farmNames.length;i++)
       	col1.appVal(farmNames[i]);
     sel.add(col1);
     sel.refresh();
     add(sel);
   }
    constructDialogButtons();    
   }
   
    private void constructDialogButtons() {
                      
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL)
        };
    }
}
