/*
 * Dialog with a single "Route Map" text field and OK, Cancel and Help buttons. On save it creates
 * a RouteMap with the entered name, bound to the model passed in, and adds it to that model's
 * collection.
 */
package com.cisco.nm.dice.pkgs.features.routemap.ui;

import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMap;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapCollection;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class RouteMapCreateDlg extends DialogBD
{
	RouteMapModel routeMapModel;

	StringFieldBD routeMapFld;

	public RouteMapCreateDlg(RouteMapModel routeMapDM)
	{
		_title = "Create RouteMap";
		routeMapModel = routeMapDM;
		construct();
		setSize(225,125);
	}

	/**
	 * Called from the constructor after the title and model are set; it builds the one field and
	 * the button set.
	 */
	public void construct()
	{
		
		routeMapFld = new StringFieldBD();
		routeMapFld.setAlias("Route Map");

		add(routeMapFld);

		_buttons = new ButtonBD[] {
			new StdButtonBD(ButtonType.OK),
			new StdButtonBD(ButtonType.CANCEL),
			new StdButtonBD(ButtonType.HELP, "")
		};

	}

	public String getRouteMapName()
	{
		return routeMapFld.getStringVal();
	}
	
	/**
	 * Any failure in building or adding the map is printed and shown in an error dialog titled
	 * with the dialog's title. It is then rethrown as NullException, so callers see that type
	 * rather than the original exception.
	 */
	public void save() throws Exception
	{		
		try {
			RouteMapCollection routeMapCollection = routeMapModel.getRouteMapCollection();
			RouteMap routeMap = new RouteMap(routeMapFld.getStringVal(),routeMapModel);
			routeMapCollection.addRouteMap(routeMap);	
		} catch (Exception ex) {
			ex.printStackTrace();		
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, _title,ex.getMessage());
			throw new NullException();
		}
	}

}
