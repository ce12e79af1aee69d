/*
 * Stand-in for the remote service bundle, which no registry serves: registers the CORBA
 * RemoteService in the framework while the bundle runs.
 */
package org.ungoverned.osgi.service.remote.corba;

import java.util.Properties;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.ungoverned.osgi.service.remote.RemoteService;

/**
 * Takes the naming service's host and port from the framework's properties.
 */
public class Activator implements BundleActivator {

    private static final String[] SETTINGS = { "org.omg.CORBA.ORBInitialHost", "org.omg.CORBA.ORBInitialPort" };

    private CorbaRemoteService service;

    private ServiceRegistration registration;

    public void start(BundleContext context) throws Exception {
        Properties settings = new Properties();
        for (String key : SETTINGS) {
            String value = context.getProperty(key);
            if (value != null) {
                settings.put(key, value);
            }
        }
        service = new CorbaRemoteService(settings);
        registration = context.registerService(RemoteService.class.getName(), service, null);
    }

    public void stop(BundleContext context) {
        registration.unregister();
        service.shutdown();
    }
}
