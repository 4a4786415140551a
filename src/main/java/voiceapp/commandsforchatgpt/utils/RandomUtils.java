package voiceapp.commandsforchatgpt.utils;

import java.util.Random;

public class RandomUtils {
    private static double getRandomDouble() {
        return new Random().nextDouble();
    }

    /**
     * percentage is a fraction compared with a value in [0, 1). 0.25 gives true about a quarter of
     * the time, 0 never, 1 always.
     */
    public static boolean trueWithPercentage(double percentage) {
        // Returns true if the generated double is less than the percentage
        return getRandomDouble() < percentage;
    }
}
