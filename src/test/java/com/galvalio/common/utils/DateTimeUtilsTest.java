package com.galvalio.common.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The upload key rule that every photo upload (recycling, barter, refund, review) builds its object name with. */
@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsTest {

    @Test
    public void ossKeyIsLocalDateFolderThenMillisFile() {
        long time = 1700000000123L;
        String day = new SimpleDateFormat("yyyy/MM/dd").format(new Date(time));
        assertEquals(day + "/1700000000123.jpg", DateTimeUtils.getOssFormatTime(time));
    }
}
