// Stands in for the service framework's dynamic-module manager, which finds a module's path in the
// framework: there is no framework here, so no module path is known (modules come only from the app's
// own class path, through their local descriptors).
package dynamicmodule;

public final class ModuleManager {
    public static volatile ModuleManager instance;
}
