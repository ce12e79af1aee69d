package HelloApp;

/**
 * Repository id of Hello, and narrowing of a reference to a Hello proxy.
 */
abstract public class HelloHelper {
    private static String _id = "IDL:HelloApp/Hello:1.0";

    public static String id() {
        return _id;
    }

    public static Hello narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof Hello)
            return (Hello) obj;
        // A reference that is not a Hello does not narrow.
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _HelloStub stub = new _HelloStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
