/*
 * Dispatches remote calls for the naming-context operations, whose bodies are left to subclasses
 * such as the tie class that follows. A static table maps each operation name to a small integer.
 * _invoke looks up the incoming name, reads the arguments from the request stream in their
 * declared order, and calls the matching abstract method. It then writes either the result into a
 * normal reply or a declared user exception into an exception reply, both built by the response
 * handler. Names missing from the table are rejected with BAD_OPERATION before any argument is
 * read. The _this methods give a typed NamingContext reference for the servant.
 */
package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Skeleton class: NamingContext
 */
public abstract class NamingContextPOA extends org.omg.PortableServer.Servant implements
        com.cisco.nm.dcm.cs.platform.doe.NamingContextOperations, org.omg.CORBA.portable.InvokeHandler {
    /**
     * Gets the servant's generic object reference from the inherited Servant support and narrows
     * it through NamingContextHelper. Callers receive a typed NamingContext rather than a plain
     * org.omg.CORBA.Object.
     */
    public NamingContext _this() {
        return NamingContextHelper.narrow(super._this_object());
    }

    /**
     * Same narrowing as the no-argument form, but the reference is obtained with the supplied ORB.
     * This form is for callers outside a request context that already hold an ORB.
     */
    public NamingContext _this(org.omg.CORBA.ORB orb) {
        return NamingContextHelper.narrow(super._this_object(orb));
    }

    /**
     * A single table is shared by every instance and filled once by the static initializer. Keys
     * are the operation names exactly as they arrive in a request. Values are the case labels used
     * in _invoke. Hashtable methods are synchronized, so concurrent dispatch threads can look up
     * names at the same time.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        // Indices 0 to 16 follow the declaration order of the operations interface. Each must
        // equal a case label below. Adding an operation needs both an entry here and a new case.
        // Renaming a key makes calls under the old name fail with BAD_OPERATION.
        _methods.put("listContexts", new java.lang.Integer(0));
        _methods.put("bindContext", new java.lang.Integer(1));
        _methods.put("rebindContext", new java.lang.Integer(2));
        _methods.put("unbindContext", new java.lang.Integer(3));
        _methods.put("resolveContext", new java.lang.Integer(4));
        _methods.put("addContext", new java.lang.Integer(5));
        _methods.put("checkContext", new java.lang.Integer(6));
        _methods.put("listCorbaObjs", new java.lang.Integer(7));
        _methods.put("bindCorbaObj", new java.lang.Integer(8));
        _methods.put("rebindCorbaObj", new java.lang.Integer(9));
        _methods.put("unbindCorbaObj", new java.lang.Integer(10));
        _methods.put("resolveCorbaObj", new java.lang.Integer(11));
        _methods.put("assignBase", new java.lang.Integer(12));
        _methods.put("listLocalObjs", new java.lang.Integer(13));
        _methods.put("createLocalObj", new java.lang.Integer(14));
        _methods.put("deleteLocalObj", new java.lang.Integer(15));
        _methods.put("hasLocalObj", new java.lang.Integer(16));
    }

    /**
     * The ORB calls this once per request with the operation name, the argument stream and a
     * handler for building the reply. The returned stream holds either the normal reply or an
     * exception reply.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String $method, org.omg.CORBA.portable.InputStream in,
            org.omg.CORBA.portable.ResponseHandler $rh) {
        org.omg.CORBA.portable.OutputStream out = null;
        // A name not in the table gives null here. For example, a request for "resolve" finds no
        // key, so the check below throws before anything is unmarshalled.
        java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
        // BAD_OPERATION is a system exception, so the ORB reports it to the client itself. The
        // minor code is 0, and COMPLETED_MAYBE is set even though no servant method ran.
        if ( __method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue()) {
            case 0:
              {
                try {
            			// Arguments must be read in exactly the order and types the client wrote
            			// them. Reading one out of order leaves every later read misaligned. Here
            			// the single argument is a name-component sequence of strings.
            			java.lang.String ctx[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
            			java.lang.String $result[] = null;
                        $result = listContexts(ctx);
            			// The reply is created only after the operation has returned. If the
            			// operation throws, the catch clauses can still open an exception reply
            			// instead of a normal one.
            			out = $rh.createReply();
            			com.cisco.nm.dcm.cs.platform.doe.bindingListHelper.write(out, $result);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	// Each case ends in break so control reaches the single return of out, never the
            	// next case.
            	break;
              }

            case 1:
              {
                try {
            			java.lang.String name_[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
            			// The context argument is read with NamingContext0Helper. The object
            			// operations in cases 8 and 9 read theirs with the generic ObjectHelper
            			// instead.
            			org.omg.CORBA.Object nc = com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NamingContext0Helper.read(in);
            			// The boolean is the last field on the wire for this operation, so it is
            			// read last.
            			boolean createMiddleNodes = in.read_boolean();
                        bindContext(name_,nc,createMiddleNodes);
            			// bindContext returns void, so the normal reply carries no body, only its
            			// completion status.
            			out = $rh.createReply();
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 2:
              {
                try {
            			java.lang.String name_[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
            			// Same wire layout as case 1: name, context reference, then the boolean.
            			// rebindContext does not declare AlreadyBound, so there is one fewer
            			// catch.
            			org.omg.CORBA.Object nc = com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NamingContext0Helper.read(in);
            			boolean createMiddleNodes = in.read_boolean();
                        rebindContext(name_,nc,createMiddleNodes);
            			out = $rh.createReply();
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 3:
              {
                try {
            			java.lang.String name_[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
                        // The only argument is the name, and the reply has no body.
                        unbindContext(name_);
            			out = $rh.createReply();
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 4:
              {
                try {
            			java.lang.String name_[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
            			org.omg.CORBA.Object $result = null;
                        // The resolved reference is written with ObjectHelper after the reply is
                        // opened. A null result is passed to ObjectHelper as it is.
                        $result = resolveContext(name_);
            			out = $rh.createReply();
            			org.omg.CORBA.ObjectHelper.write(out, $result);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 5:
              {
                try {
            			java.lang.String name_[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
            			// addContext takes no object reference: the name is followed directly by
            			// the boolean.
            			boolean createMiddleNodes = in.read_boolean();
                        addContext(name_,createMiddleNodes);
            			out = $rh.createReply();
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 6:
              {
                try {
            			java.lang.String name_[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
                        // A normal empty reply means the call completed without exception. Failure
                        // reaches the client only as one of the three declared exceptions.
                        checkContext(name_);
            			out = $rh.createReply();
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 7:
              {
                try {
            			java.lang.String ctx[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
            			java.lang.String $result[] = null;
                        // Same shape as case 0. The returned string array is written with
                        // bindingListHelper, as listContexts does.
                        $result = listCorbaObjs(ctx);
            			out = $rh.createReply();
            			com.cisco.nm.dcm.cs.platform.doe.bindingListHelper.write(out, $result);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 8:
              {
                try {
            			java.lang.String name_[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
            			// The reference is read with ObjectHelper, the standard marshaller for any
            			// object reference.
            			org.omg.CORBA.Object obj = org.omg.CORBA.ObjectHelper.read(in);
            			boolean createMiddleNodes = in.read_boolean();
                        bindCorbaObj(name_,obj,createMiddleNodes);
            			out = $rh.createReply();
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 9:
              {
                try {
            			java.lang.String name_[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
            			org.omg.CORBA.Object obj = org.omg.CORBA.ObjectHelper.read(in);
            			boolean createMiddleNodes = in.read_boolean();
                        // Unlike case 8, rebindCorbaObj declares no AlreadyBound, so that
                        // exception has no catch here.
                        rebindCorbaObj(name_,obj,createMiddleNodes);
            			out = $rh.createReply();
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 10:
              {
                try {
            			java.lang.String name_[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
                        unbindCorbaObj(name_);
            			out = $rh.createReply();
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 11:
              {
                try {
            			// This case names its local name rather than name_, matching the interface
            			// parameter. The unmarshalling is the same.
            			java.lang.String name[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
            			org.omg.CORBA.Object $result = null;
                        $result = resolveCorbaObj(name);
            			out = $rh.createReply();
            			org.omg.CORBA.ObjectHelper.write(out, $result);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 12:
              {
                try {
            			java.lang.String ctx[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
                        // assignBase returns nothing, so only the completion status goes back.
                        assignBase(ctx);
            			out = $rh.createReply();
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 13:
              {
                try {
            			java.lang.String ctx[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
            			java.lang.String $result[] = null;
                        // The third list operation. It has the same wire layout and result
                        // encoding as cases 0 and 7.
                        $result = listLocalObjs(ctx);
            			out = $rh.createReply();
            			com.cisco.nm.dcm.cs.platform.doe.bindingListHelper.write(out, $result);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 14:
              {
                try {
            			// Six arguments are read in this fixed order: name sequence, class-name
            			// string, argument bytes, boolean, path string, then security bytes. Both
            			// byte arrays use JavaObjectHelper. Swapping the two string reads would
            			// silently pass the path as the class name.
            			java.lang.String name_[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
            			java.lang.String className = in.read_string();
            			byte arg[] = com.cisco.nm.dcm.cs.platform.doe.JavaObjectHelper.read(in);
            			boolean createMiddleNodes = in.read_boolean();
            			java.lang.String path = in.read_string();
            			byte userSecInfo[] = com.cisco.nm.dcm.cs.platform.doe.JavaObjectHelper.read(in);
                        createLocalObj(name_,className,arg,createMiddleNodes,path,userSecInfo);
                        // The void result means the reply body stays empty. An AlreadyBound thrown
                        // by the implementation is turned into an exception reply below.
                        out = $rh.createReply();
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 15:
              {
                try {
            			java.lang.String name_[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
                        // deleteLocalObj does not declare AlreadyBound. Only NotFound, InvalidName
                        // and CannotProceed are marshalled.
                        deleteLocalObj(name_);
            			out = $rh.createReply();
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            case 16:
              {
                try {
            			java.lang.String name_[] = com.cisco.nm.dcm.cs.platform.doe.nameComponentHelper.read(in);
            			// The local result is reassigned from the call before use. The boolean is
            			// written straight onto the reply stream with write_boolean.
            			boolean $result = false;
                        $result = hasLocalObj(name_);
            			out = $rh.createReply();
                        out.write_boolean($result);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFoundHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidNameHelper.write(out, $ex);
                } catch (com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed $ex) {
            			out = $rh.createExceptionReply();
            			com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceedHelper.write(out, $ex);
                }
            	break;
              }

            // This is reached only if the table holds an index with no matching case. With the
            // seventeen entries above, every index 0 to 16 has a case.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // On every path that reaches here, out was set either by createReply or by
        // createExceptionReply. All other paths ended by throwing.
        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids = {"IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext:1.0"};

    /**
     * Returns a clone so a caller cannot change the shared static array. The POA and object id
     * arguments are ignored, so every object served by this class reports the same single
     * repository id.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        return __ids.clone();
    }

} // class NamingContextPOA
