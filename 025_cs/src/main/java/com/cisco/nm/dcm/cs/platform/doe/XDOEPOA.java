/*
 * Server-side skeleton that turns incoming requests into calls on the XDOE operations, which
 * subclasses supply. _invoke looks the operation name up in a fixed table, reads the arguments
 * from the request in declaration order, calls the operation and writes its result into the reply
 * created by the response handler.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class XDOEPOA extends Servant
        implements XDOEOperations, InvokeHandler {

    /**
     * Maps each operation name to the case number of the switch in _invoke; names and cases must
     * stay in step.
     */
    private static Hashtable _methods = new Hashtable();

    static {
        _methods.put("attach", new java.lang.Integer(0));
        _methods.put("publish", new java.lang.Integer(1));
        _methods.put("name", new java.lang.Integer(2));
    }

    public OutputStream _invoke(String method,
                                InputStream in,
                                ResponseHandler rh) {
        OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer) _methods.get(method);
        if (__method == null)
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue()) {
            case 0:
            {
                String childDOE = in.read_string();
                XDOE doeRef = XDOEHelper.read(in);
                int result =  0;
                result = this.attach(childDOE, doeRef);
                out = rh.createReply();
                out.write_long(result);
                break;
            }

            case 1:
            {
                String id = in.read_string();
                String type = in.read_string();
                // The event bytes are decoded by JavaObjectHelper rather than read directly from
                // the stream.
                byte[] event = JavaObjectHelper.read(in);
                int result =  0;
                result = this.publish(id, type, event);
                out = rh.createReply();
                out.write_long(result);
                break;
            }

            case 2:       // XDOE/name
            {
                String result = null;
                result = this.name();
                out = rh.createReply();
                out.write_string(result);
                break;
            }

            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        return out;
    }

    private static String[] __ids = {
            "IDL:com/cisco/nm/dcm/cs/platform/doe/XDOE:1.0"};

    public String[] _all_interfaces(POA poa, byte[] objectId) {
        // A copy is returned so callers cannot alter the shared id array.
        return __ids.clone();
    }

    public XDOE _this() {
        // Gets this servant's reference from its POA and narrows it to XDOE.
        return XDOEHelper.narrow(super._this_object());
    }

    public XDOE _this(ORB orb) {
        return XDOEHelper.narrow(super._this_object(orb));
    }


}
