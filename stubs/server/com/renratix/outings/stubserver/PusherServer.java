// Stand-in for the Pusher live-update service (stubs/server, run in-process beside the club server).
package com.renratix.outings.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the Pusher service that the app's pusher-java-client (support/PusherManager,
 * Constants.PUSHER_HOST/PUSHER_PORT) connects to for the live auction updates. A WebSocket server
 * (the Java-WebSocket server that comes with the client) speaking the part of the Pusher protocol
 * the client uses: "pusher:connection_established" on connect, "pusher:subscribe" answered with
 * "pusher_internal:subscription_succeeded", "pusher:unsubscribe", "pusher:ping"/"pusher:pong",
 * and trigger(), which sends an event to every connection subscribed to a channel.
 *
 * It is started with the club server replacement (AuctionEndpoints), once that server holds its
 * port, so that only the test run holding the club server's port holds this one.
 */
public class PusherServer extends WebSocketServer {

    public static final int DEFAULT_PORT = 8090;

    private static volatile PusherServer running;
    private static boolean starting;

    private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();
    private int sockets;

    private PusherServer(int port) {
        super(new InetSocketAddress("localhost", port));
    }

    /** Starts the server once the club server of this run is up. */
    static synchronized void startWithClubServer() {
        if (starting) {
            return;
        }
        starting = true;
        Thread waiting = new Thread(() -> {
            while (ClubServer.store() == null) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
            PusherServer server = new PusherServer(DEFAULT_PORT);
            server.start();
            running = server;
        }, "pusher-server-start");
        waiting.setDaemon(true);
        waiting.start();
    }

    /** Sends an event, its data as the JSON text the client hands to its listeners. */
    static void trigger(String channel, String event, JsonObject data) {
        PusherServer server = running;
        if (server == null) {
            return;
        }
        String message = message(event, channel, data.toString());
        for (Map.Entry<WebSocket, Set<String>> connection : server.channels.entrySet()) {
            if (connection.getValue().contains(channel)) {
                connection.getKey().send(message);
            }
        }
    }

    private static String message(String event, String channel, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        if (channel != null) {
            message.addProperty("channel", channel);
        }
        message.addProperty("data", data);
        return message.toString();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        channels.put(conn, ConcurrentHashMap.<String>newKeySet());
        String socketId = "1." + (++sockets);
        conn.send(message("pusher:connection_established", null,
                "{\"socket_id\":\"" + socketId + "\",\"activity_timeout\":120}"));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject message = new JsonParser().parse(text).getAsJsonObject();
        String event = message.get("event").getAsString();
        JsonElement data = message.get("data");
        if (data != null && data.isJsonPrimitive()) {
            data = new JsonParser().parse(data.getAsString());
        }
        if ("pusher:ping".equals(event)) {
            conn.send(message("pusher:pong", null, "{}"));
        } else if ("pusher:subscribe".equals(event)) {
            String channel = data.getAsJsonObject().get("channel").getAsString();
            channels.get(conn).add(channel);
            conn.send(message("pusher_internal:subscription_succeeded", channel, "{}"));
        } else if ("pusher:unsubscribe".equals(event)) {
            channels.get(conn).remove(data.getAsJsonObject().get("channel").getAsString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        channels.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        System.err.println("PusherServer: " + e);
    }
}
