/*
 * Holds three consecutive int layout IDs, 2130903040 to 2130903042, as compile-time constants.
 */
package app.config;

/**
 * Layout ID constants, listed alphabetically. res/values/public.xml keeps R.layout at these
 * values.
 */
public final class Layouts {
    public static final int checkbox = 2130903040;
    public static final int detached_layout = 2130903041;
    public static final int overlay_layout = 2130903042;
}
