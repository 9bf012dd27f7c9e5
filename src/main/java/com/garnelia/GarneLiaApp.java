/*
 * Holds the app-wide server list and key, which init loads from resources. It derives the user's
 * access level from the billing state. MainActivity reads this same list object and flips
 * selection and bookmark flags on its rows in place.
 */
package com.garnelia;

import android.app.Application;
import android.content.Context;

import com.garnelia.billing.GooglePlayBilling;
import com.garnelia.hideme.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class GarneLiaApp extends Application {

	/**
	 * getServers returns this list itself, so every caller reads and changes the same rows.
	 */
	private final List<ServerInfo> servers = new ArrayList<>();
	private String key;

	/**
	 * Reads the app key and the servers from res/raw/servers.csv (name,icon,required level, free ones
	 * first); a section row goes before the first server above the free level.
	 */
	public void init(Context context) {
		key = context.getString(R.string.app_key);
		// Emptied first, so calling init again replaces the rows instead of appending to them.
		servers.clear();
		Scanner lines = new Scanner(context.getResources().openRawResource(R.raw.servers));
		boolean sectionAdded = false;
		while (lines.hasNextLine()) {
			// Each row needs at least three comma-separated fields: fewer throw
			// ArrayIndexOutOfBoundsException, and a non-numeric third field throws
			// NumberFormatException.
			String[] fields = lines.nextLine().split(",");
			ServerInfo server = new ServerInfo();
			server.setName(fields[0]);
			server.setIcon(fields[1]);
			server.setRequiredLevel(Integer.parseInt(fields[2]));
			// sectionAdded limits the file to one header. For rows A level 0, B level 1, C level
			// 1, the list becomes A, header, B, C.
			if (server.getRequiredLevel() > 0 && !sectionAdded) {
				ServerInfo section = new ServerInfo();
				section.setSection(true);
				section.setName(context.getString(R.string.premium_locations).toUpperCase());
				servers.add(section);
				sectionAdded = true;
			}
			servers.add(server);
		}
		lines.close();
	}

	public List<ServerInfo> getServers() {
		return servers;
	}

	public int getIconResource(String icon) {
		return getResources().getIdentifier(icon, "drawable", getPackageName());
	}

	public int getAccessLevel() {
		// MainActivity compares this with each row's required level, so 1 opens rows of level 0 or
		// 1.
		return GooglePlayBilling.ownsPremium() ? 1 : 0;
	}

	public String getKey() {
		return key;
	}
}
