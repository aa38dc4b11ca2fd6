package com.cisco.nm.dice;

import com.cisco.nm.dice.api.DeviceManager;
import com.cisco.nm.dice.api.DiceEnv;
import com.cisco.nm.dice.api.SimpleDiceEnvImpl;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.registry.Registry;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.dapi.Prompts;
import com.cisco.nm.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

/**
 Knows the registered package descriptors (factories of data models), creates these models
 and establishes the model dependencies. Also holds the transient DAA repository and the
 registry.
*/
public class Engine
  {
    public DeviceManager _devMgr;
    /**
      The Engine of the currently running application.
    */
    public static Engine _Instance;

    private Vector _pkgDescrVec = new Vector();

    public DiceEnv _diceEnv = new SimpleDiceEnvImpl();
    /**
      Transient DAA repository. 
    */
    public DAARepositoryIf _daaRepository;

    String[] _args;

    Registry _registry;

    private boolean _fatalErrorCalled;

    public Engine()  { }

    public Engine(String[] args)
      {
        _args = args;
      }
    /**
      Given the name of the package, returns the class associated with this package or an
      exception if no such class exists.
    */
    private Class getPkgClass(String pkgName) throws Exception
      {
        // Three class names are tried in order, e.g. "foo" tries "foo", then "foo.Descr", then
        // "com.cisco.nm.dice.pkgs.foo.Descr". The first two failures are only logged in debug
        // mode; only the last one reaches the caller.
        try
          {
            return Class.forName(pkgName);
          }
        catch(Exception ex)
          {
            if(Env.debug)
                Log.printStackTrace(ex);
          }
        try
          {
            return Class.forName(pkgName+".Descr");
          }
        catch(Exception ex)
          {
            if(Env.debug)
                Log.printStackTrace(ex);
          }
        return Class.forName("com.cisco.nm.dice.pkgs."+pkgName+".Descr");
      }
    /**
      Given the name of a package, loads the code of this package (if not already loaded), calls
      its static getInstance() method, stores the resulting descriptor and loads its settings.
    */
    public void registerPkgByName(String pkgName, String[] args)
               throws Exception
      {
        if(Env.verbose)
            Log.println("registering package "+pkgName);
        Class c = getPkgClass(pkgName);
        PkgDescr pd = null;
        try
          {
            // The descriptor class must offer a public static getInstance() with no parameters; it
            // is invoked without a receiver.
            Method    meth = c.getMethod("getInstance", (java.lang.Class[])null);
            int    m = meth.getModifiers();
            if(!(Modifier.isPublic(m) && Modifier.isStatic(m)))
                throw new NoSuchMethodException("getInstance() not public static");
            // A result that is not a PkgDescr raises ClassCastException, which propagates to the
            // caller like any other exception from invoke.
            pd = (PkgDescr)meth.invoke(null, (Object[])null);
            _pkgDescrVec.addElement(pd);
          }
        catch(NoSuchMethodException nsmex)
          {
            Log.println("in descriptor "+c.getName());
            Log.printStackTrace(nsmex);
            throw nsmex;
          }
        // The package environment is created and loaded only after the descriptor is stored, so
        // each package parses the same args against its own settings.
        pd._env = Env.create(pd);
        pd._env.load(args);
      }
    
    public void registerPkgByDescr(PkgDescr pd, String[] args)
      {
        if(Env.verbose)
            Log.println("registering package "+pd.getClass().getName());
        // Descriptors are kept in registration order and duplicates are not filtered, so
        // registering one twice initializes it twice in createModels.
        _pkgDescrVec.addElement(pd);
        pd._env = Env.create(pd);
        pd._env.load(args);
      }

    public PkgDescr[] getDescrs()
      {
        // The caller gets a copy; changing the array does not alter the registered set.
        PkgDescr[] descrs = new PkgDescr[_pkgDescrVec.size()];
        _pkgDescrVec.copyInto(descrs);
        return descrs;
      }

    /**
      Creates and loads the registry on first use.
    */
    public Registry getRegistry()
      {
        // When load() fails, the half-loaded registry is still kept and returned, and loading is
        // not retried on later calls.
        if(_registry == null)
          {
            _registry = new Registry(_diceEnv);
            try
              {
                _registry.load();
              }
            catch(Exception ex)
              {
                Log.printStackTrace(ex);
              }
          }
        return _registry;
      }
    /**
    Prints the usage info of all registered packages.
    */
    public void printPackageUsages()
      {
        for(Enumeration e = _pkgDescrVec.elements() ; e.hasMoreElements() ;)
          {
            PkgDescr pd = (PkgDescr)e.nextElement();
            System.out.println("\n"+pd.getClass().getName()+":");
            System.out.print(pd._env.getUsage());
          }
      }
    /**
      Asks all registered data model descriptors to "instantiate" the data model. Then traverses all
      data models to establish all relevant model dependencies.
    */
    public void createModels(Device dev) throws Exception
      {
        for(Enumeration e = _pkgDescrVec.elements() ; e.hasMoreElements() ;)
          {
            PkgDescr pd = (PkgDescr)e.nextElement();
            // The engine is set before callInit so the descriptor can reach it during
            // initialization.
            pd._engine = this;
            pd.callInit(dev);
          }
        // Linking runs only after every descriptor has initialized its models, so dependencies
        // between packages can be resolved.
        dev.linkModels();
      }
    /**
      Returns the first non-null VersionInfo of the registered packages, or the default
      Version.getVersionInfo() if there is none.
    */
    public VersionInfo getVersionInfo()
      {
        // Registration order decides whose VersionInfo wins.
        for(Enumeration e = _pkgDescrVec.elements() ; e.hasMoreElements() ;)
          {
            PkgDescr pd = (PkgDescr)e.nextElement();
            VersionInfo vi = pd.getVersionInfo();
            if(vi != null)
                return vi;
          }
        return Version.getVersionInfo(); 
      }
    /**
      Creates the Device and its data models, connects it to the configured host if needed and
      constructs it.
    */
    public void startup()
      {
        System.out.println(getVersionInfo().toString());
        if(Env.traceInit)
            Log.println("startup beg");
        // The repository must exist before the Device, because the DeviceContext created below is
        // handed _daaRepository.
        _daaRepository = initialDAAs();
        Device dev = new Device(this);
        dev._eng = this;
        try
          {
            this.createModels(dev);
            // A model's init may already have set the device context. Otherwise one is created
            // only for a non-empty hostname; with none, the device is constructed without a
            // context.
            if(dev._dc == null)
              {
                if(Env.hostname != null && Env.hostname.length() > 0)
                  {
                    dev._dc = new DeviceContext(dev, this._daaRepository, Env.hostname);
                  }
              }
            dev.construct(true);
          }
        catch(Exception ex)
          {
            // startup() never throws: failures in model creation or construction are routed to the
            // device's fatal-error handling.
            ex.printStackTrace();
            dev.fatalError(ex);
          }
        if(Env.traceInit)
            Log.println("startup end");
      }
    /**
      Creates a new Device, initializes the given descriptors for it and links its models.
    */
    public Device createDevice(PkgDescr[] pds) throws Exception
      {
        // Unlike createModels, this does not set pd._engine. A null array yields a device whose
        // (empty) model set is still linked.
        Device dev = new Device(this);
        if(pds != null)
            for(int i=0; i < pds.length; i++)
              {
                PkgDescr pd = pds[i];
                pd.callInit(dev);
              }
        dev.linkModels();
        return dev;
      }
    /**
      Creates the SimpleRepository object (assumed to contain the transient DAAs) and invokes its
      loadFromEnv() method, passing the address of the target host (or the hostname if it
      cannot be resolved).
    */
    private SimpleRepository initialDAAs()
      {
        SimpleRepository r = new SimpleRepository();
        // If resolution fails, the key stays the hostname text. InetAddress resolves a null name
        // to the loopback address.
        String key = Env.hostname;
        try { key = InetAddress.getByName(Env.hostname).getHostAddress(); }
        catch(Exception ex)
          {
            if(Env.traceConnect)
                ex.printStackTrace();
          }
        r.loadFromEnv(key);
        return r;
      }
    /**
      The universal handler for "Fatal Errors". Shows the error once, then closes the device
      manager if there is one, otherwise exits.
    */
    public void fatalError(UserContext uc, Exception ex)
      {
        // Only the first fatal error is shown and acted on; later calls do nothing.
        if(!_fatalErrorCalled)
          {
            _fatalErrorCalled = true;
            // A null user context means the error is shown without an owner frame.
            showFatalError(ex, (uc == null) ? null : uc._mainFrame);
            if (_devMgr != null)
            {
               _devMgr.close();
            }
            else
            {
               exit(0);
            }
          }
      }
    /**
    Writes the fatal error to the log if headless, otherwise raises a modal dialog.
    */
    static void showFatalError(Exception ex, FrameBD frame)
      {
        if(Env.headless)
          {
            Log.println("Fatal Error: "+ex.getMessage());
          }
        else
          {
            Prompts.showFatalError(ex, frame);
          }
      }
    /**
    Set once exit() has begun, so that subsequent calls do nothing.
    */
    private static boolean _ExitIsRunning;

    static boolean isShuttingDown()
      {
        // Also true while the hosting applet reports that it is shutting down.
        return _ExitIsRunning || (Applet._Applet != null && Applet._Applet.shuttingDown());
      }

    static void exit(int status)
      {
        // Re-entrant or repeated calls return at once, so exit runs at most once per process.
        if(_ExitIsRunning)
            return;
        _ExitIsRunning = true;
        if(Applet._Applet == null)
          {
            if(Env.verbose)
                Log.println("System.exit("+status+")");
            Log.systemExit(status);
          }
        else
          {
            if(Env.verbose)
                Log.println("Applet.exit("+status+")");
            // get rid of the static Applet handle in order to inhibit subsequent Applet.exit()'s.
            Applet applet = Applet._Applet;
            Applet._Applet = null;
            applet.exit(status);
          }
      }
  }
