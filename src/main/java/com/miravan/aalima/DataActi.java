package com.miravan.aalima;

/**
 * The guide's text: displayText is shown on speacking and speechText is read aloud there.
 */
public class DataActi {
    public static String displayText = "Welcome to this guide. Read it here, or tap Play to hear"
            + " it read aloud, and Stop to end the reading.";
    public static String speechText = displayText;
}
