/*
 * Back end for the diagnostic browser's lifeline actions. It warms up the lifeline service, dumps
 * named circular buffers, runs commands against RMO nodes, the DAL, a device or the local shell,
 * lists lifeline package files and checks an admin password. Commands go through the shared
 * adapter from MeUtil.getDA. initialize sets the system user's security info on that adapter, and
 * isInitialized reports whether that succeeded. Failures come back as text, mostly stack traces,
 * so callers get a displayable string instead of an exception.
 */
package com.cisco.nm.dcm.wme.me.browser;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.ShellCmd;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;
import com.cisco.nm.dcm.rmo.server.lifeline.GeneratorGeneric;
import com.cisco.nm.dcm.rmo.server.lifeline.GeneratorUtil;
import com.cisco.nm.dcm.rmo.server.lifeline.LlUtil;
import com.cisco.nm.dcm.wme.me.MeUtil;
import com.cisco.nm.dcm.wme.me.WmadEye;

import java.io.File;
import java.util.Hashtable;

public class MiscLifeline
{
    final static String myId = "MiscLifeline";

    /**
     * Set only after both the security info and the first request succeed. Nothing here sets it
     * back to false.
     */
    static boolean initialized = false;
    
    public static boolean isInitialized() { return initialized; }

    public static boolean initialize()
    {
        try
        {
            WmadEye.log(Level.Error, myId, "initialize() - force lazy loading for RMOLifeline");

            SecInfo user = new SecInfo(SystemUser.getName());
            MeUtil.getDA().setUserSecInfo(user);

            // The response is ignored. The request only makes the lifeline service load, as the
            // log line above says.
            MeUtil.getDA().sendCmdReq("/dcm/sw/lifeline", "show", "lifeline-packages", null);
            
            initialized = true;
        }
        catch(Throwable ex)
        {
            WmadEye.log(Level.Error, myId, "initialize() - ex: " + Converter.stackTraceToString(ex, 800));
        }

        return initialized;
    }

    public String dumpCircularBuffer(String cbName)
    {
        try
        {
            WmadEye.log(Level.Info, myId, "dumpCircularBuffer() - dumping for "+cbName);

            CircularBufferManager cbm = CircularBufferManager.getCircularBufferManager();
            CircularBuffer cb = cbm.getCircularBuffer(cbName);

            // Dumps the whole buffer by passing its own size. A null or empty dump becomes a
            // message naming the buffer, and any exception during lookup or dump is returned as
            // stack-trace text.
            String dump = cb.toString(cb.getSize()); // warning if the size is too large
            if (dump == null || dump.length() < 1)
                dump = "Circular buffer \"" + cbName + "\" is empty";
            WmadEye.log(Level.Info, myId, "dumpCircularBuffer() - "+cbName+": size="+dump.length()+", buffer="+dump+"@@");
            
            return dump;
        }
        catch(Throwable ex)
        {
            String msg = Converter.stackTraceToString(ex, 800);
            WmadEye.log(Level.Error, myId, "dumpCircularBuffer() ex: " + msg);
            return msg;
        }
    }

