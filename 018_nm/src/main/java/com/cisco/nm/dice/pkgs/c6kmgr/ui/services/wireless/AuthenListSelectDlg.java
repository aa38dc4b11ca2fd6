/*
 * Modal dialog that shows the names of every authentication list in the AAA model's collection in
 * a one-column table headed by the given type text. Selecting a row stores that row's name in
 * value, and the caller reads value once the dialog closes. When the collection returns no map,
 * only the OK and Cancel buttons are added.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenList;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenListCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenListMap;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AuthenListMapValuesIterator;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.Log;

import java.util.Hashtable;

/*
 * Dialogbox with list of Authentication lists
 */
class AuthenListSelectDlg extends DialogBD {

     Device              _device;
     AAAModel            _model;
     int                 selRow;
     Hashtable           authenLists;
     TableBD             sel;
     AuthenListCollection _alCollection ;
     AuthenList          _al;
     /**
      * Stays empty until a row is selected; callers treat "" as no choice.
      */
     public String       value = "";
     StringColumnBD      col1 = new StringColumnBD();



          public AuthenListSelectDlg(Device device, AAAModel model, String type) {
               setSize(250,300);
               _device = device;
               _model = model;
               _isModal = true;
               _isResizable = false;
               // On selection, column 0 of the selected row becomes value.
               sel = new TableBD() {
                    public void g$onSelect() {
                         selRow = getSelectedRow();
                         value = (String) getValueAt(selRow,0);
                         Log.println("Selected row : "+value);
                    }
               };

               _alCollection = _model.getAuthenListCollection();
               col1.setLabel(type);

               AuthenListMap ht = _alCollection.getAuthenLists();
               AuthenList al = null;
               // A null map skips both filling the column and adding the table.
               if(ht != null ){
                    for(AuthenListMapValuesIterator e = ht.valuesIterator(); e.hasNext();) {
                         al = e.next() ;
                         Log.println("AuthenListSelectDlg al.getName() :" + al.getName());
                         // Names are appended in the order the map's values iterator returns them.
                         col1.appVal(al.getName());
                    }

                    sel.add(col1);
                    sel.refresh();
                    add(sel);
               }
               constructDialogButtons();
          }



     /**
      * creates the OK & cancel buttons
      */

     private void constructDialogButtons() {
          _buttons =
               new ButtonBD[] {
                    new StdButtonBD(ButtonType.OK),
                    new StdButtonBD(ButtonType.CANCEL)
               };
     }
}
