/*
 * Maintains one device's set of model controllers and drives them through registration, linking,
 * threaded construction, backup, delivery generation and document save/load. Models are registered
 * first, then linkModels injects base-model references into their fields and fixes the ordered
 * _activeModels array. After that, construct starts one thread per unfinished model and can
 * snapshot backups, and generateDelivery asks every active model to contribute before commands are
 * built. Documents are zip archives of properties, class names and serialized object lists.
 * Loading merges document models with freshly registered ones, and refresh or reload rebuilds
 * models while keeping the previous container in _mccOld until the post hooks have run.
 */
package com.cisco.nm.dice;

import com.cisco.nm.dice.api.CloseRequestHandler;
import com.cisco.nm.dice.api.DeviceParamIf;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.api.DiceDocId;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.registry.Registry;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.dice.transport.Delivery;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.uid.base.FrameSet;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.CompoundException;
import com.cisco.nm.util.EditOkCancelIf;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.util.ProgressInputStream;
import com.cisco.nm.util.Spreadsheet;
import com.cisco.nm.util.Str;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class Device implements EditOkCancelIf
{
  public UidEngineDeferrals    _uidEngineDeferrals  = new UidEngineDeferrals();
  public CloseRequestHandler   _closeRequestHandler;  
  public DiceContainer         _api;
  public boolean               _isHeadless;
  public Engine                _eng;
  public UserContext           _uc = new UserContext();
  public DeviceContext         _dc;
  /**
   * Set false when construct begins and true (with notifyAll) when it ends; waitForConstruction
   * blocks on it.
   */
  private boolean              _isConstructed;
  /**
   * Every registered model, active or not; replaced by mark, restored by revert, and nulled by
   * refresh, reloadFrom and destruct before a rebuild.
   */
  private ModelControllerContainer _mcc;
  /**
   * Previous container during refresh or reload, read by lookupOldModel and postRefresh, and
   * cleared once postRefresh has run.
   */
  private ModelControllerContainer _mccOld;
  /**
   * Active models in registration order; once non-null, registerModel refuses new models until it
   * is nulled again.
   */
  ModelController[]            _activeModels;
  /**
   * Fallback repository used when the device context has none; see getDAARepository.
   */
  private DAARepositoryIf      _daaRepository;
  String                       _defaultGrammarDir;
  DeviceParamIf                _deviceParam;
  public Protocol              _discoverProtocol;
  /**
   * Properties written as the "readable" zip entry and refilled from it on load.
   */
  private Properties           _docProps;
  /**
   * Makes close run only once; fatalError also sets it after destructing.
   */
  private boolean              _isClosing;
  public ExceptionReceiverIf   _fatalErrorReceiver;

  /**
   * Keys are ModelStateWaitInfo entries listed by getWaitingTable; nulled by destruct.
   */
  Hashtable                    _waitingCallerMap = new Hashtable();
  PollingTimerSet              _pollingTimerSet = new PollingTimerSet();

  /**
   * Detached device holding deep clones of backed-up models taken at the last save; null after
   * construct or load, so hasUnsavedDelivery then compares against the models' own backups.
   */
  private Device _lastSavedState;

  // the classes a document's models, backups, CLI contexts and id are made of
  static final ObjectInputFilter DOC_CLASSES = ObjectInputFilter.Config.createFilter("com.cisco.**;java.**;!*");

  // lazily resolved class objects
  static Class modelControllerClass;
  /**
   * Both are resolved through classForName on first use, in linkModels and mark respectively.
   */
  static Class serializableClass;


  /**
   * Leaves _eng null; markThisState uses this to build a detached holder of cloned models, so
   * engine-based methods such as getRegistry or registerModels cannot work on such an instance.
   */
  Device()
  {
  }

  public Device(Engine eng)
  {
    _eng = eng;
  }

  public String getHostname()
  {
    // Null until a device context is attached.
    return (_dc != null) ? _dc._hostname : null;
  }

  public void setRawLogStream(OutputStream out) throws Exception 
  {
    // Silently ignored while no device context exists.
    if (_dc != null) _dc.setRawLogStream(out);
  }
  public OutputStream getRawLogStream() throws Exception 
  {
    return (_dc == null) ? null : _dc.getRawLogStream();
  }

  public void setDAARepository(DAARepositoryIf r)  
  {
    _daaRepository = r; 
    if (_dc != null)  _dc.setDAARepository(r);
  }
  public DAARepositoryIf getDAARepository()
  {
    // Resolution order is the context's repository, then this device's, then the engine's.
    DAARepositoryIf r;
    if (_dc != null) {
      r = _dc.getDAARepository();
      if (r != null) return r;
    }
    if (_daaRepository != null) return _daaRepository;
    return _eng._daaRepository;
  }

  public void setDefaultGrammarDir(String d) { _defaultGrammarDir = d; }
  public String getDefaultGrammarDir() { return _defaultGrammarDir; }
  public Registry getRegistry() { return _eng.getRegistry(); }

  // if Env.modelsTab is set, only the models listed there are registered
  public void registerModel(ModelController mc)
  {
    if (_mcc == null) 
      _mcc = new ModelControllerContainer();
    // Registration is closed once models are linked; refresh, reloadFrom and loadFrom null
    // _activeModels first so they can register again.
    if (_activeModels != null)
      throw new RuntimeException("data models already linked");
    // A model passes the filter by its fully qualified or unqualified class name, so a key
    // "FooModel" admits "a.b.FooModel". Filtered-out models are dropped silently and never get
    // _device set.
    String mcn = mc.getClass().getName();
    if (Env.modelsTab == null || 
        (Env.modelsTab.containsKey(mcn) ||
         Env.modelsTab.containsKey(Str.getUnqualifiedClassname(mcn))))  {
      if (Env.traceInit) 
        Log.println("registering " + (mc._isUIModel ? "UI   " : "data ") + "model " + mcn);
      mc._device = this;
      _mcc.add(mc); 
    }
  }

  public void registerUIModel(ModelController mc) 
  {
    // The flag is set before registering so the trace line already reports a UI model.
    mc._isUIModel = true; 
    registerModel(mc); 
  }

  public ModelController getUIModel()
  {
    // Returns the first UI model in registration order, or null when none was registered.
    Enumeration e = _mcc._mcVec.elements();
    while (e.hasMoreElements()) {
      ModelController mc = (ModelController)e.nextElement();
      if (mc._isUIModel)
        return mc;
    }
    return null;
  }

  public void linkModels()
  {
    if (Env.verbose) Log.println("linking models");
    if (_mcc == null || _mcc._mcVec.size() < 1)
      throw new RuntimeException("no data models registered");
    // All flags are cleared first so a relink recomputes activity from scratch.
    Enumeration e = _mcc._mcVec.elements();
    while (e.hasMoreElements()) {
      ModelController mc = (ModelController)e.nextElement();
      mc._isActive = false;
    }
    e = _mcc._mcVec.elements();
    while (e.hasMoreElements()) {
      ModelController mc = (ModelController)e.nextElement();
      // Headless devices skip UI models here, but a UI model referenced as a base by an active
      // model is still activated below.
      if (_isHeadless && mc._isUIModel) continue;
      mc._isActive = true;
      Class cl = mc.getClass();
      // Walks up the superclass chain so inherited base-model fields are injected too.
      while (cl != null) {
        Field[] fs = cl.getDeclaredFields();
        for (int i = 0; i < fs.length; ++i) {
          Field f = fs[i];
          Class ft = f.getType();
          // Matches fields whose type is a ModelController subtype, except a field typed as the
          // declaring class itself.
          if (ft != cl && (modelControllerClass == null ? (modelControllerClass = classForName("com.cisco.nm.dice.ModelController")) : modelControllerClass).isAssignableFrom(ft)) {
            // Base references are expected to be transient so serializing one model does not drag
            // in the others; a non-transient one is only logged.
            if ((f.getModifiers() & Modifier.TRANSIENT) == 0) 
              Log.println("in " + cl.getName() + ": non-transient " + ft.getName() + " " + f.getName());
            // A missing base is logged and its field left as is; linking continues with the next
            // field.
            ModelController bmc = lookupModel(ft);
            if (bmc == null) {
              Log.println("in " + cl.getName() + ": missing base " + ft.getName() + " " + f.getName());
              continue;
            }
            // Activates the base regardless of where it sits in registration order.
            bmc._isActive = true;
            if (mc._declaredBaseModels == null)
              mc._declaredBaseModels = new HashSet();
            // Two fields pointing at the same model instance are logged but both still get set.
            if (!mc._declaredBaseModels.add(bmc))
              Log.println("in " + cl.getName() + ": double reference " + ft.getName() + " " + f.getName());
            // Needed because base fields are typically non-public.
            f.setAccessible(true);
            try {
              f.set(mc, bmc);
            }
            catch (IllegalAccessException iaex) {
              Log.printStackTrace(iaex);
            }
            if (Env.traceModelDeps) Log.println(mc.getClass().getName() + "." + f.getName() + 
                                                " = " + bmc.getClass().getName());
          }
        }
        cl = cl.getSuperclass();
      }
    }
      
    if (Env.traceModelDeps) Log.println("effective models:");
    // Keeps registration order, which becomes the construction, backup and delivery order.
    Vector mcVec = new Vector();
    e = _mcc._mcVec.elements();
    while (e.hasMoreElements()) {
      ModelController mc = (ModelController)e.nextElement();
      if (mc._isActive)
        mcVec.addElement(mc);
      if (Env.traceModelDeps) Log.println("- " + mc);
    }
    _activeModels = new ModelController[mcVec.size()];
    mcVec.copyInto(_activeModels);
    // Chains each model to its predecessor: for active [A, B, C], B._prevModel is A, C._prevModel
    // is B and A's is null.
    if (_activeModels.length > 0) {
      _activeModels[0]._prevModel = null;
      for (int i = 1; i < _activeModels.length; i++)
        _activeModels[i]._prevModel = _activeModels[i-1];
    }
    return;
  }

  public ModelController lookupModel(Class clazz)
  {
    // Unlike getModel, returns a registered model even when it is inactive; the trace records
    // which caller asked.
    ModelController dep = _mcc.get(clazz);
    if (Env.traceModelDeps) {
      String caller = Log.getCaller(1);
      Log.println("dependency " + 
                  Str.getUnqualifiedClassname(caller)
                  + " --> " + (dep == null ? null : Str.getUnqualifiedClassname(dep.getClass().getName())) 
                  + " (" + Str.getSourceInfo(caller) + ")");
    }
    return dep;
  }

  public ModelController getModel(Class clazz)
  {
    ModelController mc = _mcc.get(clazz);
    // Inactive models are reported as absent.
    if (mc != null && !mc._isActive) mc = null;
    return mc;
  }

  public void setDeviceParam(DeviceParamIf p) { _deviceParam = p; }

  private void registerModels() throws Exception
  {
    if (Env.verbose) Log.println("registering models");
    // Package init descriptors run only when nothing is registered yet, so models registered
    // beforehand are linked as they are.
    if (_mcc == null) {
      PkgDescr[] descrs = _eng.getDescrs();
      for (int i = 0; i < descrs.length; ++i)
        descrs[i].callInit(this);
    }
    linkModels();
  }

  public void setProtocol(Protocol p) 
  {
    _discoverProtocol = p; 
    if (_dc != null)
      _dc.setProtocol(p);
  }

  public void setDeviceContext(DeviceContext dc) throws Exception
  {
    // Models are registered and linked lazily before the context is attached; the context gets a
    // back-link and this device's repository only if it has none.
    if (_activeModels == null) registerModels();
    _dc = dc;
    _dc._dev = this;
    if (_dc.getDAARepository() == null)
      _dc.setDAARepository(_daaRepository);
  }

  public void discover(DeviceContext dc, Protocol p) throws Exception
  {
    // Same attachment as setDeviceContext, then a construction with backup, so the discovered
    // state becomes the baseline.
    _discoverProtocol = p;
    if (_activeModels == null) registerModels();
    _dc = dc;
    _dc._dev = this;
    if (_dc.getDAARepository() == null)
      _dc.setDAARepository(_daaRepository);
    construct(true);
  }

  public ModelController lookupOldModel(Class clazz)
  {
    return (_mccOld == null) ? null : _mccOld.get(clazz);
  }

  private void preRefresh()
  {
    // Runs on the current models before the container is replaced.
    Enumeration e = _mcc._mcVec.elements();
    while (e.hasMoreElements()) {
      ModelController mc = (ModelController)e.nextElement();
      if (mc != null) mc.preRefresh();
    }
  }

  private void postRefresh()
  {
    // Runs on _mccOld, the pre-refresh models, which refresh and reloadFrom keep until after this
    // call.
    Enumeration e = _mccOld._mcVec.elements();
    while (e.hasMoreElements()) {
      ModelController mc = (ModelController)e.nextElement();
      if (mc != null) mc.postRefresh();
    }
  }

  public void refresh() 
  {
    try 
      {
        preRefresh();
        // Count, progress, frames and raw log stream are captured before _uc is replaced; the new
        // context inherits only progress and the incremented count.
        int refreshCount = _uc._refreshCount + 1;
        if (Env.traceInit) Log.println("refresh #" + refreshCount + " beg");
        FrameSet oldFrames = _uc._frames;
        ProgressIf oldProgress = _uc._progress;
        OutputStream oldRawLogStream = getRawLogStream();
        // Timers are stopped before the models they poll are dropped.
        if (_pollingTimerSet != null)   _pollingTimerSet.destruct();
        if (_dc != null)  _dc.prepareForRefresh();
        _uc = new UserContext();
        _uc._progress = oldProgress;
        _uc._refreshCount = refreshCount;
        _mccOld = _mcc;
        _mcc = null;
        _activeModels = null;
        // The loop below clears state and backups of the rebuilt models so construct restarts each
        // one instead of skipping it as already constructed.
        _eng.createModels(this);
        // Reattaches the raw log stream captured before the rebuild.
        setRawLogStream(oldRawLogStream);
        for (int i = 0; i < _activeModels.length; ++i) {
          ModelController mc = _activeModels[i];
          mc._state = null;
          mc.eraseBackup();
        }
        construct(true);
        if (!_isHeadless) {
          ModelController uiModel = getUIModel();
          if (Env.verbose) Log.println("  uc._frames ==  " + _uc._frames);
          if (Env.verbose) Log.println("  UIModel ==  " + uiModel);
          // The UI engine swaps frames only after the UI model has built its new ones.
          if (uiModel != null) uiModel.waitForState(ModelState.CONSTRUCTED);
          com.cisco.nm.uid.engine.Engine.refresh(oldFrames, _uc._frames);
        }
        if (Env.showMemStats)
          Log.printMemInfo("  refreshed #" + refreshCount);
        if (Env.traceInit) Log.println("refresh #" + refreshCount + " end");
        postRefresh();
        _mccOld = null;
      }
    catch (Exception ex)
      {
        // Failures are not thrown to the caller; they go to fatalError, which may destruct the
        // device.
        ex.printStackTrace(); 
        fatalError(ex);
      }
  }

  private void preRebase()
  {
    Enumeration e = _mcc._mcVec.elements();
    while (e.hasMoreElements()) {
      ModelController mc = (ModelController)e.nextElement();
      if (mc != null) mc.preRebase();
    }
  }

  private void postRebase()
  {
    Enumeration e = _mcc._mcVec.elements();
    while (e.hasMoreElements()) {
      ModelController mc = (ModelController)e.nextElement();
      if (mc != null) mc.postRebase();
    }
  }

  public void rebase() throws Exception
  {
    // Makes the current model contents the new baseline by backing every active model up between
    // the hooks.
    preRebase();
    backupDataModels();
    postRebase();
  }

  /**
   * Uses the other device's models as baselines instead; a missing counterpart throws after
   * preRebase has run, so postRebase is skipped in that case.
   */
  public void rebase(Device d) throws Exception
  {
    if (_activeModels == null) return;
    preRebase();
    for (int i = 0; i < _activeModels.length; ++i) {
      ModelController mc = _activeModels[i];
      if (mc.hasBackupField()) {
        ModelController mcOther = d.getModel(mc.getClass());
        if (mcOther == null) 
          throw new DiceException("no corresponding data model for " + mc.getClass().getName());
        mc.setBackup(mcOther);
      }
    }
    postRebase();
  }

  private Properties getDocProps() throws Exception
  {
    if (_docProps == null) 
      _docProps = new Properties();
    // Existing properties are overwritten on each call, so the instance is reused across saves. A
    // device context must be attached since _dc is read.
    _docProps.setProperty("Version.NAME",           "DICE");
    _docProps.setProperty("Version.VERSION",        "1.2");
    _docProps.setProperty("Version.BUILD_ID",       "builduser_20070319_170338");
    _docProps.setProperty("Version.BUILD_NUMBER",   "n/a");
    _docProps.setProperty("hostname", getHostname());
    if (_dc._cmdsvc != null) {
      _docProps.setProperty("protocol", _dc._cmdsvc.getProtocol().toString());
      _docProps.setProperty("platform", _dc._cmdsvc.getPlatform().toString());
    }
    if (_api != null) {
      DiceDocId docId = _api.getDocId();
      if (docId != null) 
        _docProps.setProperty("docId", docId.getClass().getName() + "(" + Str.quoted(docId.toString()) + ")");
    }
    return _docProps;
  }

  public void saveInto(OutputStream out) throws Exception
  {
    // UI models are left out, and backups are collected in a parallel list for the non-UI models
    // that have one.
    List mcList = new ArrayList();
    List bupList = new ArrayList();
    if (_activeModels != null) {
      for (int i = 0; i < _activeModels.length; ++i) {
        ModelController mc = _activeModels[i];
        if (mc != null && !mc._isUIModel) {
          mcList.add(mc);
          ModelController bup = mc.getBackup();
          if (bup != null) 
            bupList.add(bup);
        }
      }
    }

    if (_uc._progress != null) {
      // Seven steps, matching the seven next() calls below, one per entry plus the final finish.
      _uc._progress.init(7);
      _uc._progress.start();
    }

    ZipOutputStream zos = new ZipOutputStream(out);

    if (_uc._progress != null) _uc._progress.next();
    zos.putNextEntry(new ZipEntry("readable"));
    getDocProps().store(zos, "readable attributes");
    zos.closeEntry();

    if (_uc._progress != null) _uc._progress.next();
    zos.putNextEntry(new ZipEntry("models"));
    for (Iterator it = mcList.iterator(); it.hasNext(); ) {
      ModelController mc = (ModelController)it.next();
      // One class name per line, encoded with the platform default charset.
      zos.write((mc.getClass().getName() + "\n").getBytes());
    }
    zos.closeEntry();

    if (_uc._progress != null) _uc._progress.next();
    zos.putNextEntry(new ZipEntry("serialized"));
    // A separate stream per entry, flushed but never closed, because closing it would close the
    // zip stream; the flush pushes buffered bytes out before closeEntry.
    ObjectOutputStream oos1 = new ObjectOutputStream(new BufferedOutputStream(zos));
    oos1.writeObject(mcList);
    oos1.flush();
    zos.closeEntry();

    if (_uc._progress != null) _uc._progress.next();
    zos.putNextEntry(new ZipEntry("backup"));
    ObjectOutputStream oos2 = new ObjectOutputStream(new BufferedOutputStream(zos));
    oos2.writeObject(bupList);
    oos2.flush();
    zos.closeEntry();

    if (_uc._progress != null) _uc._progress.next();
    zos.putNextEntry(new ZipEntry("clicontexts"));
    ObjectOutputStream oos3 = new ObjectOutputStream(new BufferedOutputStream(zos));
    oos3.writeObject(_dc._rootCliContext);
    oos3.flush();
    zos.closeEntry();

    if (_uc._progress != null) _uc._progress.next();
    // The "docid" entry is written only when the container API supplies an id.
    if (_api != null) {
      DiceDocId docId = _api.getDocId();
      if (docId != null) {
        zos.putNextEntry(new ZipEntry("docid"));
        ObjectOutputStream oos4 = new ObjectOutputStream(new BufferedOutputStream(zos));
        oos4.writeObject(docId);
        oos4.flush();
        zos.closeEntry();
      }
    }

    if (_uc._progress != null) _uc._progress.next();
    // Writes the zip directory without closing the caller's stream.
    zos.finish();

    if (_uc._progress != null) _uc._progress.exit();
    // Snapshots the saved content so hasUnsavedDelivery can compare against it.
    markThisState();
  }

  public void loadFrom(InputStream in) throws Exception
  {
    _docProps = new Properties();
    try {
      ZipEntry ze;
      CliContext rootCliContext = null;
      ZipInputStream zin = new ZipInputStream(_uc._progress != null ? new ProgressInputStream(in, _uc._progress) : in);
      // Entries are handled in stream order; saveInto writes "serialized" before "backup", and the
      // backup step looks models up among the ones linked by the serialized step.
      while (true) {
        ze = zin.getNextEntry();
        if (ze == null) break;
        String zn = ze.getName();
        if (zn.equals("readable")) {
          // Properties.load reads up to the end of the current zip entry.
          _docProps.load(new BufferedInputStream(zin));
        }
        else if (zn.equals("models")) {
          // class names only; the models themselves come from "serialized"
        }
        else if (zn.equals("serialized")) {
          if (Env.traceDiceDoc) Log.println("deserializing serialized");
          ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(zin));
          // The class filter is installed before readObject so every object in the entry is
          // checked.
          ois.setObjectInputFilter(DOC_CLASSES);
          List mcList = (List)ois.readObject();
          if (Env.traceDiceDoc) Log.println("deserialized serialized");
          // One model per class; a later instance of the same class replaces an earlier one.
          Map mcMap = new HashMap();
          for (Iterator it = mcList.iterator(); it.hasNext(); ) {
            ModelController mc = (ModelController)it.next();
            mcMap.put(mc.getClass(), mc);
          }
          List newMcList = new ArrayList();
          if (_mcc == null)
            registerModels();
          // Merges by class: registered A, B, C with a document holding A and D gives [loaded A,
          // fresh B, fresh C]; D is dropped because no model of its class is registered.
          Enumeration e = _mcc._mcVec.elements();
          while (e.hasMoreElements()) {
            ModelController mc = (ModelController)e.nextElement();
            Object o = mcMap.get(mc.getClass());
            String mode = "retained";
            if (o != null) {
              mc = (ModelController)o;
              mc._hasBeenLoaded = true;
              mode = "loaded  ";
            }
            if (Env.traceDiceDoc) Log.println(mode + ": " + mc.getClass().getName() + " state=" + mc._state);
            newMcList.add(mc);
          }
          if (Env.traceDiceDoc) Log.println("re-registering consolidated models");
          // Cleared so registerModel accepts the merged list; relinking sets _device and injects
          // base fields into the loaded instances.
          _activeModels = null;
          _mcc = null;
          for (Iterator it = newMcList.iterator(); it.hasNext(); ) {
            ModelController mc = (ModelController)it.next();
            registerModel(mc);
          }
          linkModels();
        }
        else if (zn.equals("backup")) {
          if (Env.traceDiceDoc) Log.println("deserializing backup");
          ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(zin));
          ois.setObjectInputFilter(DOC_CLASSES);
          List bupList = (List)ois.readObject();
          if (Env.traceDiceDoc) Log.println("deserialized backup");
          for (Iterator it = bupList.iterator(); it.hasNext(); ) {
            ModelController bup = (ModelController)it.next();
            // Only active models receive backups; others are skipped.
            ModelController mc = getModel(bup.getClass());
            if (mc == null) {
              if (Env.traceDiceDoc) 
                Log.println("found no model for backup " + bup.getClass().getName());
              continue;
            }
            if (Env.traceDiceDoc) Log.println("associating backup to model " + mc.getClass().getName());
            mc.setBackup(bup);
          }
        }
        else if (zn.equals("clicontexts")) {
          if (Env.traceDiceDoc) Log.println("deserializing clicontexts");
          ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(zin));
          ois.setObjectInputFilter(DOC_CLASSES);
          // Held until after the loop because the device context is rebuilt only after the
          // properties are known.
          rootCliContext = (CliContext)ois.readObject();
          if (Env.traceDiceDoc) Log.println("deserialized clicontexts");
        }
        else if (zn.equals("docid")) {
          if (Env.traceDiceDoc) Log.println("deserializing docid");
          ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(zin));
          ois.setObjectInputFilter(DOC_CLASSES);
          DiceDocId docId = (DiceDocId)ois.readObject();
          if (Env.traceDiceDoc) Log.println("deserialized docid");
          // The id is discarded when no container API is attached.
          if (_api != null) 
            _api.setDocId(docId);
        }
        zin.closeEntry();
      }

      String hostname = _docProps.getProperty("hostname");
      if (hostname != null) {
        // A device context is rebuilt only when the document names a host, using the repository
        // chosen by getDAARepository.
        _dc = new DeviceContext(this, getDAARepository(), hostname);
        _dc._rootCliContext = rootCliContext;
        _dc._rootCliContext._dc = _dc;
        _dc.setProtocolPlatform(_docProps.getProperty("protocol"), _docProps.getProperty("platform"));
      }

      Enumeration e = _mcc._mcVec.elements();
      while (e.hasMoreElements()) {
        ModelController mc = (ModelController)e.nextElement();
        // Only models taken from the document get postLoad; freshly registered ones do not.
        if (mc._hasBeenLoaded)
          mc.postLoad();
      }

      // No backup is taken, since backups came from the document; models whose deserialized state
      // is CONSTRUCTED are not restarted.
      construct(false);
      if (_uc._progress != null) _uc._progress.exit();
    }
    catch (Exception ex) {
      // The wrapped message lists every Version.* property read so far, as "Version.NAME=value"
      // pairs.
      StringBuffer sb = new StringBuffer();
      sb.append("exception while loading DICE document");
      for (Enumeration e = _docProps.propertyNames(); e.hasMoreElements(); ) {
        String pn = (String)e.nextElement();
        if (pn.startsWith("Version.")) {
          sb.append(" ");
          sb.append(pn);
          sb.append("=");
          sb.append(_docProps.getProperty(pn));
        }
      }
      throw new CompoundException(sb.toString(), ex);
    }
    _lastSavedState = null;
  }

  public void reloadFrom(InputStream in) throws Exception
  {
    // Mirrors refresh but loads from a stream; the refresh count is not carried over and
    // exceptions reach the caller, in which case postRefresh is skipped.
    preRefresh();
    FrameSet oldFrames = _uc._frames;
    ProgressIf oldProgress = _uc._progress;
    OutputStream oldRawLogStream = getRawLogStream();
    if (_pollingTimerSet != null)   _pollingTimerSet.destruct();
    if (_dc != null)  _dc.prepareForRefresh();
    _uc = new UserContext();
    _uc._progress = oldProgress;
    _mccOld = _mcc;
    _mcc = null;
    _activeModels = null;
    loadFrom(in);
    setRawLogStream(oldRawLogStream);
    if (!_isHeadless) {
      ModelController uiModel = getUIModel();
      if (Env.verbose) Log.println("  uc._frames ==  " + _uc._frames);
      if (Env.verbose) Log.println("  UIModel ==  " + uiModel);
      if (uiModel != null) uiModel.waitForState(ModelState.CONSTRUCTED);
      com.cisco.nm.uid.engine.Engine.refresh(oldFrames, _uc._frames);
    }
    if (Env.showMemStats)
      Log.printMemInfo("  reloaded");
    postRefresh();
    _mccOld = null;
  }

  public void backupDataModels() throws Exception
  {
    // Blocks until each model is constructed, then replaces its backup.
    for (int i = 0; i < _activeModels.length; ++i) {
      ModelController mc = _activeModels[i];
      mc.waitForState(ModelState.CONSTRUCTED);
      mc.eraseBackup();
      mc.backup();
    }
    // A second pass, so postBackup runs only after every model has a fresh backup.
    for (int i = 0; i < _activeModels.length; ++i) {
      _activeModels[i].postBackup();
    }
  }

  /**
   * Synchronized so waitForConstruction shares its monitor and sees notifyAll.
   */
  synchronized void construct(boolean doBackup) throws Exception
  {
    _isConstructed = false;
    if (Env.traceInit) Log.println("constructing");
    for (int i = 0; i < _activeModels.length; ++i) {
      ModelController mc = _activeModels[i];
      // Already constructed models, such as loaded ones, are left untouched.
      if (mc._state == ModelState.CONSTRUCTED) {
        if (Env.traceDiceDoc) Log.println("skipping already constructed model " + mc.getClass().getName());
      }
      else {
        if (Env.traceInit) Log.println("starting " + mc);
        // The state is reset before the thread starts so waiters see the new construction.
        mc._state = null;
        ModelControllerThread mct = new ModelControllerThread(mc);
        mct.start();
      }
    }
    // With doBackup, this waits for every model to finish; without it, _isConstructed becomes true
    // once the threads have been started.
    if (doBackup) backupDataModels();
    if (Env.traceThreads) {
      // Gives the new threads a moment to start before they are listed.
      try { Thread.sleep(10); }
      catch (Exception ex) { Log.printStackTrace(ex); }
      if (Env.traceDiceDoc) Log.println("All data models are constructed.");
      Main.printThreads();
    }
      
    if (Env.showMemStats)
      Log.printMemInfo("constructed");
    // Ends the whole JVM, not just this device.
    if (Env.termAfterInit) System.exit(0);
    _isConstructed = true;
    notifyAll();
    if (Env.traceDiceDoc) Log.println("constructed");
    _lastSavedState = null;
  }

  public void disconnect() throws Exception
  {
    if (Env.verbose) Log.println("disconnecting");
    if (_dc != null && _dc._cmdsvc != null) {
      _dc._cmdsvc.disconnect();
    }
  }

  public void destruct()
  {
    try {
      // Each step stands alone; a model whose destruct throws is skipped so the rest are still
      // destructed. Afterwards _mcc, _uc, _dc and the waiting map are null and the device cannot
      // be used again.
      if (_pollingTimerSet != null) 
        _pollingTimerSet.destruct();
      if (_dc != null) 
        _dc.close();
      if (_activeModels != null) {
        for (int i = 0; i < _activeModels.length; ++i) {
          ModelController mc = _activeModels[i];
          if (Env.verbose) 
            Log.println("destructing " + mc);
          try {
            mc.destruct();
          } 
          catch (Exception ex) {
            if (Env.verbose) ex.printStackTrace();
          }
        }
      }
      if (_mcc != null && _mcc._mcVec != null) 
        _mcc._mcVec.clear();
      _mcc = null;
      _activeModels = null;
      if (_uc != null) {
        _uc._frames = null;
        _uc._mainFrame = null;
        _uc = null;
      }
      _dc = null;
      _waitingCallerMap = null;
    }
    catch (Exception ex) {
      if (Env.verbose) ex.printStackTrace();
    }
  }

  public boolean isClosing() { return _isClosing; }

  public void close() 
  {
    if (Env.verbose) Log.println("closing");
    // Re-entry returns at once; the flag is set before destruct so nested close calls do nothing.
    if (_isClosing) return;
    _isClosing = true;
    destruct();
    // Without a container API the engine's exit is called instead.
    if (_api != null) {
      if (Env.verbose) Log.println("api.exit()");
      _api.close();
    }
    else {
      if (Env.verbose) Log.println("engine.exit()");
      Engine.exit(0);
    }
  }

  public void fatalError(Exception ex)
  {
    // With a receiver the device destructs itself and is marked closing; otherwise the engine
    // reports the error with this device's user context.
    if (_fatalErrorReceiver != null) {
      _fatalErrorReceiver.receive(ex);
      _isClosing = true;
      destruct();
    }
    else {
      _eng.fatalError(_uc, ex);
    }
  }

  public int getNumberOfInitialDiscoveryRequests()
  {
    int n = 0;
    // Sums over active models, e.g. models reporting 2, 0 and 5 give 7.
    for (int i = 0; i < _activeModels.length; ++i) {
      ModelController mc = _activeModels[i];
      n += mc.nofInitialRequests();
    }
    return n;
  }

  public boolean isConstructed() { return _isConstructed; }
  public synchronized void waitForConstruction() throws Exception
  {
    // Loops to cope with spurious wakeups; woken by construct's notifyAll.
    while (!_isConstructed)
      wait();
  }

  String getWaitingTable(String prefix)
  {
    Spreadsheet ss = new Spreadsheet();
    int i = 0;
    // One row per waiting caller with eight columns: prefix, caller, model name, awaited state and
    // timestamp, plus the fixed words between them.
    for (Enumeration e = _waitingCallerMap.keys(); e.hasMoreElements();) {
      ModelStateWaitInfo mswi = (ModelStateWaitInfo)e.nextElement();
      ss.put(i, 0, prefix);
      ss.put(i, 1, mswi._caller);
      ss.put(i, 2, "waiting for");
      ss.put(i, 3, mswi._model._name);
      ss.put(i, 4, "to become");
      ss.put(i, 5, mswi._state);
      ss.put(i, 6, "at");
      ss.put(i, 7, Long.toString(mswi._timestamp));
      ++i;
    }
    String s = ss.toString(); 
    // Drops the final character of the rendered table.
    return s.substring(0, s.length() - 1);
  }

  public synchronized void mark() throws Exception
  {
    // Snapshots models after construction. Serializable models are deep-cloned and become the
    // working copies, while non-serializable ones are shared between the snapshot and the working
    // state.
    waitForConstruction();
    long m0 = Runtime.getRuntime().freeMemory();
    long t0 = System.currentTimeMillis();
    ModelControllerContainer mccNew = new ModelControllerContainer();
    Enumeration e = _mcc._mcVec.elements();
    while (e.hasMoreElements()) {
      ModelController mcOld = (ModelController)e.nextElement();
      ModelController mcNew;
      if ((serializableClass == null ? (serializableClass = classForName("java.io.Serializable")) : serializableClass).isAssignableFrom(mcOld.getClass())) {
        mcNew = (ModelController)Cloner.deepClone(mcOld);
        // Device and state are copied over from the original onto the clone.
        mcNew._device = mcOld._device;
        mcNew._state = mcOld._state;
        Field f;
        try {
          // getField finds only a public _backup; when present it is copied by reference, so clone
          // and original share one baseline.
          f = mcOld.getClass().getField("_backup");
          f.set(mcNew, f.get(mcOld));
        }
        catch (NoSuchFieldException ex) {
          if (Env.debug) Log.printStackTrace(ex);
        }
        mcNew.reinitializeTransients(mcOld);
      }
      else {
        mcNew = mcOld;
      }
      mccNew.add(mcNew);
    }
    // The old container is kept as _prev so revert restores it; _activeModels is not updated and
    // keeps referring to the original instances.
    mccNew._prev = _mcc;
    _mcc = mccNew;
    if (Env.traceModelBackingup)
      Log.println("mark: " + (System.currentTimeMillis() - t0) + "ms " + (m0 - Runtime.getRuntime().freeMemory()) + " bytes");
  }

  public void revert() throws Exception
  {
    // Steps back one snapshot and drops the current container.
    if (_mcc._prev == null) 
      throw new Exception("no marked state available");
    _mcc = _mcc._prev;
  }

  /**
   * Drops the snapshot so it can be collected; a later revert then throws.
   */
  public void release() { _mcc._prev = null; }

  public PollingTimerSet getPollingTimerSet()
  {
    // Recreated when absent.
    if (_pollingTimerSet == null) 
      _pollingTimerSet = new PollingTimerSet();
    return _pollingTimerSet;
  }

  public synchronized Delivery generateDelivery() throws Exception
  {
    long t0 = System.currentTimeMillis();
    if (Env.traceDelivery) Log.println("generateDelivery");
    // Every active model's generateDelivery runs after the Delivery is created and before
    // constructCommands, in registration order.
    Delivery delivery = new Delivery(this);
    for (int i = 0; i < _activeModels.length; ++i) {
      ModelController mc = _activeModels[i];
      mc.generateDelivery();
    }
    delivery.constructCommands();
    if (Env.traceDelivery) Log.println("delivery generated in msecs=" + (System.currentTimeMillis() - t0));
    if (Env.showCliContext) Log.println(_dc.getCliContext().toAscii());
    return delivery;
  }

  public synchronized Delivery generateDelivery(Device deviceOther) throws Exception
  {
    // Backups are indexed like _activeModels so the finally block can restore each one.
    ModelController[] backups = new ModelController[_activeModels.length];
    for (int i = 0; i < _activeModels.length; ++i) {
      ModelController mc = _activeModels[i];
      if (mc.hasBackupField()) {
        backups[i] = mc.getBackup();
        ModelController mcOther = deviceOther.getModel(mc.getClass());
        if (mcOther == null) {
          Log.println("info: no corresponding data model for " + mc.getClass().getName());
        }
        // The other device's model becomes the baseline, even when it is null.
        mc.setBackup(mcOther);
      }
    }

    Delivery delivery = null;
    try {
      delivery = generateDelivery();
    }
    finally {
      // Original backups are restored even when generation throws.
      for (int i = 0; i < _activeModels.length; ++i) {
        ModelController mc = _activeModels[i];
        if (mc.hasBackupField()) {
          mc.setBackup(backups[i]);
        }
      }
    }

    return delivery;
  }

  public boolean hasDelivery() 
  {
    try {
      // Any error is logged and reported as nothing to deliver.
      return generateDelivery().hasSomethingToDeliver();
    }
    catch (Exception ex)
    {
      Log.printStackTrace(ex);
    }
    return false;
  }

  private void markThisState() throws Exception
  {
    if (Env.verbose) Log.printMemInfo("before marking state");
    Device ndev = new Device();

    // Builds a detached device holding deep clones of the models that have a backup field, after
    // each has finished constructing.
    ndev._mcc = new ModelControllerContainer();
    List nmcList = new ArrayList();

    for (int i = 0; i < _activeModels.length; ++i) {
      ModelController mc = _activeModels[i];
      if (mc.hasBackupField()) {
        mc.waitForState(ModelState.CONSTRUCTED);
        ModelController nmc = (ModelController)Cloner.deepClone(mc);
        nmcList.add(nmc);
        ndev._mcc.add(nmc);
      }
    }

    _lastSavedState = ndev;
    _lastSavedState._activeModels = (ModelController[])nmcList.toArray(new ModelController[nmcList.size()]);
    if (Env.verbose) Log.printMemInfo("after marking state ");
  }

  public boolean hasUnsavedDelivery() 
  {
    try {
      // Compares against the last saved snapshot when one exists, otherwise against the models'
      // own backups.
      Delivery dlv = (_lastSavedState != null)
        ? generateDelivery(_lastSavedState)
        : generateDelivery();
      return dlv.getPView()._sections.length > 0; 
    }
    catch (Exception ex)
    {
      Log.printStackTrace(ex);
    }
    // An error counts as unsaved changes.
    return true;
  }

  public void save()
  {
    try {
      // Saves to the working directory under the host name, e.g. "router1.dice"; failures are only
      // logged.
      String fn = _dc._hostname + ".dice";    
      OutputStream os = new FileOutputStream(fn);
      try {
        saveInto(os);
      }
      finally {
        // Closed in finally even when saving fails.
        os.close();
      }
      Log.println("saved as " + fn);
    }
    catch (Exception ex) {
      Log.printStackTrace(ex);
    }
  }

  static Class classForName(String name)
  {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      // Turns the checked exception into an error with the original as its cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
    }
  }
}
