/*
 * Shows one row's send-code setting as a read-only text property. The constructor sets the
 * descriptor and the read-only flag. `_$acceptCArgs` must run next: it stores the row index,
 * builds the shadow object for the OID at that row, and sets the label and alias. `m$read` then
 * turns the device's integer into a fixed name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx3SendCodeprop extends StringPropertyDD implements GeneratedIf
{
        private static final boolean isADP = false ;
        public transient ShadowObject $so0;
        public    int   inst;

        public Property_dsx3SendCodeprop( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
                super( parent, elmtConstrArg );
                _descriptor               = Descriptor._Object;
                _isReadonly               = true ;
        }

        public Property_dsx3SendCodeprop _$acceptCArgs( int inst ) throws Exception
        {
                this.inst = inst ;
                // `$so0` stays null until this line, so calling `m$read` before `_$acceptCArgs`
                // would throw a NullPointerException.
                $so0 = _dc.createSO( Dsg.get( ".1.3.6.1.2.1.10.30.5.1.7" ).inst( this.inst ));
                _label                    = "dsx3SendCode";
                // An alias that is already present is kept; only a null alias gets this default.
                if ( _alias == null ) _alias = "Send Code Type" ;
// duplicate check label and identifier
if (_label == null) _label = "dsx3SendCodeprop";
if (_alias == null) _alias = _label ;
                return this ;
        }
        protected void   m$read() throws Exception
        {
              // The integer picks the name: 1 gives "dsx3SendNoCode", 4 gives "dsx3SendResetCode"
              // and 6 gives "dsx3SendTestPattern".
              int tmp = $so0.scalar().intVal();
			  switch(tmp)
			  {
					case 1:
					 value = "dsx3SendNoCode";
					  break;
					case 2:
					 value = "dsx3SendLineCode";
					  break;
					case 3:
					 value = "dsx3SendPayloadCode";
					  break;
					case 4:
					 value = "dsx3SendResetCode";
					  break;
					case 5:
					 value = "dsx3SendDS1LoopCode";
					  break;
					case 6:
					 value = "dsx3SendTestPattern";
					  break;
					// Any code outside 1 to 6, such as 0 or 7, yields an empty string instead of
					// an error.
					default:	
					value = "";
					break;
			  }

        }
}
