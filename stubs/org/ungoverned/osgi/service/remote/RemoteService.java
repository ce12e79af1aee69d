/*
 * Stand-in for the remote service bundle, which no registry serves: only the member that the test
 * bundle calls.
 */
package org.ungoverned.osgi.service.remote;

import java.util.Dictionary;

/**
 * Exports a plain object as a remote object. The properties name its IDL interfaces
 * ("corba.idlinterfaces", an array of repository ids) and its name in the naming service
 * ("corba.namingcontextpath"); the result is the reference, as an IOR string.
 */
public interface RemoteService {

    String registerHandler(Object handler, Dictionary properties) throws Exception;
}
