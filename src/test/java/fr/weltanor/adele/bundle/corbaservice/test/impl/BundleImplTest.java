/*
 * Drives the client programs and the servants end to end against a naming service that runs in a
 * child JVM. The @BeforeClass step must finish before any test runs: it picks a port, starts the
 * name server and waits for its ready line, exports the bundle's objects, then resolves the naming
 * context that the tests share through the static orb and naming fields. Client mains go through
 * run(), which swaps System.out and System.err so that tests can read what was printed as strings.
 * Other tests call the servants directly, or send them raw requests.
 */
package fr.weltanor.adele.bundle.corbaservice.test.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import TestApp.Test;
import TestApp.TestHelper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.ungoverned.osgi.service.remote.RemoteService;
import org.ungoverned.osgi.service.remote.corba.CorbaRemoteService;

/**
 * Starts the name server as the README does, on a free port, binds BundleImpl to the remote
 * service stand-in, and reaches Hello1, Hello2 and Test3 as the clients do.
 */
public class BundleImplTest {

    private static Process nameServer;

    private static String port;

    private static NamingContextExt naming;

    private static ORB orb;

    @BeforeClass
    public static void start() throws Exception {
        // Binding port 0 lets the system choose a free port; the socket is closed at once so that
        // the name server can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = String.valueOf(socket.getLocalPort());
        }
        // Uses the same java binary and classpath as the test, so the child can load the name
        // server class; stderr is merged into stdout so that one reader sees all of its output.
        nameServer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"),
                "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer", "-ORBInitialPort", port)
                .redirectErrorStream(true).start();
        BufferedReader output = new BufferedReader(new InputStreamReader(nameServer.getInputStream()));
        // Waits for the exact line Ready.; readLine returns null at end of stream, and the
        // assertion turns that into a failure instead of an endless loop.
        for (String line = output.readLine(); !"Ready.".equals(line); line = output.readLine()) {
            assertNotNull("the name server stopped", line);
        }

        Properties settings = new Properties();
        settings.put("org.omg.CORBA.ORBInitialHost", "localhost");
        settings.put("org.omg.CORBA.ORBInitialPort", port);
        // Registers the bundle's servants in the name server just started; the tests below resolve
        // Hello1, Hello2 and Test3 from it.
        new BundleImpl().bindService(new CorbaRemoteService(settings));

        // A separate client ORB with the same settings, used to resolve names and to turn
        // references into IOR strings.
        orb = ORB.init(new String[0], settings);
        naming = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
    }

    @AfterClass
    public static void stop() {
        // Kills the child JVM so that the name server does not outlive the test run.
        nameServer.destroy();
    }

    /** Runs a client's main and returns what it, and the servants meanwhile, printed: {out, err}. */
    private static String[] run(Runnable client) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream newOut = new ByteArrayOutputStream();
        ByteArrayOutputStream newErr = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffers before they are read; because System.out
        // is global, servant output printed during the swap is captured as well.
        System.setOut(new PrintStream(newOut, true));
        System.setErr(new PrintStream(newErr, true));
        try {
            client.run();
        } finally {
            // Restored in finally so that a client that throws does not leave the streams
            // redirected for later tests.
            System.setOut(out);
            System.setErr(err);
        }
        return new String[] { newOut.toString(), newErr.toString() };
    }

    private static String[] helloClient(String... args) {
        return run(() -> HelloClient.main(args));
    }

    private static String[] testClient(String... args) {
        return run(() -> TestClient.main(args));
    }

    @org.junit.Test
    public void helloClientByName() {
        String[] printed = helloClient("-name", "Hello1", "-ORBInitialHost", "localhost", "-ORBInitialPort", port);

        // printed[0] is stdout and printed[1] is stderr; each assertion uses the whole text as its
        // failure message.
        assertTrue(printed[0], printed[0].startsWith("Obtained a handle on server object: "));
        assertTrue(printed[0], printed[0].contains("\nSalut World !!\n"));
        // The client returns only after the servant has finished its trace.
        assertTrue(printed[1], printed[1].contains("\n..........\nend of invoke oneWayOperation()"));
    }

    @org.junit.Test
    public void helloClientByIor() throws Exception {
        // object_to_string turns the bound reference into the IOR string that the -ior option
        // takes.
        String ior = orb.object_to_string(naming.resolve_str("Hello2"));

        String[] printed = helloClient("-ior", ior);

        assertTrue(printed[0], printed[0].contains("\nHola World !!\n"));
        assertTrue(printed[1], printed[1].contains("end of invoke oneWayOperation()"));
    }

    @org.junit.Test
    public void testClientByIorFile() throws Exception {
        File file = File.createTempFile("Test3", ".ior");
        file.deleteOnExit();
        // The real IOR is the first line, followed by a line that is not an IOR; the test expects
        // the client to succeed anyway.
        Files.write(file.toPath(), Arrays.asList(orb.object_to_string(naming.resolve_str("Test3")), "not an IOR"));

        String[] printed = testClient("-iorfile", file.getPath());

        List<String> results = new ArrayList<>();
        // Drops separators, test headings and the handle line, so what remains are the results in
        // call order.
        for (String line : printed[0].split("\n")) {
            if (!line.startsWith("---") && !line.startsWith("test ") && !line.startsWith("Obtained a handle")) {
                results.add(line);
            }
        }
        assertEquals(Arrays.asList("op_string(str6)", "4", "2", "3", "5.0", "6.0", "op_string(str7,8,9.0)"), results);
        assertTrue(printed[0], printed[0].contains("test end: void op_none()"));
        // endsWith requires op_oneWay's end line and the separator to be the client's last output.
        assertTrue(printed[0], printed[0].endsWith("test end: void op_oneWay(String,int,float)\n"
                + "-------------------------------------------\n"));
        assertTrue(printed[1], printed[1].contains("\n**********\nend of op_oneWay"));
    }

    @org.junit.Test
    public void helloClientMistakes() {
        String usage = "Usage: HelloClient -name <bindingname> <orboptions>\n"
                + "Usage: HelloClient -ior <iorstring> <orboptions>\n"
                + "Usage: HelloClient -iorfile <iorfilename> <orboptions>\n";
        // Too few arguments and an unknown option both print exactly the three usage lines on
        // stderr.
        assertEquals(usage, helloClient("-name")[1]);
        assertEquals(usage, helloClient("-file", "Hello1")[1]);

        // Hello9 is not bound, so the lookup fails with NotFound, which the client prints on
        // stdout after an ERROR prefix.
        String out = helloClient("-name", "Hello9", "-ORBInitialPort", port)[0];
        assertTrue(out, out.startsWith("ERROR : org.omg.CosNaming.NamingContextPackage.NotFound"));
    }

    @org.junit.Test
    public void testClientMistakes() {
        assertTrue(testClient()[1].startsWith("Usage: TestClient -name <bindingname> <orboptions>\n"));

        // A malformed IOR string fails with some CORBA system exception, so only the package
        // prefix is checked.
        String out = testClient("-ior", "IOR:not-hex")[0];
        assertTrue(out, out.startsWith("ERROR : org.omg.CORBA."));

        // A Hello is not a Test.
        out = testClient("-name", "Hello1", "-ORBInitialPort", port)[0];
        assertTrue(out, out.startsWith("ERROR : org.omg.CORBA.BAD_PARAM"));
    }

    @org.junit.Test
    public void rebindAfterUnbindRegistersAllHandlers() {
        List<Object> paths = new ArrayList<>();
        // Records each naming path it receives and returns IOR:1, IOR:2 and so on, numbered by
        // call, so no ORB is needed.
        RemoteService service = (handler, properties) -> {
            paths.add(properties.get("corba.namingcontextpath"));
            return "IOR:" + paths.size();
        };
        BundleImpl bundle = new BundleImpl();
        bundle.bindService(service);
        bundle.unbindService(service);
        // Forgets the first round so that the assertion sees only the registrations from the
        // second bind.
        paths.clear();

        bundle.bindService(service);

        // After an unbind, a new bind registers all three handlers again, in this order.
        assertEquals(Arrays.asList("Hello1", "Hello2", "Test3"), paths);
    }

    @org.junit.Test
    public void helloGreetsByExactLanguageCode() {
        // Matching is exact and case-sensitive: FR and pt fall back to Hello, as the no-argument
        // constructor does.
        String[][] greetings = { { "fr", "Salut" }, { "it", "Ciao" }, { "es", "Hola" }, { "en-us", "Hi" },
                { "de", "Hallo" }, { "FR", "Hello" }, { "pt", "Hello" } };
        for (String[] greeting : greetings) {
            assertEquals("\n" + greeting[1] + " you !!\n", new HelloObject(greeting[0]).sayHello("you"));
        }
        assertEquals("\nHello you !!\n", new HelloObject().sayHello("you"));
    }

    @org.junit.Test
    public void testOperationsAddOneAndWrap() throws Exception {
        Test test = TestHelper.narrow(naming.resolve_str("Test3"));

        // Each operation adds one, so a maximum value wraps to the minimum as Java overflow does;
        // -1.5f + 1 gives -0.5f and 1.25 + 1 gives 2.25, both exact in binary, so a delta of 0
        // holds.
        assertEquals(Byte.MIN_VALUE, test.op_octet(Byte.MAX_VALUE));
        assertEquals(Short.MIN_VALUE, test.op_short(Short.MAX_VALUE));
        assertEquals(Integer.MIN_VALUE, test.op_long(Integer.MAX_VALUE));
        assertEquals(-0.5f, test.op_float(-1.5f), 0);
        assertEquals(2.25, test.op_double(1.25), 0);
        assertEquals("op_string(a b)", test.op_string("a b"));
        assertEquals("op_string(a,-2,3.5)", test.op_multi("a", -2, 3.5f));
    }

    @org.junit.Test
    public void unknownOperationIsRefused() throws Exception {
        for (String name : new String[] { "Hello1", "Test3" }) {
            ObjectImpl object = (ObjectImpl) naming.resolve_str(name);
            try {
                // A raw request for a name that neither skeleton has; each must answer with
                // BAD_OPERATION marked COMPLETED_MAYBE.
                object._invoke(object._request("op_unknown", true));
                fail(name);
            } catch (BAD_OPERATION e) {
                assertEquals(CompletionStatus.COMPLETED_MAYBE, e.completed);
            }
        }
    }
}
