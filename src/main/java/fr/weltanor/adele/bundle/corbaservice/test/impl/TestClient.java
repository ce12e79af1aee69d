/*
 * Command-line client that obtains a Test reference by naming-service name, by an IOR read from a
 * file, or by an IOR given as text. It then calls all nine operations in turn and prints each
 * result between begin and end markers. Too few arguments or an unknown mode prints the usage text
 * and exits without calling anything. Any exception during lookup or calls is printed to standard
 * output and ends the run.
 */
package fr.weltanor.adele.bundle.corbaservice.test.impl;

import TestApp.Test;
import TestApp.TestHelper;

import java.io.DataInputStream;
import java.io.FileInputStream;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

public class TestClient {

    public static void main(String args[]) {
        // Both the mode flag and its value are needed before the ORB is even created.
        if (args.length < 2) {
            usage();
            return;
        }

        try {
            // create and initialize the ORB
            // All arguments go to the ORB, so ORB options may follow the mode and value.
            ORB orb = ORB.init(args, null);
            org.omg.CORBA.Object object;

            // Each of the three branches assigns object; any other first argument returns early,
            // so object is always set before it is narrowed.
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
                // Only the first line of the file is taken as the IOR; anything after it is
                // ignored.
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
            Test test = TestHelper.narrow(object);
            // The reference is printed through its toString before any remote call is made.
            System.out.println("Obtained a handle on server object: " + test);

            // Each test prints its marker lines around the call, so a failing call leaves its
            // begin marker as the last line before the error.
            System.out.println("-------------------------------------------");
            System.out.println("test begin: String op_string(String)");
            System.out.println(test.op_string("str6"));
            System.out.println("test end: String op_string(String)");

            System.out.println("-------------------------------------------");
            System.out.println("test begin: int op_long(int)");
            // Against TestObject this prints 4, one more than the argument.
            System.out.println(test.op_long(3));
            System.out.println("test end: int op_long(int)");

            System.out.println("-------------------------------------------");
            System.out.println("test begin: byte op_octet(byte)");
            // Against TestObject this prints 2, since the byte is incremented.
            System.out.println(test.op_octet((byte)1));
            System.out.println("test end: byte op_octet(byte)");

            System.out.println("-------------------------------------------");
            System.out.println("test begin: short op_short(short)");
            System.out.println(test.op_short((short)2));
            System.out.println("test end: short op_short(short)");

            System.out.println("-------------------------------------------");
            System.out.println("test begin: float op_float(float)");
            // Java prints the float result with a decimal part, for example 5.0 from TestObject.
            System.out.println(test.op_float(4));
            System.out.println("test end: float op_float(float)");

            System.out.println("-------------------------------------------");
            System.out.println("test begin: double op_double(double)");
            System.out.println(test.op_double(5));
            System.out.println("test end: double op_double(double)");

            System.out.println("-------------------------------------------");
            System.out.println("test begin: String op_multi(String,int,float)");
            // Against TestObject this prints op_string(str7,8,9.0).
            System.out.println(test.op_multi("str7", 8, 9));
            System.out.println("test end: String op_multi(String,int,float)");

            System.out.println("-------------------------------------------");
            System.out.println("test begin: void op_none()");
            test.op_none();
            System.out.println("test end: void op_none()");

            System.out.println("-------------------------------------------");
            System.out.println("test begin: void op_oneWay(String,int,float)");
            // The end marker prints once this stub call returns control to the client.
            test.op_oneWay("str10", 11, 12);
            System.out.println("test end: void op_oneWay(String,int,float)");
            System.out.println("-------------------------------------------");
        }
        catch (Exception e) {
            // Errors go to standard output with the stack trace, unlike the usage text, which goes
            // to standard error.
            System.out.println("ERROR : " + e);
            e.printStackTrace(System.out);
        }
    }

    static void usage() {
        System.err.println("Usage: TestClient -name <bindingname> <orboptions>");
        System.err.println("Usage: TestClient -ior <iorstring> <orboptions>");
        System.err.println("Usage: TestClient -iorfile <iorfilename> <orboptions>");
    }
}
