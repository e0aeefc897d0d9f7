/*
 * A single Robolectric run that turns intents into real activities. The manifest's launcher entry
 * gives the first Intent, and the Play button's click gives the second. launchActivity builds each
 * activity from the class name in its Intent's component. The fixed qualifiers give a 360 by 640
 * dp window at xhdpi, and native graphics mode lets screenshot draw the decor view into a real
 * bitmap. Output goes to stdout and to PNG files in the chosen folder.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvirex.druglordmafiaempire.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.TestKeyStore;

/**
 * The start command (see README): launches the manifest's launcher activity under Robolectric as
 * Android would, taps Play, saves a PNG of the start screen and of the game screen under target/
 * (or -Dstartgame.out=DIR) and prints the HUD's texts. Not a test of its own: the default test run
 * leaves it out (its name matches none of surefire's test patterns); run it with -Dtest=StartGame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

    @Test
    public void startGame() throws Exception {
        // The device part the game needs: EncryptedSharedPreferences keeps its keys in AndroidKeyStore.
        TestKeyStore.install();
        // The folder defaults to target, relative to the working directory; mkdirs also creates
        // missing parent folders.
        File out = new File(System.getProperty("startgame.out", "target"));
        out.mkdirs();

        Context app = RuntimeEnvironment.getApplication();
        // Restricting the query to this app's package keeps resolution to its own launcher
        // activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity gives null if no launcher matches, and then the next line throws a
        // NullPointerException.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity start = launchActivity(launch);
        screenshot(start, new File(out, "start-screen.png"));

        start.findViewById(R.id.btnPlay).performClick();
        // Idling runs work the click posted to the main looper before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the Intent passed to startActivity instead of starting it, so the
        // next activity is built from it by hand.
        Intent next = shadowOf(start).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("Play started no activity");
        }
        Activity game = launchActivity(next);
        screenshot(game, new File(out, "game-screen.png"));

        System.out.println("Game screen: " + game.getClass().getName());
        // The HUD lives in two layouts, and each is walked for its text views.
        printTexts(game.findViewById(R.id.headerLayout));
        printTexts(game.findViewById(R.id.infoLayout));
    }

    private static Activity launchActivity(Intent intent) throws ClassNotFoundException {
        // The Intent must name a component; its class is loaded by name and must be an Activity
        // subclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // its views are laid out before a screenshot is drawn.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a view with zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + file.getPath());
    }

    /**
     * Walks the tree depth first and prints each TextView, buttons included, under its resource
     * entry name; other leaf views are skipped. A TextView without an id makes
     * getResourceEntryName throw.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": " + text.getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
