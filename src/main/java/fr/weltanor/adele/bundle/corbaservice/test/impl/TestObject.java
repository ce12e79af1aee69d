/*
 * Test servant that answers each numeric operation with its argument plus one and the string
 * operations with text echoing their arguments. op_none returns nothing, and op_oneWay prints ten
 * asterisks a second apart. Every operation traces its call to standard error.
 */
package fr.weltanor.adele.bundle.corbaservice.test.impl;

import TestApp.TestOperations;

import java.util.Random;

public class TestObject implements TestOperations {

    public byte op_octet(byte p1) {
        traceln("invoke byte op_octet (byte p1) on " + this);
        // Byte arithmetic wraps: 127 becomes -128.
        p1++;
        return p1;
    }

    public short op_short(short p1) {
        traceln("invoke short op_short (short p1) on " + this);
        // Wraps the same way: 32767 becomes -32768.
        p1++;
        return p1;
    }

    public int op_long(int p1) {
        traceln("invoke int op_long (int p1) on " + this);
        p1++;
        return p1;
    }

    public float op_float(float p1) {
        traceln("invoke float op_float (float p1) on " + this);
        p1++;
        return p1;
    }

    public double op_double(double p1) {
        traceln("invoke double op_double (double p1) on " + this);
        p1++;
        return p1;
    }

    public String op_string(String p1) {
        traceln("invoke String op_string (String p1) on " + this);
        return "op_string(" + p1 + ")";
    }

    public String op_multi(String p1, int p2, float p3) {
        traceln("String op_multi (String p1, int p2, float p3) on " + this);
        // Float formatting adds a decimal part, so ("str7", 8, 9f) yields op_string(str7,8,9.0).
        return "op_string(" + p1 + "," + p2 + "," + p3 + ")";
    }

    public void op_none() {
        traceln("void op_none()");
        return;
    }

    private static Random random = new Random();

    private static final String symbols = ".:#*-@+|\\/";

    public void op_oneWay(String p1, int p2, float p3) {
        traceln("end of op_oneWay (String p1, int p2, float p3) on " + this);
        String symbol = "*";
        // Ten one-second sleeps; an interrupt only shortens the current wait.
        for (int i = 10; i > 0; i--) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            trace(symbol);
        }
        traceln("");
        traceln("end of op_oneWay (String p1, int p2, float p3) on " + this);
    }

    /**
     * Writes without a newline so the asterisks stay on one line until traceln ends it.
     */
    private void trace(String msg) {
        System.err.print(msg);
    }

    private void traceln(String msg) {
        trace(msg + '\n');
    }
}
