/*
 * Marshals each Hello call onto the delegate that HelloHelper.narrow attached: _request opens a
 * stream for the operation name, _invoke sends it and returns the reply stream, and the result is
 * read back from that stream. A user exception in a reply becomes a MARSHAL carrying its
 * repository id. A remarshal request makes the method call itself again with the same arguments.
 */
package HelloApp;

/**
 * Client proxy of Hello. Each operation is sent under its name in HelloPOA's table and waits for
 * the reply, oneWayOperation included.
 */
public class _HelloStub extends org.omg.CORBA.portable.ObjectImpl implements Hello {

    public String sayHello(String name) {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("sayHello", true);
            $out.write_string(name);
            $in = _invoke($out);
            return $in.read_string();
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            throw new org.omg.CORBA.MARSHAL($ex.getId());
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return sayHello(name);
        } finally {
            _releaseReply($in);
        }
    } // sayHello

    public void oneWayOperation() {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("oneWayOperation", true);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            throw new org.omg.CORBA.MARSHAL($ex.getId());
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            oneWayOperation();
        } finally {
            _releaseReply($in);
        }
    } // oneWayOperation

    private static String[] __ids = {
            "IDL:HelloApp/Hello:1.0"
    };

    public String[] _ids() {
        // The copy keeps a caller from changing the static array that every stub shares.
        return __ids.clone();
    }
}
