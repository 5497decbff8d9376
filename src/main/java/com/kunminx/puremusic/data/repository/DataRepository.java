/*
 * Loads the album and the drawer's library list from JSON arrays in the app's assets, turning each
 * array element into a bean. Both public methods go through read, which loads a whole file as one
 * string. read fails with IllegalStateException when the file cannot be opened or is not a JSON
 * array.
 */
package com.kunminx.puremusic.data.repository;

import android.content.Context;

import com.kunminx.puremusic.data.bean.LibraryInfo;
import com.kunminx.puremusic.data.bean.TestAlbum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads the data files that ship in the app's assets.
 */
public class DataRepository {

  public static TestAlbum getAlbum(Context context) {
    List<TestAlbum.TestMusic> musics = new ArrayList<>();
    JSONArray items = read(context, "album.json");
    for (int i = 0; i < items.length(); i++) {
      JSONObject item = items.optJSONObject(i);
      // optString turns a missing key into an empty string, so a track without a url still gets a
      // TestMusic.
      musics.add(new TestAlbum.TestMusic(item.optString("title"),
          new TestAlbum.TestArtist(item.optString("artist")), item.optString("coverImg"),
          item.optString("url")));
    }
    return new TestAlbum(musics);
  }

  public static List<LibraryInfo> getLibraryInfo(Context context) {
    List<LibraryInfo> infos = new ArrayList<>();
    JSONArray items = read(context, "library.json");
    for (int i = 0; i < items.length(); i++) {
      JSONObject item = items.optJSONObject(i);
      infos.add(new LibraryInfo(item.optString("title"), item.optString("summary")));
    }
    return infos;
  }

  private static JSONArray read(Context context, String fileName) {
    try (InputStream in = context.getAssets().open(fileName)) {
      // The "\\A" delimiter matches only the start of input, so next() returns the whole file as
      // one token.
      return new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
    } catch (IOException | JSONException e) {
      throw new IllegalStateException("can't read " + fileName, e);
    }
  }
}
