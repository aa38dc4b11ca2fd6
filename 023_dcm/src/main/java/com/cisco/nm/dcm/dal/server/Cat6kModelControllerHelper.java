/*
 * Puts twelve data models of a DiceContainer back into the CONSTRUCTED state. Each model is looked
 * up by its class and changed in the order listed. `setAllModelStateConstructed` is static, so no
 * instance is needed.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.routing.StaticRoute;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ExtendedServices;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.version.VersionModel;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRouteModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;

public class Cat6kModelControllerHelper {
	public Cat6kModelControllerHelper() {
		
	}
	
	/**
	 * A model that `getDataModel` returns as null causes a NullPointerException. The models after
	 * it in the list are then left unchanged.
	 */
	public static void setAllModelStateConstructed(DiceContainer dc){
		dc.getDataModel(ConnectionModel.class).changeState(ModelState.CONSTRUCTED);
		dc.getDataModel(AbstractConnectionModel.class).changeState(ModelState.CONSTRUCTED);
		dc.getDataModel(AbstractVersionModel.class).changeState(ModelState.CONSTRUCTED);
		dc.getDataModel(VersionModel.class).changeState(ModelState.CONSTRUCTED);
		dc.getDataModel(SystemModel.class).changeState(ModelState.CONSTRUCTED);
		dc.getDataModel(Containment.class).changeState(ModelState.CONSTRUCTED);
		dc.getDataModel(VlanModel.class).changeState(ModelState.CONSTRUCTED);
		dc.getDataModel(VrfModel.class).changeState(ModelState.CONSTRUCTED);
		dc.getDataModel(InterfaceModel.class).changeState(ModelState.CONSTRUCTED);
		dc.getDataModel(ExtendedServices.class).changeState(ModelState.CONSTRUCTED);
		dc.getDataModel(StaticRoute.class).changeState(ModelState.CONSTRUCTED);
		dc.getDataModel(StaticRouteModel.class).changeState(ModelState.CONSTRUCTED);
	}
}
