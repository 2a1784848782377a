package com.dorrorel.ui;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class HidenClass {

    /*  decodes a Base64 string into UTF-8 text */
    public String decode(String uData) {
        // Base64.DEFAULT tolerates line breaks. Malformed input makes decode throw
        // IllegalArgumentException.
        byte[] data = Base64.decode(uData, Base64.DEFAULT);
        return new String(data, StandardCharsets.UTF_8);
    }
}
