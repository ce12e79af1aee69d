/*
 * Publishes three servants through a RemoteService when one is bound: two HelloObject instances
 * with French and Spanish greetings and one TestObject. Each is registered with its IDL interface
 * id and a naming path, and the values registerHandler returns are collected in iors. Unbinding
 * drops the service and those values.
 */
package fr.weltanor.adele.bundle.corbaservice.test.impl;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

import org.ungoverned.osgi.service.remote.RemoteService;

public class BundleImpl {

    private RemoteService corbaservice = null;

    /**
     * Created in the constructor, so bindService and unbindService can use it without a null
     * check.
     */
    private Vector iors = null;

    public BundleImpl() {
        iors = new Vector();
    }

    public void bindService(RemoteService ref) {
        this.corbaservice = ref;
        try {
            HelloObject hello1 = new HelloObject("fr");
            Dictionary properties = new Hashtable();
            properties.put("corba.idlinterfaces", new String[] { "IDL:HelloApp/Hello:1.0" });
            properties.put("corba.namingcontextpath", "Hello1");

            iors.add(corbaservice.registerHandler(hello1, properties));

            HelloObject hello2 = new HelloObject("es");
            // A fresh Hashtable per registration keeps one servant's properties separate from the
            // next.
            properties = new Hashtable();
            properties.put("corba.idlinterfaces", new String[] { "IDL:HelloApp/Hello:1.0" });
            properties.put("corba.namingcontextpath", "Hello2");

            iors.add(corbaservice.registerHandler(hello2, properties));

            TestObject test = new TestObject();
            properties = new Hashtable();
            properties.put("corba.idlinterfaces", new String[] { "IDL:TestApp/Test:1.0" });
            properties.put("corba.namingcontextpath", "Test3");

            iors.add(corbaservice.registerHandler(test, properties));
        } catch (Exception e) {
            // Any failure stops the remaining registrations; those already made stay in iors.
            e.printStackTrace();
        }
    }

    public void unbindService(RemoteService ref) {
        this.corbaservice = null;
        // The references came from the service that went away; a later bindService adds new ones.
        iors.clear();
    }

    private boolean debug = true;

    protected final void trace(String msg) {
        if (debug) {
            System.err.println(this.getClass().getName() + ":" + msg);
        }
    }

}
