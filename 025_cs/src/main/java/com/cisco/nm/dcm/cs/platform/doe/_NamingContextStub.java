/*
 * Acts as the client-side proxy for the NamingContext interface, turning each interface operation
 * into a remote CORBA request. Each operation opens a two-way request named after itself, marshals
 * its arguments in a fixed order, invokes it, and then unmarshals either the result or one of its
 * declared user exceptions. Name paths are written with nameComponentHelper, name lists come back
 * through bindingListHelper, and object references go through ObjectHelper or
 * NamingContext0Helper. All operations share the delegate inherited from ObjectImpl, which
 * readObject rebuilds from a stringified reference so the stub survives Java serialization. A
 * RemarshalException makes an operation rerun itself with the same arguments, and each operation
 * releases its reply stream in a finally block.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBoundHelper;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NamingContext0Helper;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Properties;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ObjectHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Holds no instance fields of its own; the remote target is reached only through the delegate
 * inherited from ObjectImpl, which the ORB or readObject installs.
 */
public class _NamingContextStub extends org.omg.CORBA.portable.ObjectImpl
        implements NamingContext
{

    /**
     * Returns the names found under the context path ctx, decoded by bindingListHelper into a
     * String array; decoding happens inside the try, so a decoding failure still reaches the
     * finally that releases the reply.
     */
    public String[] listContexts(String ctx[])
            throws NotFound, InvalidName, CannotProceed
    {
        // _is starts as null so the finally block can release whatever reply exists: none if
        // _request or _invoke fails before a reply arrives, the normal reply, or the exception
        // reply stored in the catch.
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            // The true argument asks for a two-way call that waits for a reply; the operation name
            // must match exactly what the server dispatches on.
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "listContexts", true);
            // Arguments must be written in the same order and with the same helpers that the
            // server uses to read them, or the request is misread.
            nameComponentHelper.write(_os, ctx);
            _is = _invoke(_os);
            String result[] = bindingListHelper.read(_is);
            return result;
        }
        catch (ApplicationException _ex)
        {
            // The user exception's body sits in the exception's own stream; storing it in _is lets
            // the finally block release that stream as well.
            _is = _ex.getInputStream();
            String id = _ex.getId();
            // Each declared exception is matched by its full repository id and rebuilt from the
            // stream by its helper; for example, a NotFound id makes NotFoundHelper.read build the
            // exception that is then thrown to the caller.
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            // CannotProceed is the last declared check, so any other id, including AlreadyBound,
            // which this operation does not declare, ends in a MARSHAL system exception carrying
            // that id.
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            // The ORB has asked for the request to be built and sent again, so the method calls
            // itself with the same arguments; each retry opens a fresh request, and the value
            // returned here comes from that retry.
            return listContexts(ctx);
        }
        finally
        {
            // Runs on success, on a thrown exception and after a retry; the nested retry releases
            // its own reply, so this call releases only the stream of the attempt made in this
            // frame.
            _releaseReply(_is);
        }
    }

    /**
     * Uses the same layout as bindCorbaObj but writes obj with NamingContext0Helper instead of
     * ObjectHelper, and it can decode AlreadyBound in addition to the other three exceptions.
     */
    public void bindContext(String name[], org.omg.CORBA.Object obj, boolean createMiddleNodes)
            throws NotFound, InvalidName, AlreadyBound, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "bindContext", true);
            nameComponentHelper.write(_os, name);
            NamingContext0Helper.write(_os, obj);
            // createMiddleNodes follows the object reference, matching its position in the
            // server's read order.
            _os.write_boolean(createMiddleNodes);
            // No result is read: a normal reply carries no body, so the stream is kept only so
            // that it can be released.
            _is = _invoke(_os);
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            // AlreadyBound is checked only because bindContext declares it; rebindContext below
            // has no such branch.
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/AlreadyBound:1.0"))
                throw AlreadyBoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            // After the retry returns, control passes through the finally block and the method
            // ends normally.
            bindContext(name, obj, createMiddleNodes);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Has the same wire layout as bindContext (name path, context reference, flag) under the
     * operation name rebindContext; an AlreadyBound reply is not decoded here and surfaces as
     * MARSHAL.
     */
    public void rebindContext(String name[], org.omg.CORBA.Object obj, boolean createMiddleNodes)
            throws NotFound, InvalidName, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "rebindContext", true);
            nameComponentHelper.write(_os, name);
            NamingContext0Helper.write(_os, obj);
            _os.write_boolean(createMiddleNodes);
            _is = _invoke(_os);
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            rebindContext(name, obj, createMiddleNodes);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends only the name path; success is signalled by a reply with no body, and failure by one
     * of the three declared exceptions.
     */
    public void unbindContext(String name[])
            throws NotFound, InvalidName, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "unbindContext", true);
            nameComponentHelper.write(_os, name);
            _is = _invoke(_os);
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            unbindContext(name);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Decodes the reply with ObjectHelper into a plain org.omg.CORBA.Object, so any narrowing to a
     * specific interface is left to the caller.
     */
    public org.omg.CORBA.Object resolveContext(String name[])
            throws NotFound, InvalidName, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "resolveContext", true);
            nameComponentHelper.write(_os, name);
            _is = _invoke(_os);
            org.omg.CORBA.Object result = ObjectHelper.read(_is);
            return result;
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            // The retry's decoded reference becomes this call's result.
            return resolveContext(name);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Writes the name path and then the createMiddleNodes flag, with no object reference at all;
     * like the other operations that create an entry, it declares AlreadyBound.
     */
    public void addContext(String name[], boolean createMiddleNodes)
            throws NotFound, InvalidName, AlreadyBound, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "addContext", true);
            nameComponentHelper.write(_os, name);
            _os.write_boolean(createMiddleNodes);
            _is = _invoke(_os);
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/AlreadyBound:1.0"))
                throw AlreadyBoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            addContext(name, createMiddleNodes);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Returns normally when the server sends an empty reply; the outcome is carried only by which
     * declared exception, if any, comes back.
     */
    public void checkContext(String name[])
            throws NotFound, InvalidName, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "checkContext", true);
            nameComponentHelper.write(_os, name);
            _is = _invoke(_os);
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            checkContext(name);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Has the same layout as listContexts under the operation name listCorbaObjs: a context path
     * goes out, and a String array decoded by bindingListHelper comes back.
     */
    public String[] listCorbaObjs(String ctx[])
            throws NotFound, InvalidName, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "listCorbaObjs", true);
            nameComponentHelper.write(_os, ctx);
            _is = _invoke(_os);
            String result[] = bindingListHelper.read(_is);
            return result;
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            return listCorbaObjs(ctx);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Binds a plain object reference under a name path, declaring the same four exceptions as
     * bindContext.
     */
    public void bindCorbaObj(String name[], org.omg.CORBA.Object obj, boolean createMiddleNodes)
            throws NotFound, InvalidName, AlreadyBound, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "bindCorbaObj", true);
            nameComponentHelper.write(_os, name);
            // ObjectHelper.write marshals obj as an untyped object reference, unlike the context
            // operations above, which use NamingContext0Helper.
            ObjectHelper.write(_os, obj);
            _os.write_boolean(createMiddleNodes);
            _is = _invoke(_os);
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/AlreadyBound:1.0"))
                throw AlreadyBoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            bindCorbaObj(name, obj, createMiddleNodes);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Mirrors bindCorbaObj's arguments and order but, like rebindContext, declares no
     * AlreadyBound.
     */
    public void rebindCorbaObj(String name[], org.omg.CORBA.Object obj, boolean createMiddleNodes)
            throws NotFound, InvalidName, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "rebindCorbaObj", true);
            nameComponentHelper.write(_os, name);
            ObjectHelper.write(_os, obj);
            _os.write_boolean(createMiddleNodes);
            _is = _invoke(_os);
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            rebindCorbaObj(name, obj, createMiddleNodes);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends only the name path and reads nothing back; it fails only through the three declared
     * exceptions or a system exception.
     */
    public void unbindCorbaObj(String name[])
            throws NotFound, InvalidName, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "unbindCorbaObj", true);
            nameComponentHelper.write(_os, name);
            _is = _invoke(_os);
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            unbindCorbaObj(name);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Has the same layout as resolveContext under the operation name resolveCorbaObj, returning
     * the reference decoded by ObjectHelper.
     */
    public org.omg.CORBA.Object resolveCorbaObj(String name[])
            throws NotFound, InvalidName, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "resolveCorbaObj", true);
            nameComponentHelper.write(_os, name);
            _is = _invoke(_os);
            org.omg.CORBA.Object result = ObjectHelper.read(_is);
            return result;
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            return resolveCorbaObj(name);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends a context path and reads no result; like the other void operations, it succeeds when
     * the reply carries no exception.
     */
    public void assignBase(String ctx[])
            throws NotFound, InvalidName, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "assignBase", true);
            nameComponentHelper.write(_os, ctx);
            _is = _invoke(_os);
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            assignBase(ctx);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Has the same layout as listContexts and listCorbaObjs: a context path goes out, and a String
     * array decoded by bindingListHelper comes back.
     */
    public String[] listLocalObjs(String ctx[])
            throws NotFound, InvalidName, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "listLocalObjs", true);
            nameComponentHelper.write(_os, ctx);
            _is = _invoke(_os);
            String result[] = bindingListHelper.read(_is);
            return result;
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            return listLocalObjs(ctx);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Writes six values in a fixed order: the name path, the className string, the arg bytes, the
     * createMiddleNodes flag, the path string and the userSecInfo bytes; the server must read them
     * in exactly this order.
     */
    public void createLocalObj(String name[], String className, byte arg[],
                               boolean createMiddleNodes, String path, byte userSecInfo[])
            throws NotFound, InvalidName, AlreadyBound, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "createLocalObj", true);
            nameComponentHelper.write(_os, name);
            _os.write_string(className);
            // Both byte arrays are marshalled with JavaObjectHelper, so their wire form is
            // whatever that helper defines.
            JavaObjectHelper.write(_os, arg);
            _os.write_boolean(createMiddleNodes);
            _os.write_string(path);
            JavaObjectHelper.write(_os, userSecInfo);
            _is = _invoke(_os);
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/AlreadyBound:1.0"))
                throw AlreadyBoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            // The retry passes all six arguments again, so the resent request is identical to the
            // first one.
            createLocalObj(name, className, arg, createMiddleNodes, path, userSecInfo);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends only the name path; an empty reply means success.
     */
    public void deleteLocalObj(String name[])
            throws NotFound, InvalidName, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "deleteLocalObj", true);
            nameComponentHelper.write(_os, name);
            _is = _invoke(_os);
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            deleteLocalObj(name);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * The only operation whose result is a bare boolean read directly from the reply.
     */
    public boolean hasLocalObj(String name[])
            throws NotFound, InvalidName, CannotProceed
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request(
                    "hasLocalObj", true);
            nameComponentHelper.write(_os, name);
            _is = _invoke(_os);
            // read_boolean consumes exactly the single boolean that a normal reply holds for this
            // operation.
            boolean result = _is.read_boolean();
            return result;
        }
        catch (ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String id = _ex.getId();
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0"))
                throw NotFoundHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/InvalidName:1.0"))
                throw InvalidNameHelper.read(_is);
            if (id.equals("IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/CannotProceed:1.0"))
                throw CannotProceedHelper.read(_is);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException _rm)
        {
            return hasLocalObj(name);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    public String[] _ids()
    {
        // Returns a copy so that callers cannot alter the shared static __ids array; its single
        // entry is the repository id this stub reports for type checks.
        return __ids.clone();
    }

    // Restores the stub from its stringified object reference.
    private void readObject(ObjectInputStream stream)
            throws IOException
    {
        // Reads exactly the one UTF string that writeObject wrote; the two methods must stay
        // symmetric, or the stream falls out of alignment.
        String ior = stream.readUTF();
        String args[] = null;
        Properties properties = null;
        // With null arguments and properties, ORB.init uses the default ORB configuration, and
        // string_to_object turns the stringified reference back into a live reference.
        org.omg.CORBA.Object obj = ORB.init(args, properties).string_to_object(ior);
        // The cast requires the ORB to return an ObjectImpl; adopting its delegate makes this stub
        // send requests to the same remote object.
        Delegate delegate = ((ObjectImpl) obj)._get_delegate();
        _set_delegate(delegate);
    }

    // Serializes the stub as its stringified object reference.
    private void writeObject(ObjectOutputStream stream)
            throws IOException
    {
        String args[] = null;
        Properties properties = null;
        // The stringified reference of this stub is its entire serialized form, so no other state
        // is saved.
        String ior = ORB.init(args, properties).object_to_string(this);
        // writeUTF accepts at most 65535 encoded bytes; a longer reference string makes it throw
        // UTFDataFormatException.
        stream.writeUTF(ior);
    }

    /**
     * The single repository id that _ids reports for this interface.
     */
    private static String __ids[] = {
            "IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext:1.0"
    };
}
