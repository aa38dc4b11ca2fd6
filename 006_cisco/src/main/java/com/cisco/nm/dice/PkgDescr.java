package com.cisco.nm.dice;

import com.cisco.nm.dice.api.DeviceParamIf;
import com.cisco.nm.util.EnvCheckIf;
import com.cisco.nm.util.ImageLoader;
import com.cisco.nm.util.Log;

import java.awt.Image;
import java.lang.reflect.Method;
import java.net.URL;

public abstract class PkgDescr
	implements EnvCheckIf
{
	// these can be referenced from subclasses

	public com.cisco.nm.util.Env _env;
	public Engine _engine;

	// returns version info
	protected VersionInfo getVersionInfo() 
		{ return null; }

	// performs consistency checks of 
	// user-defined models, deployers, etc.

	public void semanticCheck() throws Exception {}

	// this method checks if a method named "init" exists
	// in this class, and calls it if it does; the "init" 
	// method will need to have a specific signature

	public void callInit(Device device) throws Exception {
		// getClass() is the runtime subclass, so only its own declared methods are searched. An
		// inherited init is not found.
		final Class   cl  = getClass();
		final String  mn  = "init";
		final String qmn  = cl.getName() + "." + mn;

		if (Env.traceInit) Log.println(qmn);

		Method method = null;
		final Method[] ms = cl.getDeclaredMethods();
		for (int i=0; i<ms.length; i++) {
			final Method m = ms[i];
			if (mn.equals(m.getName())) {
				// Exactly one init is allowed, whatever its parameters, so overloads are rejected
				// rather than chosen between.
				if (method!=null)
					throw new RuntimeException("overloaded method " + qmn);
				method = m;
			}
		}

		// if not found, just return

		if (method==null) return;

		// Accepted shapes: init(Device) or init(Device, X) where X implements DeviceParamIf.
		final Class[] ptypes = method.getParameterTypes();
		if (ptypes.length<1)
			throw new RuntimeException("too few parameters in method " + qmn);
		if (ptypes.length>2)
			throw new RuntimeException("too many parameters in method " + qmn);

		if (ptypes[0] != Device.class)
			throw new RuntimeException("first parameter type not " + Device.class.getName() + " in method " + qmn);

		Object[] objs = null;

		if (ptypes.length==2) {
	
			final Class paramClass = ptypes[1];
			if (!DeviceParamIf.class.isAssignableFrom(paramClass))
				throw new RuntimeException("in method " + qmn + ": device parameter doesn't implement " + DeviceParamIf.class.getName());

			DeviceParamIf deviceParam = device._deviceParam;

			if (deviceParam==null) {

				if (Env.traceInit) Log.println("populating device parameters from engine args");

				// Needs an accessible no-argument constructor. This instance is passed to init
				// only and is not stored on the device, so each call without a device parameter
				// builds and loads a new one.
				deviceParam = (DeviceParamIf) paramClass.newInstance();		

				final com.cisco.nm.util.Env paramEnv = com.cisco.nm.util.Env.create(deviceParam);

				paramEnv.load(device._eng._args);
	
				if (Env.traceInit) paramEnv.printValues();
			}

			objs = new Object[] { device, deviceParam };
		
		} else {

			objs = new Object[] { device };
		}

		// Exceptions thrown by init arrive wrapped in InvocationTargetException.
		method.invoke(this, objs);
	}

	// loads from same package as implementing class

	public URL getResource(String name) {
		if (Env.traceResourceLoading) Log.println(name);
		// Returns null when the resource is absent.
		return getClass().getResource(name);
	}

	public Image loadImage(String name) {
		if (Env.traceResourceLoading) Log.println(name);
		return ImageLoader.loadImage(getClass().getResource(name));
	}
}
