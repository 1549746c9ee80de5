/*
 * Asserts nothing, so it fails only if a step throws. It writes to standard out: the shown
 * activity's class, each visible text indented by two spaces, and then the screenshot's absolute
 * path under target/screenshots.
 */
package my.name.facts;

import android.app.Activity;

import java.io.File;

import org.junit.Test;

/**
 * The README's start command: starts the server stand-in, launches the launcher activity as a
 * phone would, runs until the home screen is up, prints it and saves its screenshot.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity home = AppRunner.follow(AppRunner.launcherIntent(), Startactivity.class);
        File png = AppRunner.screenshot(home, new File("target/screenshots/home.png"));
        System.out.println("Showing: " + home.getClass().getName());
        for (String text : AppRunner.visibleTexts(home)) {
            System.out.println("  " + text);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
