/*
 * Thrown by PromoActivity.onCreate when AdConfig.setLayoutId was never called.
 */
package app.config;

public class LayoutIdMissingException extends RuntimeException {

	public LayoutIdMissingException() {
		super("MCTOption Fatal exception, layout id must be initialized");
	}
}
