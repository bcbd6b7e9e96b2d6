/*
 * Static helpers used across the app: toasts, debug logging, view animations, vibration, sounds,
 * asset reading and duration text. The openNewScreen overloads start an activity and then call
 * AdmodManager.loadInterialAds, so each screen change counts toward the interstitial interval.
 * Other helpers hand off to outside apps through intents: a share chooser, a mail chooser, and the
 * store app with a web fallback.
 */
package com.priberio.airfinder.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.priberio.airfinder.manager.AdmodManager;

import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CommonUtils {
    private static final String PUBLISH_NAME = "Example Publisher";
    private static final String _EMAIL = "support@publisher.example";
    private final static String _SUBJECT = "BT Finder Android";
    /**
     * Tag on every logCat message, so filtering on it shows them all.
     */
    private static final String TAG_LOG = "logCat";

    public static void showToast(Context context, String message) {
        Toast t = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        t.setDuration(Toast.LENGTH_SHORT);
        t.show();
    }

    public static void logCat(String message) {
        // Concatenating with "" turns a null message into the text "null" before it reaches Log.d.
        Log.d(TAG_LOG, "" + message);
    }

    public static void loadAnimation(Context context, View view, int id, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, id);
        view.startAnimation(animation);
        animation.setAnimationListener(listener);
    }

    public static void loadAnimation(Context context, View view, int id) {
        Animation animation = AnimationUtils.loadAnimation(context, id);
        view.startAnimation(animation);
    }

    public static void playVibrate(Context context, int milisecond) {
        Vibrator mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later take a VibrationEffect; amplitude 1 is the weakest on the 1 to 255
        // scale.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrator.vibrate(VibrationEffect.createOneShot(milisecond, 1));
        } else {
            //deprecated in API 26
            mVibrator.vibrate(milisecond);
        }
    }

    public static Intent getIntent(Context context, Class<?> className) {
        return new Intent(context, className);
    }

    /**
     * Goes through openNewScreen, so opening the policy also counts toward the interstitial.
     */
    public static void showPolicy(Context context, Class<?> policyClass) {
        openNewScreen(context, policyClass);
    }

    public static void openNewScreen(Context context, Class<?> className) {
        context.startActivity(new Intent(context, className));
        AdmodManager.loadInterialAds();
    }

    public static void openNewScreen(Context context, Class<?> className, String item) {
        Intent intent = new Intent(context, className);
        intent.putExtra("item", item);
        context.startActivity(intent);
        AdmodManager.loadInterialAds();
    }

    public static void openNewScreen(Context context, Class<?> className, boolean isMap) {
        Intent intent = new Intent(context, className);
        // Uses the same "item" key as the String overload but with a boolean value, so the
        // receiving screen must read it with the matching getter.
        intent.putExtra("item", isMap);
        context.startActivity(intent);
        AdmodManager.loadInterialAds();
    }

    public static void shareApp(Context context) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The shared text is the store web page for this app's package name.
        String shareBodyText = "https://play.google.com/store/apps/details?id=" + context.getPackageName().trim();
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, _SUBJECT);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
        context.startActivity(Intent.createChooser(sharingIntent, "Share to" /* chooser title */));
    }

    public static void support(Context context) {
        Intent intentMail = new Intent(Intent.ACTION_VIEW);
        // Subject and recipient go in the mailto query string.
        Uri data = Uri.parse("mailto:?SUBJECT=" + _SUBJECT + "&body=" + "" + "&to=" + _EMAIL);
        intentMail.setData(data);
        context.startActivity(Intent.createChooser(intentMail, "Send mail..."));
    }

    public static void rateApp(Context context) {
        try {
            // Tries the store app's market scheme first. When no activity handles it,
            // ActivityNotFoundException leads to the store web page instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static void moreApp(Context context) {
        try {
            // Same fallback as rateApp, searching the store by publisher name.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:" + PUBLISH_NAME)));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=" + PUBLISH_NAME)));
        }
    }

    /**
     * timeMilis is treated as a duration. Formatting in GMT keeps the local offset out of the
     * minutes and seconds; the hours are counted whole, so days are kept. For example, 3 725 000 ms
     * gives 01:02:05 and then "1 hour".
     */
    public static String getTimeDelay(long timeMilis) {
        Date date = new Date(timeMilis);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("gmt"));
        String formatted[] = formatter.format(date).split(":");

        // For 90 000 000 ms the formatted hour field is 01, but the division gives 25, which
        // resultTime turns into "1 day".
        return resultTime((int) (timeMilis / 3_600_000), Integer.parseInt(formatted[1]),
                Integer.parseInt(formatted[2]));
    }

    /**
     * Picks one unit and drops the smaller ones: seconds when hours and minutes are both zero,
     * minutes only when hours are zero, then hours up to 24, then days. Above 30 days it switches
     * to months of 30 days each. For example, 50 hours gives day 2 and "2 days"; 1 488 hours gives
     * day 62 and month 2.
     */
    private static String resultTime(int hour, int minute, int second) {
        if (hour == 0 && minute == 0) {
            return second + " seconds";
        }
        if (hour == 0 && minute != 0) {
            return minute + " minutes";
        }
        if (hour == 1) {
            return "1 hour";
        }
        // Exactly 24 hours still reads as "24 hours"; days start at 25 hours.
        if (hour <= 24) {
            return hour + " hours";
        }
        int day = hour / 24;
        if (day > 30) {
            int month = day / 30;
            if (month == 1) {
                return month + "month";
            } else {
                return month + "months";
            }
        }
        if (day == 1) {
            return day + " day";
        }
        return day + " days";
    }


    /**
     * Prints only the time of day, so hours wrap at 24, and 25 hours of milliseconds shows as
     * 01:00:00.
     */
    public static String formatTime(long timeMilis) {
        Date date = new Date(timeMilis);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("gmt"));
        return formatter.format(date);
    }

    /**
     * Reads the whole asset in 1024-character chunks. On any failure the stack trace is printed and
     * the text read so far is returned, which may be empty.
     */
    public static String getJsonFromFile(Context context, String fileName) {
        String json = "";
        try {
            Reader reader = new InputStreamReader(context.getAssets().open(fileName));
            char[] buffer = new char[1024];
            int length = reader.read(buffer);
            // read returns -1 at the end of the stream, which ends the loop.
            while (length > 0) {
                json += new String(buffer, 0, length);
                length = reader.read(buffer);
            }
            reader.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    public static void playSimpleSound(Context context, int idSoundRaw, final MediaPlayer.OnCompletionListener listener) {
        MediaPlayer md;
        // create returns a player that is already prepared, so start can follow at once.
        md = MediaPlayer.create(context, idSoundRaw);
        md.start();
        // The player is released when the sound ends, after the listener when one is given.
        md.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onCompletion(mp);
                }
                mp.release();
            }
        });
    }

}
