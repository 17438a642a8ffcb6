/*
 * Checked exception with no message or cause, declared by MessageHandler.serviceMessage.
 */
package mn.ai.bai88.network;

public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceException() {
		super();

	}
}
