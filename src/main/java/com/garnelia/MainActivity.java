/*
 * Shows the server list and reacts to row, long-press and bookmark events from ServerAdapter. A
 * click on a row whose required level exceeds the user's access level opens UpgradeActivity for a
 * result instead of selecting the row. An OK result redraws the list. Selection and bookmark state
 * live in the shared ServerInfo rows, not in the adapter.
 */
package com.garnelia;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnelia.adapters.ServerAdapter;
import com.garnelia.hideme.R;

public class MainActivity extends Activity implements ServerAdapter.OnServerActionListener {

	public static String uid;

	private ServerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		// Device ID joined to the OS release, e.g. a1b2c3-13. It is static, so other code can read
		// it without this activity.
		uid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "-" + Build.VERSION.RELEASE;

		// Only the first launch initialises the app; later instances reuse the list already
		// loaded, with its flags.
		if (AppContainer.app == null) {
			AppContainer.app = (GarneLiaApp) getApplication();
			AppContainer.app.init(getApplicationContext());
		}

		adapter = new ServerAdapter(AppContainer.app.getServers(), this);
		adapter.setListener(this);
		RecyclerView list = findViewById(R.id.server_list);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(adapter);
	}

	@Override
	public void onServerClick(int position) {
		if (AppContainer.app.getAccessLevel() < AppContainer.app.getServers().get(position).getRequiredLevel()) {
			startActivityForResult(new Intent(this, UpgradeActivity.class), 1);
			return;
		}
		// Clearing every flag before setting one keeps at most one row selected.
		for (ServerInfo server : AppContainer.app.getServers()) {
			server.setSelected(false);
		}
		AppContainer.app.getServers().get(position).setSelected(true);
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onServerLongClick(int position) {
		// Returning false leaves the long press unconsumed.
		return false;
	}

	@Override
	public void onBookmarkClick(ImageView image, int position) {
		ServerInfo server = AppContainer.app.getServers().get(position);
		server.setBookmarked(!server.isBookmarked());
		image.setImageResource(server.isBookmarked() ? R.drawable.bookon : R.drawable.bookoff);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked: any OK result redraws every row, so rows that are no
		// longer locked can show it.
		if (resultCode == RESULT_OK) {
			adapter.notifyDataSetChanged();
		}
	}
}
