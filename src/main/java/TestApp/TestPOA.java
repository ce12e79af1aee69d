/*
 * Server-side skeleton for Test, built like the Hello one. _invoke resolves the operation name to
 * an index in a static table, reads that operation's arguments from the request in declaration
 * order, and calls the abstract method supplied by a subclass. It then creates the reply and
 * writes the result, if any. A name missing from the table raises BAD_OPERATION before anything is
 * read. _all_interfaces and the _this methods expose the one repository id and a narrowed Test
 * reference.
 */
package TestApp;

public abstract class TestPOA extends org.omg.PortableServer.Servant implements TestOperations, org.omg.CORBA.portable.InvokeHandler {
    /**
     * Name-to-index table filled once in the static block; each index must equal the matching case
     * label below, so adding an operation means editing both.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        _methods.put("op_octet", new java.lang.Integer(0));
        _methods.put("op_short", new java.lang.Integer(1));
        _methods.put("op_long", new java.lang.Integer(2));
        _methods.put("op_float", new java.lang.Integer(3));
        _methods.put("op_double", new java.lang.Integer(4));
        _methods.put("op_string", new java.lang.Integer(5));
        _methods.put("op_multi", new java.lang.Integer(6));
        _methods.put("op_none", new java.lang.Integer(7));
        _methods.put("op_oneWay", new java.lang.Integer(8));
    }

    /**
     * Matches the id BundleImpl passes in corba.idlinterfaces for the Test servant.
     */
    private static String[] __ids = {
            "IDL:TestApp/Test:1.0"
    };

    /**
     * Returns the reply stream; the reply is created only after the servant method returns, so an
     * exception thrown by that method propagates out with no reply written here.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String $method, final org.omg.CORBA.portable.InputStream in, final org.omg.CORBA.portable.ResponseHandler $rh) {
        org.omg.CORBA.portable.OutputStream out = null;
        final Integer __method = (Integer) _methods.get($method);
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue()) {
            case 0:  // TestApp/Test/op_octet
            {
                final byte arg1 = in.read_octet();
                byte $result = this.op_octet(arg1);
                out = $rh.createReply();
                out.write_octet($result);
                break;
            }

            case 1:  // TestApp/Test/op_short
            {
                final short arg1 = in.read_short();
                short $result = this.op_short(arg1);
                out = $rh.createReply();
                out.write_short($result);
                break;
            }

            case 2:  // TestApp/Test/op_long
            {
                // The Java int maps to IDL long, hence read_long and write_long for op_long.
                final int arg1 = in.read_long();
                int $result = this.op_long(arg1);
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            case 3:  // TestApp/Test/op_float
            {
                final float arg1 = in.read_float();
                float $result = this.op_float(arg1);
                out = $rh.createReply();
                out.write_float($result);
                break;
            }

            case 4:  // TestApp/Test/op_double
            {
                final double arg1 = in.read_double();
                double $result = this.op_double(arg1);
                out = $rh.createReply();
                out.write_double($result);
                break;
            }

            case 5:  // TestApp/Test/op_string
            {
                final String arg1 = in.read_string();
                String $result = this.op_string(arg1);
                out = $rh.createReply();
                out.write_string($result);
                break;
            }

            case 6:  // TestApp/Test/op_multi
            {
                // Arguments are read in the order string, long, float; the caller must marshal
                // them in the same order or later reads pick up the wrong bytes.
                final String arg1 = in.read_string();
                final int arg2 = in.read_long();
                final float arg3 = in.read_float();
                String $result = this.op_multi(arg1, arg2, arg3);
                out = $rh.createReply();
                out.write_string($result);
                break;
            }

            case 7:  // TestApp/Test/op_none
            {
                this.op_none();
                out = $rh.createReply();
                break;
            }

            case 8:  // TestApp/Test/op_oneWay
            {
                // op_oneWay reads the same three arguments in the same order as op_multi but
                // writes nothing into the reply it creates.
                final String arg1 = in.read_string();
                final int arg2 = in.read_long();
                final float arg3 = in.read_float();
                this.op_oneWay(arg1, arg2, arg3);
                out = $rh.createReply();
                break;
            }

            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        return out;
    } // _invoke

    public String[] _all_interfaces(final org.omg.PortableServer.POA poa, final byte[] objectId) {
        // Hands back a clone so callers cannot change the shared static array.
        return __ids.clone();
    }

    public Test _this() {
        return TestHelper.narrow(super._this_object());
    }

    public Test _this(final org.omg.CORBA.ORB orb) {
        return TestHelper.narrow(super._this_object(orb));
    }
}
