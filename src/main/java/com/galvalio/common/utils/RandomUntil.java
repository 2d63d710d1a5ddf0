package com.galvalio.common.utils;

import java.util.UUID;

public class RandomUntil {

    /**
     * A random 32-character hex value.
     */
    public static String getRandomValue() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
