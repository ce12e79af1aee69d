/*
 * Declares the nine Test operations: one per primitive type that takes and returns that type, plus
 * a mixed-argument call, a no-argument call and a void three-argument call.
 */
package TestApp;

public interface TestOperations {
    byte
            op_octet(
                    byte arg1
            );

    short
            op_short(
                    short arg1
            );

    /**
     * Named op_long but takes an int, matching the skeleton's read_long and write_long calls.
     */
    int
            op_long(
                    int arg1
            );

    float
            op_float(
                    float arg1
            );

    double
            op_double(
                    double arg1
            );

    String
            op_string(
                    String arg1
            );

    String
            op_multi(
                    String arg1,
                    int arg2,
                    float arg3
            );

    void
            op_none();

    void
            op_oneWay(
                    String arg1,
                    int arg2,
                    float arg3
            );
}
