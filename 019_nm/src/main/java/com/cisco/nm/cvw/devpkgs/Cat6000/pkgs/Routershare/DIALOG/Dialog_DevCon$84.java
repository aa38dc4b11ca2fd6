/*
 * Group for the gateway rows. Its single element is the table Dialog_DevCon$85, whose columns are
 * six gateway properties set through h$set in the order index, address type, address, row status,
 * operational status and link state. Each property is also kept in a public field, which stays
 * null until m$construct runs. New rows are made through the table's creation dialog, which asks
 * only for an index and an address.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgGatewayAddrTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgGatewayAddrprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgGatewayIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgGatewayRowStatusprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgLinkStateprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgOperStatusprop;

class Dialog_DevCon$84
  extends GroupDD
{
  public Property_cgprsCgGatewayIndexprop cgprsCgGatewayIndexprop;
  public Property_cgprsCgGatewayAddrTypeprop cgprsCgGatewayAddrTypeprop;
  public Property_cgprsCgGatewayAddrprop cgprsCgGatewayAddrprop;
  public Property_cgprsCgGatewayRowStatusprop cgprsCgGatewayRowStatusprop;
  public Property_cgprsCgOperStatusprop cgprsCgOperStatusprop;
  public Property_cgprsCgLinkStateprop cgprsCgLinkStateprop;

  Dialog_DevCon$84(DialogDevConClosure83 owner, ElementDD parent)
    throws Exception
  {
    super(parent);
  }

  protected void m$construct()
    throws Exception
  {
    // The properties are built with this group's _thisElement as parent and with _$acceptCArgs
    // taking no argument. The table receives them in the order of this array, not the order of the
    // field declarations.
    h$setElements(new ElementDD[] { new Dialog_DevCon$85(this, this._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] { this.cgprsCgGatewayIndexprop = new Property_cgprsCgGatewayIndexprop(this._thisElement, new ElmtConstrArg().label("cgprsCgGatewayIndexprop"))._$acceptCArgs(), this.cgprsCgGatewayAddrTypeprop = new Property_cgprsCgGatewayAddrTypeprop(this._thisElement, new ElmtConstrArg().label("cgprsCgGatewayAddrTypeprop"))._$acceptCArgs(), this.cgprsCgGatewayAddrprop = new Property_cgprsCgGatewayAddrprop(this._thisElement, new ElmtConstrArg().label("cgprsCgGatewayAddrprop"))._$acceptCArgs(), this.cgprsCgGatewayRowStatusprop = new Property_cgprsCgGatewayRowStatusprop(this._thisElement, new ElmtConstrArg().label("cgprsCgGatewayRowStatusprop"))._$acceptCArgs(), this.cgprsCgOperStatusprop = new Property_cgprsCgOperStatusprop(this._thisElement, new ElmtConstrArg().label("cgprsCgOperStatusprop"))._$acceptCArgs(), this.cgprsCgLinkStateprop = new Property_cgprsCgLinkStateprop(this._thisElement, new ElmtConstrArg().label("cgprsCgLinkStateprop"))._$acceptCArgs() }) });
  }
}
