/*
 * Thrown by Env.getContext when Env.setContext has not yet stored a context.
 */
package app.core;

public class ContextNotAssignedException extends RuntimeException {

	public ContextNotAssignedException() {
		super("Application Context Not Assigned. " + Env.class.getName() + ".setApplicationContext(Context context) call first.");
	}

}
