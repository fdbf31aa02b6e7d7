package com.renratix.outings.support;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;

/**
 * The one Pusher client of the app (live auction updates), connected on first use to the host and
 * port that Constants names. Channels are subscribed by name and stay until unsubscribed.
 */
public class PusherManager {

    private static PusherManager instance;
    private final Pusher pusher;

    private PusherManager() {
        PusherOptions options = new PusherOptions()
                .setHost(Constants.PUSHER_HOST)
                .setWsPort(Constants.PUSHER_PORT)
                .setEncrypted(false);
        pusher = new Pusher(Constants.PUSHER_KEY, options);
        pusher.connect();
    }

    public static synchronized PusherManager getInstance() {
        if (instance == null) {
            instance = new PusherManager();
        }
        return instance;
    }

    /** True once the channel was asked for, even before the server has confirmed it. */
    public boolean isSubscribed(String channelName) {
        return pusher.getChannel(channelName) != null;
    }

    public Channel getChannel(String channelName) {
        return pusher.getChannel(channelName);
    }

    public Channel subscribeToChannel(String channelName) {
        return pusher.subscribe(channelName);
    }

    public void unSubscribeChannel(String channelName) {
        pusher.unsubscribe(channelName);
    }
}
