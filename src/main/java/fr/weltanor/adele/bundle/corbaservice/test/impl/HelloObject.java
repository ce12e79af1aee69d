/*
 * Greeting servant whose reply language is set at construction or through setLanguage, defaulting
 * to English. sayHello picks a greeting by exact match on the language code, and oneWayOperation
 * prints progress to standard error for about ten seconds. Each public method first traces its
 * call to standard error.
 */
package fr.weltanor.adele.bundle.corbaservice.test.impl;

import java.util.Random;

public class HelloObject {

    private String language;
    
    public HelloObject() {
        setLanguage("en");
    }
    
    public HelloObject(String language) {
        setLanguage(language);
    }
    
    public String getLanguage() {
        traceln("invoke getLanguage() on " + this);
        return language;
    }

    public void setLanguage(String language) {
        traceln("invoke setLanguage(" + language + ")" + " on " + this);
        this.language = language;
    }

    public String sayHello(String name) {
        traceln("invoke sayHello(" + name + ")" + " on " + this);
        
        // Matching is exact and case-sensitive: a language of fr-ca or FR falls through to the
        // English greeting, and a null language throws NullPointerException here.
        if (language.equals("fr")) {
            return "\nSalut " + name + " !!\n";
        }
        
        if (language.equals("it")) {
            return "\nCiao " + name + " !!\n";
        }
        
        if (language.equals("es")) {
            return "\nHola " + name + " !!\n";
        }
        
        if (language.equals("en-us")) {
            return "\nHi " + name + " !!\n";
        }
        
        if (language.equals("de")) {
            return "\nHallo " + name + " !!\n";
        }
                
        return "\nHello " + name + " !!\n";
    }

    private static Random random = new Random();

    private static final String symbols = ".:#*-@+|\\/";
    
    public void oneWayOperation() {
        traceln("invoke oneWayOperation() on " + this);
        String symbol = ".";
        // Ten iterations of a one-second sleep; an interrupt only cuts that sleep short and the
        // loop keeps going.
        for (int i = 10; i > 0; i--) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            trace(symbol);
        }
        traceln("");
        traceln("end of invoke oneWayOperation() on " + this);
    }

    private void trace(String msg) {
        System.err.print(msg);
    }

    private void traceln(String msg) {
        trace(msg + '\n');
    }
}
