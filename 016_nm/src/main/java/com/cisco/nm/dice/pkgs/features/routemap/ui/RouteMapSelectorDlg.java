/*
 * Builds a dialog that lists the names of the route maps in a RouteMapModel in a one-column table,
 * with OK, Cancel and Help buttons. The constructor rejects an empty collection, then builds the
 * table and fills it. save copies the selected row's value into routeMapName, and both getters
 * return that field.
 */
package com.cisco.nm.dice.pkgs.features.routemap.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMap;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class RouteMapSelectorDlg extends DialogBD {

	TableBD table;

	RouteMapModel routeMapModel;

	RouteMap[] routeMaps;

	StringColumnBD routeMapNameCol;

	String routeMapName;

	/**
	 * constructor
	 * @param routeMapModel
	 */
	public RouteMapSelectorDlg(RouteMapModel routeMapModel) throws Exception {
		this.routeMapModel = routeMapModel;
		_title = "Select RouteMap";
		// This check runs before construct and populate, so an empty collection raises a
		// DiceException and the table is never built.
		if (routeMapModel.getRouteMapCollection().size() == 0) {
			
          throw new DiceException("No Route Maps are available.");
		}
		setSize( 300, 400);
		construct();
		populate();
	}

	/**
	 * construct to add contents to dialog
	 */
	void construct() {
		table = new TableBD();
		routeMapNameCol = new StringColumnBD();
		routeMapNameCol.setLabel("Route Map");
		table.add(routeMapNameCol);
		add(table);
		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP, "")};
	}

	/**
	 * method to fill contents
	 */
	public void populate() {
		RouteMap routeMaps[] = routeMapModel.getRouteMapCollection()
				.getRouteMaps();
		for (int i = 0; i < routeMaps.length; i++) {
			// Rows are added in the order that getRouteMaps returns them.
			routeMapNameCol.appVal(routeMaps[i].getName());
		}
	}

	public String getSelRoueMapName() {
		return routeMapName;
	}

	/**
	 * 
	 * @throws NullException
	 */
	public void save() throws Exception {
		try {
			Object[] vals =table.getSelectedRowValue();
			if ( vals == null || vals.length == 0 )
			{
			   throw new DiceException("Please select a RouetMap and click OK.");
			}
			// The only column is the route-map name added by construct. On any failure,
			// routeMapName keeps its previous value, which is null if save has never succeeded.
			routeMapName = vals[0].toString();
		} catch (Exception ex) {
			// Every exception, including the no-selection case above, is shown in an error dialog
			// titled with _title and then replaced by a NullException, so the caller does not
			// receive the original cause.
			ex.printStackTrace();
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
					_title, ex.getMessage());
			throw new NullException();
		}
	}

	public String getRouteMapName() {
		return routeMapName;
	}
}
