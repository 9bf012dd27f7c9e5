/*
 * Runs under native graphics so that drawing yields real pixels; the test asserts nothing and only
 * reports.
 */
package com.garnelia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnelia.hideme.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: shows MainActivity as the launcher would, prints its rows and saves it to target/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowMain {

	@Test
	public void show() throws Exception {
		// AppContainer.app is not reset here, so if another test ran earlier in the same process,
		// its list and flags are reused.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		RecyclerView list = activity.findViewById(R.id.server_list);
		// Only attached children are visited, so rows outside the visible area are skipped.
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView title = row.findViewById(R.id.server_title);
			// Header rows have no lock view, which is how a section is told apart from a server.
			if (row.findViewById(R.id.locked) == null) {
				System.out.println("[section] " + title.getText());
			} else {
				// Bookmark state is read from the model because the row shows it only as a
				// drawable; titles are padded to 16 columns.
				System.out.printf("%-16s %s, %s, %s%n", title.getText(),
						row.findViewById(R.id.locked).isShown() ? "locked" : "open",
						AppContainer.app.getServers().get(list.getChildAdapterPosition(row)).isBookmarked() ? "bookmarked" : "not bookmarked",
						((RadioButton) row.findViewById(R.id.rbSelectedRow)).isChecked() ? "selected" : "not selected");
			}
		}
		View screen = activity.getWindow().getDecorView();
		// Sized from the laid-out decor view, so draw renders the whole window into it.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// A relative path: the target directory must already exist in the working directory, or
		// FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
