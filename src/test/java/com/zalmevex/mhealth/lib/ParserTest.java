/*
 * Tests the HTTP helpers JSONParser and JSONParserCreitive, and RSSParser, against the running
 * backend. The cases are a reply that is not JSON, a stopped server, an error status whose body
 * must still be parsed, and parameters added to a URL that already has a query.
 */
package com.zalmevex.mhealth.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zalmevex.mhealth.AppTestBase;
import com.zalmevex.mhealth.rssparser.RSSParser;
import com.zalmevex.mhealth.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;

public class ParserTest extends AppTestBase {

    private static final String PHP = AppConstants.DOMAIN + "mhealth/api/";

    /**
     * Takes keys and values alternately, so an odd count throws ArrayIndexOutOfBoundsException on
     * the last key.
     */
    private static List<NameValuePair> params(String... keysAndValues) {
        List<NameValuePair> list = new ArrayList<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            list.add(new BasicNameValuePair(keysAndValues[i], keysAndValues[i + 1]));
        }
        return list;
    }

    @Test
    public void answersThatAreNotJsonAndBrokenConnectionsRaiseTheirExceptions() {
        String feed = AppConstants.DOMAIN + "parenting.xml";
        // The feed answers with XML, so the two JSON parsers fail on the same body with different
        // exceptions. RSSParser pointed at the JSON tips script yields no items.
        assertThrows(ProxyInterruptionException.class, () -> new JSONParser().makeHttpRequest(feed, "GET", null));
        assertThrows(NetworkConnectionException.class,
                () -> new JSONParserCreitive().makeHttpRequest(feed, "GET", null, 0, null, null));
        assertTrue(new RSSParser().getRSSFeedItems(PHP + "tips.php").isEmpty());

        // Once the server is stopped, both parsers must report a connection failure.
        server.stop();
        String rating = PHP + "rateget.php?specialist_id=14";
        assertThrows(NetworkConnectionException.class, () -> new JSONParser().makeHttpRequest(rating, "GET", null));
        assertThrows(NetworkConnectionException.class,
                () -> new JSONParserCreitive().makeHttpRequest(rating, "GET", null, 0, null, null));
    }

    @Test
    public void errorAnswersKeepTheirBodyAndQueriesAreJoinedToTheUrl() throws Exception {
        server.addUser("Ada", "Obi", "08031234567", "right");
        // The wrong password makes the token request answer 401, and JSONParserCreitive must still
        // return that parsed error body.
        JSONObject denied = new JSONParserCreitive().makeHttpRequest(AppConstants.DOMAIN + "api/v1/tokens", "POST",
                params("data", "{\"email\":\"2348031234567\",\"password\":\"wrong\"}"), 0, null, null);
        assertEquals(401, denied.getInt("status"));

        JSONParser parser = new JSONParser();
        JSONObject rated = parser.makeHttpRequest(PHP + "rate.php?", "GET",
                params("device_id", "device-1", "stars", "4.0", "specialist_id", "7"));
        assertEquals("true", rated.getString("message"));
        assertEquals("4.0", parser.makeHttpRequest(PHP + "rateget.php?type=rate&specialist_id=7", "GET", null)
                .getString("message"));
        // The same rating is read two ways: with specialist_id already in the URL, and with it
        // appended from params after an existing query.
        assertEquals("4.0", parser.makeHttpRequest(PHP + "rateget.php?type=rate", "GET", params("specialist_id", "7"))
                .getString("message"));
    }
}
