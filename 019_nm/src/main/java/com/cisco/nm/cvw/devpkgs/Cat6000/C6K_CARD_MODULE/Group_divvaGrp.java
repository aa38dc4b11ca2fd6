/*
 * Builds a dialog group with a mode property, a port property and launch, cancel and help buttons,
 * and opens a web page at the host address passed in. create builds the group with a null
 * construction argument, then _$acceptCArgs stores url and builds the child elements. Mode 0 means
 * https with port 443 and mode 1 means http with port 80. The port is preset from the mode when
 * the group is displayed and reset when the mode changes. oldProtoVal records the last mode seen,
 * so a port the user typed is kept until the mode itself changes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.Util;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/*** Generated GroupDD Group_divvaGrp, DO NOT MODIFY ***/
public class Group_divvaGrp extends GroupDD implements GeneratedIf
{
   private static final boolean isADP = false;

   {
   // Preset members
      _descriptor = Descriptor._Object;
      _hasAction = true;
      _hasOnDisplay = true;
      _label = "divvaGrp";
   }
   /**
    * Host address supplied through _$acceptCArgs; launch builds scheme + url + ":" + port from it,
    * so it must hold only the host part.
    */
   public String url;
   
   //  Element Members
      public Property_modeProp modeProp;
      public Property_portProp portProp;
      // Element Constructor
      public Group_divvaGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
      {
         super(parent, elmtConstrArg);
      }

   //  Button Members
      public ButtonDD launch;
      public ButtonDD cancel;
      public ButtonDD help;

      public static void create(CategoryDD category,String strurl) throws Exception
      {

       // The group is registered on the category only after _$acceptCArgs has stored url and built
       // the children.
       category.h$setNamedGroup(new Group_divvaGrp(category, null)._$acceptCArgs(strurl));

      }

      public Group_divvaGrp _$acceptCArgs(String strurl) throws Exception
      {
         url=strurl;
         // m$construct assigns modeProp, portProp and the buttons; until it runs those fields are
         // null, and the action and display handlers read them.
         m$construct();
         return this;
      }

      protected void m$construct() throws Exception
      {
         // The two properties sit in an unlabeled nested group; assigning the fields inside the
         // array initializer keeps references for the handlers below.
         h$setElements(new ElementDD[]
         {
            new GroupDD(_thisElement, new ElmtConstrArg())
               .h$setElements(new ElementDD[]
                  {
                     modeProp = new Property_modeProp(_thisElement, new ElmtConstrArg().label("modeProp"))._$acceptCArgs(),
                     portProp = new Property_portProp(_thisElement, new ElmtConstrArg().label("portProp"))._$acceptCArgs()
            }) // end of group
         });

         h$setButtons(new ButtonDD[]
         {
            launch       = new ButtonDD(_thisElement, new ElmtConstrArg().label("launch").alias("Launch..."))
            {
                  protected void m$action() throws Exception
                  {
                        String strurl="";
                        // Mode 0 selects https; any other mode value selects http.
                        if (modeProp.value==0)
                            strurl="https://";
                        else
                            strurl="http://";
                            // This check runs for both modes, because the else covers only the
                            // http assignment; a zero or negative port stops before any page is
                            // opened.
                            if (portProp.value<=0){
                                Prompt.showMessageBox("CiscoView","Port Number should be greater than zero",2);
                                return;
                            }


                        String portstr= new Integer(portProp.value).toString();
                        String portnumstr=new String(":");
                        portnumstr=portnumstr.concat(portstr);


                            Util.openURL(strurl+url+portnumstr,"NAM Web Interface");
                   }
            },
            cancel       = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"), 7),
            help         = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help"), 8)
         });
      }

      protected void m$initOnChange()
      {
         // Same mode-to-port logic as m$onChange, held as source text in _onChange and referring
         // to oldProtoVal by name.
         _onChange = "{if (oldProtoVal!=modeProp.value)"
                     +"    {"
                     +"        oldProtoVal=modeProp.value;"
                     +"        if (modeProp.value==0)"
                     +"            Device.getDialog().getElement(portProp).setValue(new Integer(443));"
                     +"        else"
                     +"            Device.getDialog().getElement(portProp).setValue(new Integer(80));"
                     +"    }"
                     +"}";
      }

      /**
       * Starts at 0, so while the mode stays 0 the first change check does nothing; switching to 1
       * sets port 80, and switching back sets 443.
       */
      public int oldProtoVal;

      protected void m$action() throws Exception
      {
        // The group action only reapplies the mode-change check.
        m$onChange();
      }

      protected void m$onDisplay() throws Exception
      {
      // Sets the port on every display without updating oldProtoVal; a mode other than 0 or 1
      // leaves the port as it is here, whereas m$onChange gives any non-zero mode port 80.
      if (modeProp.value==0)
         Device.getDialog().getElement(portProp).setValue(new Integer(443));
      if (modeProp.value==1)
         Device.getDialog().getElement(portProp).setValue(new Integer(80));

      ((javax.swing.JButton)Device.getDialog().getElement(launch).getJComponent()).setMnemonic('L');
      }

      private void m$onChange()
      {
      // The port is rewritten only when the mode differs from the last one seen, so repeated calls
      // with the same mode keep a user-edited port.
      if (oldProtoVal!=modeProp.value){
        oldProtoVal=modeProp.value;
            if (modeProp.value==0)
                 Device.getDialog().getElement(portProp).setValue(new Integer(443));
            else
                 Device.getDialog().getElement(portProp).setValue(new Integer(80));
         }

      }

}
