/*
 * Reads the bundled categories.json asset into a list of string maps, one per object in its
 * top-level JSON array, and shows that list in a three-column GridView through
 * categoryGridViewAdapter. onCreate builds the list before the adapter, and a missing, empty or
 * malformed file stops start-up with a RuntimeException rather than showing an empty grid.
 */
package com.obnetra.punjabihitmovies;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

/**
 * Launcher: a grid of the categories that ship in assets/categories.json.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new categoryGridViewAdapter(this, readCategories()));
		setContentView(grid);
	}

	private ArrayList<HashMap<String, String>> readCategories() {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		try (InputStream in = getAssets().open("categories.json");
				Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			// The \\A delimiter makes next() return the whole stream as one token; on an empty
			// asset next() throws, and the catch below rethrows that.
			JSONArray array = new JSONArray(scanner.next());
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				HashMap<String, String> map = new HashMap<String, String>();
				for (Iterator<String> keys = object.keys(); keys.hasNext();) {
					String key = keys.next();
					// getString turns numbers and booleans into text, so every value reaches the
					// adapter as a String.
					map.put(key, object.getString(key));
				}
				list.add(map);
			}
		} catch (Exception e) {
			throw new RuntimeException("categories.json", e);
		}
		return list;
	}
}
