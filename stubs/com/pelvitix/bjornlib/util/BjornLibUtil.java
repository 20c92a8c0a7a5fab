// Ability library replacement: chance rolls.
package com.pelvitix.bjornlib.util;

import java.util.concurrent.ThreadLocalRandom;

public class BjornLibUtil {
    public static boolean probably(double percent) {
        return ThreadLocalRandom.current().nextDouble() * 100 < percent;
    }
}
