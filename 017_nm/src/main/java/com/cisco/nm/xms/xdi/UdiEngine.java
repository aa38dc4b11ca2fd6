package com.cisco.nm.xms.xdi;

import com.cisco.nm.xms.xdi.interfaces.PersistorIf;

/** xDi engine */
public class UdiEngine {

    /**
     * The returned DevRepr containes handles for the requested data
     * outcomes.
     * @param request  specifies the requested AG (attribute groups) by givin
     *                 them IDs
     * @param dc       device context which specifies the IP handle of the dest.
     *                 peer /device
     * @return Device representation consisting the requested data
     * @throws Exception
     */
    public DevRepr getDevRepr(DevRequest request, DeviceContext dc)
            throws Exception {
        // _eng is set by getEngine, so instances must come from there.
        return _eng.getDevRepr(request,dc);
    }

    /**
     * Wrapper for UDInnterface that prepare response for multiple devices
     * @param request requested AGs
     * @param dc device contexts
     * @return one device representation per device, null where the request failed
     * @throws Exception
     */
    public DevRepr[] getDevRepr(DevRequest request, DeviceContext[] dc)
            throws Exception
    {
       // One slot per context. A failing device leaves null in its slot with its stack trace
       // printed, and the remaining devices still run. An empty array gives an empty result.
       DevRepr[] result;
       int size = dc.length;
       result = new DevRepr[size];
       for(int i=0;i<size;i++){
       try{
               result[i] = _eng.getDevRepr(request,dc[i]);
       }catch(Exception e)
       {
          e.printStackTrace();
       }
       }
       return result;
    }


     public AGMetaDataIf[] getCapability(DeviceContext dc)
            throws Exception {
        return _eng.getCapability(dc);
    }

    public static void setPersistor(PersistorIf p)
            throws Exception {
    }

    private static SdiEngine _eng = null;
    private static UdiEngine _singleEngine = null;

    /**
     * Return a single instance of
     * the UDI engine
     */
    public static synchronized UdiEngine getEngine()
            throws Exception {
        // The shared SdiEngine is obtained when the first UdiEngine is created.
        if ( _singleEngine == null ) {
            _eng = SdiEngine.getEngine();
            _singleEngine = new UdiEngine();
        }
        return _singleEngine;
    }

    private UdiEngine() {}
}
