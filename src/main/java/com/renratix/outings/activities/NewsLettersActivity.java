/*
 * Fills an information screen from the stored app settings: logo, name, HTML about text, tinted
 * address, phone and email labels, and an optional embedded video. onCreate injects the views and
 * then populateViews fills them. When the settings hold a video link, an AsyncTask fetches that
 * watch page off the main thread, getStreamingUrisFromYouTubePage scrapes stream URLs from it, and
 * onPostExecute hands the chosen URL to the player. Tapping the address, phone or email opens a
 * map, a call or an email chooser, and the toolbar menu opens the site link.
 */
package com.renratix.outings.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.JZVideoPlayerStandard;

import com.renratix.outings.R;
import com.renratix.outings.objects.Meta;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.Video;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;

public class NewsLettersActivity extends SuperActivity {


    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.video_play_activity_video_view)
    JZVideoPlayerStandard jzVideoPlayer;
    @InjectView(R.id.banner_logo)
    ImageView bannerLogo;
    @InjectView(R.id.about_description)
    TextView aboutDescription;
    @InjectView(R.id.bannerTitleText)
    TextView bannerTitleText;
    @InjectView(R.id.address_text)
    TextView addressText;
    @InjectView(R.id.address_value)
    TextView addressValue;
    @InjectView(R.id.phone_text)
    TextView phoneText;
    @InjectView(R.id.phone_value)
    TextView phoneValue;
    @InjectView(R.id.email_text)
    TextView emailText;
    @InjectView(R.id.email_value)
    TextView emailValue;

    /**
     * Loaded once in populateViews. The address click handler and visitSite read it later, so they
     * see the settings as they were when the screen was built.
     */
    SettingObject settingObject;
    private boolean pausedInOnStop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set before setContentView so the content views are attached to a
        // hardware-accelerated window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_news_letters);
        // Injection must come after setContentView because every view is looked up by id in the
        // inflated layout, and populateViews needs those fields to be non-null.
        ButterKnife.inject(this);
        populateViews();
    }

    private void populateViews() {
        settingObject = Utils.getSettings(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_newsletters, R.menu.menu_about_visit_page, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        // The bundled outing_logo drawable shows until the settings logo loads.
        Picasso.with(this).load(settingObject.getLogo()).placeholder(getResources().getDrawable(R.drawable.outing_logo)).into(bannerLogo);

        // A null or empty link hides the player. Otherwise the fetch runs in the background, and
        // if it yields no URL the player stays visible with nothing loaded.
        if (settingObject.getVideoLink() != null && settingObject.getVideoLink().length() != 0)
            new YouTubePageStreamUriGetter().execute(settingObject.getVideoLink());
        else
            jzVideoPlayer.setVisibility(View.GONE);
        bannerTitleText.setText(settingObject.getName());
        aboutDescription.setText(Html.fromHtml(settingObject.getAbout()));

        // parseColor throws IllegalArgumentException on an unparseable colour string. All three
        // labels share the same accent colour.
        addressText.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
        phoneText.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
        emailText.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));

        // For address1 "12 Main St", city "Springfield", state "IL" and country "US", this shows
        // "12 Main St ,Springfield IL US".
        addressValue.setText(settingObject.getAddress1() + " ," + settingObject.getCity() + " " + settingObject.getState() + " " + settingObject.getCountry());
        addressValue.setOnClickListener(addressOnClick);
        // callOnClick later reads back this formatted text, which is why makeAPhoneCall strips
        // spaces, dashes and brackets before dialling.
        phoneValue.setText(Utils.FormatStringAsPhoneNumberWithPlus(settingObject.getPhone()));
        phoneValue.setOnClickListener(callOnClick);
        emailValue.setText(settingObject.getEmail());
        emailValue.setOnClickListener(emailOnClick);


    }

    private void setupVideoView(String uri) {
        // Called only from onPostExecute, so the player is set up on the main thread with the URL
        // the background task picked.
        jzVideoPlayer.setUp(uri, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL,
                "Eligo");
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    View.OnClickListener callOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Uses the displayed, formatted number rather than the raw setting.
            String phoneNumber = phoneValue.getText().toString();
            makeAPhoneCall(getApplicationContext(), phoneNumber);
        }
    };
    View.OnClickListener addressOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Uri.encode leaves spaces and commas unescaped because they are passed as allowed
            // characters, so "12 Main St Springfield IL" goes into q as written, while a character
            // such as & becomes %26. The country is left out here, although the displayed address
            // includes it.
            String location = "http://maps.google.co.in/maps?q=" + Uri.encode(settingObject.getAddress1() + " " + settingObject.getCity() + " " + settingObject.getState(), " ,");
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(location));
            startActivity(myIntent);
        }
    };
    View.OnClickListener emailOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String email = emailValue.getText().toString();
            sendAnEmail(email);
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Returns false whichever item was tapped, so the click is never reported as consumed.
            if (menuItem.getItemId() == R.id.visit_site) {
                visitSite();
            }
            return false;
        }
    };

    private void visitSite() {
        try {
            // The intent carries only data and no action. Any exception thrown while parsing or
            // starting it, such as no activity matching, ends in the toast.
            Uri uri = Uri.parse(settingObject.getSiteLink());
            Intent intent = new Intent();
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "No link found...", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Resolves a playable stream URL for the settings video link on a worker thread. The result is
     * a URL string, or null when nothing usable was found.
     */
    private class YouTubePageStreamUriGetter extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // Only the first argument is read. execute is called with exactly one link.
            final String youtubeLink = params[0];

            try {
                final ArrayList<Video> videoArrayList = getStreamingUrisFromYouTubePage(youtubeLink);
                // The four passes pick the first stream by extension and quality label, matched
                // case-insensitively by substring. With the table in
                // getStreamingUrisFromYouTubePage, a page offering itags 17 and 18 yields the URL
                // for 18 (MP4, Medium). A page offering only 13 and 36 yields 13 (3GP, Low).
                // Within this table each pass has at most one candidate, so list order does not
                // affect the choice.
                if (videoArrayList != null && !videoArrayList.isEmpty()) {
                    // Prefer medium quality, then fall back to low quality
                    String stringUrl = null;

                    for (Video videoStream : videoArrayList) {
                        if (videoStream.ext.toLowerCase().contains("mp4") && videoStream.type.toLowerCase().contains("medium")) {
                            stringUrl = videoStream.url;
                            break;
                        }
                    }


                    if (stringUrl == null) {
                        for (Video videoStream : videoArrayList) {
                            if (videoStream.ext.toLowerCase().contains("3gp") && videoStream.type.toLowerCase().contains("medium")) {
                                stringUrl = videoStream.url;
                                break;
                            }
                        }
                    }


                    if (stringUrl == null) {
                        for (Video videoStream : videoArrayList) {
                            if (videoStream.ext.toLowerCase().contains("mp4") && videoStream.type.toLowerCase().contains("low")) {
                                stringUrl = videoStream.url;
                                break;
                            }
                        }
                    }

                    if (stringUrl == null) {
                        for (Video videoStream : videoArrayList) {
                            if (videoStream.ext.toLowerCase().contains("3gp") && videoStream.type.toLowerCase().contains("low")) {
                                stringUrl = videoStream.url;
                                break;
                            }
                        }
                    }


                    // Still null when only high-quality, FLV or WEBM streams were found. The
                    // caller then leaves the player empty.
                    return stringUrl;
                }
            } catch (Exception e) {
                Log.e("test", "Couldn't get YouTube streaming URL", e);
            }
            Log.e("test", "Couldn't get stream URI for " + youtubeLink);
            return null;
        }

        @Override
        protected void onPostExecute(String uri) {
            super.onPostExecute(uri);
            // With null the player is left untouched.
            if (uri != null)
                setupVideoView(uri);
        }
    }

    /**
     * Returns null for a null link, for a page containing the age or captcha markers, when the
     * page does not have exactly one stream map, or when no entry has all of itag, signature and
     * url. Otherwise it returns one Video for each found itag listed in the table below. Network
     * failures propagate as IOException.
     */
    public ArrayList<Video> getStreamingUrisFromYouTubePage(String ytUrl) throws IOException {
        if (ytUrl == null) {
            return null;
        }

        // Remove any query params in query string after the watch?v=<vid> in
        // e.g.
        // http://www.youtube.com/watch?v=0RUPACpf8Vs&feature=youtube_gdata_player
        int andIdx = ytUrl.indexOf('&');
        if (andIdx >= 0) {
            ytUrl = ytUrl.substring(0, andIdx);
        }

        // The response stream is closed in the inner finally, and the client's connection manager
        // is shut down in the outer one, whether or not reading succeeds.
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:8.0.1)");
        HttpGet request = new HttpGet(ytUrl);
        StringBuilder responseStrBuilder = new StringBuilder();
        try {
            HttpResponse response = client.execute(request);
            HttpEntity entity = response.getEntity();
            InputStream is = entity.getContent();
            try {
                BufferedReader streamReader = new BufferedReader(new InputStreamReader(
                        is));

                String inputStr;
                while ((inputStr = streamReader.readLine()) != null)
                    responseStrBuilder.append(inputStr
                            .replace("\\u0026", "&"));
            } finally {
                is.close();
            }
        } finally {
            client.getConnectionManager().shutdown();
        }

        String responseStr = responseStrBuilder.toString();

        // Either marker page makes the method return null before any parsing.
        if (responseStr.contains("verify-age-thumb")) {
            return null;
        }

        if (responseStr.contains("das_captcha")) {
            Log.e("", "Captcha found, please try with different IP address.");
            return null;
        }

        // Define Regex that will collect the stream maps.
        Pattern patStrmap = Pattern.compile("stream_map\":\"(.*?)?\"");
        Matcher matStrmap = patStrmap.matcher(responseStr);
        List<String> stringMap = new ArrayList<String>();
        while (matStrmap.find()) {
            stringMap.add(matStrmap.group());
        }

        //There should be only one stream map
        if (stringMap.size() != 1) {
            Log.e("", "Found zero or too many stream maps.");
            return null;
        }

        // Each comma-separated piece describes one stream as a URL-encoded query.
        String[] streamQueries = stringMap.get(0).split(",");
        Map<String, String> foundArray = new HashMap<String, String>();
        for (String streamQuery : streamQueries) {
            // itag and signature are read from the decoded entry, but url is read from the raw
            // entry and decoded only when stored. Percent-encoded separators inside the url value
            // therefore stay encoded while matching, so url=(.*?)& stops at the end of the value
            // rather than at the url's own first parameter.
            String decodedQuery = URLDecoder.decode(streamQuery, "UTF-8");

            String url = null;
            String type = null;
            String signature = null;

            //find itag
            Pattern itagPattern = Pattern.compile("itag=([0-9]+?)[&]");
            Matcher itagMatcher = itagPattern.matcher(decodedQuery);
            if (itagMatcher.find())
                type = itagMatcher.group(1);

            //find signature
            Pattern sigPattern = Pattern.compile("signature=(.*?)[&]");
            Matcher match = sigPattern.matcher(decodedQuery);
            if (match.find())
                signature = match.group(1);

            //find url
            Pattern urlPattern = Pattern.compile("url=(.*?)[&]");
            Matcher urlMatcher = urlPattern.matcher(streamQuery);
            if (urlMatcher.find())
                url = urlMatcher.group(1);

            // The stored value is the decoded url plus "&signature=" and the signature, keyed by
            // itag. A repeated itag overwrites the earlier entry.
            if (type != null && signature != null && url != null) {
                foundArray.put(type, URLDecoder.decode(url, "UTF-8") + "&signature=" + signature);
            }
        }
        if (foundArray.size() == 0) {
            Log.e("", "Couldn't find any URLs and corresponding signatures");
            return null;
        }


        //finding metadata info associated with the found urls
        Map<String, Meta> typeMap = new HashMap<String, Meta>();
        //pre-populate itag/meta couples
        typeMap.put("13", new Meta("13", "3GP", "Low Quality - 176x144"));
        typeMap.put("17", new Meta("17", "3GP", "Medium Quality - 176x144"));
        typeMap.put("36", new Meta("36", "3GP", "High Quality - 320x240"));
        typeMap.put("5", new Meta("5", "FLV", "Low Quality - 400x226"));
        typeMap.put("6", new Meta("6", "FLV", "Medium Quality - 640x360"));
        typeMap.put("34", new Meta("34", "FLV", "Medium Quality - 640x360"));
        typeMap.put("35", new Meta("35", "FLV", "High Quality - 854x480"));
        typeMap.put("43", new Meta("43", "WEBM", "Low Quality - 640x360"));
        typeMap.put("44", new Meta("44", "WEBM", "Medium Quality - 854x480"));
        typeMap.put("45", new Meta("45", "WEBM", "High Quality - 1280x720"));
        typeMap.put("18", new Meta("18", "MP4", "Medium Quality - 480x360"));
        typeMap.put("22", new Meta("22", "MP4", "High Quality - 1280x720"));
        typeMap.put("37", new Meta("37", "MP4", "High Quality - 1920x1080"));
        typeMap.put("38", new Meta("38", "MP4", "High Quality - 4096x230"));


        ArrayList<Video> videoArrayList = new ArrayList<Video>();
        // HashMap iteration order is unspecified, so the list does not follow table order.
        for (String format : typeMap.keySet()) {
            Meta meta = typeMap.get(format);

            if (foundArray.containsKey(format)) {
                Video newVideo = new Video(meta.ext, meta.type, foundArray.get(format));
                videoArrayList.add(newVideo);
                Log.d("", "YouTube Video streaming details: ext:" + newVideo.ext
                        + ", type:" + newVideo.type
                        + ", url:" + newVideo.url);
            }
        }


        return videoArrayList;
    }

    private void makeAPhoneCall(Context mApplicationContext, String phoneNumber) {
        // Example: "+1 (555) 123-4567" becomes "+15551234567". ACTION_CALL dials directly and
        // needs the CALL_PHONE permission. A missing app or a missing permission shows a toast.
        String phNumber = phoneNumber.replaceAll("[\\s\\-()]", "");
        if (phNumber.length() > 0) {
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + phNumber));
                startActivity(callIntent);
            } catch (ActivityNotFoundException activityException) {
                Toast.makeText(mApplicationContext, "Calling app not found", Toast.LENGTH_SHORT).show();

            } catch (SecurityException securityException) {
                Toast.makeText(mApplicationContext, "Call permission not granted", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(getApplicationContext(), "No number found", Toast.LENGTH_SHORT).show();
    }

    private void sendAnEmail(String email) {
        // An ACTION_SENDTO intent with a mailto address and empty subject and body extras, shown
        // through a chooser with a null title.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("message/rfc822");
        intent.setData(Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(intent, null));
    }


    @Override
    public void onBackPressed() {
        // When the player library reports the back press as handled (returns true), the activity
        // stays open.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause releases all player instances, so playback does not continue after the
        // screen leaves the foreground.
        JZVideoPlayerStandard.releaseAllVideos();
    }
}
