/*
 * Static holder for the application object, which MainActivity sets and initialises on first
 * launch.
 */
package com.garnelia;

public class AppContainer {
    public static GarneLiaApp app;
}
