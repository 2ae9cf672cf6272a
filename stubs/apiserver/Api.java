// Stand-in for the app's API server (not available): base of one area's handlers.
package apiserver;

abstract class Api {
    final Store st;

    Api(Store st) {
        this.st = st;
    }

    /** Paths served, relative to /api/; one ending in "/" is a prefix (the rest is an id). */
    abstract String[] paths();

    /** The reply's data (a JsonElement), or a Req.Html page; throws Req.Refusal to refuse. */
    abstract Object call(String path, Req r) throws Req.Refusal;
}
