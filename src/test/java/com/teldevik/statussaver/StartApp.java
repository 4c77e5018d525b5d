/*
 * Runs the app once under Robolectric on files the user supplies, to look at what it shows rather
 * than to assert anything. It copies the given folder into the emulated statuses folder, starts
 * MainActivity, prints each tab's grid items, then draws the window into a PNG. Native graphics
 * mode is what lets the drawn bitmap hold real pixels.
 */
package com.teldevik.statussaver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevik.statussaver.activity.MainActivity;
import com.teldevik.statussaver.fragments.FriendsStatusFragment;
import com.teldevik.statussaver.fragments.SavedFilesFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

/**
 * The start, not a test: mvn -q test -Dtest=StartApp -Dstatuses=DIR
 * copies DIR's files into the emulated <external storage>/WhatsApp/Media/.Statuses/, launches
 * MainActivity under Robolectric, prints each tab's grid and writes target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        String dir = System.getProperty("statuses");
        // With no property, or a path that is not a readable folder, files is null and the app
        // starts on an empty statuses folder.
        File[] files = dir == null ? null : new File(dir).listFiles();
        statuses().mkdirs();
        for (File file : files == null ? new File[0] : files) {
            File status = new File(statuses(), file.getName());
            Files.copy(file.toPath(), status.toPath());
            // Copying the source's modification time keeps the grid's newest-first order the same
            // as in the source folder.
            status.setLastModified(file.lastModified());
        }

        MainActivity main = startMain();
        print("Status", grid(main, FriendsStatusFragment.class));
        print("Saved", grid(main, SavedFilesFragment.class));

        // Glide decodes off the main thread: give the cells a moment to show their images.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            idle();
        }
        View screen = main.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view, which the w360dp-h640dp config fixes.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    private static void print(String tab, RecyclerView grid) {
        // Reads the adapter's private itemList by reflection, so the tab's adapter must have that
        // field; an entry equal to "Ads" is printed as [ad cell].
        List<String> items = ReflectionHelpers.getField(grid.getAdapter(), "itemList");
        // An empty tab prints "(empty)" on its header line and no items after it.
        System.out.println(tab + " tab, Images: " + (items.isEmpty() ? "(empty)" : ""));
        for (String item : items) {
            System.out.println("  " + (item.equals("Ads") ? "[ad cell]" : item));
        }
    }
}
