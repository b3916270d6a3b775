/*
 * Empty final class with no members and nothing to call.
 */
package app.config;

public final class Stub { }
