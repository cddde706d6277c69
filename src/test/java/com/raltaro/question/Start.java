/*
 * Builds an intent from system properties and sets up the activity through Robolectric. It then
 * makes 30 idle-and-sleep passes, dumps the visible texts recursively and renders the decor view
 * with native graphics.
 */
package com.raltaro.question;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import stubserver.StubServer;

/**
 * The app's start in its host (README): launches the manifest's launcher activity, or the activity
 * named by -Dstart.activity, with the string extras given as -Dextra.NAME=VALUE, lets pending work
 * and the server stand-in's replies arrive, prints the texts shown and writes target/start.png. Run by name only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void run() throws Exception {
        StubServer.start().proxy();
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity");
        // Without a start.activity property, the manifest's launcher intent is used.
        // start.activity must be a fully qualified class name, because the class is later loaded
        // with Class.forName.
        Intent intent = name == null
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
            String key = e.getKey().toString();
            if (key.startsWith("extra.")) {
                // Strips the six-character prefix, so -Dextra.grade=3 puts an extra named grade
                // with the string "3"; every extra is a string.
                intent.putExtra(key.substring(6), e.getValue().toString());
            }
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Thirty passes of idle plus a 100 ms sleep give about 3 s for background replies to be
        // posted and run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName());
        print(root);
        // The window size follows the @Config qualifiers: 360×640 dp at xhdpi's 2× scale gives
        // about 720×1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window written to " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A hidden view, or one with no on-screen area, is skipped together with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Any TextView subclass, such as a Button, prints too, and texts come out in depth-first
        // tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
