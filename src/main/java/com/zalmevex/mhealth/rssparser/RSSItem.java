/*
 * Holds one RSS item's title, link, description and publication date as strings fixed at
 * construction. RSSParser fills any absent element with an empty string.
 */
package com.zalmevex.mhealth.rssparser;

/**
 * An item of an RSS feed.
 */
public class RSSItem {

    private String title;
    private String link;
    private String description;
    private String pubdate;

    public RSSItem(String title, String link, String description, String pubdate) {
        this.title = title;
        this.link = link;
        this.description = description;
        this.pubdate = pubdate;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getPubdate() {
        return pubdate;
    }
}
