/*
 * Declares the greeting and no-result operations that HelloPOA dispatches to.
 */
package HelloApp;

public interface HelloOperations {
    String
            sayHello(
                    String name
            );

    void
            oneWayOperation();
}
