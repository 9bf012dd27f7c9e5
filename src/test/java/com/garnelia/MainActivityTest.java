/*
 * Robolectric tests that drive MainActivity through its RecyclerView rows and check what the user
 * sees. They cover the rows read from the data file with the premium header, single selection,
 * bookmark toggling, and the lock that opens the upgrade screen. Each test starts unpaid, so every
 * premium row is locked.
 */
package com.garnelia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnelia.billing.GooglePlayBilling;
import com.garnelia.hideme.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private RecyclerView list;

	@Before
	public void start() {
		// Cleared so MainActivity binds this test's application and reloads fresh rows, without
		// flags from an earlier test.
		AppContainer.app = null;
		GooglePlayBilling.setPaid(false);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		list = activity.findViewById(R.id.server_list);
	}

	private View row(int position) {
		// Runs pending main-looper work, so rows redrawn after notifyDataSetChanged exist before
		// lookup; a position off screen would give a null holder.
		shadowOf(Looper.getMainLooper()).idle();
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	private int visibility(int position, int view) {
		return row(position).findViewById(view).getVisibility();
	}

	private String title(int position) {
		return ((TextView) row(position).findViewById(R.id.server_title)).getText().toString();
	}

	@Test
	public void showsServersOfDataFileWithPremiumSection() {
		// Six servers plus one header: the header sits at position 3, so the first three servers
		// are free.
		assertEquals(7, list.getAdapter().getItemCount());
		assertEquals("Germany", title(0));
		assertEquals("PREMIUM LOCATIONS", title(3));
		// The header row uses view type 0.
		assertEquals(0, list.getAdapter().getItemViewType(3));
		assertEquals("Japan", title(4));
		assertEquals(View.GONE, visibility(0, R.id.locked));
		// Unpaid access level 0 is below Japan's required level, so the lock shows and the
		// bookmark star is hidden.
		assertEquals(View.VISIBLE, visibility(4, R.id.locked));
		assertEquals(View.GONE, visibility(4, R.id.bookmark));
	}

	@Test
	public void clickSelectsOneServerAtATime() {
		row(0).performClick();
		row(2).performClick();
		// Selecting row 2 cleared row 0's flag, and the redrawn row shows it as an unchecked radio
		// button.
		assertFalse(((RadioButton) row(0).findViewById(R.id.rbSelectedRow)).isChecked());
		assertTrue(((RadioButton) row(2).findViewById(R.id.rbSelectedRow)).isChecked());
	}

	@Test
	public void starTogglesBookmark() {
		ImageView star = row(1).findViewById(R.id.bookmark);
		star.performClick();
		assertTrue(AppContainer.app.getServers().get(1).isBookmarked());
		// Checks which drawable resource the star was set from, not only the flag on the row.
		assertEquals(R.drawable.bookon, shadowOf(star.getDrawable()).getCreatedFromResId());
		star.performClick();
		assertFalse(AppContainer.app.getServers().get(1).isBookmarked());
		assertEquals(R.drawable.bookoff, shadowOf(star.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void lockedServerOpensUpgradeAndPurchaseUnlocksIt() {
		row(4).performClick();
		IntentForResult upgrade = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(UpgradeActivity.class.getName(), upgrade.intent.getComponent().getClassName());
		// A click on a locked row must leave it unselected.
		assertFalse(AppContainer.app.getServers().get(4).isSelected());

		// Set before the result arrives, because onActivityResult only redraws rows and changes no
		// state itself.
		GooglePlayBilling.setPaid(true);
		shadowOf(activity).receiveResult(upgrade.intent, Activity.RESULT_OK, null);
		assertEquals(View.GONE, visibility(4, R.id.locked));
	}
}
