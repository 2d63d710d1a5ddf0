// Stand-in for an AMap input-tips query (keyword and city); the stand-in search has nothing to look them up in.
package com.amap.api.services.help;

public class InputtipsQuery {

    public InputtipsQuery(String keyword, String city) {
    }
}
