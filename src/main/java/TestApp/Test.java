/*
 * Declares the Test remote reference type: TestOperations plus the CORBA object contract.
 */
package TestApp;

import org.omg.CORBA.portable.IDLEntity;

public interface Test extends TestOperations, org.omg.CORBA.Object, IDLEntity {
} // interface Test
