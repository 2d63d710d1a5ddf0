// Stand-in for the WindMill ad SDK error type; the stand-in ads never fail, so it carries nothing.
package com.windmill.sdk;

public class WindMillError {
}
