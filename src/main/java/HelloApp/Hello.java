/*
 * Declares the Hello remote reference type: its two operations plus the CORBA object contract.
 */
package HelloApp;

import org.omg.CORBA.portable.IDLEntity;

public interface Hello extends HelloOperations, org.omg.CORBA.Object, IDLEntity {
} // interface Hello
