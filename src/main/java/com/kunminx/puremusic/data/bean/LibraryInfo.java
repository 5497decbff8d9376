/*
 * An immutable title-and-summary pair, built by DataRepository from library.json and shown as one
 * drawer row.
 */
package com.kunminx.puremusic.data.bean;

/**
 * One library that the drawer lists.
 */
public class LibraryInfo {
  private final String title;
  private final String summary;

  public LibraryInfo(String title, String summary) {
    this.title = title;
    this.summary = summary;
  }

  public String getTitle() {
    return title;
  }

  public String getSummary() {
    return summary;
  }
}
