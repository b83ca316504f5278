// Stand-in for the app's backend (test server): one endpoint's code, given the parsed request.
package backend;

/** Answers one request; throwing gives a 500 with the message. */
public interface Handler {
    Reply handle(Request req) throws Exception;
}
