package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.ems.ese.ev.EventViewer;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.IStrTokenizer;

import java.util.Vector;

/**
 * Title: MsgViewUtil
 *
 * Description: View Messasge (e.g. log, alarm, etc) from disks through the event viewer,
 *     driven by cli commands such as "show msg-files".
 */
public class MsgViewUtil
{
    // do cli ( show ) query for alarms, logs, stats, audits.
    public static void queryEventViewer(String cmd, String arg, RMOBase rmoNode) throws Exception
    {
        String[] args = null;

        if ("show msg-files".equals(cmd)){
            args = new String[]{"-list"};
        }
        else{
            // Any command other than "show msg-files" needs a non-empty argument; a null arg
            // throws a NullPointerException here.
            if (arg.length() < 1) {
                throw new DcmEmsException("Wrong arguments");
            }

            IStrTokenizer tok = new IStrTokenizer(arg);
            Vector<String> vecArg = new Vector<String>();
            // Only the first token of arg is forwarded to the viewer; any further tokens are
            // dropped.
            vecArg.add(tok.nextToken());
            args = Converter.objectArrayToStringArray(vecArg.toArray());
        }

        EventViewer ev = new EventViewer();
        ev.setCliWriter(rmoNode);
        ev.parse(args);
    }

}
