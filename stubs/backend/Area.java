// Stand-in for the app's backend (test server): one area of endpoints (accounts, news, ads ...).
package backend;

/**
 * An area registers its routes once per server start. To add one: write a class implementing
 * this, call router.api("Some/Path", this::method) for each endpoint, and list it in
 * BackendServer.areas().
 */
public interface Area {
    void register(Router router, Store store);
}
