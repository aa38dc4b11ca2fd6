/*
 * A choice property with the labels "No" and "Yes", at positions 0 and 1, whose label and alias
 * come from _$acceptCArgs. Its m$read and m$write are empty, so it neither loads nor stores a
 * value itself.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Property_CreateGrpRwBooProp extends ChoicePropertyDD implements GeneratedIf {

            
     static private final boolean  isADP = false;
     public String  alias;
  




     public Property_CreateGrpRwBooProp( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
          super( parent, elmtConstrArg );
          _descriptor = Descriptor._Object;
          _labels = new String[] {
                         "No",
                         "Yes" 
                    };
        
     }

     /**
      * _label takes alias; if alias is null the label falls back to "CreateGrpRwBooProp" and an
      * unset _alias falls back to that label, while an _alias already set is kept.
      */
     public Property_CreateGrpRwBooProp _$acceptCArgs( String alias ) throws Exception{  
          this.alias = alias;
          _label = this.alias;
          if( _alias == null ) _alias = alias;
          if( _label == null ) _label = "CreateGrpRwBooProp";
          if( _alias == null ) _alias = _label;
          
        return this;
     }

   protected void m$read() throws Exception {
         

      
   }


   
   protected void m$write() throws Exception {
                    
   }
     
}
