/*
 * Stand-in for the remote service bundle, which no registry serves: a small CORBA implementation
 * of RemoteService.
 */
package org.ungoverned.osgi.service.remote.corba;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Dictionary;
import java.util.Properties;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;
import org.ungoverned.osgi.service.remote.RemoteService;

/**
 * Serves each handler through a servant of its interface's POA class, and binds it in the naming
 * service that the ORB settings (org.omg.CORBA.ORBInitialHost and ORBInitialPort) point at.
 */
public class CorbaRemoteService implements RemoteService {

    private final ORB orb;

    private final POA rootPOA;

    public CorbaRemoteService(Properties settings) throws Exception {
        orb = ORB.init(new String[0], settings);
        rootPOA = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        rootPOA.the_POAManager().activate();
    }

    public String registerHandler(Object handler, Dictionary properties) throws Exception {
        String[] ids = (String[]) properties.get("corba.idlinterfaces");
        String path = (String) properties.get("corba.namingcontextpath");

        org.omg.CORBA.Object ref = rootPOA.servant_to_reference(newServant(handler, ids[0]));
        NamingContextExt naming = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
        naming.rebind(naming.to_name(path), ref);

        String ior = orb.object_to_string(ref);
        System.out.println(path + " " + ior);
        return ior;
    }

    /**
     * Makes a subclass of the POA class that the repository id names (IDL:HelloApp/Hello:1.0 names
     * HelloApp.HelloPOA), whose operations call the handler's public method of the same name and
     * parameter types.
     */
    private Servant newServant(final Object handler, String repositoryId) throws Exception {
        String name = repositoryId.substring(4, repositoryId.lastIndexOf(':')).replace('/', '.') + "POA";
        Class poaClass = handler.getClass().getClassLoader().loadClass(name);

        InvocationHandler call = new InvocationHandler() {
            public Object invoke(Object servant, Method method, Object[] args) throws Throwable {
                try {
                    return handler.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(handler, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        };
        return (Servant) new ByteBuddy().subclass(poaClass)
                .method(ElementMatchers.isAbstract()).intercept(InvocationHandlerAdapter.of(call))
                .make().load(poaClass.getClassLoader()).getLoaded()
                .getDeclaredConstructor().newInstance();
    }

    public void shutdown() {
        orb.shutdown(false);
        orb.destroy();
    }
}
