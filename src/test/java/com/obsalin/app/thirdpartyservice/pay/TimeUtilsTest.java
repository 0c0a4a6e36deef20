/*
 * Checks that TimeUtils.getTime3 gives seconds: noon and midnight of one day differ by 43200.
 */
package com.obsalin.app.thirdpartyservice.pay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The date-time helpers the pay package keeps. */
public class TimeUtilsTest {

    @Test
    public void noonIsTwelveHoursAfterMidnight() {
        assertEquals(12 * 3600, Long.parseLong(TimeUtils.getTime3("2020-05-01 12:00"))
                - Long.parseLong(TimeUtils.getTime3("2020-05-01 00:00")));
    }
}
