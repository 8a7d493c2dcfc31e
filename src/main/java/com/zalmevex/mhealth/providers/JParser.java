package com.zalmevex.mhealth.providers;

import com.zalmevex.mhealth.lib.JSONParser;

/**
 * Client of the PHP scripts; the request work is JSONParser's.
 */
public class JParser extends JSONParser {
}
