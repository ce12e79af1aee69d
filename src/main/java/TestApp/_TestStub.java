/*
 * Turns each Test call into a request on the delegate that TestHelper.narrow attached: _request
 * opens an output stream for the named operation, _invoke sends it and returns the reply stream,
 * and the result is read back with the reader that matches the writer's type. Every method has the
 * same try, catch and finally shape, so a new operation can copy it, changing only the name, the
 * writes and the read.
 */
package TestApp;

/**
 * Client proxy of Test. Each operation writes its arguments in the order and with the types that
 * TestPOA reads them, and waits for the reply, op_oneWay included.
 */
public class _TestStub extends org.omg.CORBA.portable.ObjectImpl implements Test {

    public byte op_octet(byte arg1) {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("op_octet", true);
            $out.write_octet(arg1);
            $in = _invoke($out);
            return $in.read_octet();
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            // The method declares no user exceptions, so a reply carrying one is reported as a
            // MARSHAL with that exception's repository id.
            throw new org.omg.CORBA.MARSHAL($ex.getId());
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            // RemarshalException asks for the request to be built again, which happens here
            // through a recursive call with the same argument; each retry adds a stack frame.
            return op_octet(arg1);
        } finally {
            // Runs after the result has been read, so the reply stream is released only once the
            // value is taken; $in is still null if _request or _invoke throws.
            _releaseReply($in);
        }
    } // op_octet

    public short op_short(short arg1) {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("op_short", true);
            $out.write_short(arg1);
            $in = _invoke($out);
            return $in.read_short();
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            throw new org.omg.CORBA.MARSHAL($ex.getId());
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return op_short(arg1);
        } finally {
            _releaseReply($in);
        }
    } // op_short

    /**
     * IDL long is 32 bits, so write_long and read_long carry a Java int.
     */
    public int op_long(int arg1) {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("op_long", true);
            $out.write_long(arg1);
            $in = _invoke($out);
            return $in.read_long();
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            throw new org.omg.CORBA.MARSHAL($ex.getId());
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return op_long(arg1);
        } finally {
            _releaseReply($in);
        }
    } // op_long

    public float op_float(float arg1) {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("op_float", true);
            $out.write_float(arg1);
            $in = _invoke($out);
            return $in.read_float();
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            throw new org.omg.CORBA.MARSHAL($ex.getId());
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return op_float(arg1);
        } finally {
            _releaseReply($in);
        }
    } // op_float

    public double op_double(double arg1) {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("op_double", true);
            $out.write_double(arg1);
            $in = _invoke($out);
            return $in.read_double();
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            throw new org.omg.CORBA.MARSHAL($ex.getId());
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return op_double(arg1);
        } finally {
            _releaseReply($in);
        }
    } // op_double

    public String op_string(String arg1) {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("op_string", true);
            $out.write_string(arg1);
            $in = _invoke($out);
            return $in.read_string();
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            throw new org.omg.CORBA.MARSHAL($ex.getId());
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return op_string(arg1);
        } finally {
            _releaseReply($in);
        }
    } // op_string

    public String op_multi(String arg1, int arg2, float arg3) {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("op_multi", true);
            $out.write_string(arg1);
            $out.write_long(arg2);
            $out.write_float(arg3);
            $in = _invoke($out);
            // Only one string comes back; the int and the float are sent but not returned.
            return $in.read_string();
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            throw new org.omg.CORBA.MARSHAL($ex.getId());
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            return op_multi(arg1, arg2, arg3);
        } finally {
            _releaseReply($in);
        }
    } // op_multi

    /**
     * There are no arguments and no result, so the request body is empty and the reply is never
     * read; $in is kept only so that finally can release it.
     */
    public void op_none() {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("op_none", true);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            throw new org.omg.CORBA.MARSHAL($ex.getId());
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            op_none();
        } finally {
            _releaseReply($in);
        }
    } // op_none

    /**
     * Same three-value layout as op_multi, but the reply stream is only released, never read.
     */
    public void op_oneWay(String arg1, int arg2, float arg3) {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("op_oneWay", true);
            $out.write_string(arg1);
            $out.write_long(arg2);
            $out.write_float(arg3);
            $in = _invoke($out);
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
            throw new org.omg.CORBA.MARSHAL($ex.getId());
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
            op_oneWay(arg1, arg2, arg3);
        } finally {
            _releaseReply($in);
        }
    } // op_oneWay

    /**
     * The repository id this stub reports, the same string as TestHelper.id(), which narrow checks
     * with _is_a.
     */
    private static String[] __ids = {
            "IDL:TestApp/Test:1.0"
    };

    /**
     * The copy keeps a caller from changing the static array that every stub shares.
     */
    public String[] _ids() {
        return __ids.clone();
    }
}
