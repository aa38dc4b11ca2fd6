package com.cisco.nm.xms.xdi;

/**
   This class defines a subset of exceptions of SdiException.
*/

public class NoSuchAgiException extends SdiException {
}
