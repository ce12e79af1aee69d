package TestApp;

/**
 * Repository id of Test, and narrowing of a reference to a Test proxy.
 */
abstract public class TestHelper {
    private static String _id = "IDL:TestApp/Test:1.0";

    public static String id() {
        return _id;
    }

    public static Test narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof Test)
            return (Test) obj;
        // A reference that is not a Test does not narrow.
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _TestStub stub = new _TestStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
