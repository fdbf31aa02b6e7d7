package com.renratix.outings.support;

/**
 * App-wide settings.
 */
public class Constants {

    /**
     * Address of the club server that ServerCom talks to. Not final: the start screen and the
     * event log-in point it at R.string.base_url or at a club's own server, then reset ServerCom.
     */
    public static String BASE_URL = "http://localhost:8089/";

    /**
     * Address of the Konnect tee-time booking server that KonnectServerCom talks to (read when
     * KonnectServerCom is first created). Here the same local server answers it under "konnect/".
     */
    public static String KONNECT_BASE_URL = "http://localhost:8089/konnect/";

    /**
     * Appended to a club's access-code letters: "https://" + letters + CLUBDOMAIN is that club's
     * server address, so it holds the domain, the port and the trailing "/". Here the club server
     * replacement answers such addresses over TLS on a port of their own.
     */
    public static final String CLUBDOMAIN = ".localhost:8443/";

    /**
     * Where PusherManager's client connects for the live auction updates: the Pusher replacement
     * that runs beside the club server replacement on this machine (plain ws, no TLS).
     */
    public static String PUSHER_HOST = "localhost";
    public static int PUSHER_PORT = 8090;
    public static final String PUSHER_KEY = "local-pusher-key";

    /**
     * Shop (Shopify buy client) credentials. The shop here is a local stand-in that needs none.
     */
    public static final String API_KEY = "local-shop-api-key";
    public static final String APP_ID = "8";
}
