package com.pritavel.imagesnquotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.imagesnquotes.activity.SplashActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): the content server from stubs/ and SplashActivity under Robolectric,
 * on to MainActivity, whose texts are printed and whose screen is written to target/screen.png.
 * With -Dtap=a,b:1 it then taps view a, and row 1 of list b, printing and writing each screen the
 * taps open (target/screen-1.png, ...). Not a test: run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Uri server = Uri.parse(activity.getString(R.string.content_server));
        ContentServer.start(server.getPort(), new File("stubs/content"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity = show(activity, "screen");

        String[] taps = System.getProperty("tap", "").split(",");
        for (int i = 0; i < taps.length && !taps[i].isEmpty(); i++) {
            String[] tap = taps[i].split(":");
            View view = activity.findViewById(activity.getResources().getIdentifier(tap[0], "id", activity.getPackageName()));
            if (tap.length > 1) {
                view = ((RecyclerView) view).findViewHolderForAdapterPosition(Integer.parseInt(tap[1])).itemView;
            }
            view.performClick();
            activity = show(activity, "screen-" + (i + 1));
        }
    }

    /** Opens the screen that from started, lets it load, prints its texts and writes its PNG. */
    private static Activity show(Activity from, String name) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity activity = from;
        if (next != null && next.getComponent() != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
        return activity;
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
