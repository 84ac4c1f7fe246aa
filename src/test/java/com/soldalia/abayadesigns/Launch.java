/*
 * Finds the launcher activity through the package manager instead of naming a class, runs it
 * through Robolectric's whole start-up, then draws its decor view into a bitmap and saves that as
 * PNG. Native graphics mode is what makes the drawing produce real pixels.
 */
package com.soldalia.abayadesigns;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher would, and writes a picture of its screen to target/launch.png.
 * Run with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // If the manifest declares no launcher activity, resolveActivity gives null and the test
        // fails here with a NullPointerException.
        String name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        // setup() takes the activity through create, start, resume and making it visible, so the
        // decor view has been laid out and has a size by the next line.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main)
                .setup().get();

        View screen = activity.getWindow().getDecorView();
        // A view that laid out to zero width or height would make createBitmap throw
        // IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // This relative path resolves against the working directory, which under Maven is the
        // module root, so the target folder must already exist or FileOutputStream throws.
        File file = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + name + "; its screen: " + file.getAbsolutePath());
    }
}
