/*
 * Downloads an RSS feed with HttpURLConnection and parses it into a DOM, then turns each item
 * element into an RSSItem in document order.
 */
package com.zalmevex.mhealth.rssparser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Fetches an RSS feed and reads its items.
 */
public class RSSParser {

    private static final int TIMEOUT = 15000;

    /**
     * Returns the feed's items in order; an unreachable or broken feed gives an empty list.
     */
    public ArrayList<RSSItem> getRSSFeedItems(String url) {
        ArrayList<RSSItem> items = new ArrayList<RSSItem>();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // For a status of 400 or above, getInputStream throws an IOException, which the catch
            // below handles.
            InputStream in = conn.getInputStream();
            // getElementsByTagName searches the whole document, so item elements count at any
            // depth.
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName("item");
            in.close();
            for (int i = 0; i < nodes.getLength(); i++) {
                Element item = (Element) nodes.item(i);
                items.add(new RSSItem(text(item, "title"), text(item, "link"),
                        text(item, "description"), text(item, "pubDate")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Drops any items added before the failure, so the caller gets either all items or
            // none.
            items.clear();
        }
        return items;
    }

    private static String text(Element item, String tag) {
        NodeList nodes = item.getElementsByTagName(tag);
        // Reads only the first matching descendant and trims its text; a missing tag gives an
        // empty string.
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }
}
