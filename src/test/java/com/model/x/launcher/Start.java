/*
 * Starts one Activity in Robolectric with native graphics, after installing fake apps by label, so
 * the result is a real rendering and not a placeholder. It polls the main looper for about a
 * second so background loads can finish, draws the decor view into a bitmap and writes it as a
 * PNG. It then walks the view tree depth-first and prints one line per view with its class, id,
 * text and whether it is hidden.
 */
package com.model.x.launcher;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jallevia.launcher.LauncherTestSupport;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start under Robolectric (not a test: surefire runs it only when named):
 * {@code mvn test -Dtest=Start [-Dactivity=fully.qualified.Activity] [-Dapps=Phone,Mail]} installs those apps (labels),
 * starts the Activity, saves a PNG of its window as target/start.png and prints its view tree.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  @Test
  @SuppressWarnings("unchecked")
  public void start() throws Exception {
    String name = System.getProperty("activity", "com.jallevia.launcher.Launcher");
    // Each label is installed before the Activity is built, so the Activity sees those apps when
    // it first loads. Passing -Dapps=Phone,Mail installs just those two.
    for (String app : System.getProperty("apps", "Phone,Messages,Camera,Browser,Clock,Maps,Music,Mail").split(",")) {
      LauncherTestSupport.installApp(app);
    }
    // The class is loaded by name from -Dactivity. setup() takes it through create, start and
    // resume, so the window is laid out before it is drawn.
    Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name)).setup().get();
    // Ten rounds of 100 ms give about one second in all; work that finishes later does not show up
    // in the image or the tree.
    for (int i = 0; i < 10; i++) { // let background loading finish and its results reach the main thread
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    View root = activity.getWindow().getDecorView();
    // The bitmap takes the decor view's laid-out size; a zero width or height would make
    // createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path is relative to the working directory, which under Maven is the module root, so the
    // file ends up in its target folder.
    File png = new File("target/start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    print(root, "");
    System.out.println("window of " + name + " saved as " + png.getAbsolutePath());
  }

  /**
   * Prints this view, then each child two spaces deeper, so the indentation shows depth.
   */
  private static void print(View view, String indent) {
    String id = "";
    // The top byte of a resource id is its package, for example 0x7f0a0012 >>> 24 = 0x7f. Ids
    // whose top byte is 0, such as those from View.generateViewId, are not resources, so they are
    // printed as numbers.
    if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0) {
      id = " #" + view.getId();
    } else if (view.getId() != View.NO_ID) {
      try {
        id = " #" + view.getResources().getResourceEntryName(view.getId());
      } catch (Resources.NotFoundException e) {
        id = " #" + view.getId();
      }
    }
    // Anything extending TextView, buttons included, also prints its text in quotes.
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    // Both INVISIBLE and GONE count as hidden, and the children of a hidden view are still
    // printed.
    String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
    System.out.println(indent + view.getClass().getName() + id + text + shown);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }
}
