/*
 * A read-only string property whose label and alias come from _$acceptCArgs. Its m$read is empty,
 * so it loads no value of its own.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Property_CreateGrpRoProp extends StringPropertyDD implements GeneratedIf {

            
     static private final boolean  isADP = false;
     public String  alias;
  




     public Property_CreateGrpRoProp( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
          super( parent, elmtConstrArg );
          _descriptor = Descriptor._Object;
          _isReadonly = true;
        
     }

     /**
      * _label takes alias; if alias is null the label falls back to "CreateGrpRoProp" and an unset
      * _alias falls back to that label, while an _alias already set is kept.
      */
     public Property_CreateGrpRoProp _$acceptCArgs( String alias ) throws Exception{  
          this.alias = alias;
          _label = this.alias;
          if( _alias == null ) _alias = alias;
          if( _label == null ) _label = "CreateGrpRoProp";
          if( _alias == null ) _alias = _label;
          
        return this;
     }

   protected void m$read() throws Exception {
         

      
   }
     
}
