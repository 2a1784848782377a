/*
 * Follows the chain of screens from the launcher intent. Each screen is built with the intent that
 * started it, and Screens.next waits for the intent it starts in turn. The walk ends at the first
 * screen that starts nothing within that wait.
 */
package com.dorrorel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SettingsServer;

/**
 * Starts the app (mvn -q test -Dtest=StartApp): the settings stand-in serves, the manifest's
 * launcher opens under Robolectric, and the app's own timers run. It prints each screen that
 * opens, then the views of the last one, the first that waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The settings server has to be up before NoActv runs; otherwise the chain stops there
        // with a toast.
        HttpServer server = SettingsServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity screen = null;
            while (intent != null) {
                Class<? extends Activity> screenClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println(screenClass.getSimpleName());
                screen = Robolectric.buildActivity(screenClass, intent).setup().get();
                intent = Screens.next(screen);
            }
            print(screen.findViewById(android.R.id.content), "  ");
        } finally {
            // stop(0) shuts the server down without waiting for exchanges still in progress.
            server.stop(0);
        }
    }

    private static void print(View view, String indent) {
        // Prints only the entry name looked up from the view's resource id, for example
        // recyclerView; a view without an id prints no name.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // Depth-first, with children in index order and each level indented two more spaces.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
