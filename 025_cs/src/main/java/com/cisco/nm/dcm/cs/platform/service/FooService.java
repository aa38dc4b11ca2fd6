/*
 * Minimal HA service on HaService2Support whose four start and stop hooks only log. create and
 * destroy log and then delegate to the base class, which checks the create/destroy order and
 * registers or unregisters the service. The base class calls the hooks while moving the service
 * between HA states.
 */
package com.cisco.nm.dcm.cs.platform.service;

import com.cisco.nm.dcm.cs.platform.log.Logger;

public class FooService
	extends HaService2Support<FooService>
	implements FooServiceMBean {


    @Override
	public void create()
		throws ServiceException {
    	logger.info( "FooService: create" );
        super.create();
    }

    @Override
    protected void startActive() throws ServiceException {
        logger.info( "FooService: startActive" );
    }

    @Override
    protected void stopActive() throws ServiceException {
        logger.info( "FooService: stopActive" );
    }

    @Override
    protected void startStandby() throws ServiceException {
        logger.info( "FooService: startStandby" );
    }

    @Override
    protected void stopStandby() throws ServiceException {
        logger.info( "FooService: stopStandby" );
    }

	@Override
	public void destroy()
		throws ServiceException {
    	logger.info( "FooService: destroy" );
    	super.destroy();
	}

    //
    // Private methods and attributes
    //
    private Logger logger =
        Logger.getLogger( "FooService" );

    /**
     * Returns itself, as required by the self-typed generic parameter of the base class.
     */
    @Override
    protected FooService getSubClass() {
        return this;
    }
}
