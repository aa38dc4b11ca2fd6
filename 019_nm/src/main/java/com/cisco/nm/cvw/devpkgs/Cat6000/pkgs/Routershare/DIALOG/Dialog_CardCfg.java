/*
 * Card configuration dialog for one card index. create builds the dialog and returns what
 * Device.getEffDialogDD gives for it. m$construct reads the card type once through a shadow object
 * and then chooses which category pages to build from that type. Each category's inline group
 * reads index back through its owner field, and the constructor is what sets index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Dialog_CardCfg extends DialogDD
    implements GeneratedIf
    {
    /*--------------------------- Static methods -----------------------------*/
    /*------------------------------------------------------------------------*/
    static public DialogDD create(DeviceContext dc, int cardIndex) throws Exception {
        // The declared result is DialogDD, taken from Device.getEffDialogDD for the new dialog.
        return Device.getEffDialogDD(new Dialog_CardCfg(dc, cardIndex));
    }
    /*------------------------- (With null Device Context) -------------------*/
    static public  DialogDD create(int cardIndex) throws Exception {
    	// m$construct later uses _dc to create the shadow object that reads the card type.
    	return Device.getEffDialogDD(new Dialog_CardCfg(null, cardIndex));
    }
    
    /*------------------------------------------------------------------------*/
    final private static boolean isADP = false;

    /*------------------------------------------------------------------------*/
    protected DialogDD m$construct() throws Exception {
      _descriptor = Descriptor._Object;
      // _dialog must be set before the categories are built, because each category receives
      // _dialog as its DialogDD argument.
      _dialog = this;
      // The shadow object for the card-type OID at this card's instance is kept in $so0 for
      // readCardType to read.
      $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.2").inst(index));
      // One read is stored before the array is built, and every choice below uses it. If the read
      // fails the value is -1, which matches neither 245 nor 237, so only the plain card category
      // is built.
      cardType = readCardType();
      // type 245 gets the CSA card view instead of the plain one, type 237 adds the encryption categories
      CategoryDD[] categorys = {
        (cardType == 245) ? null : new Dialog_CardCfg$1(this, _dialog, "", "Card", "config:Displaying_Card_Configuration_Information"),
        (cardType != 245) ? null : new Dialog_CardCfg$3(this, _dialog, "", "Card", "config:Displaying_CSA_Card_Configuration_Information"),
        (cardType != 237) ? null : new Dialog_CardCfg$5(this, _dialog, "", "Encryption Configuration", "crypt:Encryption_Configuration"),
        (cardType != 237) ? null : new Dialog_CardCfg$7(this, _dialog, "", "Encryption Engine Status Table", "crypt:Encryption_Engine_Status_Table"),
        (cardType != 237) ? null : new Dialog_CardCfg$10(this, _dialog, "", "Encryption Connection Table", "crypt:Encryption_Connection_Table"),
      };
      // Categories not chosen stay as null slots in fixed positions. Example: for type 237 the
      // array holds the plain category, null, and the three encryption categories. For 245 only
      // the second slot is non-null.
      h$setCategories(categorys);
      return this;
    }

      //------------------------------------------------------------------------
      private int readCardType() {
        // Starts at -1, so that any exception from the read leaves a type that matches no special
        // case.
        int cardTypeInt = -1;
        try {
        	// Depends on m$construct having set $so0 first.
        	cardTypeInt = $so0.scalar().intVal();
        } catch(Exception ex) {
        	// an unreadable card type leaves -1
        }
        return cardTypeInt;
      }
      
      /**
       * Java serialization skips this transient field.
       */
      public transient ShadowObject $so0;
      /**
       * Card index read by the instance-bound groups through their owner. In these classes only
       * the constructor assigns it.
       */
      public int index;
      public Dialog_CardCfg(DeviceContext dc, int index) throws Exception {
        super(dc);
        this.index = index;
      }
      /**
       * Assigned only in m$construct from readCardType. It is 0 before construction and -1 after a
       * failed read.
       */
      public int cardType;
  }
