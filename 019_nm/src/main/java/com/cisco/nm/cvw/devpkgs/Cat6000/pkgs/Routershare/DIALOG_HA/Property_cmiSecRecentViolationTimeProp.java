/*
 * Exposes a read-only string property that gives, for each table row, the time of the most recent
 * security violation, or an empty string when none is recorded. _$acceptCArgs binds two shadow
 * objects over the same column and sets the label and a default alias. m$read then reads row x
 * through both of them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiSecRecentViolationTimeProp extends StringPropertyDD implements GeneratedIf
{
private static final boolean isADP = false;

 public Property_cmiSecRecentViolationTimeProp _$acceptCArgs() throws Exception
{
 $so0=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.3.1.5"));
 $so1=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.3.1.5"));

 _label="cmiSecRecentViolationTime";
 if (_alias==null)
  _alias="Recent security violation time";
 if (_label==null)
  _label="cmiSecRecentViolationTimeProp";
 if (_alias==null)
  _alias=_label;
return this;
 }
 public transient ShadowObject $so0;
 public transient ShadowObject $so1;

/**
 * Code for m$read entry
 **/
protected void m$read(int x) throws Exception
{
   int tmp;
   // The column is first read as an integer only to test for zero. $so1 then formats the same cell
   // as the time since the event.
   tmp=$so0.row(x).intVal();
   // a zero time stamp means no violation has been recorded
   if (tmp==0)
    {
     value="";
     }
   else
    {
     value=$so1.row(x).timeStampSinceEventInStr();
     }
    }
public Property_cmiSecRecentViolationTimeProp(ElementDD _dcParentModel,ElmtConstrArg _dcConstrArg)
        {
        super(_dcParentModel,_dcConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly=true;
        }
}
