/*
 * Server-side skeleton for Hello. _invoke maps an incoming operation name to an index through a
 * static table, reads that operation's arguments from the request stream, and calls the abstract
 * method a subclass must supply. It then asks the response handler for a reply stream and writes
 * any result to it. _all_interfaces reports the single repository id, and the _this methods turn
 * the servant into a narrowed Hello reference.
 */
package HelloApp;

public abstract class HelloPOA extends org.omg.PortableServer.Servant implements HelloOperations, org.omg.CORBA.portable.InvokeHandler {
    /**
     * Shared by all instances and filled once by the static block; the index values must match the
     * case labels in _invoke.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        _methods.put("sayHello", new java.lang.Integer(0));
        _methods.put("oneWayOperation", new java.lang.Integer(1));
    }

    private static String[] __ids = {
            "IDL:HelloApp/Hello:1.0"
    };

    public org.omg.CORBA.portable.OutputStream _invoke(String $method, final org.omg.CORBA.portable.InputStream in, final org.omg.CORBA.portable.ResponseHandler $rh) {
        org.omg.CORBA.portable.OutputStream out = null;
        final Integer __method = (Integer) _methods.get($method);
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue()) {
            case 0:  // HelloApp/Hello/sayHello
            {
                final String name = in.read_string();
                String $result = this.sayHello(name);
                out = $rh.createReply();
                out.write_string($result);
                break;
            }

            case 1:  // HelloApp/Hello/oneWayOperation
            {
                this.oneWayOperation();
                out = $rh.createReply();
                break;
            }

            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        return out;
    } // _invoke

    public String[] _all_interfaces(final org.omg.PortableServer.POA poa, final byte[] objectId) {
        return __ids.clone();
    }

    public Hello _this() {
        return HelloHelper.narrow(super._this_object());
    }

    public Hello _this(final org.omg.CORBA.ORB orb) {
        return HelloHelper.narrow(super._this_object(orb));
    }
}
