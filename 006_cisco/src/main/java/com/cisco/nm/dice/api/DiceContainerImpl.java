/*
 * Adapts the public container API onto one Device owned by the engine, mostly by plain delegation.
 * Document I/O asks the manager's DiceEnv for a stream first and, when it gets null, falls back to
 * whole byte arrays through loadDiceDoc and saveDiceDoc. Discovery and refresh route errors raised
 * by the device into an ExceptionCollector and rethrow once the call has returned. close() closes
 * the device and then lets the manager destruct it and drop this container from its set.
 */
package com.cisco.nm.dice.api;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.transport.Delivery;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.uid.base.ConfiguratorRegistry;
import com.cisco.nm.uid.base.UIDConfigurator;
import com.cisco.nm.uid.base.UIDFrameConfigurator;
import com.cisco.nm.util.ExceptionCollector;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class DiceContainerImpl implements DiceContainer {

    DeviceManagerImpl _devMgr;
    Device _diceDevice;

    /**
     * Set by setDocId or by load(DiceDocId); reload and save use it as it stands, possibly null.
     */
    private DiceDocId _docId;

    DiceContainerImpl(DeviceManagerImpl devMgr, Device diceDevice) {
        _devMgr = devMgr;
        _diceDevice = diceDevice;
    }

    public void setDeviceParam(DeviceParamIf param){
        _diceDevice.setDeviceParam(param);      
    }

    public void registerModel(ModelController mc) {
        _diceDevice.registerModel(mc);
    }

    public void registerUIModel(ModelController mc){
        _diceDevice.registerUIModel(mc);
    }

    public void initWith(PkgDescr pd)
        throws Exception
    {
        pd.callInit(_diceDevice);
    }
    
    public void linkModels(){
        _diceDevice.linkModels();
    }

    public void setVisible(boolean visible)  {
        _diceDevice._uc.setVisible(visible);
    }

    public boolean isVisible()  {
        return _diceDevice._uc.isVisible();
    }

    public DiceDocId getDocId() {
        return _docId;
    }

    public void setDocId(DiceDocId docId) {
        _docId = docId;
    }

    public void load(DiceDocId docId)
        throws Exception, DiceException
    {
        if (Env.traceAPI) {
            Log.println("loading DICE document, docId=" + docId);
        }
        // Both paths set the id before loading, so the container keeps the new id even when the
        // load then fails.
        InputStream in = _devMgr._diceEnv.getDiceDocInputStream(docId);
        // A null stream means the environment stores whole byte arrays. Both paths record docId.
        if (in == null) {
            if (Env.traceAPI) {
                Log.println("retrieving doc data");
            }
            setDocId(docId);
            // Delegates to load(byte[]), so a failure here arrives wrapped in DiceException.
            load(_devMgr._diceEnv.loadDiceDoc(docId));
        }
        else {
            if (Env.traceAPI) {
                Log.println("streaming doc data");
            }
            setDocId(docId);
            try {
                _diceDevice.loadFrom(in);
            }
            finally {
                // The stream is closed here whether loadFrom succeeds or throws; the byte-array
                // path has nothing to close.
                in.close();
            }
        }
        if (Env.traceAPI) {
            Log.println("DICE document loaded");
        }
    }

    /**
     * Load errors are printed and rethrown as DiceException.
     */
    public void load(byte[] docData)
        throws DiceException
    {
        try {
            _diceDevice.loadFrom(new ByteArrayInputStream(docData));
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new DiceException(ex);
        }
    }
    
    public void reload()
        throws Exception
    {
        if (Env.traceAPI) {
            Log.println("reload DICE document, docId=" + _docId);
        }
        // Same stream-or-bytes choice as load, but uses reloadFrom and the stored id instead of a
        // passed one.
        InputStream in = _devMgr._diceEnv.getDiceDocInputStream(_docId);
        if (in == null) {
            if (Env.traceAPI) {
                Log.println("retrieving doc data");
            }
            setDocId(_docId);
            _diceDevice.reloadFrom(new ByteArrayInputStream(_devMgr._diceEnv.loadDiceDoc(_docId)));
        }
        else {
            if (Env.traceAPI) {
                Log.println("streaming doc data");
            }
            try {
                _diceDevice.reloadFrom(in);
            }
            finally {
                in.close();
            }
        }
        if (Env.traceAPI) {
            Log.println("DICE document reloaded");
        }
    }

    public void save()
        throws Exception, DiceException
    {
        if (Env.traceAPI) {
            Log.println("saving DICE document, docId=" + _docId);
        }
        OutputStream out = _devMgr._diceEnv.getDiceDocOutputStream(_docId);
        // With no stream from the environment, the whole document is serialized into memory first
        // and handed over as one array.
        if (out == null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            _diceDevice.saveInto(baos);
            if (Env.traceAPI) {
                Log.println("storing doc data");
            }
            _devMgr._diceEnv.saveDiceDoc(_docId, baos.toByteArray());
        }
        else {
            if (Env.traceAPI) {
                Log.println("streaming doc data");
            }
            try {
                _diceDevice.saveInto(out);
            }
            finally {
                // Closing the environment's stream is this method's job, also when saveInto
                // throws.
                out.close();
            }
        }
        if (Env.traceAPI) {
            Log.println("DICE document saved");
        }
    }
    
    private String tryToGetCliRecName(byte[] docData) {
        try {
            ZipInputStream zis = 
                new ZipInputStream(new ByteArrayInputStream(docData));
            for (;;) {
                ZipEntry ze = zis.getNextEntry();
                if (ze == null) {
                    break;
                }
                String en = ze.getName();
                if (en.indexOf("show_version") > -1) {
                    int p = en.indexOf('/');
                    if (p > -1) {
                        return en.substring(0, p);
                    }
                }
            }
            zis.close();
        }
        catch (Exception ex) {
            if (Env.debug) {
                Log.printStackTrace(ex);
            }
        }
        return null;
    }

    private void cliRecBasedPseudoLoad(String cliRecName, byte[] docData)
        throws DiceException
    {
        if (Env.traceAPI) {
            Log.println("cliRecName = " + cliRecName);
        }
        try {
            File f = File.createTempFile("cli", ".zip");
            f.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(docData);
            fos.close();
            com.cisco.nm.lib.cmdsvc.Env._CliImage = f.getAbsolutePath();
            if (Env.traceAPI) {
                Log.println("cliImg = " + com.cisco.nm.lib.cmdsvc.Env._CliImage);
            }
            PkgDescr[] descrs = _devMgr._diceEngine.getDescrs();
            for (int i = 0; i < descrs.length; ++i) {
                initWith(descrs[i]);
            }
            linkModels();
            discover(new DeviceContext(cliRecName));
        }
        catch (Exception ex) {
            if (Env.showInternalExceptions) {
                Log.printStackTrace(ex);
            }
            throw new DiceException(ex);
        }
        if (Env.traceAPI) {
            Log.println("loaded.");
        }
    }

    public byte[] toByteArray()
        throws Exception, DiceException
    {
        if (Env.traceAPI) {
            Log.println("saving DICE document, docId=" + _docId);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        _diceDevice.saveInto(baos);
        // Serializes the same way save does but returns the bytes and stores nothing; _docId
        // appears only in the trace line.
        byte[] data = baos.toByteArray();
        if (Env.traceAPI) {
            Log.println("returning "+data.length+" bytes");
        }
        return data;
    }

    public int getNumberOfInitialDiscoveryRequests() {
        // Returns 0 when no device is attached instead of failing.
        return _diceDevice == null ? 0 : _diceDevice.getNumberOfInitialDiscoveryRequests();
    }

    public void setProtocol(Protocol protocol) throws Exception {
        _diceDevice.setProtocol(protocol);
    }

    public void setDeviceContext(DeviceContext dc) throws Exception {
        // A context without its own repository gets the manager's credential repository; one that
        // already has a repository keeps it.
        if (dc.getDAARepository() == null) {
            dc.setDAARepository(_devMgr._credentialRepository);
        }
        _diceDevice.setDeviceContext(dc);
    }
    
    public void discover(DeviceContext dc)throws Exception {
        discover(dc, null);
    }

    public void discover(DeviceContext dc, Protocol p) throws Exception {
        if (Env.traceAPI) {
            Log.println("begin discover (procotol=" + p + ")");
        }
        if (dc.getDAARepository() == null) {
            dc.setDAARepository(_devMgr._credentialRepository);
        }
        // The collector is installed before discovery starts so that errors the device reports
        // through _fatalErrorReceiver and an exception thrown by discover both end up in one
        // place.
        ExceptionCollector exc = new ExceptionCollector();
        _diceDevice._fatalErrorReceiver = exc;
        try {
            _diceDevice.discover(dc, p);
        }
        catch (Exception ex) {
            exc.receive(ex);
        }
        if (Env.traceAPI) {
            Log.println("end discover");
        }
        if (exc.hasException()) {
            // Rethrown only after the end trace line, so the trace shows discovery ended even when
            // it failed.
            throw exc.getException();
        }
    }

    public void refresh() throws Exception {
        // No device means nothing to refresh, so it returns without error.
        if (_diceDevice == null) {
            return;
        }
        ExceptionCollector exc = new ExceptionCollector();
        _diceDevice._fatalErrorReceiver = exc;
        try {
            _diceDevice.refresh();
        }
        catch (Exception ex) {
            exc.receive(ex);
        }
        if (exc.hasException()) {
            throw exc.getException();
        }
    }

    public void rebase() throws Exception {
        if (_diceDevice != null){
            _diceDevice.rebase();
        }
    }

   /**
    * A container of any other implementation type, or a missing device, makes this a silent no-op.
    */
   public void rebase(DiceContainer other) throws Exception {
       if (_diceDevice != null &&
           other instanceof DiceContainerImpl)
       {
            _diceDevice.rebase(((DiceContainerImpl) other)._diceDevice);
       }
    }

    public void waitForConstruction() throws Exception {
        if (_diceDevice != null){
            _diceDevice.waitForConstruction();
        }
    }

    public void disconnect() throws Exception {
        if (Env.traceAPI) {
            Log.println("disconnecting");
        }
        if (_diceDevice != null) {
            _diceDevice.disconnect();
        }
    }

    public void close()  {
        if (Env.traceAPI) {
            Log.println("closing");
        }
        if (_diceDevice != null) {
            _diceDevice.close();
        }
        // Runs even when the device is null, so the manager still removes this container and
        // notifies the environment.
        _devMgr.diceContainerClosed(this);
    }

    public DeviceContext getDeviceContext() {
        return _diceDevice == null ? null : _diceDevice._dc; 
    }

    public String getRunningConfig()
        throws DiceException
    {
        // A null anywhere along the context chain, such as a device with no context yet, surfaces
        // as a DiceException rather than a NullPointerException.
        try {
            return _diceDevice._dc.getEnabledCliContext()
                .getShowRunRawResponse();
        }
        catch (NullPointerException ex) {
            throw new DiceException(ex);
        }
    }

    public boolean isUserModified() {
        // False when no device is attached; otherwise true only while the device has an unsaved
        // delivery.
        return _diceDevice != null && _diceDevice.hasUnsavedDelivery();
    }

   public <T extends ModelController> T getDataModel(Class<T> controllerClass) {
       // Unchecked cast: the caller's class token decides the returned type.
       return (T) _diceDevice.getModel(controllerClass);
    }

    public Delivery generateDelivery()
        throws Exception
    {
        return _diceDevice.generateDelivery();
    }

    public Delivery generateDelivery(DiceContainer other)
        throws Exception
    {
        // The other container must be a DiceContainerImpl; any other implementation fails the cast
        // with ClassCastException.
        return _diceDevice.generateDelivery(
            ((DiceContainerImpl) other)._diceDevice
        );
    }

    public ProgressIf getProgressReceiver() {
        return _diceDevice._uc._progress;
    }

    public void setProgressReceiver(ProgressIf progress)  {
       _diceDevice._uc._progress = progress;
    }

    public void setRawLogStream(OutputStream raw) throws Exception {
        _diceDevice.setRawLogStream(raw);
    }

    public OutputStream getRawLogStream() throws Exception {
        return _diceDevice.getRawLogStream();
    }
    public void setDAARepository(DAARepositoryIf daaRepository){
        _diceDevice.setDAARepository(daaRepository);
    }


    public void setFrameConfigurator(UIDFrameConfigurator cfgr) {
        // Writes into the device's deferrals object, which for a headless container is the
        // manager's shared one, so the change reaches the manager and every other headless
        // container.
        _diceDevice._uidEngineDeferrals._frameCfgr = cfgr;
    }

    public void registerConfigurator(Class componentBDClass, UIDConfigurator cfgr) {
        // Lazily creates the registry on the device's deferrals object, with the same sharing as
        // setFrameConfigurator.
        if (_diceDevice._uidEngineDeferrals._configuratorRegistry == null) {
            _diceDevice._uidEngineDeferrals._configuratorRegistry = new ConfiguratorRegistry();
        }
        _diceDevice._uidEngineDeferrals._configuratorRegistry.register(componentBDClass, cfgr);
    }

    public void setCloseRequestHandler(CloseRequestHandler handler) {
        _diceDevice._closeRequestHandler = handler;
    }
}
