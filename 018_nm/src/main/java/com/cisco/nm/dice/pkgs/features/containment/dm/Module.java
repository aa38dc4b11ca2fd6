/*
 * Holds one slot's module data as filled from the show module tables: slot, description, model,
 * serial number, hardware, firmware and software versions, status, port count and blade type. The
 * node prints itself two ways: toAscii recurses into its sub-components at a given indentation,
 * and toString prints the node alone.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.util.Str;

public class Module extends Component {

   public int              _slotNumber;
   public String           _descr;            // textual descript of said entity
   public String           _model;
   public String           _serialNo;
   public String           _hwVersion;
   public String           _fwVersion;
   public String           _swVersion;
   public ModuleStatusType _status;
   public int              _portCount;
   public BladeType        _bladeType;

   public Module () {

      // Tags the component as a module, and both printers use this type to name their tags.
      _type = ComponentType.Module;
   }

   /**
    * Writes each field at the given indentation, then the sub-components through subToAscii, all
    * wrapped in tags named after the component type.
    */
   void toAscii (StringBuffer sb, String ind) {

      sb.append(ind + "<" + _type + ">\n");
      sb.append(ind + "slotNumber = " +   _slotNumber + "\n");
      sb.append(ind + "descr      = " + Str.quoted(_descr   ) + "\n");
      sb.append(ind + "model      = " + Str.quoted(_model   ) + "\n");
      sb.append(ind + "serialNo   = " + Str.quoted(_serialNo) + "\n");
      sb.append(ind + "hwVersion  = " + Str.quoted(_hwVersion) + "\n");
      sb.append(ind + "fwVersion  = " + Str.quoted(_fwVersion) + "\n");
      sb.append(ind + "swVersion  = " + Str.quoted(_swVersion) + "\n");
      sb.append(ind + "status     = " + _status  + "\n");
      sb.append(ind + "portCount  = " + _portCount + "\n");
      sb.append(ind + "bladeType  = " + _bladeType + "\n");

      subToAscii(sb, ind);
      sb.append(ind + "</" + _type + ">\n");
   }


   /**
    * Prints the same fields as toAscii, but without indentation or sub-components.
    */
   public String toString() {
      StringBuffer sb = new StringBuffer();
         sb.append ("<" + _type + ">\n");
         sb.append ("slotNumber = " +   _slotNumber + "\n");
         sb.append ("descr      = " + Str.quoted(_descr   ) + "\n");
         sb.append ("model      = " + Str.quoted(_model   ) + "\n");
         sb.append ("serialNo   = " + Str.quoted(_serialNo) + "\n");
         sb.append ("hwVersion  = " + Str.quoted(_hwVersion) + "\n");
         sb.append ("fwVersion  = " + Str.quoted(_fwVersion) + "\n");
         sb.append ("swVersion  = " + Str.quoted(_swVersion) + "\n");
         sb.append ("status     = " + _status  + "\n");
         sb.append ("portCount  = " + _portCount + "\n");
         sb.append ("bladeType  = " + _bladeType + "\n");
         sb.append ("</" + _type + ">\n");
      return sb.toString();
   }
}
