/*
 * Keeps the static routes of one model in a Vector and tells that model when the list changes.
 * accept fills the list from a stream of parsed show-run commands, then sets the model state to
 * CONSTRUCTED, or to ERROR if reading fails. generateDelivery compares this collection with a
 * backup copy. Routes found only in the backup get remove commands, and routes with no identical
 * backup entry get add commands. Matching everywhere uses StaticRoute.isSameRoute, so two routes
 * match only if all three fields are equal.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class StaticRouteCollection implements Serializable,
    ShowRunResponseHandlerIf {

    /**
     * Elements are StaticRoute; the raw Vector means every read casts.
     */
    protected Vector _routes;
    /**
     * Transient, so it is null after deserialization until StaticRouteModel.replaceRoutes sets it
     * again; notifyChange checks for that.
     */
    transient StaticRouteModel _model;

    public StaticRouteCollection(StaticRouteModel model) {
	_model = model;
	_routes = new Vector();
    }

    public int size() {
	return _routes.size();
    }

    public void accept(CmdValuesStream cvs) throws Exception {

	try {
	    // Reads until the stream returns null; commands that are not static routes are skipped.
	    while (true) {
		CmdValues cv = cvs.read();
		if (cv == null) {
		    break;
		}

		if (cv.getCmdName().equals("ip") && cv.containsKey("route")
		    && cv.containsKey("nextHopIntfIp")) {

		    StaticRoute route = new StaticRoute();
		    route.populate(cv);
		    _routes.add(route);
		}

	    }
	} catch (Exception e) {
	    _model.changeState(ModelState.ERROR);
	    throw e;
	}

	_model.changeState(ModelState.CONSTRUCTED);

    }

    public String toString() {

	StringBuffer str = new StringBuffer();
	for (int i = 0; i < _routes.size(); ++i) {
	    str.append(((StaticRoute)_routes.get(i)).toString() + "\n");
	}

	return str.toString();
    }

    public void generateDelivery(ConfigValues values,
				 StaticRouteCollection backup) {

	new ConfigValues();
	Log.println("In StaticRouteCollection generateDelivery size of backup is:"+backup._routes.size());
	// Removals are emitted before additions, so with backup {A, B} and current {B, C}, A gets a
	// remove, C gets an add and B gets nothing.
	for (int i = 0; i < backup._routes.size(); ++i) {
	    StaticRoute route = (StaticRoute)backup._routes.get(i);
	    Log.println("In StaticRouteCollection staticroute in backup is:"+route);
	    if (getRoute(route) == null) {
		Log.println("In StaticRouteCollection staticroute in backup is deleted:"+route);
		route.generateDeleteCLI(values);
	    }
	}

	for (int i = 0; i < _routes.size(); ++i) {
	    StaticRoute route = (StaticRoute)_routes.get(i);
	    StaticRoute backupRoute = backup.getRoute(route);
	    route.generateDelivery(backupRoute, values);
	}
    }

    /**
     * Linear search returning the first stored route whose three fields equal the argument's, or
     * null.
     */
    public StaticRoute getRoute(StaticRoute route) {

	for (int i = 0; i < _routes.size(); ++i) {
	    StaticRoute route1 = (StaticRoute)_routes.get(i);
	    if (route1.isSameRoute(route)) {
		return route1;
	    }
	}
	return null;
    }

    public StaticRoute[] getAllRoutes() {
	Vector allRoutes = new Vector();
	for (int i = 0; i < _routes.size(); ++i) {
	    StaticRoute route = (StaticRoute)_routes.get(i);
	    allRoutes.add(route);
	}

	// The array is new, but the StaticRoute objects in it are the stored ones.
	return (StaticRoute[])allRoutes.toArray(new StaticRoute[0]);
    }

    public void addRoute(StaticRoute route) {

	if (route != null) {
	    // Removing an equal route first keeps the list free of duplicates and moves a re-added
	    // route to the end; notifyChange fires even for a null route.
	    removeRoute(route);
	    _routes.add(route);
	}
	notifyChange();
    }

    /**
     * Only checks and never adds; callers must call addRoute separately.
     */
    public void validateAddRoute(StaticRoute route) throws DiceException {
	// Route with same details can't be added again
	if (getRoute(route) != null) {
	    throw new DiceException("Route already defined.");
	}
    }

    public void removeRoute(StaticRoute route) {

	// Removes only the first match; route must be non-null because isSameRoute is called on it,
	// and notifyChange fires even if nothing was removed.
	for (int i = 0; i < _routes.size(); ++i) {
	    StaticRoute route1 = (StaticRoute)_routes.get(i);
	    if (route.isSameRoute(route1)) {
		_routes.remove(i);
		break;
	    }
	}
	notifyChange();
    }

    void notifyChange() {
	if (_model != null) {
	    _model.notifyChange();
	}
    }

}
