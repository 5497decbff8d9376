/*
 * Immutable album model that DataRepository fills from album.json: a list of TestMusic, each
 * holding a title, a TestArtist, a cover image string and a url.
 */
package com.kunminx.puremusic.data.bean;

import java.util.List;

/**
 * The album that the app plays: its music, each with title, artist, cover and url.
 */
public class TestAlbum {
  /**
   * Kept as passed, not copied, so later changes to the caller's list show through getMusics.
   */
  private final List<TestMusic> musics;

  public TestAlbum(List<TestMusic> musics) {
    this.musics = musics;
  }

  public List<TestMusic> getMusics() {
    return musics;
  }

  public static class TestMusic {
    private final String title;
    private final TestArtist artist;
    private final String coverImg;
    private final String url;

    public TestMusic(String title, TestArtist artist, String coverImg, String url) {
      this.title = title;
      this.artist = artist;
      this.coverImg = coverImg;
      this.url = url;
    }

    public String getTitle() {
      return title;
    }

    public TestArtist getArtist() {
      return artist;
    }

    public String getCoverImg() {
      return coverImg;
    }

    public String getUrl() {
      return url;
    }
  }

  /**
   * Holds only a name. DataRepository creates one per track, so artists with equal names are
   * separate objects.
   */
  public static class TestArtist {
    private final String name;

    public TestArtist(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }
  }
}