    /**
     * For RMO_mapping the params is DS_ATTR or a table key of the node's config;
     * otherwise params holds cmdType, nodeId, cmd and an optional arg separated by FIELD_SEP
     */
    public String execLifelineScript(String pid, String category, String params)
    {
        try
        {
            // show config of an RMO node
            if(InfGenerator.Generator.RMO_mapping.name().equals(category))
            {
                // Skips the category name plus one character, e.g. a pid of "RMO_mapping/n7" gives
                // the node id "n7".
                String nodeId = pid.substring(category.length() + 1);
                
                WmadEye.log(Level.Info, myId, "persist nodeId="+nodeId);
                
                // DS_ATTR asks for the whole attribute set and is sent with an empty target. Any
                // other params is both the target and the key of the single DataTable to return.
                String target = ListNode.DS_ATTR.equals(params)? "" : params;
                MgmtCommandEvent.Response resp = MeUtil.getDA().sendCmdReq(nodeId, "show config", target, null);

                // A response that carries an exception is rethrown, so the catch returns its
                // trace.
                if(resp.getException() != null) throw new Exception(resp.getException());
                DataSet ds = resp.getAttrSet();
                
                if(ListNode.DS_ATTR.equals(params))
                    return Converter.dataSetToString(ds);
                else {
                    // Looks for the entry whose key equals params and whose value is a DataTable.
                    // An entry of another type under that key is passed over, which leads to the
                    // empty-result message.
                    Object[] keys = ds.keySet().toArray();
                    for(int cci=0;keys != null && cci < keys.length;cci++) {
                        Object value = ds.get(keys[cci]);
                        if(value instanceof DataTable && params.equals(keys[cci]))
                            return Converter.dataTableToString((DataTable)value);
                    }
                    return "execution result: empty";
                }
            }
            WmadEye.log(Level.Info, myId, "execLifelineScript() - script="+params);

            // Example: "CLI:^zn1^zshow^zver^ee1" gives cmdType "CLI:", nodeId "n1", cmd "show"
            // and, after decoding, arg "ver=1". With fewer than three fields the indexing throws
            // and the trace is returned.
            String [] cmdArr = Converter.stringToStringArray(params, ListNode.FIELD_SEP);
            
            String cmdType = cmdArr[0];
            String nodeId = cmdArr[1];
            String cmd = cmdArr[2];
            String arg = cmdArr.length > 3 ? cmdArr[3] : "";

            // Only arg is decoded. nodeId and cmd are used exactly as split.
            arg = StringUtil.replaceString(arg, ListNode.EQUAL_SIGN, "=");
            arg = StringUtil.replaceString(arg, ListNode.QUOT_SINGLE, "'");
            arg = StringUtil.replaceString(arg, ListNode.QUOT_DOUBLE, "\"");
            arg = StringUtil.replaceString(arg, ListNode.PERCENT_SIGN, "%");
            
            WmadEye.log(Level.Info, myId, "execLifelineScript() - cmdType="+cmdType+", nodeId="+nodeId+", cmd="+cmd+", arg="+arg);
            
            StringBuffer strData = new StringBuffer();
            // cmdType keeps its trailing colon. The ACE branch passes pid as the id and nodeId as
            // the command to getDeviceNative.
            if("CLI:".equals(cmdType))
            {
                Hashtable target = new Hashtable();
                Object value = GeneratorUtil.execRmoCmd(nodeId, cmd, arg, false);

                GeneratorGeneric.getReturnedData(cmd + " " + arg, target, strData, value, null);

                // Text collected in strData takes precedence. When there is none, the filled
                // hashtable's toString is returned.
                if(strData.length() > 0)
                    return strData.toString();
                
                return target.toString();
            }
            else if("DAL:".equals(cmdType))
                return GeneratorGeneric.getDalLifeline(cmd, arg);
            else if("ACE:".equals(cmdType))
                return getDeviceNative(pid, nodeId, cmd + (arg.length() > 0? " " + arg : ""));
            else if("SHELL:".equals(cmdType))
            {
                // a single shell command, or an argument array separated by "~"
                if(arg.indexOf("~") < 0)
                    return ShellCmd.execShellCmd(arg, true) + "\n";
                else
                    return ShellCmd.execShellCmd2(Converter.stringToStringArray(arg, "~"), true);
            }
            else
                return "unknow category: " + category;
        }
        catch(Throwable ex)
        {
            // Any failure in either path, including bad input, ends here and returns the
            // stack-trace text from Converter.
            String msg = Converter.stackTraceToString(ex, 800);
            WmadEye.log(Level.Error, myId, "execLifelineScript() ex: " + msg);
            return msg;
        }
    }

    String getDeviceNative(String rmoId, String rmoCmd, String deviceCli)
    {
        // rmoId must start with "/ACE_native". Cutting the name length plus one removes exactly
        // that prefix, so "/ACE_native/d1" becomes "/d1".
        if (!rmoId.startsWith("/" + InfGenerator.Generator.ACE_native.name()))
            return "Wrong Id: " + rmoId;
        
        rmoId = rmoId.substring(InfGenerator.Generator.ACE_native.name().length() + 1);

        WmadEye.log(Level.Info, myId, "getDeviceNative() - rmoId="+rmoId+", rmoCmd="+rmoCmd+", cli="+deviceCli);
        
        try
        {
            // The device CLI is wrapped in double quotes and sent as the request argument. A null
            // or empty DataSet gives "empty".
            DataSet ds = MeUtil.getDA().request(rmoId, rmoCmd, "\"" + deviceCli + "\"", null, "");
            return ds == null || ds.size() == 0 ? "empty" : Converter.dataSetToString(ds);
        }
        catch(Throwable ex)
        {
            String msg = Converter.stackTraceToString(ex, 800);
            WmadEye.log(Level.Error, myId, "getDeviceNative" + msg);
            return msg;
        }
    }
    
    /**
     * Inner subclass used to call LlUtil's getPkgDir from this class.
     */
    class LlUtilProxy extends LlUtil
    {
        String getPkgLocation() { return getPkgDir(); }
    }

    public ListNode[] getLifelinePackages()
    {
        try
        {
            // Each entry of the package directory becomes one node. A missing folder, a path that
            // is not a directory or an empty folder gives null, not an empty array.
            File folder = new File(new LlUtilProxy().getPkgLocation());
            
            WmadEye.log(Level.Error, myId, "getLifelinePackages() - in");

            if(folder == null || !folder.isDirectory())
                return null;

            File[] files = folder.listFiles();
            if(files == null || files.length < 1)
                return null;

            ListNode[] nodes = new ListNode[files.length];

            for(int cci=0;cci < files.length;cci++)
            {
                String pkname = files[cci].getName();

                // The display name comes from getFirstStrPart with "." as separator. Backslashes
                // in the path become "/", so data always holds forward-slash paths.
                nodes[cci] = new ListNode(StringUtil.getFirstStrPart(pkname, "."), null, null,
                                          null, null, null,
                                          StringUtil.replaceString(files[cci].getAbsolutePath(), "\\", "/")); // full path of the package file
            }
            
            return nodes;
        }
        catch(Throwable ex)
        {
            WmadEye.log(Level.Error, myId, "getLifelinePackages() - ex: " + Converter.stackTraceToString(ex, 800));
            return null;
        }
    }
    
    public String authenticate(String task, String host, String pwd)
    {
        // Checks the password by logging in as "admin" on the given host. A null login result
        // means the check failed.
        if(MeUtil.getDA().login("admin", null, pwd, host, true) == null)
            return "Wrong password";

        return("verified");
    }
}
