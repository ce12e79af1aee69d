package fr.weltanor.adele.bundle.corbaservice.test.impl;

import HelloApp.Hello;
import HelloApp.HelloHelper;

import java.io.DataInputStream;
import java.io.FileInputStream;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

/**
 * Command-line client. It gets a Hello reference from the naming service, an IOR file or an IOR
 * string, then calls both operations.
 */
public class HelloClient {

    public static void main(String args[]) {
        // Needs a mode flag and its value; any further arguments are ORB options.
        if (args.length < 2) {
            usage();
            return;
        }

        try {
            // create and initialize the ORB
            // All arguments are handed to the ORB, so ORB options may follow the mode and value.
            ORB orb = ORB.init(args, null);
            org.omg.CORBA.Object object;

            if (args[0].equals("-name")) {
                // binding name String
                String bindingname = args[1];

                // get the root naming context
                org.omg.CORBA.Object ncobjRef = orb.resolve_initial_references("NameService");

                // Use NamingContextExt instead of NamingContext. This is part of the Interoperable naming Service.
                NamingContextExt ncRef = NamingContextExtHelper.narrow(ncobjRef);

                // resolve the Object Reference in Naming
                object = ncRef.resolve_str(bindingname);
            }
            else if (args[0].equals("-iorfile")) {
                // IOR filename
                String iorfilename = args[1];
                FileInputStream fis = new FileInputStream(iorfilename);
                DataInputStream dis = new DataInputStream(fis);
                // Only the first line of the file is used as the IOR.
                String ior = dis.readLine();
                dis.close();

                // get the object reference of IOR
                object = orb.string_to_object(ior);
            }
            else if (args[0].equals("-ior")) {
                // IOR
                String ior = args[1];

                // get the object reference of IOR
                object = orb.string_to_object(ior);
            }
            else {
                usage();
                return;
            }

            // and cast the reference to what it should be
            Hello hello = HelloHelper.narrow(object);
            System.out.println("Obtained a handle on server object: " + hello);

            // invoke method with return value
            System.out.println(hello.sayHello("World"));

            // invoke method without return value
            hello.oneWayOperation();
        }
        catch (Exception e) {
            // Any failure, including a bad name or IOR, is reported on standard output.
            System.out.println("ERROR : " + e);
            e.printStackTrace(System.out);
        }
    }

    static void usage() {
        System.err.println("Usage: HelloClient -name <bindingname> <orboptions>");
        System.err.println("Usage: HelloClient -ior <iorstring> <orboptions>");
        System.err.println("Usage: HelloClient -iorfile <iorfilename> <orboptions>");
    }
}
